package com.google.android.gms.common.api;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.f;
import com.google.android.gms.games.internal.c_2;

/**
 * Stand-in for Play services: the API client. While connected it holds the games client, and it
 * runs requests on it.
 */
public class k {
    private c_2 gamesClient;

    public void connect(String accountName) {
        gamesClient = new c_2(new Player(accountName));
    }

    public void disconnect() {
        gamesClient = null;
    }

    public boolean isConnected() {
        return gamesClient != null;
    }

    public c_2 getGamesClient() {
        return gamesClient;
    }

    public r a(f request) {
        if (!isConnected()) {
            return request.a(new Status(Status.NOT_CONNECTED));
        }
        request.b(gamesClient);
        return request.a(new Status(Status.SUCCESS));
    }
}
