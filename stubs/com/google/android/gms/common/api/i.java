package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: the key under which an API's client is kept.
 */
public final class i {
}
