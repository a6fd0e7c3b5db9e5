package com.fennotro.stickergallery.masking.sticker;

/**
 * The mask's values: those of a canvas sticker, with X and Y as its centre in the picture's
 * pixels, and the colour given as a number.
 */
public class DrawableInfo extends com.fennotro.sticker.DrawableInfo {
    public void setSTC_COLOR(int color) {
        setSTC_COLOR(String.valueOf(color));
    }
}
