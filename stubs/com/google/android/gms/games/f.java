package com.google.android.gms.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.g;
import com.google.android.gms.common.api.r;

/**
 * Stand-in for Play services: a request that runs on the games client and builds its result from
 * a Status.
 */
public abstract class f {
    public abstract r a(Status status);

    public abstract void b(g client);
}
