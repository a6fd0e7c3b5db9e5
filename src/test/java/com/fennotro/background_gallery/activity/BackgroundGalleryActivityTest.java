/*
 * Drives the background chooser through each of its choices and checks the result it hands back to
 * the caller. The open helper starts the activity with the extras of a square design, and the
 * result helper checks the finished state, the profile tag and the echoed Ratio common to every
 * choice. Each choice runs on a fresh activity, because a choice finishes the one before it. The
 * photo, colour and gradient paths go through the system picker or the colour dialog, and the crop
 * helper reads the fractions packed into the returned image path. The last test checks that
 * backing out hands nothing back.
 */
package com.fennotro.background_gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.background_gallery.R;
import com.fennotro.buildlibrary.JniUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackgroundGalleryActivityTest {

    /**
     * Start gradient as JSON with an orientation name and two ARGB hex colours; the gradient test
     * parses the returned one in the same shape.
     */
    private static final String GRADIENT = "{\"Orientation\":\"TOP_BOTTOM\",\"Color1\":\"#FFFF0000\",\"Color2\":\"#FF00FF00\"}";

    /** Opened by the editor for a square design with a red background colour. */
    private BackgroundGalleryActivity open() {
        // Ratio and colour are echoed back unchanged in most results, so the asserts below compare
        // against these exact strings.
        Intent intent = new Intent()
                .putExtra("Ratio", "1:1-512:512")
                .putExtra("BackgroundName", "plain1_1:0.0:0.0:1.0:1.0")
                .putExtra("Color", "#FFFF0000")
                .putExtra("Gradient", GRADIENT)
                .putExtra("Image_Path", "");
        // setup() takes the activity through create, start and resume, so its views and list items
        // exist when get() returns.
        return Robolectric.buildActivity(BackgroundGalleryActivity.class, intent).setup().get();
    }

    /**
     * Shared checks for any accepted choice: the activity is finishing with RESULT_OK, the Profile
     * extra names which kind of background was picked, and Ratio comes back as it was sent.
     */
    private static Intent result(Activity gallery, String profile) {
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        Intent data = shadowOf(gallery).getResultIntent();
        assertEquals(profile, data.getStringExtra("Profile"));
        assertEquals("1:1-512:512", data.getStringExtra("Ratio"));
        return data;
    }

    /** Moves the colour picker's hue bar (360° at the top, 0° at the bottom) and presses OK. */
    private static void pickHue(float hue) {
        // Runs posted work first so the picker dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        View hueBar = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // Maps hue to a height on the bar, top being 360: hue 120 gives y = h·240/360, two thirds
        // down; hue 240 gives one third down.
        float y = hueBar.getMeasuredHeight() * (360 - hue) / 360;
        hueBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returned values are a name followed by four floats separated by colons; index 0 is skipped
     * and the four crop numbers come back in order.
     */
    private static float[] crop(String value) {
        String[] parts = value.split(":");
        assertEquals(5, parts.length);
        return new float[]{Float.parseFloat(parts[1]), Float.parseFloat(parts[2]), Float.parseFloat(parts[3]), Float.parseFloat(parts[4])};
    }

    @Test
    public void eachChoiceReturnsTheBackgroundInTheFormatTheCanvasDecodes() throws Exception {
        // bundled background 2: its raw art read as the canvas reads it
        BackgroundGalleryActivity gallery = open();
        RecyclerView list = gallery.findViewById(R.id.recyclerView);
        // Position 1 is the second bundled item, so the returned name moves from plain1_1 to
        // plain1_2 with the same crop suffix.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent data = result(gallery, "INSIDE_IMAGE");
        assertEquals("plain1_2:0.0:0.0:1.0:1.0", data.getStringExtra("BackgroundName"));
        assertEquals("#FFFF0000", data.getStringExtra("Color"));
        assertEquals(GRADIENT, data.getStringExtra("Gradient"));
        // Resource bytes go through the same JNI decoder the canvas uses; a null bitmap here would
        // mean the name points at art that cannot be read.
        byte[] art = JniUtils.decryptResourceJNI(gallery, "plain1_2");
        assertNotNull(BitmapFactory.decodeByteArray(art, 0, art.length));

        // a 300×200 photo: kept under Pictures/Backgrounds, cut to the square's middle
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Blank 300×200 PNG, wider than tall, so the centre cut for a 1:1 ratio has to trim
            // the sides.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        gallery = open();
        gallery.findViewById(R.id.btn_Gallery).performClick();
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the file URI as if the content picker had returned it to the activity's result
        // handler.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        data = result(gallery, "USER_IMAGE");
        // Background name stays as sent because a user image replaces the art rather than choosing
        // a bundled item.
        assertEquals("plain1_1:0.0:0.0:1.0:1.0", data.getStringExtra("BackgroundName"));
        String imagePath = data.getStringExtra("Image_Path");
        // Part before the first colon is the stored copy's path; splitting on colons works only
        // while that path holds none.
        File stored = new File(imagePath.split(":")[0]);
        assertEquals(new File(gallery.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Backgrounds"), stored.getParentFile());
        // Stored copy keeps the full 300×200 photo; the cut is carried only as fractions in the
        // path.
        Bitmap copy = BitmapFactory.decodeFile(stored.getPath());
        assertEquals(300, copy.getWidth());
        assertEquals(200, copy.getHeight());
        float[] cut = crop(imagePath);
        // A 200-wide square inside 300 pixels starts at 50/300 = 1/6 and spans 200/300 = 2/3 of
        // the width, with full height from 0 to 1.
        assertEquals(1 / 6f, cut[0], 1e-4);
        assertEquals(0f, cut[1], 1e-4);
        assertEquals(2 / 3f, cut[2], 1e-4);
        assertEquals(1f, cut[3], 1e-4);

        // the colour: red moved to green on the picker
        gallery = open();
        gallery.findViewById(R.id.btn_Color).performClick();
        // Hue 120 on a full-saturation, full-value picker is pure green, which the next two
        // asserts check as text and as an int.
        pickHue(120);
        data = result(gallery, "COLOR");
        assertEquals("#FF00FF00", data.getStringExtra("Color"));
        assertEquals(Color.GREEN, Color.parseColor(data.getStringExtra("Color")));

        // the gradient: the design's red-to-green, its end made blue, turned left to right
        gallery = open();
        gallery.findViewById(R.id.btn_Gradient).performClick();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.lay_Gradient).getVisibility());
        // The end swatch opens the picker for Color2; Color1 is untouched and stays red.
        gallery.findViewById(R.id.img_end).performClick();
        pickHue(240);
        // This swatch selects the left-to-right orientation, checked below by name through
        // Orientation.valueOf.
        gallery.findViewById(R.id.img_3).performClick();
        gallery.findViewById(R.id.txt_Done).performClick();
        data = result(gallery, "GRADIENT");
        JSONObject gradient = new JSONObject(data.getStringExtra("Gradient"));
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.valueOf(gradient.getString("Orientation")));
        assertEquals("#FFFF0000", gradient.getString("Color1"));
        assertEquals("#FF0000FF", gradient.getString("Color2"));
        // Choosing a gradient leaves the plain colour extra as it was sent.
        assertEquals("#FFFF0000", data.getStringExtra("Color"));
    }

    @Test
    public void backingOutReturnsNoResult() {
        BackgroundGalleryActivity gallery = open();
        gallery.findViewById(R.id.btn_Gradient).performClick();
        // Cancel only closes the gradient panel; the activity stays open until back is pressed.
        gallery.findViewById(R.id.txt_cancel).performClick();
        assertEquals(View.GONE, gallery.findViewById(R.id.lay_Gradient).getVisibility());
        gallery.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(gallery).getResultCode());
        // No result intent at all is set on this path, not an empty one.
        assertNull(shadowOf(gallery).getResultIntent());
    }
}
