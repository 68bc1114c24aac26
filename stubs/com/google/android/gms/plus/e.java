/*
 * Options, context and looper go unused in this stub, unlike in the Plus client builder.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;
import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.gz;

/**
 * Stand-in for Play services: the Plus client builder.
 */
final class e implements h {
    @Override
    public int a() {
        return 2;
    }

    @Override
    public g a(Context context, Looper looper, gz settings, Object options, m callbacks, n failures) {
        return new ac(context, looper, callbacks, failures, settings.a(), settings.c().toArray(new String[0]));
    }
}
