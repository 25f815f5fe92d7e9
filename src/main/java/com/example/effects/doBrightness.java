/*
 * Adds value to every channel with clamping, so (200,100,50) becomes (255,160,110).
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doBrightness extends PixelEffect {
    int value = 60;

    public doBrightness(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int channel(int c) {
        return clamp(c + value);
    }
}
