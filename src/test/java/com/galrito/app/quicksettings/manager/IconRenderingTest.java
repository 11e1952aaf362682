/*
 * Checks the icon helpers in one test method. It covers rendering a foreground over a background
 * at the platform app icon size, fitting drawables of any aspect into a square icon, and bringing
 * bitmaps to the icon size. The shape helper records where a drawable was drawn, so centring is
 * checked without reading pixels.
 */
package com.galrito.app.quicksettings.manager;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** BitmapUtilities keeps a static Canvas that the host can serve in one test a JVM: see README. */
@RunWith(RobolectricTestRunner.class)
public class IconRenderingTest
{
    /** A drawable of the given intrinsic size that records where it was drawn. */
    private static ShapeDrawable shape(int width, int height, final Rect drawnAt)
    {
        ShapeDrawable shape = new ShapeDrawable()
        {
            @Override
            public void draw(Canvas canvas)
            {
                // Records the bounds at draw time, after the helper under test has set them.
                drawnAt.set(getBounds());
            }
        };
        shape.setIntrinsicWidth(width);
        shape.setIntrinsicHeight(height);
        return shape;
    }

    private static void assertSize(int size, Bitmap bitmap)
    {
        assertEquals(size, bitmap.getWidth());
        assertEquals(size, bitmap.getHeight());
    }

    @Test
    public void iconsAreRenderedAtTheIconSize()
    {
        Resources res = context().getResources();
        int size = (int) res.getDimension(android.R.dimen.app_icon_size);
        // Before setIconSize is called, icons come out at the platform's app_icon_size.
        Bitmap icon = BitmapUtilities.renderIcon(res.getDrawable(R.drawable.icon_wifi), context(), res.getDrawable(R.drawable.ic_round_bg_on), null, null, 1f);
        assertSize(size, icon);
        String drawn = shadowOf(icon).getDescription();
        // The background is drawn before the foreground, so its name comes first in the
        // description.
        assertTrue(drawn.indexOf("ic_round_bg_on") < drawn.indexOf("icon_wifi"));

        BitmapUtilities.setIconSize(72);
        Rect drawnAt = new Rect();
        ShapeDrawable wide = shape(200, 100, drawnAt);
        assertSize(72, BitmapUtilities.createIconBitmap(wide, context()));
        // A 200 x 100 drawable fits as 72 x 36, centred with (72-36)/2 = 18 above and below.
        assertEquals(new Rect(0, 18, 72, 54), drawnAt);
        // The drawable's own bounds are put back afterwards; here they were empty to begin with.
        assertEquals(new Rect(), wide.getBounds());
        BitmapUtilities.createIconBitmap(shape(50, 100, drawnAt), context());
        // A 50 x 100 drawable fits as 36 x 72, with 18 on each side.
        assertEquals(new Rect(18, 0, 54, 72), drawnAt);

        Bitmap small = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        Bitmap exact = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        assertSize(72, BitmapUtilities.ensureIconSize(small, context()));
        // A bitmap already at the icon size is returned as the same object.
        assertSame(exact, BitmapUtilities.ensureIconSize(exact, context()));
        assertSize(72, BitmapUtilities.scaleToIconSize(small, context()));
        Bitmap cropped = BitmapUtilities.scaleToIconSize(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), context());
        assertSize(72, cropped);
        // A larger bitmap is cropped from the centre, not shrunk: it starts (100-72)/2 = 14 from
        // the left and from the top.
        assertEquals(14, shadowOf(cropped).getCreatedFromX());
        assertEquals(14, shadowOf(cropped).getCreatedFromY());
    }
}
