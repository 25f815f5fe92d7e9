/*
 * Base for effects that recolour each pixel on its own: doInBackground reads every pixel of src,
 * passes it to filter and builds bmEF from the results, leaving src untouched. A subclass
 * overrides filter to work on the whole colour, or channel to change red, green and blue alike
 * through the default filter.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

/**
 * An effect that maps each pixel of src on its own, alpha kept. It takes sharpen's dialog and
 * result handling and replaces only the computation.
 */
public abstract class PixelEffect extends sharpen {
    public PixelEffect(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    /**
     * Rounds, then limits to 0..255: 255.6 gives 255 and -3.2 gives 0.
     */
    static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    // The new colour of a pixel (alpha ignored); by default each channel through channel.
    int filter(int color) {
        return Color.rgb(channel(Color.red(color)), channel(Color.green(color)), channel(Color.blue(color)));
    }

    int channel(int c) {
        return c;
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        // The mask keeps the source alpha and drops filter's top byte, so 0x80C86432 through
        // doInvert becomes 0x80379BCD, not an opaque colour.
        for (int i = 0; i < pixels.length; i++)
            pixels[i] = (pixels[i] & 0xFF000000) | (filter(pixels[i]) & 0xFFFFFF);
        bmEF = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        return null;
    }
}
