package com.evravan.mfctyy.lists;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.mfctyy.bean.MusicBean;
import com.evravan.mfctyy.ui.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import musicserver.MusicServer;

/** Shared steps of the lists tests: the stand-in server, hosting a tab, waiting for answers. */
final class ListsSupport {
    private ListsSupport() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the main screen (its catalogue from the server stand-in) and opens a tab. */
    static ActivityController<MainActivity> mainTab(int tabId) {
        // The main screen asks the server for its catalogue, so the server starts first.
        MusicServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what startup posted before the tab is tapped.
        idle();
        controller.get().findViewById(tabId).performClick();
        idle();
        // Empties the queue of started activities, so later checks see only starts made after this
        // returns.
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
            // Only what the tab starts is looked at.
        }
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; the sleep gives the server's threads time to
        // answer.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // Runs an answer that came in during the last sleep before the final check.
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** Lays the list out in a fixed size so its rows exist, and returns row position's view. */
    static View row(RecyclerView list, int position) {
        // A fixed 720 by 4000 lays out the rows the tests touch; findViewByPosition gives null for
        // a row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static MusicBean song(String id, String title) {
        MusicBean bean = new MusicBean();
        bean.setId(id);
        bean.setMuTitle(title);
        bean.setSigner("s" + id);
        return bean;
    }
}
