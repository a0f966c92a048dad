package com.bumptech.glide;

import android.graphics.drawable.Drawable;

/** An installed app: its package name g, label and icon. Callers clear e; no launch path reads it. */
public final class k_2 {
    public String g;
    public boolean e;
    public CharSequence label;
    public Drawable icon;
}
