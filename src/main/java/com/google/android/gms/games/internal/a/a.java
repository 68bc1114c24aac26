/*
 * Implements the games.a.a operations. The Intent comes from i() on the object that games.c.a
 * returns for the client. Each void operation wraps its id, and the int value where there is one,
 * in a b, c or d call object and hands that object to apiClient.a.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class a implements com.google.android.gms.games.a.a {
    public a() {
    }

    @Override
    public Intent a(com.google.android.gms.common.api.k apiClient) {
        return com.google.android.gms.games.c.a(apiClient).i();
    }

    @Override
    public void a(com.google.android.gms.common.api.k apiClient, String request_id) {
        // The id is passed twice: base class e keeps the first copy, and the call object sends the
        // second.
        apiClient.a(new b(this, request_id, request_id));
    }

    @Override
    public void a(com.google.android.gms.common.api.k apiClient, String request_id, int desired_status) {
        apiClient.a(new d(this, request_id, request_id, desired_status));
    }

    @Override
    public void b(com.google.android.gms.common.api.k apiClient, String request_id) {
        apiClient.a(new c(this, request_id, request_id));
    }
}
