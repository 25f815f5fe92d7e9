/*
 * Sharpens a bitmap off the UI thread with a 3x3 convolution, showing a non-cancelable progress
 * dialog while it runs. onPreExecute shows the dialog, and doInBackground builds the kernel and
 * computes the result into bmEF. onPostExecute then dismisses the dialog, stores the result in
 * Constant.shareBitmap and displays it in imgEf.
 */
package com.example.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import qq.office.man.photo.Constant;

public class sharpen extends AsyncTask<Void, Void, Void> {
    Bitmap bmEF;
    double weight = 11;
    ProgressDialog pDialog;
    Context ctx;
    Bitmap src;
    ImageView imgEf;

    public sharpen(Context ctx, Bitmap src, ImageView imgEf) {
        super();
        this.ctx = ctx;
        this.src = src;
        this.imgEf = imgEf;
    }

    protected void onPreExecute() {
        super.onPreExecute();

        pDialog = new ProgressDialog(ctx);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected Void doInBackground(Void... arg0) {
        // The four -2 neighbours take 8 away from the centre weight, so the kernel sums to 11 - 8
        // = 3, which is the value given to Factor below.
        double[][] SharpConfig = new double[][]{
                {0, -2, 0},
                {-2, weight, -2},
                {0, -2, 0}};
        ConvolutionMatrix convMatrix = new ConvolutionMatrix(3);
        convMatrix.applyConfig(SharpConfig);
        convMatrix.Factor = weight - 8;

        bmEF = ConvolutionMatrix.computeConvolution3x3(src, convMatrix);
        return null;
    }

    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (pDialog.isShowing())
            pDialog.dismiss();
        Constant.shareBitmap = bmEF;
        imgEf.setImageBitmap(bmEF);

    }
}
