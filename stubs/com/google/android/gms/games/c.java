package com.google.android.gms.games;

import com.google.android.gms.common.api.k;
import com.google.android.gms.games.internal.c_2;

/**
 * Stand-in for Play services: the games entry point, with the achievements, leaderboards and
 * players calls.
 */
public final class c {
    public static final com.google.android.gms.games.a.a g = new com.google.android.gms.games.internal.a.a();
    public static final com.google.android.gms.games.b.a i = new com.google.android.gms.games.internal.a.k();
    public static final q n = new com.google.android.gms.games.internal.a.n();

    public static c_2 a(k apiClient) {
        if (!apiClient.isConnected()) {
            throw new IllegalStateException("The games client is not connected");
        }
        return apiClient.getGamesClient();
    }
}
