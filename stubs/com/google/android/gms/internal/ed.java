package com.google.android.gms.internal;

/**
 * Stand-in for Play services: a Plus service.
 */
public final class ed implements com.google.android.gms.plus.h {
}
