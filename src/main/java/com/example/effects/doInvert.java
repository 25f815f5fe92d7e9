/*
 * Replaces each channel c with 255 - c, which never leaves 0..255 and undoes itself when applied
 * twice.
 */
package com.example.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class doInvert extends PixelEffect {
    public doInvert(Context ctx, Bitmap src, ImageView imgEf) {
        super(ctx, src, imgEf);
    }

    int channel(int c) {
        return 255 - c;
    }
}
