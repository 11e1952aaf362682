/*
 * Static helpers that map points between a view and one of its ancestors, render drawables into
 * square icon bitmaps, and read or write text files. The icon size fields start at -1; either
 * setIconSize or the first renderIcon or ensureIconSize call (through initResources) fills them
 * in. Rendering draws through one shared Canvas and a shared bounds Rect. Both are used only while
 * holding the lock on sCanvas, so concurrent renders run one at a time. scaleToIconSize and
 * setDefaultBounds read the texture size without initializing it, so one of those earlier calls
 * must come first.
 */
package com.galrito.app.quicksettings.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

@SuppressWarnings({ "unchecked", "unused", "deprecation" })

public class BitmapUtilities {

	private static final String				tag = "Utilities";

	static int								sColorIndex			= 0;

	static int								sColors[]			= {
		Color.RED, Color.GREEN, Color.BLUE
	};

	// A value of -1 means not yet set. initResources and setIconSize both write all four size
	// fields together.
	private static int						sIconWidth			= -1;
	private static int						sIconHeight			= -1;

	// The bitmap size that renderIcon produces. The drawable is fitted inside the icon size and
	// centered within this area.
	public static int						sIconTextureWidth	= -1;
	public static int						sIconTextureHeight	= -1;

	private static final Paint				sBlurPaint			= new Paint();
	private static final Paint				sShadowPaint		= new Paint();
	private static final Paint				sHighlightPaint		= new Paint();
	private static final Paint				sDimPaint			= new Paint();
	// Has DST_OUT set in the static block, so drawing the glow with it erases icon pixels wherever
	// the glow bitmap is opaque.
	private static final Paint				sMaskPaint			= new Paint();

	// Holds the caller's drawable bounds during a render so they can be put back. It is shared, so
	// it is touched only under the sCanvas lock.
	private static final Rect				sOldBounds			= new Rect();
	private static final Canvas				sCanvas				= new Canvas();

	static {
		// The draw filter clears dithering and turns on bitmap filtering for every paint drawn
		// through sCanvas.
		sCanvas.setDrawFilter(new PaintFlagsDrawFilter(
			Paint.DITHER_FLAG, Paint.FILTER_BITMAP_FLAG));
		sMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		sMaskPaint.setAntiAlias(true);
		sMaskPaint.setFilterBitmap(true);
	}

	/**
	 * Converts a point given in the ancestor's coordinates into the coordinates of
	 * the descendant, undoing scroll, offsets and transforms on the way down.
	 * Returns the accumulated scale.
	 */
	public static float mapPointToAncestor(View descendant, View ancestor, int[] coord) {
		float scale = 1.0F;
		ArrayList chain = new ArrayList();
		float[] point = new float[2];
		point[0] = coord[0];
		point[1] = coord[1];
		View view = descendant;
		// The walk has no null or root check, so ancestor must lie on descendant's parent chain.
		while (view != ancestor) {
			chain.add(view);
			view = (View)view.getParent();
		}
		chain.add(ancestor);
		Matrix inverse = new Matrix();
		// Walks from the ancestor down to the descendant. Each step adds the parent's scroll,
		// removes the child's position and applies the child's inverse matrix, the reverse of
		// mapPointBetweenViews. Example: a child at left 10 with no scroll or transform maps
		// ancestor x 30 to 20. The descendant's own scroll is added on the last step, so it is
		// always included.
		for (int i = chain.size() - 1; i >= 0; i--) {
			view = (View)chain.get(i);
			View child = (i > 0) ? (View)chain.get(i - 1) : null;
			point[0] += view.getScrollX();
			point[1] += view.getScrollY();
			if (child != null) {
				point[0] -= child.getLeft();
				point[1] -= child.getTop();
				child.getMatrix().invert(inverse);
				inverse.mapPoints(point);
				// Only the X scale of each view below the ancestor is multiplied in; Y scale is
				// ignored.
				scale *= child.getScaleX();
			}
		}
		coord[0] = Math.round(point[0]);
		coord[1] = Math.round(point[1]);
		return scale;
	}

	/**
	 * Converts a point given in the descendant's coordinates into the ancestor's
	 * coordinates. The descendant's own scroll is only applied when includeOwnScroll is set.
	 * Returns the accumulated scale.
	 */
	public static float mapPointBetweenViews(View descendant, View ancestor, int[] coord, boolean includeOwnScroll) {
		float scale = 1.0F;
		ArrayList chain = new ArrayList();
		float[] point = new float[2];
		point[0] = coord[0];
		point[1] = coord[1];
		View view = descendant;
		while ((view != ancestor) && (view != null)) {
			chain.add(view);
			view = (View)view.getParent();
		}
		chain.add(ancestor);
		int count = chain.size();
		// For each view this applies scroll, then its own matrix, then left/top. Of the ancestor
		// only the scroll is applied: its own transform and position lie outside its coordinates.
		for (int i = 0; i < count; i++) {
			view = (View)chain.get(i);
			if ((view != descendant) || includeOwnScroll) {
				point[0] -= view.getScrollX();
				point[1] -= view.getScrollY();
			}
			if (view == ancestor)
				break;
			view.getMatrix().mapPoints(point);
			point[0] += view.getLeft();
			point[1] += view.getTop();
			scale *= view.getScaleX();
		}
		coord[0] = Math.round(point[0]);
		coord[1] = Math.round(point[1]);
		return scale;
	}

	public static Bitmap loadBitmapWithText(Context context, int resId, String text){
		float density = context.getResources().getDisplayMetrics().density;
		// The decoded bitmap is copied to a mutable one so that the text can be drawn onto it.
		Bitmap source = BitmapFactory.decodeResource(context.getResources(),
				resId);
		Bitmap.Config config = source.getConfig();
		// getConfig can return null for some bitmap formats, so ARGB_8888 is used as the fallback.
		if (config == null)
			config = Bitmap.Config.ARGB_8888;
		Bitmap result = source.copy(config, true);
		Canvas canvas = new Canvas(result);
		// The size is 14 dp, e.g. 28 px at density 2.
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setTextSize((int)(14.0F * density));
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		// x centers the text width. y puts the baseline below the center by half the text height.
		// Example: a 96x96 bitmap with 40x20 bounds gives x 28 and y 58.
		int x = (result.getWidth() - bounds.width()) / 2;
		int y = (result.getHeight() + bounds.height()) / 2;
		canvas.drawText(text, x, y, paint);
		return result;
	}

	static Bitmap scaleToIconSize(Bitmap bitmap, Context context){
		Bitmap result = bitmap;
		int textureWidth = sIconTextureWidth;
		int textureHeight = sIconTextureHeight;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// Larger in both dimensions: crop the center to the texture size, e.g. 100x100 at 72
		// starts at (14,14). Any other mismatch is re-rendered to fit. An exact match returns the
		// same object.
		if ((width > textureWidth) && (height > textureHeight))
			result = Bitmap.createBitmap(bitmap, (width - textureWidth) / 2, (height - textureHeight) / 2, textureWidth, textureHeight);
		else if ((width != textureWidth) || (height != textureHeight))
			result = createIconBitmap(new BitmapDrawable(context.getResources(),
					bitmap), context);
		return result;
	}

	static Bitmap createIconBitmap(Drawable drawable, Context context){
		return renderIcon(drawable, context, null, null, null, 1.0F);
	}

	static Bitmap renderIcon(Drawable pDrawable, Context pContext, Drawable pBackground, Drawable pGlow, Drawable pDim, float pBackingDimming) {
		synchronized (sCanvas) {
			if (sIconWidth == -1)
				initResources(pContext);
			int width = sIconWidth;
			int height = sIconHeight;
			// PaintDrawable has no intrinsic size of its own, so it is given the icon size.
			if ((pDrawable instanceof PaintDrawable)) {
				PaintDrawable painter = (PaintDrawable)pDrawable;
				painter.setIntrinsicWidth(width);
				painter.setIntrinsicHeight(height);
			} else if ((pDrawable instanceof BitmapDrawable)) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable)pDrawable;
				// A bitmap with density 0 would not be scaled for the display, so the display's
				// density is used as its target.
				if (bitmapDrawable.getBitmap().getDensity() == 0)
					bitmapDrawable.setTargetDensity(pContext.getResources().getDisplayMetrics());
			}
			int sourceWidth = pDrawable.getIntrinsicWidth();
			int sourceHeight = pDrawable.getIntrinsicHeight();
			// Keeps the aspect ratio inside the icon box. Example: icon 72 and source 200x100 give
			// ratio 2, height 36, width 72, left 0 and top 18. A square source, or one with no
			// intrinsic size, fills the box.
			if ((sourceWidth > 0) && (sourceHeight > 0)) {
				float ratio = (float)sourceWidth / sourceHeight;
				if (sourceWidth > sourceHeight)
					height = (int)(width / ratio);
				else if (sourceHeight > sourceWidth)
					width = (int)(height * ratio);
			}
			int textureWidth = sIconTextureWidth;
			int textureHeight = sIconTextureHeight;
			int left = (textureWidth - width) / 2;
			int top = (textureHeight - height) / 2;
			Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = sCanvas;
			canvas.setBitmap(bitmap);
			sOldBounds.set(pDrawable.getBounds());
			pDrawable.setBounds(left, top, left + width, top + height);
			canvas.save();
			// pBackingDimming scales the drawable; 1.0 leaves it unchanged.
			canvas.scale(pBackingDimming, pBackingDimming, width / 2, height / 2);
			pDrawable.draw(canvas);
			canvas.restore();
			// The glow must be a BitmapDrawable because of the cast.
			if (pGlow != null)
				canvas.drawBitmap(((BitmapDrawable)pGlow).getBitmap(), null, pDrawable.getBounds(), sMaskPaint);
			// The background goes into a second bitmap in the same rect. The first bitmap is then
			// drawn whole into the drawable's rect, so it is stretched unless that rect fills the
			// texture.
			if (pBackground != null) {
				canvas.setBitmap(null);
				Bitmap result = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
				canvas.setBitmap(result);
				pBackground.setBounds(left, top, width + left, height + top);
				pBackground.draw(canvas);
				canvas.drawBitmap(bitmap, null, pDrawable.getBounds(), null);
				bitmap = result;
			}
			if (pDim != null)
				pDim.draw(canvas);
			// Restoring the bounds leaves the caller's drawable as it was. Detaching the bitmap
			// means the shared canvas keeps no reference to the result.
			pDrawable.setBounds(sOldBounds);
			canvas.setBitmap(null);
			return bitmap;
		}
	}

	static Drawable wrapBitmapDrawable(Bitmap bitmap) {
		BitmapHolderDrawable d = new BitmapHolderDrawable(bitmap);
		d.setFilterBitmap(true);
		// Bounds come from the texture size, which must already be set.
		setDefaultBounds(d);
		return d;
	}

	public static String readFileText(Context context, String file) {
		String ret = "";
		try (InputStream inputStream = new FileInputStream(file)) {
			if (inputStream != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
				String receiveString = "";
				StringBuilder stringBuilder = new StringBuilder();
				// readLine drops line terminators and nothing is added between lines, so "a\nb"
				// becomes "ab". Any missing file or read error returns "".
				while ((receiveString = bufferedReader.readLine()) != null) {
					stringBuilder.append(receiveString);
				}
				ret = stringBuilder.toString();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public static String rot13(String text) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			int ch = text.charAt(i);
			// The ranges are ASCII a-m, A-M, n-z and N-Z. Letters shift 13 places within their
			// case and other characters are unchanged, so "Ab1" becomes "No1" and applying it
			// twice restores the input.
			if ((ch >= 97) && (ch <= 109))
				ch += 13;
			else if ((ch >= 65) && (ch <= 77))
				ch += 13;
			else if ((ch >= 110) && (ch <= 122))
				ch -= 13;
			else if ((ch >= 78) && (ch <= 90))
				ch -= 13;
			builder.append((char)ch);
		}
		return builder.toString();
	}

	public static void setIconSize(int size) {
		// Once a size other than -1 is set, render calls skip initResources and keep this size.
		sIconHeight = sIconWidth = sIconTextureHeight = sIconTextureWidth = size;
	}

	private static void initResources(Context context) {
		// The platform app icon dimension, truncated to int, becomes all four icon sizes.
		int size = (int)context.getResources().getDimension(android.R.dimen.app_icon_size);
		sIconTextureWidth = sIconTextureHeight = sIconWidth = sIconHeight = size;

		Resources resources = context.getResources();
		// The blur radius is 5 dp, e.g. 10 px at density 2.
		float blurPx = 5.0F * resources.getDisplayMetrics().density;
		sBlurPaint.setMaskFilter(new BlurMaskFilter(blurPx, BlurMaskFilter.Blur.NORMAL));

		sShadowPaint.setColor(0xffffc300);
		sHighlightPaint.setColor(0xffff8e00);

		ColorMatrix cm = new ColorMatrix();
		cm.setSaturation(0.2f);
		sDimPaint.setColorFilter(new ColorMatrixColorFilter(cm));
		sDimPaint.setAlpha(0x88);
	}

	public static boolean writeFileText(Context pContext, String pText, String pFile) {
		boolean result = true;
		// FileOutputStream replaces existing content. The writer uses the platform default charset
		// and is flushed on close. Any IOException, including failure to open, returns false.
		try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(pFile))) {
			outputStreamWriter.write(pText);
		} catch (IOException e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	static Bitmap ensureIconSize(Bitmap bitmap, Context context){
		synchronized (sCanvas) {
			if (sIconWidth == -1)
				initResources(context);
			// Compares against the icon size, not the texture size. A bitmap that already matches
			// is returned as is.
			if ((bitmap.getWidth() != sIconWidth) || (bitmap.getHeight() != sIconHeight))
				bitmap = createIconBitmap(new BitmapDrawable(context.getResources(),
						bitmap), context);
			return bitmap;
		}
	}

	public static void scaleRectAroundCenter(Rect r, float scale) {
		int cx = r.centerX();
		int cy = r.centerY();
		// Moves the center to the origin so scaling keeps it in place. Example: (10,10,30,30)
		// scaled by 2 becomes (-19,-19,20,20) after scaling, then (1,1,40,40).
		r.offset(-cx, -cy);
		scaleRect(r, scale);
		r.offset(cx, cy);
	}
	
	public static void scaleRect(Rect r, float scale) {
		if (scale != 1.0f) {
			// Adding 0.5 and casting rounds half up for non-negative values but truncates toward
			// zero for negative ones, e.g. -20+0.5 gives -19.
			r.left = (int)(r.left * scale + 0.5f);
			r.top = (int)(r.top * scale + 0.5f);
			r.right = (int)(r.right * scale + 0.5f);
			r.bottom = (int)(r.bottom * scale + 0.5f);
		}
	}

	static void setDefaultBounds(Drawable d) {
		// With the texture size still at -1, the bounds come out as (0,0,-1,-1).
		d.setBounds(0, 0, sIconTextureWidth, sIconTextureHeight);
	}

}
