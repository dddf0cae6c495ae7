/*
 * Each screen is built from the intent the previous one started, and waitForNext gets that intent
 * by advancing the main looper. Once the main screen is reached, pump lets its queued work run.
 * printTexts then walks the view tree, and the decor view is drawn into a bitmap. The server is
 * stopped in a finally block, so it is released even when a screen never opens another.
 */
package com.evsavex.yuelai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsavex.yuelai.activity.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * The program's start with Robolectric as its host: starts the stand-in server at the address in
 * the system property yuelai.host (the pom gives a free loopback port), launches the launcher activity,
 * follows it through the ad to the main screen, prints the texts the main screen shows and saves a
 * screenshot of it to target/start/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void start() throws Exception {
        // Only the port is taken from the yuelai.host URI; with the property unset, URI.create
        // fails before anything starts.
        StandInServer server = StandInServer.start(URI.create(System.getProperty("yuelai.host")).getPort());
        System.out.println("stand-in server: " + server.url());
        try {
            // setup() takes the activity through create, start and resume, so its timers and
            // requests are already queued.
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The check compares simple names, so any class called MainActivity ends the loop; a
            // screen that opens nothing makes waitForNext throw rather than loop forever.
            while (!activity.getClass().getSimpleName().equals("MainActivity")) {
                Intent next = waitForNext(activity);
                System.out.println(activity.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName()
                        + (next.hasExtra("adsUrl") ? " (adsUrl " + next.getStringExtra("adsUrl") + ")" : ""));
                // The class is loaded from the intent's component name and built with that same
                // intent, so its extras reach the next screen.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            // Gives the main screen about four wall-clock seconds for background answers to be
            // posted back and handled.
            pump(4000);
            View root = activity.getWindow().getDecorView();
            System.out.println("MainActivity shows:");
            printTexts(root);
            File png = new File("target/start/main.png");
            png.getParentFile().mkdirs();
            // root must already be laid out, since createBitmap throws on zero width or height;
            // the configured 360x640 dp screen at xhdpi is 720x1280 px.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // Quality 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper (and its delayed tasks) until the activity starts another one. */
    private static Intent waitForNext(Activity activity) throws InterruptedException {
        // At most 400 rounds of 50 ms, so a screen gets about 20 s of looper time, and as much
        // real time, to start the next one.
        for (int i = 0; i < 400; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // idleFor moves the paused looper's clock forward, which runs delayed tasks such as a
            // splash timer; the sleep gives background threads real time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
        throw new IllegalStateException(activity.getClass().getSimpleName() + " opened no screen");
    }

    private static void pump(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // idle() runs only the tasks due now and does not move the clock, so delayed tasks
            // stay queued; the loop is bounded by wall time instead.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only non-empty texts that lie at least partly on screen are printed, so rows scrolled
        // out of view are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
