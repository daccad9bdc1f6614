// Stand-in for the Zoho Desk portal SDK's drawable tinting helper (not served).
package com.zoho.deskportalsdk.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableHelper {

    private int color;
    private Drawable drawable;
    private Drawable wrappedDrawable;

    private DrawableHelper() {
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper();
    }

    public DrawableHelper withColor(int color) {
        this.color = color;
        return this;
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /** Tints a copy of the drawable, so other users of the same resource keep their colour. */
    public DrawableHelper tint() {
        wrappedDrawable = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrappedDrawable, color);
        return this;
    }

    public Drawable get() {
        return wrappedDrawable != null ? wrappedDrawable : drawable;
    }
}
