package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: an OAuth scope.
 */
public final class t {
    public final String scope;

    public t(String scope) {
        this.scope = scope;
    }
}
