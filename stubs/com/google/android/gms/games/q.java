package com.google.android.gms.games;

import com.google.android.gms.common.api.k;

/**
 * Stand-in for Play services: the players calls.
 */
public interface q {
    Player a(k apiClient);
}
