package com.google.android.gms.internal;

/**
 * Stand-in for Play services: a Plus service.
 */
public final class ee implements com.google.android.gms.plus.b {
}
