package com.zalronix.zybuilder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalronix.zybuilder.activity.SplashActivity;
import com.zalronix.zybuilder.net.ApiFactory;
import com.zalronix.zybuilder.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start launcher (not a test: it asserts nothing, and the default test run skips it):
 * starts the server stand-in, points the app at it, launches the launcher activity under
 * Robolectric the way Android does, and for each screen it reaches prints the visible texts and
 * writes target/screens/NN-Name.png. -Dtaps=a,b,... names the views to tap on the way (view id
 * name or visible text; name=text types the text into it); by default it agrees to the agreement and goes on through the guide to the welcome screen.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Numbers the screenshots across the whole run; it advances only when a file is written.
     */
    private int shot;
    /** The activities below the current one, as Android's back stack holds them. */
    private final Deque<Activity> stack = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        System.setProperty(ApiFactory.SERVER_PROPERTY, server.start());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class,
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
            // Two seconds of looper time let the splash screen's first requests and timed steps
            // finish before the first screen is shown.
            run(2000);
            show(activity);
            for (String tap : System.getProperty("taps", "tvYes,guide_start").split(",")) {
                // Empty entries are skipped, so a trailing or doubled comma is harmless.
                if (tap.isEmpty()) continue;
                // Limit 2 keeps any further '=' in the text: "name=a=b" types "a=b" into name.
                String[] typed = tap.split("=", 2);
                View target = find(typed[0], activity);
                // A view not found ends the remaining taps; the finally block still stops the
                // server.
                if (target == null) {
                    System.out.println("no view '" + tap + "' here");
                    break;
                }
                if (typed.length == 2) {
                    ((TextView) target).setText(typed[1]);
                    continue;
                }
                System.out.println("tap " + tap);
                // A touch goes to the view or, when it takes no clicks, to the nearest parent that does.
                while (!target.isClickable() && target.getParent() instanceof View) {
                    target = (View) target.getParent();
                }
                target.performClick();
                // Six seconds let a tap's network round trip and any screen change settle.
                run(6000);
                activity = follow(activity);
                // A finished screen gives way to the one below it, as the back stack does.
                while (activity.isFinishing() && !stack.isEmpty()) activity = stack.pop();
                show(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper run for the given time, waiting for background network work too. */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            // The 20 ms real sleep per 100 ms step gives background network threads time to
            // deliver.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Starts, one after another, each activity the current one started, as Android would. */
    private Activity follow(Activity activity) throws InterruptedException {
        Intent next;
        // Drains every pending start; each newly built activity becomes the one checked next, so a
        // chain of starts is followed to its end.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            try {
                // Needs an explicit component. A null component or a failing setup throws a
                // RuntimeException, which stops following and keeps the last activity that
                // started.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // Pushed before building, so the stack holds the screen that started the new one.
                stack.push(activity);
                activity = Robolectric.buildActivity(cls, next).setup().get();
                run(3000);
            } catch (ClassNotFoundException | RuntimeException e) {
                System.out.println("cannot start " + next + ": " + e);
                break;
            }
        }
        return activity;
    }

    private View find(String name, Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A showing dialog wins over a showing popup, which wins over the activity window, as the
        // topmost window takes the touch.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                : popup != null && popup.isShowing() ? popup.getContentView() : activity.getWindow().getDecorView();
        // getIdentifier returns 0 for an unknown name, and the name is then matched as visible
        // text.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View view = id != 0 ? root.findViewById(id) : null;
        return view != null ? view : findText(root, name);
    }

    private static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // The whole text must match exactly; the first match depth-first wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root);
        save(root, name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped to keep the printout to visible words.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void save(View root, String name) throws Exception {
        // A view with no size cannot back a bitmap; nothing is written and no number is used.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit padding keeps files in order: shot 3 of SplashActivity is
        // "03-SplashActivity.png".
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + file);
    }
}
