/*
 * Checks, under Robolectric, what the test expects from the small Play services client classes it
 * uses. Calls made on a connected client are read back as Intent extras. A score result's toString
 * is checked, and so is a builder that copies the account and scopes from its settings. The last
 * test checks that the static fields of d are set.
 */
package com.google.android.gms.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.k;
import com.google.android.gms.games.c;
import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.gz;
import com.google.android.gms.plus.d;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Play services client pieces of the first commit, through the games client they reach. */
@RunWith(RobolectricTestRunner.class)
public class PlayGamesClientTest {
    @Test
    public void achievementsLeaderboardsAndPlayersReachTheGamesClient() {
        // The client is connected with a name first, and the player read back below is expected to
        // carry that same name.
        k client = new k();
        client.connect("Ana");
        c.g.a(client, "first");
        c.g.b(client, "hidden");
        // Two step increments on the same id are expected to add up: 3 + 4 gives the 7 checked
        // below.
        c.g.a(client, "steps", 3);
        c.g.a(client, "steps", 4);
        // Two submissions to the same board, 5 and then 2, are expected to keep the larger one, so
        // the extra reads 5 and not 2 or 7.
        c.i.a(client, "levels", 5);
        c.i.a(client, "levels", 2);

        assertEquals("Ana", c.n.a(client).c());
        Intent achievements = c.g.a(client);
        Bundle first = achievements.getBundleExtra("first");
        assertTrue(first.getBoolean("unlocked"));
        // The id passed through c.g.b reads unlocked false and revealed true, so revealing is
        // expected not to unlock.
        assertEquals(false, achievements.getBundleExtra("hidden").getBoolean("unlocked"));
        assertTrue(achievements.getBundleExtra("hidden").getBoolean("revealed"));
        assertEquals(7, achievements.getBundleExtra("steps").getInt("steps"));
        assertEquals(5, c.i.a(client).getLongExtra("levels", 0));
    }

    @Test
    public void aScoreResultPrintsAllFourFields() {
        // The expected string fixes the order and labels of the four constructor arguments: raw
        // score, formatted text, tag and new-best flag.
        assertEquals("d{RawScore=12, FormattedScore=12 s, ScoreTag=tag, NewBest=true}",
                new com.google.android.gms.games.b.d(12, "12 s", "tag", true).toString());
    }

    @Test
    public void appStateBuilderBuildsItsClientFromTheSettingsAccountAndScopes() {
        gz settings = new gz("ana@example.com", Arrays.asList("scope.a", "scope.b"));
        // Only the context and the settings are given here and every other argument is null, yet
        // the account and scopes must still come through.
        ac client = (ac) new b().a(RuntimeEnvironment.getApplication(), null, settings, null, null, null);
        assertEquals("ana@example.com", client.account);
        assertArrayEquals(new String[] {"scope.a", "scope.b"}, client.scopes);
    }

    @Test
    public void plusEntryStaticFieldsAreSet() {
        assertNotNull(d.a);
        assertNotNull(d.c);
        // Only the two scope fields are compared by value; the rest are checked only for being
        // non-null.
        assertEquals("https://www.googleapis.com/auth/plus.login", d.d.scope);
        assertEquals("https://www.googleapis.com/auth/plus.me", d.e.scope);
        assertNotNull(d.f);
        assertNotNull(d.g);
        assertNotNull(d.h);
        assertNotNull(d.i);
        assertNotNull(d.j);
    }
}
