package com.pelradex.zombiesfree;

import static com.pelradex.zombiesfree.StartTest.stats;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * The game on an 800x480 dp hdpi screen, 1200x720 px; bitmaps are drawn 1.5 times their size. The
 * buttons' places follow from GameView's layout: fire at (1005, 493) 135 px wide, special fire at
 * (852, 493) 105 px, TNT centred on (759, 538), exit at (1080, 5) 90 px, next level at (450, 558)
 * 300x90 px, pad centred on (232, 548), reticle 60 px.
 */
abstract class GameScreen {
    /**
     * Touch points inside each button of the class comment's layout. Fire spans x 1005 to 1140, so
     * 1072 is its middle; special fire spans 852 to 957, middle 904; exit spans 1080 to 1170 and y
     * 5 to 95, middle (1125, 50).
     */
    static final Point FIRE = new Point(1072, 560);
    static final Point SPECIAL = new Point(904, 545);
    static final Point TNT = new Point(790, 560);
    static final Point EXIT = new Point(1125, 50);
    static final Point NEXT = new Point(600, 600);
    /**
     * Half the 60 px reticle. playerPosition is its top-left corner, so aimAt subtracts this to
     * centre it.
     */
    static final int RETICLE_HALF = 30;

    main activity;
    GameView game;

    @After
    public void signedOutPlayer() {
        // Tests may sign in through this property, so clearing it lets the next test start signed
        // out.
        System.clearProperty("games.player");
    }

    GameView play(int level) {
        // Stored before the app starts, so the round opens at this level.
        stats().edit().putInt("LEVEL", level).commit();
        activity = Host.start().get();
        game = Host.play(activity);
        return game;
    }

    Bitmap frame() throws InterruptedException {
        return ((GameSurface) Shadow.extract(game)).frame();
    }

    TouchControls controls() {
        return (TouchControls) shadowOf(game).getOnTouchListener();
    }

    /** A touch after the controls' 250 ms between presses. */
    void touch(int action, Point at) {
        // Waits 300 ms first, so the press is not dropped as falling within 250 ms of the previous
        // one.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
        // Runs what the touch posted to the main looper before the test checks the result.
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the game timer's next second, so that a test has a whole second before the one after. */
    void nextSecond() throws InterruptedException {
        int second = game.intSegundos;
        // Waits at most 3 s, so a stalled timer fails the assertion instead of hanging the test.
        long deadline = System.currentTimeMillis() + 3000;
        while (game.intSegundos == second && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
        }
        assertNotEquals("the game timer stopped", second, game.intSegundos);
    }

    static Point head(WalkingZombie zombie) {
        // Scans every second pixel of the 1200x720 screen for the first point where the zombie
        // reports region 1, which callers use as its head.
        for (int y = 0; y < 720; y += 2) {
            for (int x = 0; x < 1200; x += 2) {
                if (zombie.hitRegion(x, y) == 1) {
                    return new Point(x, y);
                }
            }
        }
        throw new AssertionError("zombie not on screen");
    }

    /** Puts the reticle's centre on a point, as the pad would. */
    void aimAt(Point target) {
        controls().playerPosition = new Point(target.x - RETICLE_HALF, target.y - RETICLE_HALF);
    }

    WalkingZombie lastZombie() {
        return game.enemies.get(game.enemies.size() - 1);
    }

    static ShadowSoundPool sounds(Object owner) {
        // Reads the private soundPool field of the given object, so the field's name must stay as
        // it is.
        return shadowOf((SoundPool) ReflectionHelpers.getField(owner, "soundPool"));
    }

    static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Each colour channel may differ by up to 7. Alpha is ignored, so expected colours can be
     * written as 0xRRGGBB.
     */
    static boolean near(int color, int expected) {
        return Math.abs(Color.red(color) - Color.red(expected)) < 8 && Math.abs(Color.green(color) - Color.green(expected)) < 8
                && Math.abs(Color.blue(color) - Color.blue(expected)) < 8;
    }
}
