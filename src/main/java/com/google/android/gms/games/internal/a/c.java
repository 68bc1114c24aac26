/*
 * Call object: when b() receives a client, it casts the client to c_2 and calls c_2.b with a null
 * first argument and the stored id.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.games.internal.c_2;

class c extends e {
    final a b;
    final String a;

    c(a owner, String v, String id) {
        super(v);
        this.b = owner;
        this.a = id;
    }

    public void a(c_2 client) {
        client.b(null, this.a);
    }

    @Override
    public void b(com.google.android.gms.common.api.g client) {
        // A client that is not a c_2 throws ClassCastException.
        this.a((c_2) client);
    }
}
