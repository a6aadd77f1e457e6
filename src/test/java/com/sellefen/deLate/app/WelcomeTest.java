package com.sellefen.deLate.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import app.ui.AlarmUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @Test
    public void firstStartShowsOnboardingAndALaterStartGoesToTheMainScreen() {
        Welcome first = Robolectric.buildActivity(Welcome.class).setup().get();
        assertNull(Shadows.shadowOf(first).getNextStartedActivity());

        AlarmUtils.savePreference(RuntimeEnvironment.getApplication(), "firstRun", true);
        Welcome later = Robolectric.buildActivity(Welcome.class).setup().get();
        Intent next = Shadows.shadowOf(later).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
