package com.quanerix.logoMaker.canvas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;

import com.fennotro.DisplayLogoView.DisplayCardPresenterImpl;
import com.fennotro.DisplayLogoView.DisplayCardPresenterInterface;
import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.textstickerbottomview_module.utils.FontsHelper;
import com.quanerix.logoMaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;

/** A 320 px white canvas with the black text "Acme", stored as the editor stores it for an export. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageSaveCanvasTest {

    private Activity activity;
    private DisplayCardPresenterInterface presenter;

    @Before
    public void openDesign() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayCardPresenterInterface.DisplayCardViewListener screen = (DisplayCardPresenterInterface.DisplayCardViewListener)
                Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{DisplayCardPresenterInterface.DisplayCardViewListener.class}, (proxy, method, args) -> null);
        presenter = DisplayCardPresenterImpl.newBuilder(activity, screen)
                .withRatio("0:0-600:600").setBackgroundType(DisplayCardPresenterImpl.BACKGROUND_TYPE.COLOR)
                .withBackground("").withBgColor("#ffffff").withGradient("").withImage_Path("").build();
        presenter.createView();
        activity.setContentView(presenter.getView());
        presenter.setLayouts();
        presenter.decodeBackground();
        presenter.setBackgroundDimension();
        shadowOf(Looper.getMainLooper()).idle();
        presenter.addAndChangeText("Acme", FontsHelper.fonts.get(3));
    }

    @After
    public void forgetPurchases() {
        BillingImpl.clearPurchasesForTest();
    }

    private int storeForExport() {
        return presenter.saveWithMasterTemplateId(DatabaseHandler.getDbHandler(activity), "TEMP", "", "0:0-512:512");
    }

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

    @Test
    public void theStoredDesignRendersAtItsSizeWithTheWatermarkUntilPaid() {
        Point screen = new Point(320, 470);
        Bitmap unpaid = new ImageSaveCanvas(activity, screen).getTemplateBitmap(storeForExport(), presenter.getBgView(), false);
        assertEquals(512, unpaid.getWidth());
        assertEquals(512, unpaid.getHeight());
        assertEquals(Color.WHITE, unpaid.getPixel(5, 5));
        assertTrue(count(unpaid, 100, 190, 412, 320, true) > 500);   // the letters, centred
        // the badge: a third of the width, at the bottom-right corner
        assertTrue(count(unpaid, 350, 480, 500, 505, false) > 150 * 25 / 2);

        BillingImpl.recordPurchaseForTest(activity.getString(R.string.onetime_sku));
        Bitmap paid = new ImageSaveCanvas(activity, screen).getTemplateBitmap(storeForExport(), presenter.getBgView(), false);
        assertTrue(count(paid, 100, 190, 412, 320, true) > 500);
        assertEquals(0, count(paid, 350, 480, 500, 505, false));
    }

    @Test
    public void theTransparentVariantLeavesTheBackgroundOut() {
        Bitmap image = new ImageSaveCanvasTransparentBg(activity, new Point(320, 470))
                .getTemplateBitmap(storeForExport(), presenter.getBgView());
        assertEquals(512, image.getWidth());
        assertEquals(0, Color.alpha(image.getPixel(5, 5)));
        assertTrue(count(image, 100, 190, 412, 320, true) > 500);
    }
}
