/*
 * Raises each channel's fraction of 255 to 1/gamma: 0 and 255 stay, mid tones brighten, 200
 * becoming 223 and 100 becoming 152.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doGamma extends PixelEffect {
    double gamma = 1.8;

    public doGamma(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int channel(int c) {
        return clamp(255 * Math.pow(c / 255.0, 1 / gamma));
    }
}
