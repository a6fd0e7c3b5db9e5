/*
 * Opens the industry picker from MainActivity and reads the category names from the rows laid out
 * in the dialog's list. It filters the list through the search view, taps the remaining row and
 * checks the result: the dialog closes, home shows the name, and the name is stored under
 * IndustryName in the LOGO_DETAILS preferences. A freshly built MainActivity must show it as well.
 */
package com.quanerix.logoMaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.logoMaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndustryDialogTest {

    @Test
    public void industryDialogOffersTheShippedIndustriesAndStoresTheChoice() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.lay_Industry).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView_category);
        assertEquals(Arrays.asList("Bakery", "Fitness"), names(list));

        ((SearchView) dialog.findViewById(R.id.searchView)).setQuery("FIT", false);
        assertEquals(Arrays.asList("Fitness"), names(list));
        list.getChildAt(0).performClick();

        assertFalse(dialog.isShowing());
        assertEquals("Fitness", ((TextView) home.findViewById(R.id.txt_IndustryName)).getText().toString());
        assertEquals("Fitness", home.getSharedPreferences("LOGO_DETAILS", Context.MODE_PRIVATE).getString("IndustryName", null));
        // A new activity can only show the name by reading it back from the preferences, not from
        // the first activity's state.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Fitness", ((TextView) again.findViewById(R.id.txt_IndustryName)).getText().toString());
    }

    /**
     * Idles 100 ms first so pending adapter updates are laid out. It reads only the rows that are
     * attached, so any row not laid out would be missed.
     */
    private List<String> names(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_categoryName)).getText().toString());
        }
        return names;
    }
}
