package com.google.android.gms.common.internal;

import java.util.Locale;

/** Names a widget for the bind view: a("CALENDER") gives "calender", as in its preference keys. */
public final class n_2 {
    public String a(String widget) {
        return widget.toLowerCase(Locale.ROOT);
    }
}
