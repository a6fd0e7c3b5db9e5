package com.fennotro.stickergallery.interfaces;

import java.util.ArrayList;

/**
 * A category picked in the search dialog, with its flag and sticker names.
 */
public interface CategoryCallBackInterface {
    void onClickItem(String catName, boolean isDefault, ArrayList<String> list);
}
