package com.m6.portfolio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, with the launcher's intent. */
    static MainActivity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.m6.portfolio");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (MainActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void browseShowsEveryProjectAndTheStats() throws Exception {
        MainActivity activity = launch();

        assertEquals("Alex Martin", activity.getSupportActionBar().getTitle());
        assertEquals("Développeur Web", activity.getSupportActionBar().getSubtitle());
        RecyclerView list = activity.findViewById(R.id.recycler_projects);
        assertEquals(11, list.getAdapter().getItemCount());
        TextView stats = activity.findViewById(R.id.tv_stats);
        assertEquals(activity.getString(R.string.stats_format, 11, 7, 2, 1), stats.getText().toString());
    }
}
