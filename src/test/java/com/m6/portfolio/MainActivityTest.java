/*
 * Robolectric tests drive the launcher activity end to end. Each test starts it through the
 * package manager's launch intent, then clicks views, filter chips and menu items or sends touch
 * gestures, and checks the list, the toasts and the outgoing intents. Three static helpers are
 * shared with the detail-screen tests: launch builds the activity, card scrolls to one list row
 * and lays it out, and openedUrl takes the next started intent and checks that it is a view
 * action. Started intents queue on the activity's shadow, and each openedUrl call consumes the
 * oldest one.
 */
package com.m6.portfolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, with the launcher's intent. */
    static MainActivity launch() throws Exception {
        // Resolving the launch intent, instead of naming the class, checks that the manifest has a
        // launcher entry; without one the intent is null and the next statement throws.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.m6.portfolio");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume; the cast throws ClassCastException if the launcher
        // is any class other than MainActivity.
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Scrolls the list to a project and returns its card as the RecyclerView laid it out. */
    static View card(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_projects);
        list.scrollToPosition(position);
        // Scrolling only requests a layout, and idling the main looper runs that layout pass;
        // without it findViewHolderForAdapterPosition returns null and the next line throws.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String openedUrl(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so successive calls read link
        // clicks in order; if nothing was started it returns null and getAction throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void browseShowsEveryProjectAndTheStats() throws Exception {
        MainActivity activity = launch();

        assertEquals("Alex Martin", activity.getSupportActionBar().getTitle());
        assertEquals("Développeur Web", activity.getSupportActionBar().getSubtitle());
        RecyclerView list = activity.findViewById(R.id.recycler_projects);
        // 11 is the full, unfiltered project count.
        assertEquals(11, list.getAdapter().getItemCount());
        TextView stats = activity.findViewById(R.id.tv_stats);
        // The expected line is built from the same format resource with 11, 7, 2 and 1, so
        // changing the project data or the format breaks this check.
        assertEquals(activity.getString(R.string.stats_format, 11, 7, 2, 1), stats.getText().toString());

        View cloud = card(activity, 1);
        assertEquals("M6 Cloud Dashboard", ((TextView) cloud.findViewById(R.id.tv_project_name)).getText());
        assertEquals("FULLSTACK", ((TextView) cloud.findViewById(R.id.tv_project_type)).getText());
        // getCreatedFromResId checks which drawable resource the icon came from, not its pixels.
        assertEquals(R.drawable.ic_dashboard, shadowOf(((ImageView) cloud.findViewById(R.id.iv_project_icon))
                .getDrawable()).getCreatedFromResId());
        assertEquals(ContextCompat.getColor(activity, R.color.project_cloud),
                ((CardView) cloud).getCardBackgroundColor().getDefaultColor());
        assertEquals(4, ((ChipGroup) cloud.findViewById(R.id.chip_group_tech)).getChildCount());
    }

    @Test
    public void filterChipsRefillTheListOneAtATime() throws Exception {
        MainActivity activity = launch();
        ChipGroup filters = activity.findViewById(R.id.chip_group_filters);
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(R.id.recycler_projects)).getAdapter();
        assertEquals(6, filters.getChildCount());
        assertTrue(((Chip) filters.getChildAt(0)).isChecked());

        // counts is indexed by chip position: chip 0 shows all 11 projects, chip 1 six, chip 2
        // two, and chips 3 to 5 one each.
        int[] counts = {11, 6, 2, 1, 1, 1};
        // Chip 0 is clicked last so that returning from a narrow filter must restore the whole
        // list; the inner loop checks that each click leaves exactly that one chip checked.
        for (int i : new int[] {1, 2, 3, 4, 5, 0}) {
            filters.getChildAt(i).performClick();
            assertEquals(counts[i], adapter.getItemCount());
            for (int j = 0; j < 6; j++) {
                assertEquals(i == j, ((Chip) filters.getChildAt(j)).isChecked());
            }
        }
        // Chip 3 leaves a single project, so it sits at position 0.
        filters.getChildAt(3).performClick();
        assertEquals("NeoBlast", ((TextView) card(activity, 0).findViewById(R.id.tv_project_name)).getText());
    }

    @Test
    public void swipeDownAndMenuRefreshStopTheSpinnerWithAToast() throws Exception {
        MainActivity activity = launch();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to 60 to start the drag, a move to 1500 to pull far past the start,
        // then release; the check below shows this starts a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 60, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 1500, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
        // Robolectric draws no frames: end the spinner's settle animation as its last frame would.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is not public on View, so reflection has to open it.
        animationEnd.setAccessible(true);
        // Only ImageView children are ended; the spinner is one, and the list is not.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ImageView) animationEnd.invoke(swipe.getChildAt(i));
        }
        assertTrue(swipe.isRefreshing());
        // No toast yet, because the refresh ends after a delay rather than at once.
        assertNull(ShadowToast.getTextOfLatestToast());
        // Advancing 1500 ms of looper time runs the delayed end of the refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(swipe.isRefreshing());
        assertEquals("Projets actualisés", ShadowToast.getTextOfLatestToast());

        // Clearing the swipe's toast means a null below shows that the menu refresh has not
        // finished yet.
        ShadowToast.reset();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // true means the menu handled the refresh item.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0));
        // No toast after 1400 ms but one after 100 ms more, which pins the menu refresh delay
        // above 1400 ms and at most 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Projets actualisés", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactOpensTheContactPageOrToastsWithoutABrowser() throws Exception {
        MainActivity activity = launch();
        View fab = activity.findViewById(R.id.fab_contact);
        fab.performClick();
        assertEquals(activity.getString(R.string.contact_url), openedUrl(activity));

        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent, and the activity answers with a toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        fab.performClick();
        assertEquals("Aucun navigateur trouvé", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardButtonsShowAndOpenOnlyTheLinksAProjectHas() throws Exception {
        MainActivity activity = launch();
        // position: Mon Orient 0 (demo), Aura 2 (none), Lattice 6 (GitHub), Ohmyfood 7 (both)
        int[][] shown = {{0, View.GONE, View.VISIBLE}, {2, View.GONE, View.GONE},
                {6, View.VISIBLE, View.GONE}, {7, View.VISIBLE, View.VISIBLE}};
        for (int[] row : shown) {
            View card = card(activity, row[0]);
            assertEquals(row[1], card.findViewById(R.id.btn_github).getVisibility());
            assertEquals(row[2], card.findViewById(R.id.btn_demo).getVisibility());
        }
        View ohmyfood = card(activity, 7);
        // Repository first, then demo; openedUrl reads their intents in that click order.
        ohmyfood.findViewById(R.id.btn_github).performClick();
        assertEquals("https://github.com/example-dev/ohmyfood", openedUrl(activity));
        ohmyfood.findViewById(R.id.btn_demo).performClick();
        assertEquals("https://pages.example/ohmyfood/", openedUrl(activity));
    }

    @Test
    public void menuOpensGithubAndTheWebsite() throws Exception {
        MainActivity activity = launch();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The website item's title must come from the string resource.
        assertEquals(activity.getString(R.string.action_website),
                toolbar.getMenu().findItem(R.id.action_website).getTitle().toString());

        toolbar.getMenu().performIdentifierAction(R.id.action_github, 0);
        assertEquals("https://github.com/example-dev", openedUrl(activity));
        toolbar.getMenu().performIdentifierAction(R.id.action_website, 0);
        assertEquals("https://portfolio.example", openedUrl(activity));
    }
}
