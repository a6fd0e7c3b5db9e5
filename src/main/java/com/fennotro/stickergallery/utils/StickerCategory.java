package com.fennotro.stickergallery.utils;

import java.util.ArrayList;

/**
 * One sticker category: its name, its sticker names, and whether it holds the bundled stickers
 * (the first five names are then "Local", the rest "Server").
 */
public class StickerCategory {
    public String category;
    public ArrayList<String> stickerNameList;
    public boolean isDefault;

    public StickerCategory(String category, ArrayList<String> stickerNameList, boolean isDefault) {
        this.category = category;
        this.stickerNameList = stickerNameList;
        this.isDefault = isDefault;
    }
}
