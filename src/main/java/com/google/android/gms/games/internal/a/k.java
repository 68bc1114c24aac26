/*
 * Implements games.b.a by forwarding to the object that games.c.a returns for the client. The
 * Intent comes from its h(), and scores go to its a() with a null first argument.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class k implements com.google.android.gms.games.b.a {
    public k() {
    }

    @Override
    public Intent a(com.google.android.gms.common.api.k apiClient) {
        return com.google.android.gms.games.c.a(apiClient).h();
    }

    @Override
    public void a(com.google.android.gms.common.api.k apiClient, String leaderboardId, long score) {
        // The three-argument form submits the score with a null tag.
        this.a(apiClient, leaderboardId, score, null);
    }

    public void a(com.google.android.gms.common.api.k apiClient, String leaderboardId, long score, String scoreTag) {
        com.google.android.gms.games.c.a(apiClient).a(null, leaderboardId, score, scoreTag);
    }
}
