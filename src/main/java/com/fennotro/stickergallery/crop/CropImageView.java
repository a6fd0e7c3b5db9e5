package com.fennotro.stickergallery.crop;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The crop view of the crop screen: Edmodo's cropper (com.edmodo:cropper) does the work.
 */
public class CropImageView extends com.edmodo.cropper.CropImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
