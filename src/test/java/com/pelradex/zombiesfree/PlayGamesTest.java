/*
 * Checks the main menu's Play Games controls under Robolectric. signedIn starts main with a player
 * name set and presses sign-in. The tests then check the greeting and the swapped sign-in and
 * sign-out buttons. They also check that achievements and leaderboards start a games screen for
 * result when a player is signed in, and show a sign-in dialog otherwise.
 */
package com.pelradex.zombiesfree;

import static com.pelradex.zombiesfree.Host.click;
import static com.pelradex.zombiesfree.MenuTest.dialogMessage;
import static com.pelradex.zombiesfree.MenuTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.games.internal.c_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {
    @After
    public void signedOutPlayer() {
        // System properties are global to the JVM, so a name left here would let sign-in succeed
        // in a later test.
        System.clearProperty("games.player");
    }

    static main signedIn() {
        // Must be set before the click: sign-in reads the account name from this property at that
        // moment and fails when it is unset or empty.
        System.setProperty("games.player", "Ana");
        main activity = Host.start().get();
        click(activity, R.id.sign_in_button);
        return activity;
    }

    @Test
    public void signInGreetsThePlayerAndSignOutRestoresTheInvitation() {
        main activity = signedIn();
        assertEquals("Hola! Ana", text(activity, R.id.usuario));
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_out_button).getVisibility());

        click(activity, R.id.sign_out_button);
        assertEquals("Inicia sesión y juega con otros usuarios", text(activity, R.id.usuario));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.sign_in_button).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.sign_out_button).getVisibility());
    }

    @Test
    public void achievementsScreenStartsWhenSignedIn() {
        main activity = signedIn();
        click(activity, R.id.btnLogros);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(c_2.ACHIEVEMENTS, screen.intent.getAction());
        // Both the achievements and the leaderboards screens are expected to start with request
        // code 5001.
        assertEquals(5001, screen.requestCode);
    }

    @Test
    public void achievementsAskToSignInWhenSignedOut() {
        // No signedIn here, so games.player is unset and the menu stays signed out.
        main activity = Host.start().get();
        click(activity, R.id.btnLogros);
        assertEquals("Por favor inicia sesión para ver tus logros", dialogMessage());
    }

    @Test
    public void leaderboardsScreenStartsWhenSignedInAndAsksToSignInOtherwise() {
        main activity = signedIn();
        click(activity, R.id.btnPuntajes);
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(c_2.LEADERBOARDS, screen.intent.getAction());
        assertEquals(5001, screen.requestCode);

        // Signing out in the same activity must turn the same button back into the sign-in dialog.
        click(activity, R.id.sign_out_button);
        click(activity, R.id.btnPuntajes);
        assertEquals("Por favor inicia sesión para ver las tablas de puntajes", dialogMessage());
    }
}
