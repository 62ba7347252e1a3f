/*
 * Picasso transformation that crops a bitmap to its centred square and draws that square into a
 * new bitmap as an anti-aliased circle.
 */
package com.zalronix.zybuilder.customview;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        //最终Bitmap的宽、高。
        int size = Math.min(source.getWidth(), source.getHeight());

        //截取原图中部分区域。
        int x = (source.getWidth() - size) / 2;
        // The offsets centre the crop: a 300x200 source gives size 200, x 50 and y 0.
        int y = (source.getHeight() - size) / 2;

        Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may return the source itself for a full-size region, so the source is
        // recycled only when a separate square was made.
        if (squaredBitmap != source) {
            source.recycle();
        }

        // The config is read from squaredBitmap, which is still live here; the new bitmap uses the
        // same config.
        Bitmap bitmap = Bitmap.createBitmap(size, size, squaredBitmap.getConfig());

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squaredBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Once its pixels are drawn through the shader, the square is no longer needed.
        squaredBitmap.recycle();
        return bitmap;
    }

    @Override
    public String key() {
        return "circle";
    }
}
