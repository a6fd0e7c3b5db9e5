/*
 * Robolectric tests of the background-removal screen PreviewActivity, driven by synthetic strokes
 * and taps and judged by the alpha of the image pixel under the view's centre. One test reaches
 * the screen through the sticker gallery's edit dialog and checks erase, restore, undo, redo and
 * the result handed back through the gallery. The others start it on a generated PNG: a touch
 * before the image arrives must draw nothing, an undo after the list has dropped older entries
 * must keep the restore, and a photo with no foreground must be refused. Native graphics mode
 * makes pixel reads reflect real drawing.
 */
package com.BribeNor.removebg;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static com.fennotro.stickergallery.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.BribeNor.removebg.customview.TouchImageView;
import com.BribeNor.removebg.ui.activities.PreviewActivity;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A horizontal stroke across the image view, at this fraction of its height. */
    private static void stroke(View view, float at) {
        // x runs from 0.2 to 0.8 of the width in ten moves of 0.06 (0.2 + 0.06 × 10 = 0.8), so the
        // stroke crosses the horizontal centre at i = 5; idle() then lets the screen's queued work
        // finish.
        float y = view.getHeight() * at;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() * 0.2f, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + i, MotionEvent.ACTION_MOVE, view.getWidth() * (0.2f + 0.06f * i), y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, view.getWidth() * 0.8f, y, 0));
        idle();
    }

    /** Alpha of the edited image's pixel at the middle of the view. */
    private static int alphaAtMiddle(TouchImageView view, Bitmap bitmap) {
        // This maps the view centre back into bitmap pixels by undoing the pan and then the zoom.
        // For example, a 400 px wide view with a pan of 50 and a zoom of 1.5 gives (200 − 50) /
        // 1.5 = 100.
        float x = (view.getWidth() / 2f - view.getTransForm().x) / view.getCurrentZoom();
        float y = (view.getHeight() / 2f - view.getTransForm().y) / view.getCurrentZoom();
        return Color.alpha(bitmap.getPixel((int) x, (int) y));
    }

    private static Bitmap shown(TouchImageView view) {
        // This assumes the shown drawable is a BitmapDrawable; any other drawable makes the cast
        // throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void anErasedStrokeIsSavedTransparentRestoreBringsItBackAndUndoRedoReplayThem() throws Exception {
        LogoStickerGalleryActivity gallery = Robolectric.buildActivity(LogoStickerGalleryActivity.class, new Intent()).setup().get();
        tapItem(gallery.findViewById(com.fennotro.stickergallery.R.id.content_main).findViewById(com.fennotro.stickergallery.R.id.recyclerView), 1, 0);
        tapItem(gallery.findViewById(com.fennotro.stickergallery.R.id.content_main_List).findViewById(com.fennotro.stickergallery.R.id.recyclerView), 0, com.fennotro.stickergallery.R.id.cont);
        tap(dialog().findViewById(com.fennotro.stickergallery.R.id.txt_edit));
        // The gallery starts the editor for a result. The test builds PreviewActivity itself from
        // that intent, so both activities are live at once.
        Intent intent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        idle();
        TouchImageView image = preview.findViewById(R.id.drawingImageView);
        assertEquals(255, alphaAtMiddle(image, shown(image)));

        // A stroke in the default mode clears the centre. After tvRestore, the same stroke paints
        // it back. Undo and redo then step between those two states.
        stroke(image, 0.5f);
        assertEquals(0, alphaAtMiddle(image, shown(image)));
        tap(preview.findViewById(R.id.tvRestore));
        stroke(image, 0.5f);
        assertEquals(255, alphaAtMiddle(image, shown(image)));
        tap(preview.findViewById(R.id.ivUndo));
        assertEquals(0, alphaAtMiddle(image, shown(image)));
        tap(preview.findViewById(R.id.ivRedo));
        assertEquals(255, alphaAtMiddle(image, shown(image)));
        // This last undo leaves the centre erased, and that is the state the save must write.
        tap(preview.findViewById(R.id.ivUndo));

        tap(preview.findViewById(R.id.ivSelectOption));
        // The result appears only once saving has finished, hence the wait rather than a single
        // check.
        waitFor(() -> shadowOf(preview).getResultIntent() != null);
        // The editor's result is delivered to the gallery by hand, which then sets its own result
        // carrying the sticker extras.
        shadowOf(gallery).receiveResult(intent, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        Intent result = shadowOf(gallery).getResultIntent();
        assertEquals("Local", result.getStringExtra("stickerType"));
        assertEquals("editImage", result.getStringExtra("type"));
        assertEquals("editImage", result.getStringExtra("field3"));
        Bitmap saved = BitmapFactory.decodeFile(result.getStringExtra("stickerName"));
        // The view's mapping is reused on the saved file, which holds only while the saved bitmap
        // has the same pixel grid as the one shown.
        assertEquals(0, alphaAtMiddle(image, saved));
    }

    private PreviewActivity editCroppedPhoto(int background, int foreground) throws Exception {
        // The photo is 400 × 300 px with a 300 × 200 foreground rectangle from (50, 50) to (349,
        // 249). The rest is background, so the centre (200, 150) lies on the foreground.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(background);
        for (int x = 50; x < 350; x++) {
            for (int y = 50; y < 250; y++) {
                photo.setPixel(x, y, foreground);
            }
        }
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The screen is started directly with the three extras it reads, bypassing the gallery.
        Intent intent = new Intent().putExtra("stickerName", file.getPath() + ":0.0:0.0:1.0:1.0").putExtra("stickerType", "Local").putExtra("field3", "");
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
    }

    @Test
    public void aTouchBeforeTheImageArrivesDrawsNothingAndARestorePastTheUndoLimitStaysARestore() throws Exception {
        TestScheduler io = new TestScheduler();
        // Background work is held on a TestScheduler until triggerActions, so the stroke below
        // lands while the screen has no image yet.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        PreviewActivity preview;
        try {
            preview = editCroppedPhoto(Color.WHITE, Color.RED);
            stroke(preview.findViewById(R.id.drawingImageView), 0.5f);   // before the segmentation has run
            io.triggerActions();
        } finally {
            // The scheduler hook is reset even on failure, so later tests get real schedulers.
            RxJavaPlugins.reset();
        }
        TouchImageView image = preview.findViewById(R.id.drawingImageView);
        waitFor(() -> image.getDrawable() != null);
        // The early stroke left the centre opaque, so it was not replayed onto the image.
        assertEquals(255, alphaAtMiddle(image, shown(image)));

        stroke(image, 0.5f);
        tap(preview.findViewById(R.id.tvRestore));
        stroke(image, 0.5f);
        for (int i = 0; i < 10; i++) {   // the erase and the restore leave the undo list, in turn
            // These strokes at 0.3 of the height miss the centre row. The undo below then removes
            // only the last of them, and the centre must still show the restore.
            stroke(image, 0.3f);
        }
        tap(preview.findViewById(R.id.ivUndo));
        assertEquals(255, alphaAtMiddle(image, shown(image)));
    }

    @Test
    public void aCroppedPhotosBackgroundIsRemovedFirstAndOneWithoutForegroundIsRefused() throws Exception {
        PreviewActivity preview = editCroppedPhoto(Color.WHITE, Color.RED);
        TouchImageView image = preview.findViewById(R.id.drawingImageView);
        waitFor(() -> image.getDrawable() != null);
        assertEquals(255, alphaAtMiddle(image, shown(image)));
        // Pixel (5, 5) is in the white border, which the segmentation made transparent, while the
        // red rectangle at the centre stays opaque.
        assertEquals(0, Color.alpha(shown(image).getPixel(5, 5)));

        // An all-white photo has no foreground. The screen finishes with the select_another toast
        // and sets no result.
        PreviewActivity refused = editCroppedPhoto(Color.WHITE, Color.WHITE);
        waitFor(refused::isFinishing);
        assertEquals(refused.getString(R.string.select_another), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(refused).getResultIntent() == null);
    }
}
