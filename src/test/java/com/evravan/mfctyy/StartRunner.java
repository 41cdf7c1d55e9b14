/*
 * Follows the chain of started activities for at most ten hops. After setting up each one it waits
 * up to fifty rounds of 100 ms, draining the main looper each round, for a new start request. The
 * last activity built is the one captured. Its decor view is drawn over white into an ARGB_8888
 * bitmap at the configured 360x720 dp size. A dialog still showing is drawn centred on top, with
 * its texts listed under a "# dialog" header.
 */
package com.evravan.mfctyy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.PrintWriter;

import musicserver.MusicServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: the host's part of starting the app. It starts the server stand-in,
 * opens the manifest's launcher activity, starts each activity the app asks to start until one
 * stays, and writes that screen as target/start.png and its visible texts as target/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartRunner {

    @Test
    public void start() throws Exception {
        // Started before any activity is built, so requests made while the screens set up have it
        // to reach.
        MusicServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Null when the package has no launcher activity. The loop then never runs, activity stays
        // null and getWindow throws.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // The cap of ten stops activities that keep starting each other from looping forever.
        for (int started = 0; intent != null && started < 10; started++) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Cleared so the inner loop waits for a new start request rather than seeing the one
            // just used.
            intent = null;
            for (int i = 0; i < 50 && intent == null; i++) {
                // The real sleep gives background work time to finish, and idle then runs what it
                // posted to the main looper, such as network callbacks delivered through a
                // main-thread Handler.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
                // Takes the next recorded start request off the queue, or returns null if there is
                // none.
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps areas the views leave transparent from coming out as transparent
        // pixels in the PNG.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        StringBuilder texts = new StringBuilder("# " + activity.getClass().getName() + "\n");
        collectTexts(screen, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Centres the dialog. For example, a 1080 x 2160 px screen with a 900 x 600 px dialog
            // shifts the canvas by 90 px across and 780 px down.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            texts.append("# dialog\n");
            collectTexts(window, texts);
        }
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream png = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter txt = new PrintWriter("target/start.txt", "UTF-8")) {
            txt.print(texts);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A hidden view's whole subtree is skipped, children included, and INVISIBLE counts as
        // hidden here too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. Depth-first recursion lists texts in view-tree order, one per
        // line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
