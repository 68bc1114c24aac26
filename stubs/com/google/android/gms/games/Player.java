package com.google.android.gms.games;

/**
 * Stand-in for Play services: the signed-in player.
 */
public final class Player {
    private final String displayName;

    public Player(String displayName) {
        this.displayName = displayName;
    }

    public String c() {
        return displayName;
    }
}
