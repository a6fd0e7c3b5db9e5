package com.quanerix.logoMaker.utility;

import java.util.ArrayList;

/**
 * Fixed lists the editor and the drafts screen share.
 */
public class Constants {

    /**
     * Export sizes as "x:y-w:h", in the order of the save sheet's size rows (lay_size1 to
     * lay_size8), then the Custom size used until the width dialog accepts one.
     */
    public static final String[] ratio_list = {
            "0:0-512:512", "0:0-1024:1024", "0:0-2048:2048", "0:0-1080:1080",
            "0:0-250:250", "0:0-200:200", "0:0-400:400", "0:0-300:300", "0:0-500:500"};

    /**
     * Drawable names of the background masks, shown in this order. PosterMakerActivity treats
     * positions 2 and 3 as premium.
     */
    public static final String[] mask_shape = {"shape_1", "shape_2", "shape_3", "shape_4", "shape_5"};

    /**
     * The drafts screen has one page: the templates saved in the "My Design" category.
     */
    public static ArrayList<String> getCategoryMyDraftList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("My Design");
        return list;
    }
}
