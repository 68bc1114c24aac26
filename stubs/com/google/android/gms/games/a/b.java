package com.google.android.gms.games.a;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.r;

/**
 * Stand-in for Play services: the result of an achievement request.
 */
public interface b extends r {
    Status b();
}
