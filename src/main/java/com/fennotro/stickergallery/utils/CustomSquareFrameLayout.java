package com.fennotro.stickergallery.utils;

import android.content.Context;
import android.util.AttributeSet;

/** The sticker gallery's square cell: the app's square layout under this module's name. */
public class CustomSquareFrameLayout extends com.quanerix.logoMaker.utility.CustomSquareFrameLayout {

    public CustomSquareFrameLayout(Context context) {
        super(context);
    }

    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
