/*
 * Keeps one shared instance. On each call it builds a fresh list of ten bundled categories from
 * two parallel tables: prefix i with the numbers 1 to 5, titled by string resource i, each marked
 * as bundled.
 */
package com.fennotro.stickergallery.utils;

import android.content.Context;

import com.fennotro.stickergallery.R;

import java.util.ArrayList;

/**
 * The bundled sticker categories: five stickers each, stored in res/raw as "<prefix><1..5>".
 */
public class StickersSerializableFile {
    private static final StickersSerializableFile instance = new StickersSerializableFile();
    /**
     * Must keep the same length and order as names. Ten prefixes times five give 50 sticker names,
     * e.g. "arrow1" to "arrow5" or "bs_pack2_1".
     */
    private static final String[] prefixes = {"arrow", "badge", "bs_pack2_", "bs_pack3_", "color_shape",
            "color_shape2_", "decorate_shape_", "line", "outline", "ribbon"};
    private static final int[] names = {R.string.arrow, R.string.badge, R.string.bs_pack2_, R.string.bs_pack3_,
            R.string.color_shape, R.string.color_shape2_, R.string.decorate_shape_, R.string.line, R.string.outline, R.string.ribbon};

    public static StickersSerializableFile getInstance() {
        return instance;
    }

    public ArrayList<StickerCategory> getStickerCategories(Context context) {
        ArrayList<StickerCategory> categories = new ArrayList<>();
        for (int i = 0; i < prefixes.length; i++) {
            ArrayList<String> stickers = new ArrayList<>();
            for (int j = 1; j <= 5; j++) {
                stickers.add(prefixes[i] + j);
            }
            categories.add(new StickerCategory(context.getString(names[i]), stickers, true));
        }
        return categories;
    }
}
