/*
 * Turns each pixel's hue by degree around the colour wheel, keeping saturation and value; at 120,
 * (200,100,50) becomes (50,200,100).
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

public class TintColor extends PixelEffect {
    float degree = 120;

    public TintColor(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int filter(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[0] = (hsv[0] + degree) % 360;
        return Color.HSVToColor(hsv);
    }
}
