/*
 * Robolectric tests of the two screens: the launcher lists, opening an image, the effects strip,
 * each effect's pixel results, saving and sharing. pick goes through a real tap on SecondActivity,
 * while open skips the launcher by setting Constant.forthBitmap; both then build ForthActivity,
 * whose displayed bitmap shown reads. run holds back an effect's background work so the progress
 * dialog can be checked before and after it.
 */
package qq.office.man.photo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Folder the save writes into; clean empties and removes it after every test so each starts
     * without saved files.
     */
    static final File DIR = new File("/sdcard/Office Man Photo Suits");
    /**
     * GREY is opaque (100,100,100); MID is (200,100,50) at half alpha, the centre colour behind
     * the expected effect results.
     */
    static final int GREY = 0xFF646464, MID = 0x80C86432;
    /**
     * JUnit makes a new instance for each test, so every test starts from a fresh launcher.
     */
    SecondActivity second = Robolectric.buildActivity(SecondActivity.class).setup().get();
    PausedExecutorService bg = new PausedExecutorService();

    @After
    public void clean() {
        File[] saved = DIR.listFiles();
        for (int i = 0; saved != null && i < saved.length; i++)
            saved[i].delete();
        DIR.delete();
    }

    private ForthActivity pick(int listId, int position) {
        shadowOf((ListView) second.findViewById(listId)).performItemClick(position);
        Intent next = shadowOf(second).getNextStartedActivity();
        return Robolectric.buildActivity(ForthActivity.class, next).setup().get();
    }

    private static ForthActivity open(int width, int... pixels) {
        // Height is pixels.length / width, so nine pixels at width 3 make a 3×3 image.
        Constant.forthBitmap = Bitmap.createBitmap(pixels, width, pixels.length / width, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ForthActivity.class).setup().get();
    }

    private static Bitmap shown(ForthActivity forth) {
        return ((BitmapDrawable) ((ImageView) forth.findViewById(R.id.main_img)).getDrawable()).getBitmap();
    }

    /** Runs one effect from the strip and returns what the screen shows. */
    private Bitmap run(ForthActivity forth, int button) {
        // With the executor paused the effect's background step is queued, not run, so the dialog
        // can be seen open.
        ShadowPausedAsyncTask.overrideExecutor(bg);
        forth.findViewById(R.id.btn_eff).performClick();
        forth.findViewById(button).performClick();
        assertEquals(View.GONE, forth.findViewById(R.id.scroll).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // runAll does the queued work; idling the main looper then delivers the result, which
        // closes the dialog and shows the new image.
        bg.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertSame(Constant.shareBitmap, shown(forth));
        return shown(forth);
    }

    @Test
    public void launcherShowsBothListsOfImages() {
        ListView list2 = second.findViewById(R.id.list2);
        assertEquals(3, ((ListView) second.findViewById(R.id.list1)).getAdapter().getCount());
        assertEquals(3, list2.getAdapter().getCount());
        // Makes the list create its rows so getChildAt returns a view; row 1 of list2 shows
        // photo5, the second entry of images2.
        shadowOf(list2).populateItems();
        ImageView row = list2.getChildAt(1).findViewById(R.id.Img);
        assertEquals(R.drawable.photo5, shadowOf(row.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAnImageInEitherListOpensIt() {
        ForthActivity forth = pick(R.id.list1, 0);
        assertEquals(0xFFD32F2F, shown(forth).getPixel(32, 40));
        assertTrue(((ViewGroup) forth.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        assertEquals(0xFF00ACC1, shown(pick(R.id.list2, 2)).getPixel(32, 40));
    }

    @Test
    public void effectsButtonTogglesTheStrip() {
        ForthActivity forth = pick(R.id.list1, 1);
        // The strip starts hidden; the first press shows it, the second hides it again.
        for (int visibility : new int[]{View.VISIBLE, View.GONE}) {
            forth.findViewById(R.id.btn_eff).performClick();
            assertEquals(visibility, forth.findViewById(R.id.scroll).getVisibility());
        }
    }

    @Test
    public void eachEffectAppliesItsRuleToTheOriginal() {
        ForthActivity forth = open(3, Color.BLACK, Color.WHITE, GREY, GREY, MID, GREY, GREY, GREY, GREY);
        // btnEff2 comes twice and both give the same result, so each effect works on the original,
        // not on the previous result.
        int[] buttons = {R.id.btnEff1, R.id.btnEff2, R.id.btnEff3, R.id.btnEff4, R.id.btnEff5,
                R.id.btnEff6, R.id.btnEff7, R.id.btnEff8, R.id.btnEff2};
        int[] centre = new int[buttons.length];
        // Only (1,1) has a full 3×3 neighbourhood here, so only it can be changed by sharpen;
        // every result keeps MID's 0x80 alpha.
        for (int i = 0; i < buttons.length; i++)
            centre[i] = run(forth, buttons[i]).getPixel(1, 1);
        // grey, invert, gamma, contrast, brightness, sharpen, boost, tint, then invert of the original
        assertArrayEquals(new int[]{0x807C7C7C, 0x80379BCD, 0x80DF9867, 0x80FF4200, 0x80FFA06E,
                0x80FF0000, 0x80FF6432, 0x8032C864, 0x80379BCD}, centre);
        assertEquals(MID, Constant.forthBitmap.getPixel(1, 1));
        // btnEff0 restores the original: the screen and shareBitmap then hold forthBitmap itself.
        forth.findViewById(R.id.btnEff0).performClick();
        assertSame(Constant.forthBitmap, Constant.shareBitmap);
        assertSame(Constant.forthBitmap, shown(forth));
    }

    @Test
    public void sharpenKeepsFlatAreasAndBordersAndSteepensEdges() {
        int a = 0xFF323232, b = 0xFFC8C8C8, c = 0x40C8C8C8;
        // Every row is a a a b c, so each column is flat from top to bottom and only the step from
        // a to b matters.
        Bitmap out = run(open(5, a, a, a, b, c, a, a, a, b, c, a, a, a, b, c), R.id.btnEff6);
        int[] pixels = new int[10];
        out.getPixels(pixels, 0, 5, 0, 0, 5, 2);
        // Row 0 is border and stays; in row 1, x=1 sits in a flat block and stays a, x=2 and x=3
        // on either side of the step go to black and white, and c on the border keeps even its
        // 0x40 alpha.
        assertArrayEquals(new int[]{a, a, a, b, c, a, a, Color.BLACK, Color.WHITE, c}, pixels);
    }

    @Test
    public void saveWritesTheImageAsJpeg() throws Exception {
        pick(R.id.list1, 2).findViewById(R.id.btn_save).performClick();
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        File[] saved = DIR.listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().matches("\\d{8}_\\d{6}_Image\\.jpg"));
        int rgb = ImageIO.read(saved[0]).getRGB(32, 40);
        // JPEG is lossy, so blue (low byte) and red (bits 16 to 23) are only checked to within 8.
        assertTrue(Math.abs((rgb & 0xFF) - 0xD2) < 8 && Math.abs((rgb >> 16 & 0xFF) - 0x19) < 8);
    }

    @Test
    public void shareSendsTheSavedFile() throws Exception {
        ForthActivity forth = pick(R.id.list2, 0);
        forth.findViewById(R.id.btn_share).performClick();
        // The started intent wraps the send intent in EXTRA_INTENT; its stream must be the one
        // file this share just saved.
        Intent send = shadowOf(forth).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " image/jpeg", send.getAction() + " " + send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(DIR.listFiles()[0], new File(uri.getPath()));
        clean();
        // A plain file now stands where the folder goes, so saving fails and share must start
        // nothing and say so.
        assertTrue(DIR.createNewFile());
        forth.findViewById(R.id.btn_share).performClick();
        assertNull(shadowOf(forth).getNextStartedActivity());
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
    }
}
