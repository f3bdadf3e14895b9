/*
 * Launches the app's start activity under Robolectric, feeding it a local JSON database file and a
 * local picture folder, and then prints the visible screen as text. The two system properties pick
 * those inputs and fall back to files under stubs. Both are set before the activity is built, so
 * the app reads them from its first frame. The main looper then runs in twenty rounds, and the
 * view tree is walked depth-first.
 */
package com.prisanex;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command, not a test: does the host's part and prints what the list screen shows.
 * mvn -q test -Dtest=Start [-Ddatabase=JSON file] [-Dpictures=folder]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, System.getProperty("database", "stubs/database.json"));
        Wallpaper.GOOGLE_DRIVE_BASE_URL = "file://" + new File(System.getProperty("pictures", "stubs/pictures")).getAbsolutePath() + "/";
        // Asking the package manager for the launch intent means the manifest picks the start
        // activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs create, start, resume and visible in order.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int i = 0; i < 20; i++) {
            // The image loader delivers from its own threads; the screen lays out on the next frames.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Twenty rounds of 50 ms virtual plus 50 ms real time give about one second of each
            // for results to arrive and be handled.
            Thread.sleep(50);
        }
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            // A list prints only its item count here; its laid-out rows are still walked below,
            // because a RecyclerView is also a ViewGroup.
            System.out.println("[list of " + ((RecyclerView) view).getAdapter().getItemCount() + " items]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
