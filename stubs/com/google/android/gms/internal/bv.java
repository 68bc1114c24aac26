package com.google.android.gms.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services: builds "Name{label=value, ...}" for toString.
 */
public final class bv {
    private final Object owner;
    private final List<String> parts = new ArrayList<>();

    private bv(Object owner) {
        this.owner = owner;
    }

    public static bv a(Object owner) {
        return new bv(owner);
    }

    public bv a(String label, Object value) {
        parts.add(label + "=" + value);
        return this;
    }

    @Override
    public String toString() {
        return owner.getClass().getSimpleName() + "{" + String.join(", ", parts) + "}";
    }
}
