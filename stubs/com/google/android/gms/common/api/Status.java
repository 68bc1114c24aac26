package com.google.android.gms.common.api;

/**
 * Stand-in for Play services: how a request ended, 0 for success.
 */
public final class Status {
    public static final int SUCCESS = 0;
    public static final int NOT_CONNECTED = 4;

    public final int code;

    public Status(int code) {
        this.code = code;
    }
}
