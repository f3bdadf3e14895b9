/*
 * Each test gets a fresh TemporaryFolder. writeDatabase fills it and points both the database
 * property and the picture base URL at it, so it has to run before any activity is built. start()
 * brings ListAct through its full lifecycle and then runs 100 ms of main-looper time. texts()
 * collects visible texts depth-first.
 */
package com.prisanex.view;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.prisanex.Wallpaper;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: a database file and a picture folder of their own, and ways to run
 * and read the screens.
 */
abstract class ScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Null until writeDatabase runs; a test can delete the file to make the database unreadable.
     */
    File database;

    void writeDatabase(String json) throws Exception {
        // newFile fails if the file already exists, so this can run only once per test.
        database = folder.newFile("database.json");
        Files.write(database.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, database.getPath());
        // Pictures resolve relative to the folder root; the trailing slash lets a name be appended
        // directly.
        Wallpaper.GOOGLE_DRIVE_BASE_URL = "file://" + folder.getRoot().getAbsolutePath() + "/";
    }

    static void idle() {
        // Advances the virtual clock 100 ms, running posted tasks and any delayed ones that fall
        // due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static ListAct start() {
        ListAct activity = Robolectric.buildActivity(ListAct.class).setup().get();
        idle();
        return activity;
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * The texts of the visible text views below the view, in layout order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible adds nothing, not even the texts of its children.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            // The instanceof check in the loop condition ends the loop at once for views that are
            // not groups.
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
