package com.pelradex.zombiesfree;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part, what Android does for the app: media it can play, the start from the
 * launcher, the game's surface and a process that may end.
 */
final class Host {
    private Host() {
    }

    /** Starts the app as the launcher does: the splash, its 4 s, then main from the intent it started. */
    static ActivityController<main> start() {
        // Robolectric decodes no audio: every sound is one second long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the splash's 4 s delay, so it starts main.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        // main is built from the intent the splash started, so any extras it set reach main.
        return Robolectric.buildActivity(main.class, next).setup();
    }

    static void click(main activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted before returning.
        ShadowLooper.idleMainLooper();
    }

    /** Presses Play and gives the game its surface once it is laid out. */
    static GameView play(main activity) {
        click(activity, R.id.btnJugar);
        GameView view = find((ViewGroup) activity.findViewById(R.id.fragment_container), GameView.class);
        // Null when Play shows GetPro instead of the game.
        if (view != null) {
            ((GameSurface) Shadow.extract(view)).create();
        }
        return view;
    }

    static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // Depth-first: the first match among a child's descendants wins over later siblings.
            if (child instanceof ViewGroup && find((ViewGroup) child, type) != null) {
                return find((ViewGroup) child, type);
            }
        }
        return null;
    }

    /** Runs an action that ends the process, and says whether it tried to. */
    @SuppressWarnings("removal")
    static boolean exits(Runnable action) {
        SecurityManager previous = System.getSecurityManager();
        boolean[] exited = {false};
        // Allows every permission except exit. An exit is recorded and turned into an exception,
        // so the test JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
        } catch (SecurityException e) {
            // the process would have ended here
        } finally {
            // Restores the previous manager even if the action throws something other than a
            // SecurityException.
            System.setSecurityManager(previous);
        }
        return exited[0];
    }
}
