package com.fennotro.stickergallery.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.fennotro.sticker.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Image helpers of the sticker screens. Decoding, sizing and paths come from com.fennotro.sticker.Utils
 * (the forms without a mask JSON pass ""); purchase and network state from the app's ImageUtils.
 */
public class ImageUtils extends Utils {

    public static boolean isPaid(Context context) {
        return com.quanerix.logoMaker.utility.ImageUtils.isPaid(context);
    }

    public static boolean isPaidNew(Context context) {
        return isPaid(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.quanerix.logoMaker.utility.ImageUtils.isNetworkAvailable(context);
    }

    public static Bitmap getBitmapFromJNI(Context context, String name, int maxDim) {
        return getBitmapFromJNI(context, name, maxDim, "");
    }

    public static Bitmap getBitmapFromPath(Context context, String path, int maxDim) {
        return getBitmapFromPath(context, path, maxDim, "");
    }

    /**
     * The crop "path:x:y:w:h" of the photo, decoded as Utils.getDrawableFromBitmap decodes it
     * before a mask is applied, so mask coordinates measured on it fit there.
     */
    public static Bitmap getDrawableFromBitmap(Context context, String imagePath) throws Exception {
        String[] parts = imagePath.split(":");
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels - (int) dptoPx(context, 110f));
        Bitmap bitmap = getResampleImageBitmap(Uri.parse(parts[0]), context, maxSize);
        return Bitmap.createBitmap(bitmap, (int) (Float.parseFloat(parts[1]) * bitmap.getWidth()), (int) (Float.parseFloat(parts[2]) * bitmap.getHeight()),
                (int) (Float.parseFloat(parts[3]) * bitmap.getWidth()), (int) (Float.parseFloat(parts[4]) * bitmap.getHeight()));
    }

    /**
     * For a picked content URI with no file path: its bytes copied into the cache folder.
     */
    public static String getPathFromGooglePhotosUri(Context context, Uri uri) {
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            out.write(toByteArray(in));
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The folder where the edit screen saves its images.
     */
    public static File getEditImageFolder(Context context) {
        File folder = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "EditSticker");
        folder.mkdirs();
        return folder;
    }

    /**
     * The images the edit screen saved, newest first.
     */
    public static ArrayList<String> getImageFromSdcard(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = getEditImageFolder(context).listFiles();
        if (files != null) {
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /**
     * The bundled masks, raw resources img_shap_1..32.
     */
    public static ArrayList<String> getMaskArrayList() {
        ArrayList<String> masks = new ArrayList<>();
        for (int i = 1; i <= 32; i++) {
            masks.add("img_shap_" + i);
        }
        return masks;
    }
}
