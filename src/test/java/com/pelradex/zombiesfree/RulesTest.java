/*
 * Tests the game's rules one at a time, using the game field and the play, frame, touch and
 * controls helpers inherited from GameScreen. The rules covered are volumes and rank titles from
 * SoundManager, where the controls take presses, zombie hit regions and deaths, and an obstacle
 * whose break harms nearby enemies. frames and walker let each test pick an enemy's size.
 */
package com.pelradex.zombiesfree;

import static com.pelradex.zombiesfree.StartTest.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

/** The rules the jobs rest on: ranks and volumes, the controls' areas and presses, the zombies' hits. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends GameScreen {
    @Test
    public void ranksFollowPrecisionBandsAndVolumesAreLogarithmic() {
        Context context = RuntimeEnvironment.getApplication();
        stats().edit().putInt("VOLUMENEFECTOS", 50).putInt("VOLUMENMUSIC", 0).commit();
        SoundManager sound = new SoundManager(context);
        // 50 gives 1 - ln(100 - 50) / ln(100) = 1 - 3.912 / 4.605 ≈ 0.1505, the curve StartTest
        // checks for music; 0 gives 1 - ln(100) / ln(100) = 0.
        assertEquals(0.1505f, sound.getEffectsVolume(), 0.001f);
        assertEquals(0f, sound.getMusicVolume(), 0.001f);
        assertTrue(sound.isVibrationEnabled());

        // Only 91 with a second argument of 39 earns Exterminador. With 40 it drops back to
        // Francotirador, as 90 does, and 75, 50 and 25 give the lower titles.
        assertEquals("Exterminador", sound.getRankTitle(91, 39, context));
        assertEquals("Francotirador", sound.getRankTitle(91, 40, context));
        assertEquals("Francotirador", sound.getRankTitle(90, 10, context));
        assertEquals("Maestro asesino", sound.getRankTitle(75, 10, context));
        assertEquals("Asesino demente", sound.getRankTitle(50, 10, context));
        assertEquals("Tirador loco", sound.getRankTitle(25, 10, context));
    }

    @Test
    public void buttonsTakeOnlyPressesInsideTheirAreaOncePer250Ms() throws Exception {
        play(1);
        frame();
        // None of these three counts as a shot: a press at (1003, 560), 3 px left of the press
        // below, a release on FIRE and a press on SPECIAL.
        touch(MotionEvent.ACTION_DOWN, new Point(1003, 560));
        touch(MotionEvent.ACTION_UP, FIRE);
        touch(MotionEvent.ACTION_DOWN, SPECIAL);
        assertEquals(0, controls().getShotCount());

        // With this press and the raw FIRE event below, sent at the current uptime, the count must
        // reach exactly 1.
        touch(MotionEvent.ACTION_DOWN, new Point(1006, 560));
        long now = SystemClock.uptimeMillis();
        game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, FIRE.x, FIRE.y, 0));
        assertEquals(1, controls().getShotCount());
    }

    @Test
    public void thePadKnobStaysInsideItsBase() throws Exception {
        play(1);
        frame();
        Point before = new Point(controls().playerPosition);
        touch(MotionEvent.ACTION_DOWN, new Point(130, 100));
        // A touch far up and left of the pad leaves the knob at (157, 473) instead of under the
        // finger, while the player still moves up and left.
        assertEquals(new Point(157, 473), controls().knobPosition);
        assertTrue(controls().playerPosition.x < before.x);
        assertTrue(controls().playerPosition.y < before.y);
        touch(MotionEvent.ACTION_DOWN, FIRE);
        // A touch on the fire button sets the knob at (232, 548), 75 px right of and 75 px below
        // the clamped point.
        assertEquals(new Point(232, 548), controls().knobPosition);
    }

    @Test
    public void zombiesAreHitInTheHeadAboveAThirdAndDieAfterTheirHits() throws Exception {
        play(1);
        for (int i = 0; i < 10; i++) {
            frame();
        }
        WalkingZombie zombie = game.enemies.get(0);
        Point head = head(zombie);
        int bottom = head.y;
        // Steps down one pixel while the next row is still inside the zombie, so bottom ends on
        // its last row.
        while (zombie.hitRegion(head.x, bottom + 1) != 0) {
            bottom++;
        }
        // A third of the way down from the head point: with head.y 100 and bottom 250 the line is
        // 100 + 150 / 3 = 150, and points 4 px either side fall in regions 1 and 2.
        int third = head.y + (bottom - head.y) / 3;
        assertEquals(1, zombie.hitRegion(head.x, third - 4));
        assertEquals(2, zombie.hitRegion(head.x, third + 4));
        assertEquals(0, zombie.hitRegion(head.x, head.y - 2));

        ShadowSoundPool sounds = sounds(game);
        zombie.hit(2, head.x, head.y, false);
        zombie.hit(2, head.x, head.y, false);
        assertFalse(sounds.wasResourcePlayed(R.raw.enfermeromuerte));
        zombie.hit(2, head.x, head.y, false);
        assertTrue(sounds.wasResourcePlayed(R.raw.enfermeromuerte));

        // Cleared so the death heard above cannot satisfy the checks on the second enemy.
        sounds.clearPlayed();
        WalkingZombie crawler = game.enemies.get(1);
        // Hit at (-1, -1): a first argument of 1 leaves it alive, and a following 2 kills it.
        crawler.hit(1, -1, -1, false);
        assertFalse(sounds.wasResourcePlayed(R.raw.enfermeromuerte));
        crawler.hit(2, -1, -1, false);
        assertTrue(sounds.wasResourcePlayed(R.raw.enfermeromuerte));

        // wherever it walks, a zombie keeps its frame's shape: 300x100 px stays three times as wide as high
        WalkingZombie wide = walker(frames(4, 300, 100), new SoundPool(8, AudioManager.STREAM_MUSIC, 0), R.raw.locomuerte);
        wide.updateAndDraw(new Canvas(Bitmap.createBitmap(1200, 720, Bitmap.Config.ARGB_8888)));
        Point top = head(wide);
        int right = top.x;
        bottom = top.y;
        while (wide.hitRegion(right + 1, top.y) != 0) {
            right++;
        }
        while (wide.hitRegion(top.x, bottom + 1) != 0) {
            bottom++;
        }
        // Width must be three heights within 9 px: a measured height of 40 allows widths from 111
        // to 129.
        assertEquals(3 * (bottom - top.y), right - top.x, 9);
    }

    /**
     * An obstacle of 700x479 px lands at y 240 (a third down) and breaks into a 697 px wide area
     * from there down, wherever its x falls between 0 and 500; a zombie that has not walked yet
     * stands at (0, 0).
     */
    @Test
    public void anObstacleBreaksOnItsThirdHitAndHarmsWhatIsNear() throws Exception {
        play(1);
        frame();
        Context context = RuntimeEnvironment.getApplication();
        SoundPool pool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        List<Integer> obstacleSounds = Arrays.asList(pool.load(context, R.raw.contenedor, 1), pool.load(context, R.raw.explosiontanque, 1));
        List<Bitmap> obstacleImage = frames(3, 700, 479);
        // Fresh lists replace the game's before the obstacle and walkers are built, since each
        // constructor is handed game.obstacles or game.enemies as it stands at that call.
        game.obstacles = new ArrayList<>();
        GroundZombie obstacle = new GroundZombie(game.obstacles, game, obstacleImage, obstacleImage, pool, obstacleSounds, 3);
        game.obstacles.add(obstacle);
        game.enemies = new ArrayList<>();
        // Both walkers stand at (0, 0). This 600x300 one reaches y 300, past the breaking area's
        // top at 240, while the 10x10 one ends at y 10, above it.
        game.enemies.add(walker(frames(4, 600, 300), pool, R.raw.locomuerte));
        game.enemies.add(walker(frames(4, 10, 10), pool, R.raw.policiamuerte));

        obstacle.hit(2, false);
        obstacle.hit(2, false);
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.contenedor).size());
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.explosiontanque));
        obstacle.hit(2, false);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.explosiontanque));
        // Only the walker reaching into the area dies: its locomuerte sound plays and
        // policiamuerte does not.
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.locomuerte));
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.policiamuerte));
    }

    static List<Bitmap> frames(int count, int width, int height) {
        List<Bitmap> frames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            frames.add(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }
        return frames;
    }

    /**
     * Loads the walking sound and the given death sound into pool, so each walker's death can be
     * told apart by resource in that pool's playbacks.
     */
    WalkingZombie walker(List<Bitmap> image, SoundPool pool, int death) {
        List<Integer> sounds = Arrays.asList(pool.load(RuntimeEnvironment.getApplication(), R.raw.loco, 1),
                pool.load(RuntimeEnvironment.getApplication(), death, 1));
        return new WalkingZombie(game.enemies, game, image, null, null, null, image, pool, sounds, 40, false, 3, 0, 2, 20);
    }
}
