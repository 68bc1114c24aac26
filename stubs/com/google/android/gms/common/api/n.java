package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: told when a client fails to connect.
 */
public interface n {
}
