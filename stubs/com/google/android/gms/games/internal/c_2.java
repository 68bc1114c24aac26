/*
 * In this stub, achievements and best scores live only in this object's maps and nothing reaches
 * the Play Games service. The callback arguments are never called, unlike in the real games
 * client.
 */
package com.google.android.gms.games.internal;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.g;
import com.google.android.gms.games.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Play services: the games client. It keeps the player and, in memory, each
 * achievement's state and each leaderboard's best score; its screens are intents carrying them.
 */
public class c_2 implements g {
    public static final String ACHIEVEMENTS = "com.google.android.gms.games.ACHIEVEMENTS";
    public static final String LEADERBOARDS = "com.google.android.gms.games.LEADERBOARDS";

    private final Player player;
    private final Map<String, Bundle> achievements = new HashMap<>();
    private final Map<String, Long> bestScores = new HashMap<>();

    public c_2(Player player) {
        this.player = player;
    }

    private Bundle achievement(String id) {
        Bundle state = achievements.get(id);
        if (state == null) {
            state = new Bundle();
            achievements.put(id, state);
        }
        return state;
    }

    public void a(Object callback, String achievementId) {
        achievement(achievementId).putBoolean("unlocked", true);
        achievement(achievementId).putBoolean("revealed", true);
    }

    public void b(Object callback, String achievementId) {
        achievement(achievementId).putBoolean("revealed", true);
    }

    public void a(Object callback, String achievementId, int steps) {
        Bundle state = achievement(achievementId);
        state.putInt("steps", state.getInt("steps") + steps);
    }

    public void a(Object callback, String leaderboardId, long score, String scoreTag) {
        Long best = bestScores.get(leaderboardId);
        if (best == null || score > best) {
            bestScores.put(leaderboardId, score);
        }
    }

    public Player g() {
        return player;
    }

    public Intent h() {
        Intent intent = new Intent(LEADERBOARDS);
        for (Map.Entry<String, Long> entry : bestScores.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue().longValue());
        }
        return intent;
    }

    public Intent i() {
        Intent intent = new Intent(ACHIEVEMENTS);
        for (Map.Entry<String, Bundle> entry : achievements.entrySet()) {
            intent.putExtra(entry.getKey(), new Bundle(entry.getValue()));
        }
        return intent;
    }
}
