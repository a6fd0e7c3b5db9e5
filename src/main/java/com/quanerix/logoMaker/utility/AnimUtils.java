package com.quanerix.logoMaker.utility;

/** The app's pulse animations: those of the ads library, under the app's name. */
public class AnimUtils extends com.fennotro.adslibrary.Utils.AnimUtils {
    private static AnimUtils instance;

    public static AnimUtils getInstance() {
        if (instance == null) {
            instance = new AnimUtils();
        }
        return instance;
    }
}
