/*
 * Robolectric tests of the project detail screen. Robolectric does not start the next activity by
 * itself, so openFromCard taps a card on the launched main screen, checks that the captured intent
 * targets ProjectDetailActivity, and builds that activity from the same intent. The tests then
 * read its views, the toast shown when no project arrives, and the links its buttons open.
 */
package com.m6.portfolio;

import static com.m6.portfolio.MainActivityTest.card;
import static com.m6.portfolio.MainActivityTest.launch;
import static com.m6.portfolio.MainActivityTest.openedUrl;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailActivityTest {

    /** Taps the card at this position on the launched main screen and starts the detail it asks for. */
    private static ProjectDetailActivity openFromCard(int position) throws Exception {
        MainActivity main = launch();
        card(main, position).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This fails if the card click starts anything other than the detail screen.
        assertEquals(ProjectDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Building from the captured intent carries along whatever extras the card put on it.
        return Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
    }

    private static CharSequence text(ProjectDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText();
    }

    @Test
    public void cardOpensTheWholeProject() throws Exception {
        ProjectDetailActivity detail = openFromCard(1);
        // Position 1 in the unfiltered list and index 1 of getAllProjects must be the same
        // project, which holds only while the adapter keeps that order.
        Project cloud = Project.getAllProjects()[1];

        assertEquals("M6 Cloud Dashboard", text(detail, R.id.tv_detail_name));
        assertEquals("FULLSTACK", text(detail, R.id.tv_detail_type));
        assertEquals(cloud.getDescription(), text(detail, R.id.tv_detail_description).toString());
        assertEquals(R.drawable.ic_dashboard, shadowOf(((ImageView) detail.findViewById(R.id.iv_detail_icon))
                .getDrawable()).getCreatedFromResId());
        // The detail shows five tech chips, where the same project's card in MainActivityTest
        // shows four.
        assertEquals(5, ((ChipGroup) detail.findViewById(R.id.chip_group_detail_tech)).getChildCount());
        assertEquals(5, ((ChipGroup) detail.findViewById(R.id.chip_group_features)).getChildCount());
        // The app bar's background must be a plain ColorDrawable in the project color; any other
        // drawable type fails the cast.
        assertEquals(ContextCompat.getColor(detail, R.color.project_cloud),
                ((ColorDrawable) detail.findViewById(R.id.app_bar).getBackground()).getColor());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_open_app).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_detail_github).getVisibility());
    }

    @Test
    public void withoutAProjectItToastsAndFinishes() {
        // No intent is given, so no project reaches the activity.
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class).setup().get();

        assertEquals("Error loading project", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buttonsOpenTheLinksAndTheUpArrowCloses() throws Exception {
        // Ohmyfood has both a live demo and a repository.
        ProjectDetailActivity detail = openFromCard(7);

        detail.findViewById(R.id.btn_open_app).performClick();
        assertEquals("https://pages.example/ohmyfood/", openedUrl(detail));
        detail.findViewById(R.id.btn_detail_github).performClick();
        assertEquals("https://github.com/example-dev/ohmyfood", openedUrl(detail));

        // Clicking home sends the up action, which must finish the activity.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }
}
