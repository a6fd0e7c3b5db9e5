package com.BribeNor.removebg.ai;

/**
 * The edit screen's image helpers: the same as the sticker screens' ones.
 */
public class ImageUtils extends com.fennotro.stickergallery.utils.ImageUtils {
}
