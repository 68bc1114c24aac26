package com.google.android.gms.plus;

/**
 * Stand-in for Play services: a Plus service.
 */
public interface a_2 {
}
