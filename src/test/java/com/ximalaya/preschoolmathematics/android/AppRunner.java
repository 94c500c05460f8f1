/*
 * Launches the launcher activity, settles its looper, taps any listed views, reports the screen,
 * then follows the intent that screen started, for at most twelve screens. The clicks list is the
 * one piece of state shared across screens: a name stays pending until its view shows and is
 * tapped, so a tap meant for a later screen waits until that screen appears. The printed texts and
 * the saved PNGs come from the same walk over visible views, covering the activity window and,
 * when one is showing, the latest dialog.
 */
package com.ximalaya.preschoolmathematics.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ApiStandIn;

/**
 * Starts the app under Robolectric as a phone would: the manifest's Application, then its launcher activity, then
 * each activity a screen starts. For each screen it prints the visible texts and saves a screenshot to
 * target/screens/. System properties: api.standin (the folder of reply files for the API stand-in) and
 * runner.click (view id names to tap when they show, in order, e.g. confirmBtn).
 * Run with: mvn -B -ntp test -Dtest=AppRunner -Dapi.standin=FOLDER [-Drunner.click=ID,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppRunner {

    /**
     * Names still waiting to be tapped; tapListed drops a name once it has tapped it.
     */
    private final List<String> clicks = new ArrayList<>();

    @Test
    public void run() throws Exception {
        // A null result means no ApiStandIn was started; OkGo is then not repointed, and the stop
        // at the end is skipped as well.
        ApiStandIn server = ApiStandIn.startFromProperty();
        if (server != null) {
            ApiStandIn.pointOkGoAt(server);
        }
        String click = System.getProperty("runner.click", "");
        // String.split on "" returns one empty element, so the empty check keeps a blank name out
        // of the list; "a,b" gives the two names a and b.
        if (!click.isEmpty()) {
            clicks.addAll(Arrays.asList(click.split(",")));
        }
        // save writes into this folder, and FileOutputStream does not create missing directories.
        new File("target/screens").mkdirs();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // This is null when the package has no launcher activity, and in that case the loop below
        // runs no screen.
        Intent next = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        for (int screen = 1; next != null && screen <= 12; screen++) {
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            tapListed(activity);
            report(screen, activity);
            // The activity's own shadow is checked first; an intent started through the
            // application context lands on the application's shadow instead.
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
        if (server != null) {
            server.stop();
        }
    }

    /** Runs the main looper, its delayed messages included, while the stand-in answers on other threads. */
    private static void settle() throws InterruptedException {
        // Thirty rounds of 100 ms looper time run 3 s worth of posted and delayed messages. The 20
        // ms real sleep in each round gives background threads time to post their results before
        // the next round runs them.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void tapListed(Activity activity) throws InterruptedException {
        // Iterates over a copy, because clicks.remove below would otherwise break the loop with a
        // ConcurrentModificationException.
        for (String name : new ArrayList<>(clicks)) {
            // getIdentifier returns 0 for an unknown name, so that name is skipped and stays
            // pending.
            int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            View view = null;
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A showing dialog sits above the activity, so it is searched first; the activity is
            // searched when the dialog lacks the id.
            if (id != 0 && dialog != null && dialog.isShowing()) {
                view = dialog.findViewById(id);
            }
            if (id != 0 && view == null) {
                view = activity.findViewById(id);
            }
            // isShown also requires every ancestor to be visible, so a view inside a hidden parent
            // is not tapped.
            if (view != null && view.isShown()) {
                System.out.println("[runner] tap " + name);
                view.performClick();
                clicks.remove(name);
                // Settling after each tap lets its result, such as a dialog or a new screen,
                // appear before the next name is looked up.
                settle();
            }
        }
    }

    private static void report(int screen, Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("[runner] screen " + screen + ": " + name + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : texts) {
            System.out.println("[runner]   " + text);
        }
        // For example, screen 3 showing MainActivity is saved as
        // target/screens/03-MainActivity.png.
        save(root, String.format("target/screens/%02d-%s.png", screen, name));
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), String.format("target/screens/%02d-%s-dialog.png", screen, name));
        }
    }

    private static void save(View view, String file) throws Exception {
        // createBitmap throws for a zero width or height, which is what a view that has not been
        // laid out yet reports.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree, so returning here skips all of its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Texts that are only whitespace are left out, and the texts that are kept are
            // trimmed.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
