package com.google.android.gms.internal.base;

import a.b.g.g.g;

import android.graphics.drawable.Drawable;

public final class zak extends g<Object, Drawable> {
    public zak() {
        // Passes 10 to the superclass constructor. Keys are Object and values are Drawable.
        super(10);
    }
}
