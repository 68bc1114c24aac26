/*
 * Call object: when b() receives a client, it casts the client to c_2 and calls c_2.a with a null
 * first argument and the stored id.
 */
package com.google.android.gms.games.internal.a;

import com.google.android.gms.games.internal.c_2;

class b extends e {
    final a b;
    final String a;

    b(a owner, String v, String id) {
        super(v);
        this.b = owner;
        this.a = id;
    }

    public void a(c_2 client) {
        client.a(null, this.a);
    }

    @Override
    public void b(com.google.android.gms.common.api.g client) {
        // A client that is not a c_2 throws ClassCastException.
        this.a((c_2) client);
    }
}
