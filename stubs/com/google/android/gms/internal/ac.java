package com.google.android.gms.internal;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;

/**
 * Stand-in for Play services: a client built for an account and its scopes.
 */
public class ac implements g {
    public final String account;
    public final String[] scopes;

    public ac(Context context, Looper looper, m callbacks, n failures, String account, String[] scopes) {
        this.account = account;
        this.scopes = scopes;
    }
}
