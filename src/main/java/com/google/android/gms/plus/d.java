/*
 * Static initializer creates each shared instance once: an i, an h built as e, an a built from
 * those two, two t values built from fixed scope strings, and one each of ee, ef, eb, ed and ec,
 * exposed through the b, c, a_2, h and g types.
 */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.a;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.t;
import com.google.android.gms.internal.eb;
import com.google.android.gms.internal.ec;
import com.google.android.gms.internal.ed;
import com.google.android.gms.internal.ee;
import com.google.android.gms.internal.ef;

public final class d {
    public static final i a;
    public static final a c;
    public static final t d;
    public static final t e;
    static final com.google.android.gms.common.api.h b;
    public static final b f;
    public static final c g;
    public static final a_2 h;
    public static final h i;
    public static final g j;

    public d() {
    }

    static {
        a = new i();
        // a and b must be assigned before c, since c's constructor reads them; if c were built
        // first, both would still be null.
        b = new e();
        c = new a(com.google.android.gms.plus.d.b, com.google.android.gms.plus.d.a);
        d = new t("https://www.googleapis.com/auth/plus.login");
        e = new t("https://www.googleapis.com/auth/plus.me");
        f = new ee();
        g = new ef();
        h = new eb();
        i = new ed();
        j = new ec();
    }
}
