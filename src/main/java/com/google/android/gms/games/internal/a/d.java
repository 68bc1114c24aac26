/*
 * Call object: when b() receives a client, it casts the client to c_2 and calls c_2.a with a null
 * first argument, the stored id and the stored int value.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.games.internal.c_2;

class d extends e {
    final a c;
    final String a;
    final int b;

    d(a owner, String v, String id, int value) {
        super(v);
        this.c = owner;
        this.a = id;
        this.b = value;
    }

    public void a(c_2 client) {
        client.a(null, this.a, this.b);
    }

    @Override
    public void b(com.google.android.gms.common.api.g client) {
        // A client that is not a c_2 throws ClassCastException.
        this.a((c_2) client);
    }
}
