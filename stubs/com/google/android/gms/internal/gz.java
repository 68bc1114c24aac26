package com.google.android.gms.internal;

import java.util.List;

/**
 * Stand-in for Play services: client settings, the account and the scopes a client is built for.
 */
public final class gz {
    private final String account;
    private final List<String> scopes;

    public gz(String account, List<String> scopes) {
        this.account = account;
        this.scopes = scopes;
    }

    public String a() {
        return account;
    }

    public List<String> c() {
        return scopes;
    }
}
