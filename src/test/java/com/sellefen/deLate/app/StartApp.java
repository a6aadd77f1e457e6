/*
 * Drives the whole app under Robolectric with native graphics, acting as both the system and the
 * user. It gives the fake media player and the service binding what they need, then launches
 * Welcome with a launcher intent and clicks through its pages and answers. Each activity that the
 * previous one started is then built in turn until none is left, and the last one must be
 * MainActivity. Every item of its bottom navigation is then selected in turn. After each screen,
 * show prints the visible texts and saves a 720×1440 PNG under target, and idle runs queued
 * main-thread work between steps.
 */
package com.sellefen.deLate.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.sellefen.deLate.app.timersstuff.TimerService;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start command (README): plays the part of Android and of the user. It starts the launcher
 * activity Welcome, goes through its onboarding with the preset answers, follows the activity it
 * starts (MainActivity) and opens each page of the bottom navigation, printing each screen's text
 * and writing target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Robolectric's media player plays no file: it is told each sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Android hands a bound client the binder the service returns; Robolectric needs it handed in.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TimerService.class),
                Robolectric.buildService(TimerService.class).create().get().onBind(null));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), Welcome.class);
        // setup() runs create, start, post-create, resume and visible, so the first screen is laid
        // out before it is printed and captured.
        Welcome welcome = Robolectric.buildActivity(Welcome.class, main).setup().get();
        show(welcome, welcome.getWindow().getDecorView(), "start-0");
        // Four Next clicks move from the first onboarding page (counted "1 / 5" in WelcomeTest) to
        // the time step.
        for (int i = 0; i < 4; i++) { welcome.binding.secondaryButton.performClick(); idle(); } // Next
        for (int i = 0; i < 3; i++) { welcome.binding.primaryButton.performClick(); idle(); } // time, challenge, bedtime
        Activity a = welcome;
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        // An intent without a component ends the chase just as a missing intent does. Each
        // activity is built from the exact intent that started it, so its extras reach it.
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            a = Robolectric.buildActivity(c, next).setup().get();
            idle();
            next = Shadows.shadowOf(a).getNextStartedActivity();
        }
        // If the chain ends on any other activity, this cast throws ClassCastException and the run
        // fails.
        MainActivity m = (MainActivity) a;
        for (int page = 0; page < m.binding.bottomNavigation.getMenu().size(); page++) {
            m.binding.bottomNavigation.setSelectedItemId(m.binding.bottomNavigation.getMenu().getItem(page).getItemId());
            idle();
            // The page's fragment is found by the tag "f" plus its index. With no such fragment or
            // view, the whole window's text is printed instead; the screenshot is always the whole
            // window.
            Fragment f = m.getSupportFragmentManager().findFragmentByTag("f" + page);
            System.out.println("Page " + (page + 1) + ": " + m.binding.bottomNavigation.getMenu().getItem(page).getTitle());
            show(m, f != null && f.getView() != null ? f.getView() : m.getWindow().getDecorView(), "start-" + (page + 1));
        }
    }

    /**
     * Each of the ten rounds is a real 30 ms sleep and then one simulated second of the paused
     * main looper. The 0.3 s of wall time lets work on other threads post back, and the 10 s of
     * looper time runs the delayed tasks and animations it queued.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) { Thread.sleep(30); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); }
    }

    private static void show(Activity a, View printed, String name) throws Exception {
        System.out.println("On screen: " + a.getClass().getSimpleName());
        print(printed);
        View root = a.getWindow().getDecorView();
        // The decor view is measured and laid out by hand at exactly 720×1440 px, so the layout
        // matches the bitmap that draw then paints the whole window into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        Bitmap b = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        new java.io.File("target").mkdirs();
        // PNG is lossless, so the quality 100 has no effect. Both this path and the mkdirs above
        // are relative to the working directory.
        try (FileOutputStream o = new FileOutputStream("target/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("Screenshot: target/" + name + ".png");
    }

    private static void print(View v) {
        // Views that are INVISIBLE or GONE are skipped along with all their children. Buttons are
        // TextViews, so their labels print too, while empty texts print nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
