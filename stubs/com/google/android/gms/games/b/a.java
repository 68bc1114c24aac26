package com.google.android.gms.games.b;

import android.content.Intent;

import com.google.android.gms.common.api.k;

/**
 * Stand-in for Play services: the leaderboards calls.
 */
public interface a {
    Intent a(k apiClient);

    void a(k apiClient, String leaderboardId, long score);
}
