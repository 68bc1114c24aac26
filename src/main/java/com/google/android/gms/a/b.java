/*
 * Implements h: a() always returns Integer.MAX_VALUE, and the client factory builds an ac. The
 * generic overload casts the options object to d and delegates to the typed overload, which passes
 * the looper, both callbacks, settings.a() and settings.c() converted to a String array into the
 * ac constructor.
 */
package com.google.android.gms.a;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.d;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.h;
import com.google.android.gms.common.api.m;
import com.google.android.gms.common.api.n;
import com.google.android.gms.internal.ac;
import com.google.android.gms.internal.gz;

final class b implements h {

    @Override
    public int a() {
        return Integer.MAX_VALUE;
    }

    @Override
    public g a(Context context, Looper playLooper, gz settings, Object optionsObject, m clientCallback, n clientFailed) {
        // A non-null options object that is not a d throws ClassCastException here.
        return this.a(context, playLooper, settings, (d) optionsObject, clientCallback, clientFailed);
    }

    public ac a(Context context, Looper looper, gz settings, d options, m callbacks, n failures) {
        return new ac(context, looper, callbacks, failures, settings.a(), settings.c().toArray(new String[0]));
    }

}
