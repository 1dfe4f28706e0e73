/*
 * Glide bitmap transformation that redraws the whole image, at its own size, as a rounded
 * rectangle. The corner radius is given in density-independent units and converted to pixels once,
 * at construction.
 */
package com.lantalor.metalsrecycling.utils.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 修改成原型圆角的bitmap
 */
public class RoundedTransformation extends BitmapTransformation {
	private float radius = 0f;

	public RoundedTransformation(final Context context) {
		this(context, 4);
	}

	public RoundedTransformation(final Context context, final int pixels) {
		super(context);
		// Uses the system display density, not the passed context. The default of 4 at density 3.0
		// gives a 12-pixel radius.
		radius = pixels * Resources.getSystem().getDisplayMetrics().density;
	}

	
	@Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
			int outHeight) {
		return roundedCorners(pool, toTransform);
	}

	private Bitmap roundedCorners(BitmapPool pool, Bitmap source) {
		if (source == null) return null;

		Bitmap result = pool.get(source.getWidth(), source.getHeight(),
				Bitmap.Config.ARGB_8888);
		if (result == null) {
			result = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();
		paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		paint.setAntiAlias(true);
		RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
		canvas.drawRoundRect(rectF, radius, radius, paint);
		return result;
	}

	
	@Override
	public String getId() {
		// The radius is part of the id, so different radii are kept apart. Radii that round to the
		// same integer, such as 12.2 and 11.8, share one id.
		return getClass().getName() + Math.round(radius);
	}

}
