package com.sellefen.deLate.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/** The start command (README): plays the part of Android, starting the launcher activity and following it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher;
        try {
            launcher = Class.forName("com.sellefen.deLate.app.Welcome").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("The app can't start yet: its launcher activity Welcome is not compiled (see not-compiled.txt).");
            return;
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), launcher);
        Activity a = Robolectric.buildActivity(launcher, main).setup().get();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        while (next != null && next.getComponent() != null) {
            Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            a = Robolectric.buildActivity(c, next).setup().get();
            next = Shadows.shadowOf(a).getNextStartedActivity();
        }
        System.out.println("On screen: " + a.getClass().getSimpleName());
        View root = a.getWindow().getDecorView();
        print(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        Bitmap b = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("target/start.png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("Screenshot: target/start.png");
    }

    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
