package com.google.android.gms.internal;

/**
 * Stand-in for Play services: a Plus service.
 */
public final class eb implements com.google.android.gms.plus.a_2 {
}
