package com.fennotro.stickergallery.activity;

import android.os.Bundle;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.fragment_stickers.StickersCategoryFragment;
import com.fennotro.stickergallery.fragment_stickers.StickersListFragment;

import java.util.ArrayList;

/**
 * Sticker picker: the logo picker's screen with the sticker categories and grid in place of the
 * logo ones. The result has type "STICKER".
 */
public class StickersStickerGalleryActivity extends LogoStickerGalleryActivity {

    @Override
    public void replaceFragment(String fragmentName, String stack, Bundle bundle) {
        super.replaceFragment(StickersCategoryFragment.class.getName(), stack, bundle);
    }

    @Override
    public void displayStickerListFragment(String categoryName, boolean isDefault, ArrayList<String> stickerNameList) {
        tv_title.setText(categoryName.equals("Edit Images") ? getString(R.string.edit_image) : categoryName);
        replaceFragmentList(StickersListFragment.class.getName(), null, StickersListFragment.getBundle(categoryName, isDefault, stickerNameList));
    }
}
