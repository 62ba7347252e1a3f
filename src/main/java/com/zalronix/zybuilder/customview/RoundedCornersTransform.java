package com.zalronix.zybuilder.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transform that draws the bitmap with rounded corners of the given radius in pixels.
 */
public class RoundedCornersTransform implements Transformation {
    private final int radius;

    public RoundedCornersTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // getConfig() is null when the bitmap's format has no public Config. ARGB_8888 then keeps
        // an alpha channel, so the cut corners stay transparent.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), config);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The shader and the target are the same size, so the source maps pixel for pixel and the
        // rounded rect only masks it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        // Picasso caches transformed results by this key, so it must change with the radius. Two
        // radii sharing a key would share one cached bitmap.
        return "rounded_corners(radius=" + radius + ")";
    }
}
