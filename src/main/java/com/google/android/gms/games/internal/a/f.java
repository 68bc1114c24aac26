/*
 * Result built by e.c that holds the given Status and returns it unchanged from b().
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

class f implements com.google.android.gms.games.a.b {
    final e b;
    final Status a;

    f(e owner, Status stat) {
        this.b = owner;
        this.a = stat;
    }

    @Override
    public Status b() {
        return this.a;
    }
}
