package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: an API, named by its client builder and its client key.
 */
public final class a {
    public final h builder;
    public final i key;

    public a(h builder, i key) {
        this.builder = builder;
        this.key = key;
    }
}
