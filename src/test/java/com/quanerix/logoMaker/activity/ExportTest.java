/*
 * Drives the editor's save sheet end to end. newDesignWithText goes from home through create and
 * the size dialog into PosterMakerActivity, then adds a text sticker. sheet taps mSave and then
 * the chosen options. shared reads the output path from the ShareActivity intent, and the tests
 * decode that file to check its size, its pixels and the watermark region. AsyncTasks run inline
 * and purchases are cleared after each test, so paid state does not carry between tests.
 */
package com.quanerix.logoMaker.activity;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextSticker;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.fragment.MyDraftTemplateActivity;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The save sheet of the editor, on a new 320 px white design with the text "Acme". */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    /**
     * Set by open; every helper reads it, so newDesignWithText or open must run first. A second
     * newDesignWithText replaces it with a fresh editor.
     */
    private PosterMakerActivity editor;

    @Before
    public void runTasksInPlace() {
        // With this executor, an AsyncTask's background work runs at once on the calling thread;
        // its completion is still posted to the main looper, which idle drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void unpaid() {
        // Clears the purchases recorded through recordPurchaseForTest, so a test that buys does
        // not leave later tests paid.
        BillingImpl.clearPurchasesForTest();
    }

    private static void idle() {
        // idleFor, rather than idle, also runs work posted with a delay of up to half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void open(Intent intent) {
        editor = Robolectric.buildActivity(PosterMakerActivity.class, intent).setup().get();
        idle();
    }

    private void newDesignWithText() {
        MainActivity home = home();
        tap(home.findViewById(R.id.mCreatePoster));
        tap(dialog().findViewById(R.id.size_1));
        open(shadowOf(home).getNextStartedActivity());
        tap(editor.findViewById(R.id.mAddText));
        ((EditText) editor.findViewById(R.id.mEditText)).setText("Acme");
        tap(editor.findViewById(R.id.mDone));
    }

    /** Opens the save sheet and taps these views of it in turn. */
    private void sheet(int... taps) {
        // Each call opens the sheet again through mSave, so a test can export more than once. With
        // no ids it only opens the sheet, which lets a test inspect the preselected choices.
        tap(editor.findViewById(R.id.mSave));
        for (int id : taps) {
            tap(editor.findViewById(id));
        }
    }

    /** The file the share screen was opened with. */
    private File shared() {
        // getNextStartedActivity consumes the recorded intent, so each export is read once; a
        // second call gets the next started intent or null.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        return new File(share.getStringExtra("outputImagePath"));
    }

    private static File dcim(File file) {
        // The file must sit directly in DCIM/Logo Maker and be named LogoMaker-, digits, then .png
        // or .jpg. It is returned so the call can wrap shared().
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo Maker"), file.getParentFile());
        assertTrue(file.getName().matches("LogoMaker-\\d+\\.(png|jpg)"));
        return file;
    }

    /**
     * Returns the first StickerView found depth first, or null if there is none. The instanceof
     * test in the loop condition makes a non-group view end the search at once.
     */
    private static StickerView find(View view) {
        if (view instanceof StickerView) {
            return (StickerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StickerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Counts pixels in the half-open box [left, right) × [top, bottom). In dark mode a pixel
     * counts when it is fully opaque with red below 80, which is how the text is detected;
     * otherwise any pixel other than opaque white counts.
     */
    private static int count(Bitmap image, int left, int top, int right, int bottom, boolean dark) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int pixel = image.getPixel(x, y);
                n += (dark ? Color.alpha(pixel) == 255 && Color.red(pixel) < 80 : pixel != Color.WHITE) ? 1 : 0;
            }
        }
        return n;
    }

    /** The badge of an unpaid user's image: a third of the width, at the bottom-right corner. */
    private static int badge(Bitmap image) {
        int w = image.getWidth(), h = image.getHeight();
        // For a 512 px image the box runs x 341..504 and y 487..506, which is 163 × 19 = 3097
        // pixels. For 1024 px it is x 682..1016 and y 973..1018, or 15030 pixels. The last 8 and 6
        // px at the right and bottom edges are left out.
        return count(image, w * 2 / 3, h - h / 20, w - 8, h - 6, false);
    }

    @Test
    public void aPngAtStandardSizeShowsTheTextAndTheWatermark() {
        newDesignWithText();
        // size1 is expected to give 512 × 512. The corner pixel shows the white background, and
        // the middle band x 100..412, y 190..320 must hold over 500 dark text pixels.
        sheet(R.id.lay_PNG, R.id.lay_size1, R.id.lay_Save);
        Bitmap image = BitmapFactory.decodeFile(dcim(shared()).getPath());
        assertEquals(512, image.getWidth());
        assertEquals(512, image.getHeight());
        assertEquals(Color.WHITE, image.getPixel(5, 5));
        assertTrue(count(image, 100, 190, 412, 320, true) > 500);
        assertTrue(badge(image) > 500);
    }

    @Test
    public void aTransparentPngLeavesTheBackgroundOut() {
        newDesignWithText();
        // lay_BgTransparent takes the place of lay_PNG; the corner's alpha of 0 shows that no
        // background was drawn while the text still was.
        sheet(R.id.lay_BgTransparent, R.id.lay_size1, R.id.lay_Save);
        Bitmap image = BitmapFactory.decodeFile(dcim(shared()).getPath());
        assertEquals(0, Color.alpha(image.getPixel(5, 5)));
        assertTrue(count(image, 100, 190, 412, 320, true) > 500);
    }

    @Test
    public void hdSendsAnUnpaidUserToThePlansAndOnceBoughtSavesWithoutWatermark() {
        newDesignWithText();
        sheet(R.id.lay_PNG, R.id.lay_size2, R.id.lay_Save);
        // For an unpaid user, HD (size2) starts the plans screen for a result instead of saving
        // anything.
        Intent plans = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PurchasePremiumActivity.class.getName(), plans.getComponent().getClassName());

        BillingImpl.recordPurchaseForTest(editor.getString(R.string.onetime_sku));
        // The purchase is recorded first and the plans screen then returns RESULT_CANCELED. The
        // export still completes, which means it depends on the recorded paid state rather than on
        // the result code.
        shadowOf(editor).receiveResult(plans, Activity.RESULT_CANCELED, null);
        idle();
        Bitmap image = BitmapFactory.decodeFile(shared().getPath());
        assertEquals(1024, image.getWidth());
        // The badge box must be entirely white at 1024 px once the user is paid.
        assertEquals(0, badge(image));
    }

    @Test
    public void aCustomSizeIsCheckedAndWritten() {
        newDesignWithText();
        // A subscription is recorded first, and customEdit then opens the custom size dialog on
        // top of the JPG choice.
        BillingImpl.recordPurchaseForTest(editor.getString(R.string.yearly_subs));
        sheet(R.id.lay_JPG, R.id.customEdit);
        EditText width = dialog().findViewById(R.id.edit_width);
        width.setText("150");
        tap(dialog().findViewById(R.id.done));
        // 150 is refused with an error on the width field and the dialog stays open, so the test
        // can enter 300, which is accepted and gives a 300 × 300 JPG.
        assertEquals(editor.getString(R.string.minimum_size) + " 200 px", width.getError().toString());
        width.setText("300");
        tap(dialog().findViewById(R.id.done));
        tap(editor.findViewById(R.id.lay_Save));
        File file = dcim(shared());
        assertTrue(file.getName().endsWith(".jpg"));
        Bitmap image = BitmapFactory.decodeFile(file.getPath());
        assertEquals(300, image.getWidth());
        assertEquals(300, image.getHeight());
    }

    @Test
    public void aPdfHasOnePageOfTheDesign() throws Exception {
        newDesignWithText();
        // A PDF goes to Downloads/Logo Maker PDF, not DCIM, under the name LogoMakerPDF-, digits,
        // .pdf. Its single page is checked to be 1080 points wide, give or take 0.5.
        sheet(R.id.lay_PDF, R.id.lay_smallSizeQuality, R.id.lay_Save);
        File pdf = shared();
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Logo Maker PDF"), pdf.getParentFile());
        assertTrue(pdf.getName().matches("LogoMakerPDF-\\d+\\.pdf"));
        // PDFBox on Android needs its resource loader initialised with a context before it loads
        // documents.
        PDFBoxResourceLoader.init(editor);
        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(1, document.getNumberOfPages());
            assertEquals(1080, document.getPage(0).getMediaBox().getWidth(), 0.5f);
        }

        // where the PDF can't be written, no share screen opens on it
        assertTrue(pdf.delete() && pdf.getParentFile().delete() && pdf.getParentFile().createNewFile());
        // These are the same choices as the first export, so the blocked folder path is the only
        // thing that differs.
        sheet(R.id.lay_PDF, R.id.lay_smallSizeQuality, R.id.lay_Save);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void theDefaultChoicesAreShownAndWrittenNextTime() {
        newDesignWithText();
        // checkBox stores the current format and size as defaults instead of exporting.
        sheet(R.id.lay_PNG, R.id.lay_size7, R.id.checkBox);

        // another design, another session: Twitter (400 px) shown and written
        newDesignWithText();
        sheet();
        // The stored size is preselected, shown by its background being set to colorPrimary, and
        // it survives a new MainActivity and a new editor.
        assertEquals(editor.getColor(R.color.colorPrimary), ((ColorDrawable) editor.findViewById(R.id.lay_size7).getBackground()).getColor());
        // Only Save is tapped, so format and size both come from the stored defaults.
        tap(editor.findViewById(R.id.lay_Save));
        File file = dcim(shared());
        assertTrue(file.getName().endsWith(".png"));
        assertEquals(400, BitmapFactory.decodeFile(file.getPath()).getWidth());

        // a PDF default keeps its (free) small quality
        sheet(R.id.lay_PDF, R.id.lay_smallSizeQuality, R.id.checkBox);
        newDesignWithText();
        // Only Save is tapped, and the stored PDF default decides the format.
        sheet(R.id.lay_Save);
        assertTrue(shared().getName().endsWith(".pdf"));
    }

    @Test
    public void anExportLeavesTheFilesTheDesignUsesOnDisk() throws Exception {
        newDesignWithText();
        // A real 40 × 40 PNG in Pictures, handed to the editor as the logo the picker returned.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        tap(editor.findViewById(R.id.mAddLogos));
        // Answers the editor's pending request for a result with RESULT_OK and the extras it reads
        // for a local logo sticker.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("stickerName", photo.getPath() + ":0:0:1:1").putExtra("stickerType", "Local")
                        .putExtra("type", "LOGO").putExtra("svgPath", "").putExtra("field3", ""));
        idle();
        sheet(R.id.lay_PNG, R.id.lay_size1, R.id.lay_Save);
        assertTrue(shared().isFile());
        // Exporting writes the output and leaves the design's source image where it was.
        assertTrue(photo.exists());
    }

    @Test
    public void aDraftIsListedReopenedWithItsStickersAndDeleted() {
        newDesignWithText();
        // lay_draft saves a draft instead of an image, confirmed by a toast.
        sheet(R.id.lay_draft);
        assertEquals(editor.getString(R.string.create_successfully), ShadowToast.getTextOfLatestToast());

        MainActivity home = home();
        tap(home.findViewById(R.id.mMyTemplates));
        // The controller is kept so the drafts screen can be paused and resumed later.
        ActivityController<MyDraftTemplateActivity> screen = Robolectric.buildActivity(MyDraftTemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        MyDraftTemplateActivity drafts = screen.get();
        idle();
        RecyclerView list = drafts.findViewById(R.id.mRecycleView);
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0, 0);
        tap(dialog().findViewById(R.id.open));
        Intent intent = shadowOf(drafts).getNextStartedActivity();
        // A reopened draft arrives with Template_Type MY_DESIGN and is opened in a new editor,
        // which must restore the one text sticker with its text.
        assertEquals("MY_DESIGN", intent.getStringExtra("Template_Type"));
        open(intent);
        StickerView stickers = find(editor.findViewById(R.id.mSetUpView1));
        assertEquals(1, stickers.getStickerCount());
        assertEquals("Acme", ((TextSticker) stickers.getStickerFromPosition(0)).getText());

        // a second draft saved from the reopened one shows when the list comes back
        sheet(R.id.lay_draft);
        // The count is read after a pause, a resume and an idle, which is when the list is
        // expected to reload and show the second draft.
        screen.pause().resume();
        idle();
        assertEquals(2, list.getAdapter().getItemCount());

        tapItem(list, 0, 0);
        tap(dialog().findViewById(R.id.delete));
        // Deleting from the dialog updates the count without an idle in between.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
