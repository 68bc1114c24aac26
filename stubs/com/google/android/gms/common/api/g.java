package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: a client that a builder makes and an API client drives.
 */
public interface g {
}
