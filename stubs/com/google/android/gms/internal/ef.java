package com.google.android.gms.internal;

/**
 * Stand-in for Play services: a Plus service.
 */
public final class ef implements com.google.android.gms.plus.c {
}
