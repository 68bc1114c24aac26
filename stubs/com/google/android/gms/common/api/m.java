package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: told when a client connects.
 */
public interface m {
}
