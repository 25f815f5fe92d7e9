/*
 * Static state shared across screens: ForthActivity starts from forthBitmap, saves shareBitmap and
 * builds its save folder from app_name, and the ad unit ids feed its ads.
 */
package qq.office.man.photo;

import android.graphics.Bitmap;

public class Constant {
    public static Bitmap imageBitmap = null;
    public static Bitmap forthBitmap = null;
    public static Bitmap shareBitmap = null;
    public static String app_name = "Office Man Photo Suits";

    public static String BANNER_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String INTRESTITIAL_AD_PUB_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

}
