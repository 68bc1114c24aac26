package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: the result of a request.
 */
public interface r {
}
