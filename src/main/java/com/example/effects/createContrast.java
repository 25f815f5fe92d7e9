/*
 * Pushes each channel away from the middle grey; with contrast at 2.25, 100 becomes 66, 50 falls
 * to 0 and 200 rises past 255.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class createContrast extends PixelEffect {
    // Stretch around the middle grey by ((100 + value) / 100)^2.
    double value = 50;
    /**
     * Computed once from value's initial 50; setting value later leaves contrast as it is.
     */
    double contrast = Math.pow((100 + value) / 100, 2);

    public createContrast(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int channel(int c) {
        return clamp(((c / 255.0 - 0.5) * contrast + 0.5) * 255);
    }
}
