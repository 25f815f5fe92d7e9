/*
 * Multiplies red by 1 + percent and leaves green and blue; at 0.5 a red of 200 gives 300, clamped
 * to 255.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class boost extends PixelEffect {
    double percent = 0.5;

    public boost(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int filter(int color) {
        return Color.rgb(clamp(Color.red(color) * (1 + percent)), Color.green(color), Color.blue(color));
    }
}
