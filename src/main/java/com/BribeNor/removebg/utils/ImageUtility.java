package com.BribeNor.removebg.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.BribeNor.removebg.R;
import com.fennotro.stickergallery.utils.ImageUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The edit screen's progress dialog, and the saving of its result as a PNG in the folder that
 * the galleries' "My Edit Sticker" lists.
 */
public class ImageUtility {
    private static final ImageUtility instance = new ImageUtility();

    public static ImageUtility getInstance() {
        return instance;
    }

    public KProgressHUD getProgressHud(Context context) {
        return KProgressHUD.create(context).setLabel(context.getString(R.string.processing)).setCancellable(false);
    }

    /** Returns the saved file's path, or "" when it could not be written. */
    public String saveBitmapToFile(Context context, Bitmap bitmap) {
        File file = new File(ImageUtils.getEditImageFolder(context), "edit_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
