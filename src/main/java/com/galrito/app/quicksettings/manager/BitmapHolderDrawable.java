/*
 * Wraps one bitmap in a BitmapDrawable built without Resources; the drawable keeps that same
 * bitmap object and draws it.
 */
package com.galrito.app.quicksettings.manager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * Holds one bitmap and draws it into its bounds. BitmapUtilities.wrapBitmapDrawable creates it.
 */
class BitmapHolderDrawable extends BitmapDrawable
{
    BitmapHolderDrawable(Bitmap bitmap)
    {
        super((Resources) null, bitmap);
    }
}
