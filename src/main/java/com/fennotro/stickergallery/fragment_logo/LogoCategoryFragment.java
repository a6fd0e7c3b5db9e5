/*
 * Builds the logo categories once in onCreate from three parallel tables and publishes them in
 * LogoStickerGalleryActivity's static lists, then shows them in a vertical list whose taps call
 * the host's displayStickerListFragment. The fragment lifecycle runs onCreate before onCreateView,
 * so the list is in place when the adapter reads it. The host must be a
 * LogoStickerGalleryActivity, or the cast in the tap handler fails.
 */
package com.fennotro.stickergallery.fragment_logo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.activity.LogoStickerGalleryActivity;
import com.fennotro.stickergallery.adapter.CategoryAdapter;
import com.fennotro.stickergallery.utils.StickerCategory;

import java.util.ArrayList;

/**
 * The logo categories, bundled in res/raw as "<prefix><n>". It also fills the activity's category
 * lists, which the search dialog reads; a tap opens the category's grid.
 */
public class LogoCategoryFragment extends Fragment {
    /**
     * Indexed together with counts and names: entry i of each array describes one category, so the
     * three arrays must keep the same length and order.
     */
    private static final String[] prefixes = {"d_avatar", "robot", "gym_", "dance_", "food_"};
    /**
     * Stickers per category. With the prefixes they give 61+55+54+53+47 = 270 names.
     */
    private static final int[] counts = {61, 55, 54, 53, 47};
    private static final int[] names = {R.string.d_avatar, R.string.robot, R.string.gym, R.string.dance, R.string.food};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<StickerCategory> categories = new ArrayList<>();
        for (int i = 0; i < prefixes.length; i++) {
            ArrayList<String> logos = new ArrayList<>();
            // Names run from 1 up to the count, e.g. "robot1" to "robot55".
            for (int j = 1; j <= counts[i]; j++) {
                logos.add(prefixes[i] + j);
            }
            categories.add(new StickerCategory(getString(names[i]), logos, true));
        }
        // The fetched list is reset to empty on every onCreate, so only these bundled categories
        // are published.
        LogoStickerGalleryActivity.fetchStickerCategoryList = new ArrayList<>();
        LogoStickerGalleryActivity.defaultStickerCategoryList = categories;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_sticker_category_list, container, false);
        // The categories are built locally, so there is nothing to wait for.
        view.findViewById(R.id.lay_progressBar).setVisibility(View.GONE);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new CategoryAdapter(getActivity(), LogoStickerGalleryActivity.defaultStickerCategoryList,
                (catName, isDefault, list) -> ((LogoStickerGalleryActivity) getActivity()).displayStickerListFragment(catName, isDefault, list)));
        return view;
    }
}
