/*
 * Robolectric tests that drive the poster editor the way a person reaches it, from the home
 * screen, and check each job by reading the sticker model and by rendering the canvas to a bitmap
 * and sampling its pixels. The helpers build the path: home seeds the logo details, newDesign or a
 * designer template starts the editor, and open stores it in the editor and stickers fields. Every
 * helper that reads those fields therefore needs open to have run first. gallery and returnFrom
 * form a pair: the first leaves the editor's request queued and the second consumes it. Background
 * tasks run inline and the main looper is idled after each step, so each assert sees the finished
 * result.
 */
package com.quanerix.logoMaker.activity;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static com.fennotro.stickergallery.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.background_gallery.activity.BackgroundGalleryActivity;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.iaplibrary.activity.PurchasePremiumActivity;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextSticker;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.fennotro.stickergallery.activity.SvgStickerGalleryActivity;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.fragment.DesignerTemplateActivity;
import com.woxthebox.draglistview.DragListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The editor, opened from the home screen as a person opens it, and each of its jobs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PosterMakerActivityTest {

    /**
     * Set only by open. It is replaced on each call, so the loop tests always hold the most
     * recently opened editor.
     */
    private PosterMakerActivity editor;
    /**
     * The first StickerView found depth-first under mSetUpView1. Touches, counts and
     * current-sticker checks all go through it.
     */
    private StickerView stickers;

    @Before
    public void runTasksInPlace() {
        // Runs paused AsyncTasks on the calling thread, so work an activity starts in the
        // background finishes before the next statement and no separate wait is needed.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void unpaid() {
        // Clears purchases recorded for the test, so the premium unlock recorded in the mask test
        // does not carry into the next test.
        BillingImpl.clearPurchasesForTest();
    }

    private static void idle() {
        // Advances the paused main looper by 500 ms, running posted and delayed tasks due within
        // that span. Helpers call it after any step that may post work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private MainActivity home(String industry) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The preferences are written after home is set up. Activities started from it later read
        // these values, as aTemplateIsRebuiltWithWhatHomeStored shows with "Acme" and "Fresh
        // daily" on the template's text stickers.
        home.getSharedPreferences("LOGO_DETAILS", Context.MODE_PRIVATE).edit()
                .putString("IndustryName", industry).putString("CompanyName", "Acme").putString("Tagline", "Fresh daily").apply();
        return home;
    }

    private void open(Intent intent) {
        // setup runs create, start and resume and makes the activity visible, then idle drains
        // work posted during the first layout.
        editor = Robolectric.buildActivity(PosterMakerActivity.class, intent).setup().get();
        idle();
        // The sticker view sits at an unstated depth under mSetUpView1, so it is searched for
        // rather than looked up by id.
        stickers = find(editor.findViewById(R.id.mSetUpView1), StickerView.class);
    }

    /** Home, "create from scratch", the first size of the ratio dialog. */
    private void newDesign() {
        MainActivity home = home("Bakery");
        tap(home.findViewById(R.id.mCreatePoster));
        tap(dialog().findViewById(R.id.size_1));
        // Consumes the intent recorded when the ratio dialog was tapped, so the editor gets the
        // extras home put there; the first test checks MasterTemplateId on it.
        open(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Pre-order search: the view itself, then each child in index order, recursing, and the first
     * match wins. If nothing matches it returns null, and a null stickers field fails at its first
     * use.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Bitmap canvas() {
        // Renders only the first child of mSetUpView1, so the bitmap takes that child's laid-out
        // size (320 by 320 for the first ratio) and leaves out anything drawn outside it.
        View view = ((ViewGroup) editor.findViewById(R.id.mSetUpView1)).getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing into an offscreen Canvas paints the tree synchronously. Under NATIVE graphics
        // mode the pixels are real rasterised colours, which the exact pixel asserts depend on.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Counts exact ARGB matches only, so blended edge pixels are missed. An all-white 320 by 320
     * canvas gives 102400.
     */
    private static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    private void touch(View view, int action, float x, float y, long time) {
        // The arguments are downTime 0, eventTime, action, x, y and metaState 0. Coordinates are
        // relative to the view that receives the event.
        MotionEvent event = MotionEvent.obtain(0, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to the pool once dispatch is done.
        event.recycle();
    }

    private void drag(float fromX, float fromY, float dx, float dy) {
        // Down at 0 ms, a move to the midpoint at 10 ms, a move to the end at 20 ms and up at 30
        // ms. For example, drag(160, 160, 40, 0) passes x = 180 and ends at x = 200.
        touch(stickers, MotionEvent.ACTION_DOWN, fromX, fromY, 0);
        touch(stickers, MotionEvent.ACTION_MOVE, fromX + dx / 2, fromY + dy / 2, 10);
        touch(stickers, MotionEvent.ACTION_MOVE, fromX + dx, fromY + dy, 20);
        touch(stickers, MotionEvent.ACTION_UP, fromX + dx, fromY + dy, 30);
        idle();
    }

    private void tapSticker(Sticker sticker, long time) {
        // The centre of the sticker's bounds, taken from its position plus half its size.
        float x = sticker.getX() + sticker.getWidth() / 2f, y = sticker.getY() + sticker.getHeight() / 2f;
        // Down and up share one time. The text test taps at 1000 and then 1100 so the pair forms
        // the double tap that reopens editing, while single selections use times far from earlier
        // taps.
        touch(stickers, MotionEvent.ACTION_DOWN, x, y, time);
        touch(stickers, MotionEvent.ACTION_UP, x, y, time);
        idle();
    }

    private void addText(String text) {
        // The entered text is confirmed with Done. An empty string adds no sticker and shows a
        // toast, as textIsAddedAndEditedAndAnEmptyTextIsRefused checks.
        tap(editor.findViewById(R.id.mAddText));
        ((EditText) editor.findViewById(R.id.mEditText)).setText(text);
        tap(editor.findViewById(R.id.mDone));
    }

    /** A tab of the editor opens its gallery for 1924; the gallery's choice comes back to the editor. */
    private Activity gallery(int tab, Class<? extends Activity> type) {
        tap(editor.findViewById(tab));
        // peek leaves the request queued, so returnFrom can later take the same intent with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the gallery from the editor's own intent lets it read any extras the editor
        // set.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void returnFrom(Activity gallery) {
        // Delivers the gallery's recorded result code and intent to the editor's onActivityResult,
        // matched to the request it started. gallery must have run first, or no request is queued.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent,
                shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        idle();
    }

    /** The colour dialog: red (the top of the hue bar), full saturation and brightness, OK. */
    private static void pickRed() {
        // dialog() gives the latest shown dialog. The cast requires the colour dialog to be a
        // platform AlertDialog.
        android.app.AlertDialog dialog = (android.app.AlertDialog) dialog();
        idle();
        View satBri = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
        // A touch at the measured width and y = 0 lands on the top-right corner of the saturation
        // and brightness square.
        satBri.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, satBri.getMeasuredWidth(), 0, 0));
        View hueBar = dialog.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        hueBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 0, 0));
        // OK hands the picked colour back to the editor. The tests check it through canvas pixels.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void slide(View bar, float fraction) {
        // Touches x = width × fraction at y = 1; for example, 0.8 on a 200-pixel bar touches x =
        // 160. onTouchEvent is called directly, and the asserts after each slide rely on this
        // single down moving the value.
        MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() * fraction, 1, 0);
        bar.onTouchEvent(event);
        event.recycle();
        idle();
    }

    @Test
    public void aNewDesignShowsItsBackgroundFittedToTheSquareCanvas() {
        newDesign();
        // The default of 0 given to getIntExtra means the assert also proves the extra was set,
        // here to -1 for a design started from scratch.
        assertEquals(-1, editor.getIntent().getIntExtra("MasterTemplateId", 0));
        Bitmap canvas = canvas();
        assertEquals(320, canvas.getWidth());
        assertEquals(320, canvas.getHeight());
        // Every one of the 102400 pixels is exactly white, so the background fills the whole
        // canvas with no transparent margin.
        assertEquals(320 * 320, count(canvas, Color.WHITE));
        // A new design opens with the corner-rounding panel showing. The back test relies on this
        // being the first panel a press closes.
        assertTrue(editor.findViewById(R.id.mCornerRoundedLayout).isShown());
    }

    @Test
    public void eachIndustrysTemplatesOpenInTheEditorAndBackAsksFirst() {
        // Each row holds an industry name and the expected template count; Plumbing has none.
        for (String[] industry : new String[][]{{"Bakery", "2"}, {"Fitness", "1"}, {"Plumbing", "0"}}) {
            MainActivity home = home(industry[0]);
            tap(home.findViewById(R.id.mCreateDesignerLogo));
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(industry[0], intent.getStringExtra("industryName"));
            DesignerTemplateActivity designer = Robolectric.buildActivity(DesignerTemplateActivity.class, intent).setup().get();
            RecyclerView grid = designer.findViewById(R.id.mRecycleView);
            int templates = Integer.parseInt(industry[1]);
            // The empty-state layout shows exactly when there are no templates, and that case
            // skips the editor steps.
            assertEquals(templates == 0, designer.findViewById(R.id.subLayout).isShown());
            if (templates == 0) {
                continue;
            }
            assertEquals(templates, grid.getAdapter().getItemCount());
            tapItem(grid, 0, 0);
            open(shadowOf(designer).getNextStartedActivity());
            assertEquals("Designer", editor.getIntent().getStringExtra("Template_Type"));
            // More than one sticker shows that the template's content was rebuilt in the editor.
            assertTrue(stickers.getStickerCount() > 1);

            // Back is pressed on the designer screen, which is still open beneath the editor. It
            // asks first, and yes finishes the screen.
            designer.onBackPressed();
            assertTrue(dialog().isShowing());
            tap(dialog().findViewById(R.id.yes));
            assertTrue(designer.isFinishing());
        }
    }

    @Test
    public void aTemplateIsRebuiltWithWhatHomeStored() {
        MainActivity home = home("Bakery");
        tap(home.findViewById(R.id.mCreateDesignerLogo));
        DesignerTemplateActivity designer = Robolectric.buildActivity(DesignerTemplateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView grid = designer.findViewById(R.id.mRecycleView);
        int first = -1;
        // Tries the first two grid items and stops at the first whose editor holds exactly three
        // stickers. Each try opens a new editor, replacing the field.
        for (int i = 0; i < 2 && first < 0; i++) {
            tapItem(grid, i, 0);
            Intent intent = shadowOf(designer).getNextStartedActivity();
            open(intent);
            if (stickers.getStickerCount() == 3) {
                first = i;
            }
        }
        // template "bakery_1": a shape, "Company Name" and "Tagline" on #FFF3E0
        assertTrue(first >= 0);
        assertTrue(stickers.getStickerFromPosition(0) instanceof DrawableSticker);
        assertEquals("Acme", ((TextSticker) stickers.getStickerFromPosition(1)).getText());
        assertEquals("Fresh daily", ((TextSticker) stickers.getStickerFromPosition(2)).getText());
        // Pixel (2, 2) lies near the corner, away from the stickers, so it shows only the
        // background colour.
        assertEquals(Color.parseColor("#FFF3E0"), canvas().getPixel(2, 2));
    }

    @Test
    public void textIsAddedAndEditedAndAnEmptyTextIsRefused() {
        newDesign();
        addText("Acme");
        assertEquals(1, stickers.getStickerCount());
        TextSticker text = (TextSticker) stickers.getStickerFromPosition(0);
        assertEquals("Acme", text.getText());
        // Adding text leaves the text style panel open for the new sticker.
        assertTrue(editor.findViewById(R.id.mTextEditLayout).isShown());

        tapSticker(text, 1000);
        tapSticker(text, 1100);
        // The double tap loads the sticker's current text into the edit field.
        assertEquals("Acme", ((EditText) editor.findViewById(R.id.mEditText)).getText().toString());
        ((EditText) editor.findViewById(R.id.mEditText)).setText("Acme Co");
        tap(editor.findViewById(R.id.mDone));
        // Done on a selected sticker edits it in place: the count stays at 1 and the same object
        // takes the new text.
        assertEquals(1, stickers.getStickerCount());
        assertEquals("Acme Co", text.getText());

        addText("");
        assertEquals(1, stickers.getStickerCount());
        // An empty text is refused with the TextMessage toast, and the count stays at 1.
        assertEquals(editor.getString(R.string.TextMessage), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLogoAnIconAndAStickerFromTheGalleriesLandAtTheCentreAndAreMovedAndDeleted() throws InterruptedException {
        newDesign();
        Activity logos = gallery(R.id.mAddLogos, LogoStickerGalleryActivity.class);
        // In the logo gallery, category 1 is chosen first, then the cont view of the list's first
        // item, then the dialog's use button.
        tapItem(logos.findViewById(com.fennotro.stickergallery.R.id.content_main).findViewById(com.fennotro.stickergallery.R.id.recyclerView), 1, 0);
        tapItem(logos.findViewById(com.fennotro.stickergallery.R.id.content_main_List).findViewById(com.fennotro.stickergallery.R.id.recyclerView), 0, com.fennotro.stickergallery.R.id.cont);
        tap(dialog().findViewById(com.fennotro.stickergallery.R.id.txt_use));
        returnFrom(logos);

        Activity icons = gallery(R.id.mAddIcons, SvgStickerGalleryActivity.class);
        tapItem(icons.findViewById(com.fennotro.stickergallery.R.id.recyclerView), 0, com.fennotro.stickergallery.R.id.cont);
        returnFrom(icons);

        Activity stickerGallery = gallery(R.id.mAddSticker, StickersStickerGalleryActivity.class);
        RecyclerView categories = stickerGallery.findViewById(com.fennotro.stickergallery.R.id.content_main).findViewById(com.fennotro.stickergallery.R.id.recyclerView);
        // The sticker gallery's adapters are not set when setup returns, so waitFor polls until
        // they are before tapping.
        waitFor(() -> categories.getAdapter() != null);
        tapItem(categories, 0, com.fennotro.stickergallery.R.id.tvViewAll);
        RecyclerView grid = stickerGallery.findViewById(com.fennotro.stickergallery.R.id.content_main_List).findViewById(com.fennotro.stickergallery.R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        tapItem(grid, 0, com.fennotro.stickergallery.R.id.cont);
        tap(dialog().findViewById(com.fennotro.stickergallery.R.id.txt_use));
        returnFrom(stickerGallery);

        // One sticker comes from each gallery, kept in insertion order; an icon lands with the
        // type "SHAPE".
        assertEquals(3, stickers.getStickerCount());
        String[] types = {"LOGO", "SHAPE", "STICKER"};
        for (int i = 0; i < 3; i++) {
            DrawableSticker sticker = (DrawableSticker) stickers.getStickerFromPosition(i);
            assertEquals(types[i], sticker.getStickerType());
            // Each sticker's centre lies within 1 px of (160, 160), half of the 320-pixel canvas.
            assertEquals(160f, sticker.getX() + sticker.getWidth() / 2f, 1f);
            assertEquals(160f, sticker.getY() + sticker.getHeight() / 2f, 1f);
        }

        // move the sticker on top, then scale and turn it by its corner handle
        Sticker sticker = stickers.getCurrentSticker();
        float x = sticker.getX();
        // The canvas centre lies on all three stickers; only the current one moves, by 40 px.
        drag(160, 160, 40, 0);
        assertEquals(x + 40, sticker.getX(), 1f);
        int width = sticker.getWidth();
        // Dragging from the bottom-right corner of its bounds 30 px to the right changes both its
        // size and its angle.
        drag(sticker.getX() + width, sticker.getY() + sticker.getHeight(), 30, 0);
        assertNotEquals(width, sticker.getWidth());
        assertNotEquals(0f, sticker.getRotation(), 0.5f);

        // its delete handle is its top-left corner; undo brings it back, redo takes it away
        float[] corner = sticker.mapPoint(0, 0);
        touch(stickers, MotionEvent.ACTION_DOWN, corner[0], corner[1], 2000);
        touch(stickers, MotionEvent.ACTION_UP, corner[0], corner[1], 2000);
        idle();
        assertEquals(2, stickers.getStickerCount());
        tap(editor.findViewById(R.id.btn_Undo));
        // Undo puts back the same object at index 2, the top of the stack.
        assertSame(sticker, stickers.getStickerFromPosition(2));
        tap(editor.findViewById(R.id.btn_Redo));
        // Redo removes it again.
        assertEquals(2, stickers.getStickerCount());
    }

    @Test
    public void theStylePanelsChangeTheSelectedStickerOnTheCanvas() {
        newDesign();
        addText("Acme");
        TextSticker text = (TextSticker) stickers.getStickerFromPosition(0);
        View panel = editor.findViewById(R.id.mTextEditLayout);
        Bitmap before = canvas();
        tap(panel.findViewById(com.fennotro.textstickerbottomview_module.R.id.lay_upper));
        // The UPPER letter style both sets the model and changes the rendered canvas.
        assertEquals("UPPER", text.getTextLetterStyle());
        Bitmap upper = canvas();
        assertFalse(before.sameAs(upper));
        before = upper;
        slide(panel.findViewById(com.fennotro.textstickerbottomview_module.R.id.sb_text_shadow), 0.8f);
        // A slide to 0.8 on the shadow bar gives a positive shadow and a visible change.
        assertTrue(text.getShadow() > 0);
        assertFalse(before.sameAs(canvas()));

        // selecting a sticker shows its panel with its values; the circle icon's border and fill follow its outline
        Activity icons = gallery(R.id.mAddIcons, SvgStickerGalleryActivity.class);
        tapItem(icons.findViewById(com.fennotro.stickergallery.R.id.recyclerView), 0, com.fennotro.stickergallery.R.id.cont);
        returnFrom(icons);
        // The first icon, the circle, is current after the return. The tap at 5000 selects it and
        // shows the shape panel.
        DrawableSticker shape = (DrawableSticker) stickers.getCurrentSticker();
        tapSticker(shape, 5000);
        View shapePanel = editor.findViewById(R.id.mShapeEditLayout);
        assertTrue(shapePanel.isShown());
        // Points at 12% and 88% across the bounds lie in the corners outside an inscribed circle.
        // For a 100 px shape at x = 110 they fall at x = 122 and x = 198.
        int left = (int) (shape.getX() + shape.getWidth() * 0.12f), right = (int) (shape.getX() + shape.getWidth() * 0.88f);
        int top = (int) (shape.getY() + shape.getHeight() * 0.12f), bottom = (int) (shape.getY() + shape.getHeight() * 0.88f);
        int centreX = (int) (shape.getX() + shape.getWidth() / 2f), centreY = (int) (shape.getY() + shape.getHeight() / 2f);
        before = canvas();
        // Before any change the circle is black at its centre and the corner is white background.
        assertEquals(Color.BLACK, before.getPixel(centreX, centreY));
        assertEquals(Color.WHITE, before.getPixel(right, top));
        slide(shapePanel.findViewById(com.fennotro.sticker.R.id.sb_border_radius), 0.9f);
        assertTrue(shape.getBorderWidth() > 0);
        Bitmap bordered = canvas();
        assertFalse(before.sameAs(bordered));
        // The border follows the outline rather than the bounding box, so the corner stays white.
        assertEquals(Color.WHITE, bordered.getPixel(right, top));
        // Child index 3 of the solid colour row is the fourth swatch; its fill replaces black at
        // the centre while both corners stay white.
        tap(((ViewGroup) shapePanel.findViewById(com.fennotro.sticker.R.id.lineColorPicker_Solid)).getChildAt(3));
        Bitmap filled = canvas();
        assertEquals(Color.parseColor("#F44336"), filled.getPixel(centreX, centreY));
        assertEquals(Color.WHITE, filled.getPixel(right, top));
        assertEquals(Color.WHITE, filled.getPixel(left, bottom));
        // a second icon, the triangle, lands as another shape: it fills where the circle left white
        icons = gallery(R.id.mAddIcons, SvgStickerGalleryActivity.class);
        // Item 2 is the triangle. It covers the lower-left point that the circle left white, while
        // the upper-right point stays white.
        tapItem(icons.findViewById(com.fennotro.stickergallery.R.id.recyclerView), 2, com.fennotro.stickergallery.R.id.cont);
        returnFrom(icons);
        assertEquals(Color.BLACK, canvas().getPixel(left, bottom));
        assertEquals(Color.WHITE, canvas().getPixel(right, top));

        tap(editor.findViewById(R.id.mAddSticker));
        // A result built by hand stands in for the gallery's result. The extras describe a Local
        // sticker named badge1 of type STICKER with an empty svgPath and field3.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("stickerName", "badge1").putExtra("stickerType", "Local").putExtra("type", "STICKER")
                        .putExtra("svgPath", "").putExtra("field3", ""));
        idle();
        DrawableSticker sticker = (DrawableSticker) stickers.getCurrentSticker();
        tapSticker(sticker, 9000);
        View stickerPanel = editor.findViewById(R.id.mDrawableEditLayout);
        assertTrue(stickerPanel.isShown());
        before = canvas();
        // The hue bar changes the sticker's hue and redraws the canvas.
        slide(stickerPanel.findViewById(com.fennotro.drawablestickerview_module.R.id.sb_sticker_hue), 0.8f);
        assertNotEquals(0, sticker.getHue());
        assertFalse(before.sameAs(canvas()));
    }

    @Test
    public void theColourPickerReturnsTheTouchedColourAndTheTextTakesIt() {
        newDesign();
        tap(editor.findViewById(R.id.mBackground));
        tap(editor.findViewById(R.id.lay_color));
        pickRed();
        // The picked red fills the background.
        assertEquals(Color.RED, canvas().getPixel(2, 2));
        addText("Acme");

        tap(editor.findViewById(R.id.mTextEditLayout).findViewById(com.fennotro.textstickerbottomview_module.R.id.colorPicker_text_image));
        Intent intent = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The text colour button launches the picker with changedValue set to Text_Color, so the
        // result is applied to the text.
        assertEquals("Text_Color", intent.getStringExtra("changedValue"));
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
        idle();
        ImageView design = picker.findViewById(R.id.img_draw);
        // The picker reads the colour under the touch. At x = 2, half-way down the design image,
        // that is the red background.
        design.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, design.getHeight() / 2f, 0));
        tap(picker.findViewById(R.id.img_done));
        Intent result = shadowOf(picker).getResultIntent();
        // The colour comes back as an int under "color"; the default of 0 would fail the assert.
        assertEquals(Color.RED, result.getIntExtra("color", 0));

        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, result);
        idle();
        // The text stores the colour as a lowercase #AARRGGBB string, so Color.RED (0xFFFF0000)
        // becomes "#ffff0000".
        assertEquals("#ffff0000", ((TextSticker) stickers.getStickerFromPosition(0)).getTextInfo().getTEXT_COLOR());
        // on a transparent background the text's own pixels show red
        tap(editor.findViewById(R.id.mBackground));
        tap(editor.findViewById(R.id.lay_transparent));
        // Once the background is transparent, only the text's glyphs are red, and more than 100
        // such pixels are required.
        assertTrue(count(canvas(), Color.RED) > 100);
    }

    @Test
    public void theLayersPanelListsSelectsAndDeletes() {
        newDesign();
        addText("Acme");
        addText("Bakery");
        tap(editor.findViewById(R.id.btn_layControls));
        DragListView list = editor.findViewById(R.id.lay_container).findViewById(R.id.drag_list_view);
        RecyclerView rows = list.getRecyclerView();
        // One row for each text sticker.
        assertEquals(2, rows.getAdapter().getItemCount());

        tapItem(rows, 0, 0);
        idle();
        // Row 0 maps to sticker 0 ("Acme"). Tapping it selects that sticker and closes the panel.
        assertSame(stickers.getStickerFromPosition(0), stickers.getCurrentSticker());
        assertFalse(editor.findViewById(R.id.lay_container).isShown());

        tap(editor.findViewById(R.id.btn_layControls));
        // The panel is reopened first, because the row tap closed it.
        tapItem(rows, 0, R.id.img_delete);
        assertEquals(1, stickers.getStickerCount());
        assertEquals("Bakery", ((TextSticker) stickers.getStickerFromPosition(0)).getText());
        // Deleting row 0 removes "Acme" from both the canvas and the list.
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void undoAndRedoShowWhetherTheyCanRunAndTheGridShowsAndHides() {
        newDesign();
        ImageView undo = editor.findViewById(R.id.btn_Undo);
        ImageView redo = editor.findViewById(R.id.btn_Redo);
        addText("Acme");
        // The undo icon is ic_undo1 while history exists and ic_undo when it is empty; redo
        // likewise uses ic_redo1 when a step can be redone and ic_redo when none can.
        assertEquals(R.mipmap.ic_undo1, shadowOf(undo.getBackground()).getCreatedFromResId());
        tap(undo);
        assertEquals(0, stickers.getStickerCount());
        assertEquals(R.mipmap.ic_undo, shadowOf(undo.getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_redo1, shadowOf(redo.getBackground()).getCreatedFromResId());
        tap(redo);
        assertEquals(1, stickers.getStickerCount());
        assertEquals(R.mipmap.ic_redo, shadowOf(redo.getBackground()).getCreatedFromResId());

        View grid = editor.findViewById(R.id.guidelines);
        tap(editor.findViewById(R.id.btn_gridLine));
        assertTrue(grid.isShown());
        // deleting a sticker leaves the grid on
        tap(editor.findViewById(R.id.btn_layControls));
        tapItem(((DragListView) editor.findViewById(R.id.drag_list_view)).getRecyclerView(), 0, R.id.img_delete);
        assertEquals(0, stickers.getStickerCount());
        // Deleting from the layers panel does not toggle the guidelines; only the grid button
        // does.
        assertTrue(grid.isShown());
        tap(editor.findViewById(R.id.btn_gridLine));
        assertFalse(grid.isShown());
    }

    @Test
    public void transparentColourGradientAndGalleryBackgroundsRedrawTheCanvas() {
        newDesign();
        tap(editor.findViewById(R.id.mBackground));
        tap(editor.findViewById(R.id.lay_transparent));
        // The transparent background leaves the centre pixel fully transparent.
        assertEquals(Color.TRANSPARENT, canvas().getPixel(160, 160));

        tap(editor.findViewById(R.id.lay_color));
        pickRed();
        assertEquals(Color.RED, canvas().getPixel(160, 160));

        tap(editor.findViewById(R.id.lay_gradient));
        assertTrue(editor.findViewById(R.id.lay_Gradient_dislog).isShown());
        tap(editor.findViewById(R.id.img_3));
        tap(editor.findViewById(R.id.btn_done));
        Bitmap gradient = canvas();
        // Near the left edge (x = 2) and right edge (x = 317) the colours differ, while top and
        // bottom at x = 160 match, so gradient 3 runs across the width.
        assertNotEquals(gradient.getPixel(2, 160), gradient.getPixel(317, 160));
        assertEquals(gradient.getPixel(160, 2), gradient.getPixel(160, 317));

        tap(editor.findViewById(R.id.lay_background));
        Intent intent = shadowOf(editor).peekNextStartedActivityForResult().intent;
        BackgroundGalleryActivity backgrounds = Robolectric.buildActivity(BackgroundGalleryActivity.class, intent).setup().get();
        ((RecyclerView) backgrounds.findViewById(com.fennotro.background_gallery.R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        returnFrom(backgrounds);
        // The gallery image replaces the gradient.
        assertFalse(gradient.sameAs(canvas()));
    }

    @Test
    public void cornersRoundTheBackgroundAndAPaidMaskShapesIt() {
        newDesign();
        View corners = editor.findViewById(R.id.sb_All_side_corner);
        slide(corners, 0.9f);
        Bitmap rounded = canvas();
        // A slide to 0.9 on the corner bar cuts away the corner pixel (1, 1) while the centre
        // stays white.
        assertEquals(Color.TRANSPARENT, rounded.getPixel(1, 1));
        assertEquals(Color.WHITE, rounded.getPixel(160, 160));

        RecyclerView masks = editor.findViewById(R.id.rvShapeMask);
        // The first mask applies at once and still leaves the corner clear.
        tapItem(masks, 0, 0);
        Bitmap circle = canvas();
        assertFalse(rounded.sameAs(circle));
        assertEquals(Color.TRANSPARENT, circle.getPixel(1, 1));

        // shape 3 is premium: the purchase screen first; once paid the mask applies on return
        tapItem(masks, 2, 0);
        Intent purchase = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(PurchasePremiumActivity.class.getName(), purchase.getComponent().getClassName());
        // Nothing changes until the purchase screen returns.
        assertTrue(circle.sameAs(canvas()));
        BillingImpl.recordPurchaseForTest(editor.getString(R.string.onetime_sku));
        // A canceled result with no data still applies the mask, because the editor checks the
        // recorded purchase on return rather than the result code.
        shadowOf(editor).receiveResult(purchase, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(circle.sameAs(canvas()));
    }

    @Test
    public void backClosesOnePanelPerPressThenAsksBeforeLeaving() {
        newDesign();
        // The first press closes the open corner panel without leaving.
        editor.onBackPressed();
        assertFalse(editor.findViewById(R.id.mCornerRoundedLayout).isShown());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        // The second press asks first. Cancel keeps the editor open and yes finishes it.
        assertTrue(dialog().isShowing());
        tap(dialog().findViewById(R.id.cancel));
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        tap(dialog().findViewById(R.id.yes));
        assertTrue(editor.isFinishing());
    }
}
