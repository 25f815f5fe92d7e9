/*
 * Shows the image in Constant.forthBitmap, lets the user apply one of eight effects or restore the
 * original, and saves or shares the current result. Tapping an effect starts a background task on
 * src that writes its output into main_img. Constant.shareBitmap holds the image that the save and
 * share buttons write: onCreate and the restore button set it directly, and the sharpen task sets
 * it when it finishes. Because src is only ever set to forthBitmap, each effect starts from the
 * unedited image rather than building on the previous one.
 */
package qq.office.man.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.effects.TintColor;
import com.example.effects.boost;
import com.example.effects.createContrast;
import com.example.effects.doBrightness;
import com.example.effects.doGamma;
import com.example.effects.doGreyscale;
import com.example.effects.doInvert;
import com.example.effects.sharpen;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ForthActivity extends Activity {

    ImageView main_img;
    HorizontalScrollView scroll;
    Bitmap src = null;
	private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forth);

		// Ads start
		try {
			// Any failure while building or loading the banner and the interstitial is swallowed
			// by the empty catch, so the rest of onCreate still runs.
			AdView mAdView = new AdView(ForthActivity.this);
			mAdView.setAdSize(AdSize.SMART_BANNER);
			mAdView.setAdUnitId(Constant.BANNER_AD_PUB_ID);
			RelativeLayout layout = findViewById(R.id.adView);
			layout.addView(mAdView);

			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);

			interstitial = new InterstitialAd(ForthActivity.this);
			interstitial.setAdUnitId(Constant.INTRESTITIAL_AD_PUB_ID);
			interstitial.loadAd(adRequest);

			interstitial.setAdListener(new AdListener() {
				// The interstitial is shown as soon as it finishes loading, and load failures are
				// ignored.
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {

				}
			});
		} catch (Exception e) {

		}
		// Ads end

        main_img = findViewById(R.id.main_img);
        main_img.setImageBitmap(Constant.forthBitmap);
        src = Constant.forthBitmap;

         scroll = findViewById(R.id.scroll);

        // Seeds shareBitmap so that saving or sharing before any effect writes the unedited image.
        Constant.shareBitmap = src;

    }

    public void onclickBtn(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                // Sharing needs the file on disk first, so if saving fails, saveImage returns null
                // and no share intent is sent.
                String name = saveImage(Constant.shareBitmap);
                if (name == null) break;
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                // Rebuilds the file URI from the same /sdcard/<app_name>/ folder and name that
                // saveImage wrote, so the two paths must stay in step.
                share.putExtra(Intent.EXTRA_STREAM, Uri
                        .parse("file:///sdcard/" + Constant.app_name + "/"
                                + name + ".jpg"));
                startActivity(Intent.createChooser(share, "Share Image..."));

                break;

            case R.id.btn_save:
                saveImage(Constant.shareBitmap);
                break;

            case R.id.btn_eff:
                if (scroll.getVisibility() == View.GONE) {
                    scroll.setVisibility(View.VISIBLE);
                } else {
                    scroll.setVisibility(View.GONE);
                }

                break;
        }

    }

    /**
     * Each effect button starts a new AsyncTask on src, and its result appears in main_img when it
     * finishes, while btnEff0 restores the original at once. The effect strip is hidden right
     * away, before any task completes.
     */
    public void clickEff(View v) {
        switch (v.getId()) {
            case R.id.btnEff0:
                main_img.setImageBitmap(Constant.forthBitmap);
                src = Constant.forthBitmap;
                Constant.shareBitmap = src;

                break;
            case R.id.btnEff1:
                new doGreyscale(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff2:
                new doInvert(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff3:
                new doGamma(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff4:
                new createContrast(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff5:
                new doBrightness(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff6:
                new sharpen(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff7:
                new boost(ForthActivity.this, src, main_img).execute();
                break;
            case R.id.btnEff8:
                new TintColor(ForthActivity.this, src, main_img).execute();
                break;
        }
        scroll.setVisibility(View.GONE);
    }

    /**
     * Writes a quality-100 JPEG to /sdcard/<app_name>/yyyyMMdd_HHmmss_Image.jpg and returns the
     * name without extension, or null if it could not be written. Two saves within the same
     * second use the same file name, and the second overwrites the first.
     */
    private String saveImage(Bitmap bmSave) {
        String timeStamp =
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String image_name = timeStamp + "_Image";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The JPEG is built in memory first, so the file is opened only once the bytes are ready.
        bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File directory = new File("/sdcard/" + Constant.app_name + "/");
        // The result of mkdirs is not checked, so if the folder cannot be made, the file calls
        // below throw and the catch reports failure.
        directory.mkdirs();
        File f = new File(directory, image_name + ".jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_SHORT).show();
            return null;
        }
        Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_SHORT).show();

        return image_name;
    }
}
