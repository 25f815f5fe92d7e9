/*
 * Sets all three channels to a weighted sum of red, green and blue; the weights add up to 1, so
 * white stays 255, and (200,100,50) gives 59.8 + 58.7 + 5.7, rounded to 124.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class doGreyscale extends PixelEffect {
    double GS_RED = 0.299;
    double GS_GREEN = 0.587;
    double GS_BLUE = 0.114;

    public doGreyscale(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int filter(int color) {
        int grey = clamp(GS_RED * Color.red(color) + GS_GREEN * Color.green(color) + GS_BLUE * Color.blue(color));
        return Color.rgb(grey, grey, grey);
    }
}
