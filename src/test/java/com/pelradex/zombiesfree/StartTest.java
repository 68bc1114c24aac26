/*
 * Checks start-up under Robolectric: the splash screen's landscape orientation, text and timed
 * hand-off to main. It also checks the main menu's first state, from intro music at the stored
 * volume and the running dragon animation to the signed-out controls and the PRO flag. stats opens
 * the ESTADISTICAS preferences, which RulesTest also imports to seed volumes before building what
 * reads them.
 */
package com.pelradex.zombiesfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static SharedPreferences stats() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ESTADISTICAS", 0);
    }

    @Test
    public void splashShowsInLandscapeThenOpensMainAfterFourSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, splash.getRequestedOrientation());
        View content = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("zombiesfree", ((TextView) content).getText().toString());

        // 3900 ms and then 100 more pin the hand-off to 4000 ms: nothing has started at 3.9 s,
        // while at 4.0 s main has started and the splash is finishing.
        ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(main.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second splash left with back and destroyed before the delay ends must start nothing,
        // even after 4 s of idling.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }

    @Test
    public void mainMenuStartsMusicDragonGreetingAndWritesProFalse() {
        stats().edit().putInt("VOLUMENMUSIC", 80).putBoolean("PRO", true).commit();
        main activity = Host.start().get();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof MainMenuFragment);
        ShadowMediaPlayer intro = shadowOf(activity.introMusic);
        assertEquals(ShadowMediaPlayer.State.STARTED, intro.getState());
        // 1 - ln(100 - 80) / ln(100)
        assertEquals(0.3495f, intro.getLeftVolume(), 0.001f);
        assertTrue(((AnimationDrawable) activity.findViewById(R.id.dragonmovimiento).getBackground()).isRunning());
        assertEquals("Inicia sesión y juega con otros usuarios", ((TextView) activity.findViewById(R.id.usuario)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_button).getVisibility());
        // PRO was seeded true and the default here is true, so only a stored false passes:
        // starting main must write it.
        assertFalse(stats().getBoolean("PRO", true));
    }
}
