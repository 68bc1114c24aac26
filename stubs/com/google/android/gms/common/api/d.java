package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: the options an API's client is built with.
 */
public interface d {
}
