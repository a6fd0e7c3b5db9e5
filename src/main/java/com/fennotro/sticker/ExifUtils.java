/*
 * Reads a photo file's EXIF orientation tag and returns the clockwise turn for the three
 * pure-rotation values. Mirrored orientations, a missing tag and an unreadable file all give 0.
 */
package com.fennotro.sticker;

import android.media.ExifInterface;

import java.io.IOException;

public class ExifUtils {

    /** The clockwise rotation in degrees that the photo's EXIF orientation asks for; 0 without one. */
    public static int getExifRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // The file could not be read, so it is treated as upright.
            return 0;
        }
    }
}
