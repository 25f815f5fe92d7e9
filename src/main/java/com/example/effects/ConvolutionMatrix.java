/*
 * Holds a square weight grid and a divisor, and applies the grid's top-left 3×3 weights to a
 * bitmap. computeConvolution3x3 is static and reads only the Matrix and Factor of the object
 * passed in, so a caller fills Matrix, directly or through applyConfig, and sets Factor before
 * calling it.
 */
package com.example.effects;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * A square kernel; each channel's weighted sum is divided by Factor.
 */
public class ConvolutionMatrix {
    public double[][] Matrix;
    public double Factor = 1;

    public ConvolutionMatrix(int size) {
        Matrix = new double[size][size];
    }

    /**
     * Keeps the given array itself, so later writes to config change this kernel too.
     */
    public void applyConfig(double[][] config) {
        Matrix = config;
    }

    /**
     * Returns a new bitmap; border pixels stay as in src, alpha is kept.
     */
    public static Bitmap computeConvolution3x3(Bitmap src, ConvolutionMatrix matrix) {
        int w = src.getWidth(), h = src.getHeight();
        int[] in = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        // Starting from a copy is what leaves the frame as in src; with a width or height under 3
        // the loops never run and the copy comes back whole.
        int[] out = in.clone();
        for (int y = 1; y < h - 1; y++) {
            for (int x = 1; x < w - 1; x++) {
                double[] sum = new double[3];
                for (int i = 0; i < 9; i++) {
                    // i runs row by row over the 3×3 block: i=0 is (x-1, y-1), i=4 the pixel
                    // itself, i=8 (x+1, y+1); with all weights 1 and Factor 9 a channel becomes
                    // the block's mean.
                    int p = in[(y + i / 3 - 1) * w + x + i % 3 - 1];
                    double k = matrix.Matrix[i / 3][i % 3] / matrix.Factor;
                    sum[0] += Color.red(p) * k;
                    sum[1] += Color.green(p) * k;
                    sum[2] += Color.blue(p) * k;
                }
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]),
                        PixelEffect.clamp(sum[0]), PixelEffect.clamp(sum[1]), PixelEffect.clamp(sum[2]));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }
}
