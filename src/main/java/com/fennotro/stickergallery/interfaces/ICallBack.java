package com.fennotro.stickergallery.interfaces;

import java.util.ArrayList;

/**
 * Taps in the sticker category list: a sticker ("Local" or "Server"), or a category's "view all".
 */
public interface ICallBack {
    void onComplete(int position, String stickerName, String stickerType);

    void onViewAll(String categoryName, boolean isDefault, ArrayList<String> stickerNameList);
}
