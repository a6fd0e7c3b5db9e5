/*
 * Robolectric tests of the editor canvas presenter, built the way the editor screen builds it and
 * shown on a 320 × 320 px view. The screen listener is a dynamic proxy that records every callback
 * name in calls and keeps the StickerView passed to getStickerView. The tests drive that view with
 * raw touch events and presenter calls. They cover undo and redo of a move and a delete, text
 * sizing that fits the box in whole words, a saved template reloading with its stickers in place,
 * the load progress ending even when a server sticker cannot be fetched, and the canvas mask's
 * hole under a shape.
 */
package com.fennotro.DisplayLogoView;

import static com.fennotro.stickergallery.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.sticker.DrawableInfo;
import com.fennotro.sticker.DrawableSticker;
import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.fennotro.sticker.TextSticker;
import com.fennotro.textstickerbottomview_module.utils.FontsHelper;
import com.quanerix.logoMaker.utility.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** The editor canvas as the editor screen drives it: a 320 x 320 white background. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayCardPresenterImplTest {

    /**
     * Holds callback names in the order the presenter made them; tests look names up or clear the
     * list between loads.
     */
    private final List<String> calls = new ArrayList<>();
    private StickerView stickerView;
    /**
     * Every listener method answers null. The test's only handle on the StickerView is the
     * argument of getStickerView.
     */
    private final DisplayCardPresenterInterface.DisplayCardViewListener screen =
            (DisplayCardPresenterInterface.DisplayCardViewListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{DisplayCardPresenterInterface.DisplayCardViewListener.class}, (proxy, method, args) -> {
                        calls.add(method.getName());
                        if (method.getName().equals("getStickerView")) {
                            // The StickerView is captured here. The test's touch events and
                            // sticker counts all go through it.
                            stickerView = (StickerView) args[0];
                        }
                        return null;
                    });

    private DisplayCardPresenterInterface openCanvas(Activity activity) {
        // The canvas is built with a 600 × 600 ratio and a white colour background; every empty
        // string leaves that option without a value.
        DisplayCardPresenterInterface presenter = DisplayCardPresenterImpl.newBuilder(activity, screen)
                .withRatio("0:0-600:600").setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.COLOR)
                .withBackground("").withBgColor("#ffffff").withGradient("").withImage_Path("").build();
        // The view is created, put into the activity and only then laid out by setLayouts.
        presenter.createView();
        activity.setContentView(presenter.getView());
        presenter.setLayouts();
        return presenter;
    }

    private DisplayCardPresenterInterface newDesign() {
        DisplayCardPresenterInterface presenter = openCanvas(Robolectric.buildActivity(Activity.class).setup().get());
        presenter.decodeBackground();
        presenter.setBackgroundDimension();
        // Running 100 ms of main-looper time lets the posted sizing take effect. The check below
        // fails early if the canvas did not end up 320 px wide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(320, stickerView.getWidth());
        return presenter;
    }

    private void touch(int action, float x, float y) {
        // Each event goes straight to the StickerView at canvas coordinates and is recycled once
        // dispatched.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        stickerView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(Sticker sticker, float dx, float dy) {
        // The drag starts at the sticker's centre and ends dx, dy away, with one halfway move
        // between.
        float x = sticker.getX() + sticker.getWidth() / 2f, y = sticker.getY() + sticker.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2);
        touch(MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    private static float[] place(Sticker sticker) {
        // Snapshots x, y, width, height and rotation, in that order, for comparing a sticker
        // before and after a reload.
        return new float[]{sticker.getX(), sticker.getY(), sticker.getWidth(), sticker.getHeight(), sticker.getRotation()};
    }

    @Test
    public void undoBringsBackAMovedAndThenADeletedSticker() {
        DisplayCardPresenterInterface presenter = newDesign();
        presenter.addDrawableSticker("", "Local", "SHAPE", "", "");
        Sticker shape = presenter.getCurrentSticker();
        assertEquals(85f, shape.getX(), 0.01f);   // 150 px centred on 320

        // Dragging by (40, 30) moves the shape from (85, 85) to (125, 115). Undo returns it there,
        // and redo applies the move again.
        drag(shape, 40, 30);
        assertEquals(125f, shape.getX(), 0.01f);
        assertEquals(115f, shape.getY(), 0.01f);
        presenter.undoSticker();
        assertEquals(85f, shape.getX(), 0.01f);
        assertEquals(85f, shape.getY(), 0.01f);
        presenter.redoSticker();
        assertEquals(125f, shape.getX(), 0.01f);

        // the delete handle sits on the selected sticker's top-left corner
        touch(MotionEvent.ACTION_DOWN, shape.getX(), shape.getY());
        touch(MotionEvent.ACTION_UP, shape.getX(), shape.getY());
        // Tapping the handle removes the sticker and reports onStickerDeleted to the screen.
        assertEquals(0, stickerView.getStickerCount());
        assertTrue(calls.contains("onStickerDeleted"));
        // The first undo brings back the same object at its moved place. The second undo then
        // reverts the move, so delete and move are separate entries undone newest first.
        presenter.undoSticker();
        assertEquals(1, stickerView.getStickerCount());
        assertSame(shape, stickerView.getStickerFromPosition(0));
        assertEquals(125f, shape.getX(), 0.01f);
        presenter.undoSticker();
        assertEquals(85f, shape.getX(), 0.01f);
    }

    /** Whether the text, at this size, fits the box in whole words. */
    private static boolean fits(String text, int size, TextSticker sticker, Activity activity) {
        // The text is laid out at the given size in the sticker's font, centred and wrapped to the
        // box width.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(TextSticker.getTypeface(activity, sticker.getTextInfo().getFONT_NAME()));
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(text, paint, sticker.getWidth(), Layout.Alignment.ALIGN_CENTER, 1, 0, true);
        boolean fits = layout.getHeight() <= sticker.getHeight();
        for (int i = 0; i < layout.getLineCount(); i++) {
            fits &= layout.getLineWidth(i) <= sticker.getWidth();
            // A break is in whole words only when the last character of each line but the last is
            // a space; a word split across lines fails.
            fits &= i == layout.getLineCount() - 1 || text.charAt(layout.getLineEnd(i) - 1) == ' ';
        }
        return fits;
    }

    @Test
    public void textTakesTheLargestSizeThatFitsItsBoxInWholeWords() {
        DisplayCardPresenterInterface presenter = newDesign();
        Activity activity = (Activity) presenter.getView().getContext();
        presenter.addAndChangeText("Northwind Trading Company", FontsHelper.fonts.get(3));
        TextSticker text = (TextSticker) presenter.getCurrentSticker();
        int size = text.getTextInfo().getTEXT_SIZE();
        // The chosen size must fit while one size larger must not, so the chosen size is the
        // largest that fits.
        assertTrue(fits("Northwind Trading Company", size, text, activity));
        assertFalse(fits("Northwind Trading Company", size + 1, text, activity));

        // In Single mode the text must sit on one line. Non-breaking spaces stop StaticLayout from
        // wrapping, so fits checks one line at that size.
        presenter.setDrawingMode("Single");
        int single = text.getTextInfo().getTEXT_SIZE();
        assertTrue(single < size);
        String oneLine = "Northwind\u00A0Trading\u00A0Company";
        assertTrue(fits(oneLine, single, text, activity));
        assertFalse(fits(oneLine, single + 1, text, activity));

        presenter.onSizePlus();   // a bigger box takes bigger text
        assertTrue(text.getTextInfo().getTEXT_SIZE() > single);
    }

    @Test
    public void aSavedTemplateLoadsWithItsStickersWhereTheyWereMoved() {
        DisplayCardPresenterInterface presenter = newDesign();
        presenter.addDrawableSticker("", "Local", "SHAPE", "", "");
        Sticker shape = presenter.getCurrentSticker();
        drag(shape, 40, 30);
        // The shape is moved, turned and enlarged, and a text sticker is added and moved, so the
        // save has to record every placement field.
        presenter.onRotateRight();
        presenter.onSizePlus();
        presenter.addAndChangeText("Northwind", FontsHelper.fonts.get(3));
        Sticker text = presenter.getCurrentSticker();
        drag(text, -10, 20);
        float[] shapePlace = place(shape), textPlace = place(text);
        Activity activity = (Activity) presenter.getView().getContext();
        // The template is saved under "My Design" with the canvas ratio, and the new row's id is
        // used for the reload.
        int id = presenter.saveWithMasterTemplateId(DatabaseHandler.getDbHandler(activity), "My Design", "thumb", "0:0-600:600");
        assertTrue(id > 0);

        // The template is loaded into a fresh presenter on a new activity, so nothing carries over
        // from the presenter that saved it.
        DisplayCardPresenterInterface loaded = openCanvas(Robolectric.buildActivity(Activity.class).setup().get());
        loaded.loadingTemplateData(id);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);   // the background decode, in line
        loaded.afterLoadingTemplate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("onDismissProgressDialog"));
        // Both stickers come back in the order they were added, shape first.
        assertEquals(2, stickerView.getStickerCount());
        Sticker loadedShape = stickerView.getStickerFromPosition(0), loadedText = stickerView.getStickerFromPosition(1);
        assertTrue(loadedShape instanceof DrawableSticker);
        assertEquals("Northwind", ((TextSticker) loadedText).getText());
        // All five placement values must match what was on screen before the save.
        for (int i = 0; i < 5; i++) {
            assertEquals(shapePlace[i], place(loadedShape)[i], 0.01f);
            assertEquals(textPlace[i], place(loadedText)[i], 0.01f);
        }
        // One onRotateRight leaves the shape at 5 degrees, and the reload keeps it.
        assertEquals(5f, loadedShape.getRotation(), 0.01f);
    }

    @Test
    public void everyTemplateLoadEndsItsProgressAlsoWhenAStickerCannotBeDownloaded() throws InterruptedException {
        DisplayCardPresenterInterface presenter = newDesign();
        presenter.addDrawableSticker("", "Local", "SHAPE", "", "");
        presenter.addAndChangeText("Northwind", FontsHelper.fonts.get(3));
        DatabaseHandler db = DatabaseHandler.getDbHandler((Activity) presenter.getView().getContext());
        // The template is saved under "Bakery" and then loaded three times into one presenter.
        int id = presenter.saveWithMasterTemplateId(db, "Bakery", "thumb", "0:0-600:600");

        DisplayCardPresenterInterface loaded = openCanvas(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        for (int i = 0; i < 3; i++) {
            if (i == 2) {   // a server sticker, and no server to download it from
                db.getWritableDatabase().execSQL("UPDATE STICKER_IMAGE_INFO SET FIELD_2 = ?, STICKER_PATH = ? WHERE TEMPLATE_ID = ?", new Object[]{"Server", "gone", id});
            }
            // Clearing first makes the wait below see only this load's onDismissProgressDialog.
            calls.clear();
            loaded.loadingTemplateData(id);
            loaded.afterLoadingTemplate();
            waitFor(() -> calls.contains("onDismissProgressDialog"));
        }
    }

    @Test
    public void theMaskOfTheCanvasHasItsHoleWhereTheShapeStands() {
        DisplayCardPresenterInterface presenter = newDesign();
        presenter.addDrawableSticker("", "Local", "SHAPE", "", "");
        DrawableSticker shape = (DrawableSticker) presenter.getCurrentSticker();
        drag(shape, 40, 30);
        DrawableInfo info = shape.getDrawableInfo();
        info.setSTICKER_PATH("dot1");
        HashMap<Integer, Object> stickers = new HashMap<>();
        stickers.put(0, info);

        // The "abstract1" mask is built at canvas size from the shape's saved info, using the
        // drawable dot1 as the shape.
        Bitmap mask = ImageUtils.getMaskBitmap(presenter.getView().getContext(), "abstract1", 320, 320, stickers);
        int x = (int) info.getX(), y = (int) info.getY(), w = info.getWIDTH(), h = info.getHEIGHT();
        // Pixels 2 to 3 px inside the shape's box corners are transparent and pixels 2 to 3 px
        // outside are opaque. The margin keeps the checks off the edge pixels.
        assertEquals(0, Color.alpha(mask.getPixel(x + 2, y + 2)));
        assertEquals(0, Color.alpha(mask.getPixel(x + w - 3, y + h - 3)));
        assertEquals(255, Color.alpha(mask.getPixel(x - 3, y - 3)));
        assertEquals(255, Color.alpha(mask.getPixel(x + w + 2, y + h + 2)));
    }
}
