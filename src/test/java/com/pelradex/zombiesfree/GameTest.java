/*
 * Plays real rounds of the game under Robolectric through the helpers of GameScreen and Host. Most
 * tests store a starting level in the stats preferences, start the app and press Play. They then
 * let the game thread draw one frame at a time with frame() while touching the button points that
 * GameScreen derives. The checks read pixels of drawn frames, the touch controls' counters, the
 * shadows of sound pools, the vibrator and the media players, and what a round saves to
 * preferences. Timing matters: touches wait out the controls' 250 ms gap, and nextSecond() waits
 * for intSegundos to tick before a test relies on a whole second.
 */
package com.pelradex.zombiesfree;

import static com.pelradex.zombiesfree.MenuTest.answer;
import static com.pelradex.zombiesfree.MenuTest.dialogMessage;
import static com.pelradex.zombiesfree.MenuTest.shown;
import static com.pelradex.zombiesfree.StartTest.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends GameScreen {
    @Test
    public void playShowsTheGameBelowTheFreeLimitAndGetProAtIt() {
        // Level 15 is still played and 16 is not, so the free limit lies between them. Entering
        // the game leaves the intro music paused rather than ended.
        play(15);
        assertTrue(shown(activity) instanceof GameFragment);
        assertNotNull(game);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(activity.introMusic).getState());

        play(16);
        assertTrue(shown(activity) instanceof GetProFragment);
    }

    @Test
    public void aRoundDrawsTheLevelHudZombiesObstaclesAndControlsAndCountsSeconds() throws Exception {
        play(1);
        // Level 1 brings two zombies and three obstacles. In the levels this class checks, the
        // zombie count is one more than the level: 3 at level 2 and 4 at level 3.
        assertEquals(2, game.enemies.size());
        assertEquals(3, game.obstacles.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.gameMusic).getState());
        assertTrue(activity.gameMusic.isLooping());

        Bitmap screen = frame();
        // Each point is sampled inside a drawn element and compared with near(), so colours within
        // 8 per channel still match. The points sit in the background edge, the fire, exit, TNT
        // and pad areas that GameScreen lists, and a 60 px box from (563, 323).
        assertTrue(near(screen.getPixel(2, 100), 0xC8E6C9));
        assertTrue(near(screen.getPixel(FIRE.x, 505), 0xC62828));
        assertTrue(near(screen.getPixel(1085, 10), 0x212121));
        assertTrue(near(screen.getPixel(TNT.x - 20, 538 - 30), 0xBF360C));
        assertTrue(near(screen.getPixel(232, 480), 0x90A4AE));
        assertTrue(near(screen.getPixel(563 + 30, 323 + 10), 0x00B8D4));
        // The HUD text is found by counting pure black pixels in the 290 x 40 block at the top
        // left. More than 50 shows something was written there without depending on the exact
        // glyphs.
        int hud = 0;
        for (int x = 10; x < 300; x++) {
            for (int y = 5; y < 45; y++) {
                hud += screen.getPixel(x, y) == Color.BLACK ? 1 : 0;
            }
        }
        assertTrue(hud > 50);

        // one zombie walks in at once, one more every 10 frames; the others wait at the corner
        assertEquals(2, game.enemies.get(0).hitRegion(45, 75));
        assertEquals(0, lastZombie().hitRegion(45, 75));
        for (int i = 0; i < 8; i++) {
            frame();
        }
        assertEquals(2, game.enemies.get(0).hitRegion(45, 75));
        frame();
        assertEquals(0, game.enemies.get(0).hitRegion(45, 75));

        // nextSecond() fails if intSegundos has not moved within 3 s, so this also proves that the
        // timer runs.
        nextSecond();
        assertTrue(game.intSegundos >= 1);

        // a frame without a surface is skipped, and the next one is drawn
        ((GameSurface) Shadow.extract(game)).lose();
        // lose() lets one lockCanvas return null. This frame() releases one more permit, so it
        // passes only if the game thread survives the null canvas and locks again.
        frame();
    }

    @Test
    public void thePadMovesTheReticleAndFireKillsWithAHeadShot() throws Exception {
        play(1);
        frame();
        Point before = new Point(controls().playerPosition);
        // The press at (400, 548) is right of the pad centre (232, 548) on the same row. The knob
        // ends at x 307, 75 px right of the centre rather than under the finger, and only the
        // reticle's x changes.
        touch(MotionEvent.ACTION_DOWN, new Point(400, 548));
        assertEquals(307, controls().knobPosition.x);
        assertTrue(controls().playerPosition.x > before.x);
        assertEquals(before.y, controls().playerPosition.y);

        // head() finds a point of hit region 1 on this zombie. Aiming there is what makes the shot
        // count as a head shot as well as a hit.
        aimAt(head(lastZombie()));
        touch(MotionEvent.ACTION_DOWN, FIRE);
        assertEquals(1, controls().getShotCount());
        assertEquals(1, controls().getHitCount());
        assertEquals(1, controls().getHeadShotCount());
        assertTrue(sounds(game.gameFunctions).wasResourcePlayed(R.raw.disparo1));
        // A plain shot vibrates for 150 ms; the special shot uses 300 ms and the TNT blast 800 ms.
        assertEquals(150, shadowOf(vibrator()).getMilliseconds());
        // In the frame after the press, the fire button is expected to show its pressed colour.
        assertTrue(near(frame().getPixel(FIRE.x, 505), 0xFF8A80));
    }

    @Test
    public void aShotAtNothingCountsOnlyTheShot() throws Exception {
        play(1);
        frame();
        // No zombie is expected at (600, 20) this early in level 1, so only the shot counter
        // rises.
        aimAt(new Point(600, 20));
        touch(MotionEvent.ACTION_DOWN, FIRE);
        assertEquals(1, controls().getShotCount());
        assertEquals(0, controls().getHitCount());
    }

    @Test
    public void specialFireSpendsAShotFromTheCounterAndKillsOutright() throws Exception {
        // Level 4 starts with two special shots. One press spends one, and the target is gone from
        // enemies four frames later without a second shot.
        play(4);
        assertEquals(2, controls().getSpecialAmmo());
        assertTrue(near(frame().getPixel(SPECIAL.x, 500), 0x4A148C));

        WalkingZombie target = lastZombie();
        aimAt(head(target));
        touch(MotionEvent.ACTION_DOWN, SPECIAL);
        assertEquals(1, controls().getSpecialAmmo());
        assertEquals(1, controls().getHitCount());
        assertTrue(sounds(game.gameFunctions).wasResourcePlayed(R.raw.disparo4));
        // The death sound comes from the game view's own sound pool, apart from the gameFunctions
        // pool that plays the shot.
        assertTrue(sounds(game).wasResourcePlayed(R.raw.enfermeromuerte));
        assertEquals(300, shadowOf(vibrator()).getMilliseconds());
        for (int i = 0; i < 4; i++) {
            frame();
        }
        assertFalse(game.enemies.contains(target));
    }

    @Test
    public void tntArmsDragsCountsDownAndExplodesOnTheZombiesUnderIt() throws Exception {
        play(1);
        frame();
        nextSecond();
        // The first TNT press arms the bomb. The second press, after touch() idles another 300 ms,
        // starts a drag that the move carries toward x 300.
        touch(MotionEvent.ACTION_DOWN, TNT);
        assertTrue(controls().isBombArmed());
        assertTrue(sounds(game.gameFunctions).wasResourcePlayed(R.raw.fuego5));
        touch(MotionEvent.ACTION_DOWN, TNT);
        touch(MotionEvent.ACTION_MOVE, new Point(300, 538));
        assertTrue(controls().isDragging());
        Bitmap screen = frame();
        // After one frame the bomb's x is 759 - 36 = 723, 36 px left of the TNT centre, not the
        // finger's x of 300.
        assertEquals(759 - 36, controls().getBombX());
        assertTrue(near(screen.getPixel(controls().getBombX() - 20, controls().getBombY() - 20), 0xFFEB3B));

        WalkingZombie target = lastZombie();
        Point under = head(target);
        // The bomb is placed straight on the target's head and the drag is ended, so the blast
        // covers that zombie.
        controls().setBombX(under.x);
        controls().setBombY(under.y);
        controls().setDragging(false);
        nextSecond();
        // intSegundos is set 5 seconds past the arming second, so the countdown ends on the next
        // frame.
        game.intSegundos = controls().getArmedSeconds() + 5;
        frame();
        assertTrue(game.tntTriggered);
        assertTrue(controls().getTntKills() >= 1);
        assertTrue(sounds(game.gameFunctions).wasResourcePlayed(R.raw.explosion));
        assertTrue(sounds(game).wasResourcePlayed(R.raw.enfermeromuerte));
        assertEquals(800, shadowOf(vibrator()).getMilliseconds());
    }

    @Test
    public void aWonRoundSavesTheLevelAndGoesOnToTheNext() throws Exception {
        play(1);
        frame();
        aimAt(head(lastZombie()));
        touch(MotionEvent.ACTION_DOWN, FIRE);
        // After one kill, clearing enemies ends the round as won. State 2 is the round-over state,
        // and the lost round below reaches it too.
        game.enemies.clear();
        frame();
        assertEquals(2, game.state);
        nextSecond();
        Bitmap won = frame();
        assertTrue(near(won.getPixel(460, 570), 0x1B5E20));
        // These two pixels differ on the won screen and are equal on the lost one, which tells the
        // two end screens apart.
        assertNotEquals(won.getPixel(2, 700), won.getPixel(845, 540));
        int roundTime = game.roundTime;
        assertTrue(roundTime >= 1);

        MediaPlayer levelMusic = activity.gameMusic;
        // NEXT ends the old level's music and starts new music. It saves level 2, the round's
        // seconds under "1", a precision of 100 under "1-P" for one hit in one shot, and two total
        // kills, level 1's zombie count.
        touch(MotionEvent.ACTION_DOWN, NEXT);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(levelMusic).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.gameMusic).getState());
        assertEquals(2, stats().getInt("LEVEL", 0));
        assertEquals(roundTime, stats().getInt("1", -1));
        assertEquals(100, stats().getInt("1-P", -1));
        assertEquals(2, stats().getInt("TOTALELIMINADOS", -1));
        // While signed out, both the achievement and score uploads are expected to report through
        // toasts.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Logro: No se pudo guardar porque no estás conectado."));
        assertTrue(ShadowToast.showedToast("Puntaje: No se pudo guardar porque no estás conectado. "));
        assertEquals(1, game.state);
        assertEquals(3, game.enemies.size());
        assertTrue(game.intSegundos <= 1);
    }

    @Test
    public void aWonRoundSendsScoresAndAchievementsToPlayGamesWhenSignedIn() throws Exception {
        // The player name is set as a system property before the sign-in click, and GameScreen's
        // @After clears it again.
        System.setProperty("games.player", "Ana");
        stats().edit().putInt("TOTALELIMINADOS", 10).putInt("LEVEL", 5).commit();
        activity = Host.start().get();
        Host.click(activity, R.id.sign_in_button);
        game = Host.play(activity);
        frame();
        game.enemies.clear();
        frame();
        nextSecond();
        frame();
        touch(MotionEvent.ACTION_DOWN, NEXT);

        Intent leaderboards = activity.g().getGamesClient().h();
        // Starting at level 5 with 10 kills, the boards read level 5 and 16 kills: 10 plus the 6
        // zombies of level 5. The step achievement gains the same 6.
        assertEquals(5, leaderboards.getLongExtra("marcador_niveles_altos", 0));
        assertEquals(16, leaderboards.getLongExtra("marcador_mayores_exterminios", 0));
        Intent achievements = activity.g().getGamesClient().i();
        assertTrue(achievements.getBundleExtra("logro_exterminador_novato").getBoolean("unlocked"));
        assertTrue(achievements.getBundleExtra("logro_exterminador_principiante").getBoolean("revealed"));
        assertTrue(achievements.getBundleExtra("logro_tirador_super_rapido").getBoolean("revealed"));
        assertEquals(6, achievements.getBundleExtra("logro_el_asesino").getInt("steps"));
    }

    @Test
    public void aLostRoundKeepsTheLevelAndPlaysItAgain() throws Exception {
        play(3);
        frame();
        nextSecond();
        // intSegundos at 60 is expected to end the round as lost on the next frame, with the
        // zombies still present.
        game.intSegundos = 60;
        Bitmap lost = frame();
        assertEquals(2, game.state);
        assertTrue(near(lost.getPixel(460, 570), 0x1B5E20));
        assertEquals(lost.getPixel(2, 700), lost.getPixel(845, 540));

        touch(MotionEvent.ACTION_DOWN, NEXT);
        assertEquals(3, stats().getInt("LEVEL", 0));
        // A lost round saves no time for its level, so key "3" stays absent and the default of -1
        // is read.
        assertEquals(-1, stats().getInt("3", -1));
        assertEquals(1, game.state);
        assertEquals(4, game.enemies.size());
    }

    @Test
    public void winningAtTheFreeLimitRestartsTheGame() throws Exception {
        play(15);
        frame();
        game.enemies.clear();
        frame();
        // Winning level 15 saves LEVEL 16, starts main again and finishes this activity. exits()
        // records the attempt to end the process.
        assertTrue(Host.exits(() -> touch(MotionEvent.ACTION_DOWN, NEXT)));
        assertEquals(16, stats().getInt("LEVEL", 0));
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheAppStopsTheGameTimerAndReleasesTheMusic() throws Exception {
        ActivityController<main> app = Host.start();
        activity = app.get();
        game = Host.play(activity);
        nextSecond();
        // intSegundos is read after destroy and must be unchanged 1.5 s later, longer than one
        // tick.
        app.pause().stop().destroy();
        int second = game.intSegundos;
        Thread.sleep(1500);
        assertEquals(second, game.intSegundos);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.introMusic).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.gameMusic).getState());
    }

    @Test
    public void theExitButtonAsksToFinishAndYesRestartsTheApp() throws Exception {
        play(1);
        frame();
        // The exit button opens a confirmation, and yes starts main again and tries to end the
        // process.
        touch(MotionEvent.ACTION_DOWN, EXIT);
        assertEquals("Está seguro que desea finalizar el juego?", dialogMessage());
        assertTrue(Host.exits(() -> answer(AlertDialog.BUTTON_POSITIVE)));
        assertEquals(main.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
