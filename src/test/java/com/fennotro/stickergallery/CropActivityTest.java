/*
 * Walks a photo from the logo gallery through the crop screen and back, checking that a 1:1 crop
 * comes back as a local logo. The gallery's button opens a chooser for a pick intent, the picked
 * file then starts the crop activity for a result, and that result is fed back into the gallery.
 * The test holds that crop activity and gallery result together.
 */
package com.fennotro.stickergallery;

import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.fennotro.stickergallery.activity.CropActivity;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPhotoCroppedOneToOneReturnsASquareLocalLogo() throws Exception {
        File photo = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // A solid 400×300 photo is not square, so a 1:1 crop has to shrink one side.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LogoStickerGalleryActivity gallery = Robolectric.buildActivity(LogoStickerGalleryActivity.class, new Intent()).setup().get();
        tap(gallery.findViewById(R.id.btn_Gallery));
        Intent picker = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // Gallery button starts a chooser; the pick intent sits wrapped in its EXTRA_INTENT.
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(gallery).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The picked photo makes the gallery start the crop screen; the intent is kept so the crop
        // result can be matched back to that request.
        Intent crop = shadowOf(gallery).getNextStartedActivityForResult().intent;
        CropActivity cropActivity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        idle();
        // Selecting the square option fixes the crop frame at 1:1 before done is pressed.
        tap(cropActivity.findViewById(R.id.square));
        tap(cropActivity.findViewById(R.id.done));
        // Crop activity's result intent is handed to the gallery by hand, since nothing routes it
        // between the two activities here.
        shadowOf(gallery).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropActivity).getResultIntent());

        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals("Local", result.getStringExtra("stickerType"));
        assertEquals("LOGO", result.getStringExtra("type"));
        String[] parts = result.getStringExtra("stickerName").split(":");
        assertEquals(photo.getPath(), parts[0]);
        // Parts 3 and 4 are width and height as fractions of the photo, so multiplying by 400 and
        // 300 gives pixels.
        float width = Float.parseFloat(parts[3]) * 400, height = Float.parseFloat(parts[4]) * 300;
        assertTrue(width > 150);
        // Within 2 pixels, width and height must match for a square; the check above rules out a
        // tiny crop.
        assertEquals(width, height, 2);
    }
}
