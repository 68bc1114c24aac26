/*
 * Immutable score result holding a raw score, its formatted text, a tag and a new-best flag.
 */
package com.google.android.gms.games.b;

import com.google.android.gms.internal.bv;

public final class d {
    public final long a;
    public final boolean d;
    public final String b;
    public final String c;

    public d(long rawScore, String formattedScore, String scoreTag, boolean newBest) {
        this.a = rawScore;
        this.b = formattedScore;
        this.c = scoreTag;
        this.d = newBest;
    }

    @Override
    public String toString() {
        // toString chains each field through bv.a under a fixed label, in constructor argument
        // order.
        return bv.a(this).a("RawScore", this.a).a("FormattedScore", this.b).a("ScoreTag", this.c).a("NewBest", this.d).toString();
    }
}
