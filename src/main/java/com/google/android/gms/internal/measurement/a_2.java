package com.google.android.gms.internal.measurement;

import android.graphics.Paint;
import android.graphics.Path;

/** The app's own static drawing helpers (not part of Play services), one method per formula. */
public final class a_2 {

    private a_2() {
    }

    /**
     * center + radius·sin(angle), the partner of geometry.ArcGeometry.cosOffset. With Canvas
     * angles (clockwise from three o'clock) 3π/2 is the top: A(3π/2, 20, 240) is 220.
     */
    public static double A(double angle, double radius, double center) {
        return center + radius * Math.sin(angle);
    }

    /** lineTo(x, y), then returns c − a·b: f(p, 660, 80, 12, 3, 720) returns 684. */
    public static float f(Path path, float x, int y, int a, int b, int c) {
        path.lineTo(x, y);
        return c - a * b;
    }

    /** Sets the style of the given paint and returns a new paint with the flags. */
    public static Paint h(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }
}
