/*
 * Implements games.q by returning whatever Player g() yields on the object that games.c.a returns
 * for the client.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.games.Player;

public final class n implements com.google.android.gms.games.q {
    public n() {
    }

    @Override
    public Player a(com.google.android.gms.common.api.k apiClient) {
        return com.google.android.gms.games.c.a(apiClient).g();
    }
}
