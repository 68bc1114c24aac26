/*
 * Declares four operations that each take a k client: one returns an Intent, and the other three
 * return nothing.
 */
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.k;

public interface a {

    Intent a(k apiClient);

    void a(k apiClient, String id);

    void a(k apiClient, String id, int value);

    void b(k apiClient, String id);
}
