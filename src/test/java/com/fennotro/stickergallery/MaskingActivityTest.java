/*
 * Tests the mask screen and the bitmap routines that apply a mask. Two helpers reach the screen as
 * the logo gallery does and add the first shape, then the tests read the mask JSON returned
 * through the gallery, check that rotation changes the cut, and check that a mask moved off the
 * picture is refused. The JSON keys set by hand in the second test are the same ones the first
 * test reads from the returned field3.
 */
package com.fennotro.stickergallery;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.sticker.Utils;
import com.fennotro.stickergallery.masking.MaskingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MaskingActivityTest {

    /** Opens the Mask screen for the first logo of the first category, as the logo gallery does. */
    private static Intent maskFromGallery(LogoStickerGalleryActivity gallery) {
        tapItem(gallery.findViewById(R.id.content_main).findViewById(R.id.recyclerView), 0, 0);
        tapItem(gallery.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView), 0, R.id.cont);
        tap(dialog().findViewById(R.id.txt_mask));
        return shadowOf(gallery).getNextStartedActivityForResult().intent;
    }

    /**
     * The shapes panel must be opened before the first item of its list can be tapped, which
     * places that mask on the sticker view.
     */
    private static MaskingActivity addCircleMask(Intent intent) {
        MaskingActivity masking = Robolectric.buildActivity(MaskingActivity.class, intent).setup().get();
        idle();
        tap(masking.findViewById(R.id.lay_shapes));
        tapItem(masking.findViewById(R.id.recyclerView), 0, R.id.cont);
        return masking;
    }

    @Test
    public void aCircleMaskReturnsItsJson() throws Exception {
        LogoStickerGalleryActivity gallery = Robolectric.buildActivity(LogoStickerGalleryActivity.class, new Intent()).setup().get();
        Intent intent = maskFromGallery(gallery);
        MaskingActivity masking = addCircleMask(intent);
        View stickerView = masking.findViewById(R.id.sticker_view);
        tap(masking.findViewById(R.id.done));
        assertEquals(Activity.RESULT_OK, shadowOf(masking).getResultCode());
        // Feeds the mask screen's result to the gallery, which then sets its own result for the
        // caller.
        shadowOf(gallery).receiveResult(intent, Activity.RESULT_OK, shadowOf(masking).getResultIntent());

        Intent result = shadowOf(gallery).getResultIntent();
        // The logo keeps its own name; the mask travels as JSON in field3.
        assertEquals("d_avatar1", result.getStringExtra("stickerName"));
        assertEquals("Local", result.getStringExtra("stickerType"));
        assertEquals("LOGO", result.getStringExtra("type"));
        JSONObject mask = new JSONObject(result.getStringExtra("field3"));
        // A new mask is sized to this dimension cast to int, so w and h must match it exactly.
        int side = (int) masking.getResources().getDimension(R.dimen.drawable_sticker_width);
        assertEquals("img_shap_1", mask.getString("StickerName"));
        // A new mask is centred on the sticker view, within one pixel.
        assertEquals(stickerView.getWidth() / 2, mask.getDouble("x"), 1);
        assertEquals(stickerView.getHeight() / 2, mask.getDouble("y"), 1);
        assertEquals(side, mask.getInt("w"));
        assertEquals(side, mask.getInt("h"));
        assertEquals(0, mask.getDouble("rotation"), 0.01);
        assertFalse(mask.getBoolean("flip"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTurnedMaskCutsThePictureTurnedAndAnUnreadablePictureGivesNone() throws Exception {
        // A plain activity is enough here, since the utilities only need a context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap red = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Bitmap[] cut = new Bitmap[2];
        // Same size and centre, turned 0° then 180°, so any difference in the output can come only
        // from rotation.
        for (int i = 0; i < 2; i++) {   // the triangle upright, then upside down
            JSONObject mask = new JSONObject().put("StickerName", "img_shap_3").put("x", 150).put("y", 150)
                    .put("w", 100).put("h", 100).put("rotation", 180 * i).put("flip", false);
            // Path carries the crop 0:0:1:1, the whole picture, after the file path.
            cut[i] = Utils.getDrawableFromBitmap(activity, photo.getPath() + ":0:0:1:1", mask.toString());
        }
        // sameAs compares pixels, so equal bitmaps would mean the rotation was ignored.
        assertFalse(cut[0].sameAs(cut[1]));

        // The file is never written, so both readers must return null rather than throw.
        File unreadable = new File(activity.getCacheDir(), "missing.png");
        assertNull(Utils.getDrawableFromBitmap(activity, unreadable.getPath() + ":0:0:1:1", ""));
        assertNull(Utils.getEditBitmapFromPath(activity, unreadable.getPath(), ""));
    }

    @Test
    public void aMaskDraggedOffThePictureIsRefused() {
        LogoStickerGalleryActivity gallery = Robolectric.buildActivity(LogoStickerGalleryActivity.class, new Intent()).setup().get();
        MaskingActivity masking = addCircleMask(maskFromGallery(gallery));
        View stickerView = masking.findViewById(R.id.sticker_view);
        // Touch starts at the centre, where a new mask sits.
        float x = stickerView.getWidth() / 2f, y = stickerView.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving by a whole view width and height carries the mask past the bottom-right corner.
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + stickerView.getWidth(), y + stickerView.getHeight(), 0));
        stickerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + stickerView.getWidth(), y + stickerView.getHeight(), 0));
        tap(masking.findViewById(R.id.done));
        // Done shows the not-valid-area toast, sets no result and keeps the screen open so the
        // mask can be moved back.
        assertEquals(masking.getString(R.string.not_valid_area), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(masking).getResultIntent());
        assertFalse(masking.isFinishing());
    }
}
