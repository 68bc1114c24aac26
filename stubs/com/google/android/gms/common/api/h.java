package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.gz;

/**
 * Stand-in for Play services: builds an API's client from the client settings.
 */
public interface h {
    int a();

    g a(Context context, Looper looper, gz settings, Object options, m callbacks, n failures);
}
