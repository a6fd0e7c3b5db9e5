/*
 * Opens the shape gallery, checks that its grid lists eleven items and that tapping one sets an OK
 * result. The result names the shape, marks it local, carries a non-empty svgPath and an empty
 * field3.
 */
package com.fennotro.stickergallery;

import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.activity.SvgStickerGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SvgStickerGalleryActivityTest {

    @Test
    public void aTappedIconReturnsAShape() {
        SvgStickerGalleryActivity activity = Robolectric.buildActivity(SvgStickerGalleryActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(11, grid.getAdapter().getItemCount());
        // Position 2 is the third item, returned as shape_3; the tap goes to the row's cont view.
        tapItem(grid, 2, R.id.cont);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("shape_3", result.getStringExtra("stickerName"));
        assertEquals("Local", result.getStringExtra("stickerType"));
        assertEquals("SHAPE", result.getStringExtra("type"));
        assertFalse(result.getStringExtra("svgPath").isEmpty());
        assertEquals("", result.getStringExtra("field3"));
    }
}
