/*
 * Unit tests for BitmapUtilities' static helpers, each run on hand-made inputs: wrapping bitmaps,
 * mapping points through view parents, drawing text over resources, reading and writing text
 * files, rot13 and rect scaling. The icon size is static state, so the wrap test sets it before
 * wrapping. Robolectric shadows record what was drawn and where bitmaps came from, so no pixels
 * are compared.
 */
package com.galrito.app.quicksettings.manager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.galrito.app.quicksettings.manager.AppTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilitiesTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void wrappedBitmapIsHeldBoundedAndDrawn()
    {
        // The wrapper's bounds come from the icon size, not from the bitmap: 64 here, against a
        // 100 x 100 bitmap.
        BitmapUtilities.setIconSize(64);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Drawable wrapped = BitmapUtilities.wrapBitmapDrawable(bitmap);
        assertSame(bitmap, ((BitmapDrawable) wrapped).getBitmap());
        assertEquals(new Rect(0, 0, 64, 64), wrapped.getBounds());
        Bitmap target = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        wrapped.draw(new Canvas(target));
        // The shadow records the source drawn at its own 100 x 100 size, not scaled to the 64
        // bounds.
        assertTrue(shadowOf(target).getDescription().contains("Bitmap (100 x 100)"));
    }

    @Test
    public void pointsMapBetweenDescendantAndAncestor()
    {
        FrameLayout ancestor = new FrameLayout(context());
        FrameLayout middle = new FrameLayout(context());
        View descendant = new View(context());
        ancestor.addView(middle);
        middle.addView(descendant);
        ancestor.layout(100, 100, 400, 400);
        middle.layout(10, 20, 210, 220);
        descendant.layout(30, 40, 80, 90);
        // Scrolls on both views and a scale pivoted at the origin make each step of the mapping
        // show in the result.
        middle.scrollTo(3, 4);
        descendant.scrollTo(1, 2);
        middle.setPivotX(0);
        middle.setPivotY(0);
        middle.setScaleX(2f);

        // descendant (5,5) +30,+40; middle -3,-4, x*2, +10,+20; the ancestor's own left and top
        // are not part of its coordinates.
        int[] point = {5, 5};
        // Returns the product of the scales on the path, here middle's 2. Without the flag, the
        // descendant's own scroll is ignored: x 5+30=35, 35-3=32, 32*2=64, 64+10=74; y 5+40=45,
        // 45-4=41, 41+20=61.
        assertEquals(2f, BitmapUtilities.mapPointBetweenViews(descendant, ancestor, point, false), 0f);
        assertArrayEquals(new int[] {74, 61}, point);
        point = new int[] {5, 5};
        // With the flag, the descendant's scroll (1,2) is subtracted first: (4,3), then (34,43),
        // (31,39), (62,39) and (72,59).
        BitmapUtilities.mapPointBetweenViews(descendant, ancestor, point, true);
        assertArrayEquals(new int[] {72, 59}, point);

        // The way back undoes the same steps, with the descendant's own scroll.
        point = new int[] {72, 59};
        // Reverse path: (72,59) minus (10,20) is (62,39). Halving x gives (31,39), adding the
        // scroll (3,4) gives (34,43), subtracting (30,40) gives (4,3), and adding the descendant's
        // scroll (1,2) gives (5,5).
        assertEquals(2f, BitmapUtilities.mapPointToAncestor(descendant, ancestor, point), 0f);
        assertArrayEquals(new int[] {5, 5}, point);
    }

    @Test
    public void textIsDrawnOnAMutableCopyOfTheResource()
    {
        Bitmap result = BitmapUtilities.loadBitmapWithText(context(), R.drawable.icon_wifi, "On");
        // The result's shadow points to the bitmap it was copied from, and that bitmap's shadow
        // points to the resource id, which shows the text went onto a copy.
        Bitmap source = shadowOf(result).getCreatedFromBitmap();
        assertEquals(R.drawable.icon_wifi, shadowOf(source).getCreatedFromResId());
        // Drawing text needs a mutable bitmap; the copy keeps the source's width and height.
        assertTrue(result.isMutable());
        assertEquals(source.getWidth(), result.getWidth());
        assertEquals(source.getHeight(), result.getHeight());
    }

    @Test
    public void textFilesAreWrittenAndReadBack()
    {
        String path = new File(folder.getRoot(), "list").getAbsolutePath();
        assertTrue(BitmapUtilities.writeFileText(context(), "Wifi;\nNfc;", path));
        // Line breaks are not kept on reading, so the two lines come back joined.
        assertEquals("Wifi;Nfc;", BitmapUtilities.readFileText(context(), path));
        // A missing file reads as an empty string, not as an error.
        assertEquals("", BitmapUtilities.readFileText(context(), path + ".missing"));
        // A path whose parent directories do not exist makes the write return false.
        assertFalse(BitmapUtilities.writeFileText(context(), "x", new File(folder.getRoot(), "no/such/dir").getAbsolutePath()));
    }

    @Test
    public void rot13RotatesLettersOnly()
    {
        // Letters move 13 places within their own case and wrap at z: A→N, M→Z, n→a, z→m. The
        // comma, space and '!' pass through unchanged.
        assertEquals("NZamZ, nz!", BitmapUtilities.rot13("AMnzM, am!"));
        // Two rounds give back the input, with digits and punctuation untouched.
        assertEquals("Tiles 1-2; Quick", BitmapUtilities.rot13(BitmapUtilities.rot13("Tiles 1-2; Quick")));
    }

    @Test
    public void rectsScaleWithRounding()
    {
        Rect rect = new Rect(1, 3, 5, 7);
        BitmapUtilities.scaleRect(rect, 1.5f);
        // Each coordinate is multiplied, then rounded with halves going up: 1.5→2, 4.5→5, 7.5→8,
        // 10.5→11.
        assertEquals(new Rect(2, 5, 8, 11), rect);
        rect = new Rect(10, 10, 30, 30);
        BitmapUtilities.scaleRectAroundCenter(rect, 2f);
        // The asserted corners keep centerX() at 20, the centre before scaling.
        assertEquals(new Rect(1, 1, 40, 40), rect);
        assertEquals(20, rect.centerX());
        rect = new Rect(1, 3, 5, 7);
        BitmapUtilities.scaleRect(rect, 1f);
        // A scale of 1 leaves the rect unchanged.
        assertEquals(new Rect(1, 3, 5, 7), rect);
    }
}
