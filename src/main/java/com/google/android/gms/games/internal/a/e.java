/*
 * Base class for the b, c and d call objects. It keeps the constructor string privately, and when
 * a() is given a Status it returns an f result that wraps that Status, built by c().
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.Status;

abstract class e extends com.google.android.gms.games.f {
    private final String a;

    @Override
    public com.google.android.gms.common.api.r a(Status status) {
        return this.c(status);
    }

    public e(String requestid) {
        this.a = requestid;
    }

    public com.google.android.gms.games.a.b c(Status status) {
        return new f(this, status);
    }
}
