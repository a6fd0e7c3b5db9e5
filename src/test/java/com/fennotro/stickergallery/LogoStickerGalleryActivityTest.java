/*
 * Checks the logo gallery's three ways to a result: a logo from a category list, a category found
 * through the search dialog, and an image saved by the edit screen. Each path taps a row, opens
 * the item dialog and presses use, and assertResult then checks the five extras the gallery
 * returns. remakeView is shared with the sticker tests to rebuild a fragment's views in place.
 */
package com.fennotro.stickergallery;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static com.fennotro.stickergallery.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BribeNor.removebg.utils.ImageUtility;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.stickergallery.fragment_logo.LogoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoStickerGalleryActivityTest {

    private LogoStickerGalleryActivity open() {
        // as the editor starts it (request 1924): no extras
        LogoStickerGalleryActivity activity = Robolectric.buildActivity(LogoStickerGalleryActivity.class, new Intent()).setup().get();
        // Runs posted work so lists loaded after setup have their adapters and rows.
        idle();
        return activity;
    }

    /**
     * Extras svgPath and field3 must be present as empty strings for logos, not left out.
     */
    private static void assertResult(Activity activity, String name, String stickerType, String type) {
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(name, result.getStringExtra("stickerName"));
        assertEquals(stickerType, result.getStringExtra("stickerType"));
        assertEquals(type, result.getStringExtra("type"));
        assertEquals("", result.getStringExtra("svgPath"));
        assertEquals("", result.getStringExtra("field3"));
    }

    /** The fragment's view is made again while the fragment stays, as on coming back to it. */
    static void remakeView(FragmentActivity activity, Class<? extends Fragment> type) {
        // Fragment is looked up by a tag equal to its class name, so this only works for fragments
        // added with that tag; a different tag would give null and fail in detach.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(type.getName());
        // Detaching and reattaching with commitNow tears down and recreates the view right away
        // while the fragment object and its state are kept.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void aLogoOfTheSecondCategoryIsReturned() {
        LogoStickerGalleryActivity activity = open();
        // Row 1 of the category list is the second category, whose title must read Robot.
        tapItem(activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView), 1, 0);
        assertEquals("Robot", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The rows are tapped after the view is rebuilt, so the chosen category has to survive
        // view recreation.
        remakeView(activity, LogoListFragment.class);

        // Row 2 is the third logo, returned as robot3; the click goes to the row's cont view, not
        // the whole row.
        tapItem(activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView), 2, R.id.cont);
        tap(dialog().findViewById(R.id.txt_use));
        assertResult(activity, "robot3", "Local", "LOGO");
    }

    @Test
    public void theSearchDialogShowsTheCategoriesThatContainTheText() {
        LogoStickerGalleryActivity activity = open();
        tap(activity.findViewById(R.id.img_search));
        ((SearchView) dialog().findViewById(R.id.searchView)).setQuery("ar", false);
        RecyclerView list = dialog().findViewById(R.id.recyclerView_category);
        // Only one category name contains the text, and tapping it switches the gallery to Avatar.
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0, 0);
        assertEquals("Avatar", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void myEditStickerListsTheImagesTheEditScreenSaved() throws InterruptedException {
        LogoStickerGalleryActivity activity = open();
        // The bitmap is saved through the same utility the edit screen uses, and the returned path
        // is the name expected in the result.
        String saved = ImageUtility.getInstance().saveBitmapToFile(activity, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        tap(activity.findViewById(R.id.btn_MyEditSticker));
        RecyclerView list = activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
        // The saved list loads off the main thread, so the test keeps running the looper until an
        // adapter is set.
        waitFor(() -> list.getAdapter() != null);
        // Exactly one item means the list holds only files saved this way in this test's fresh app
        // state.
        assertEquals(1, list.getAdapter().getItemCount());
        tapItem(list, 0, R.id.cont);
        tap(dialog().findViewById(R.id.txt_use));
        // Saved images come back with type editImage and their file path as the name.
        assertResult(activity, saved, "Local", "editImage");
    }
}
