/*
 * Helpers that turn stored images and bundled resources into sticker bitmaps, plus a text-size
 * search. An image path or URI is resolved to a file, decoded with a sample size that keeps it
 * near a size cap, then scaled and rotated by a Matrix. When a JSON sticker description is given,
 * the bitmap is cropped to a box centred on its x and y, and a w by h mask from JniUtils is drawn
 * over it with DST_IN, so only pixels under the mask's opaque parts stay visible. Several results
 * are then fitted and centred in an R.dimen.s200dp square. The class has no fields, so each method
 * works only on its arguments and the Context it is given.
 */
package com.fennotro.sticker;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fennotro.buildlibrary.JniUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.json.JSONObject;

public class Utils {

    /**
     * The high bound is exclusive because binarySearch starts from end - 1, so low 10 and high 100
     * try sizes 10 to 99. The paint is left at whatever size was tried last, which need not be the
     * returned size.
     */
    public static int getOptimumTextSize(int low, int high, String text, RectF rectf, TextPaint textPaint) {
        return binarySearch(low, high, text, rectf, textPaint);
    }

    /**
     * onTestSize returns -1 when the text fits and 1 when it doesn't. On a fit, best takes the
     * lower bound before it moves past middle. On a miss, best becomes middle - 1. Trace for 10 to
     * 15: middle 12 fits, so best is 10 and start is 13. Middle 13 misses, so high and best are
     * both 12, and 12 is returned. When every size misses, the result is low - 1, for example 9
     * for low 10.
     */
    private static int binarySearch(int start, int end, String text, RectF rectangle, TextPaint paint) {
        int best = start;
        int high = end - 1;
        while (start <= high) {
            // The unsigned shift halves the sum correctly even if start + high overflows int.
            int middle = (start + high) >>> 1;
            int resultSize = onTestSize(middle, text, rectangle, paint);

            if (resultSize < 0) {
                best = start;
                start = middle + 1;
            } else if (resultSize > 0) {
                high = middle - 1;
                best = high;
            } else {
                return middle;
            }
        }
        return best;
    }

    /**
     * Mutates paint's text size, wraps the text at the rectangle's width, and returns 1 as soon as
     * a line break splits a word. Otherwise it builds a rectangle from the origin to the widest
     * line's width and the layout's height, and returns -1 only when availableSpace contains it.
     */
    private static int onTestSize(int suggestedSize,
                                  String text,
                                  RectF availableSpace, TextPaint paint) {
        paint.setTextSize(suggestedSize);

        // Spacing multiplier 1, extra 0 and includepad true make the layout height include font
        // padding, and that height is what the containment test checks.
        StaticLayout textLayout = new StaticLayout(text, paint,
                (int) availableSpace.width(), Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

        RectF textRect = new RectF();
        textRect.bottom = textLayout.getHeight();
        int maxWidth = -1;

        for (int i = 0, count = textLayout.getLineCount(); i < count; i++) {

            int end = textLayout.getLineEnd(i);

            // The last line is skipped because its end equals the text length, so charAt(end)
            // would be out of range. The end > 0 check protects end - 1. A break after any
            // character other than a space or hyphen means a word was split, for example "stic" /
            // "ker", so the size is rejected.
            if (i < count - 1 && end > 0 && !isValidWordWrap(text.charAt(end - 1), text.charAt(end)))
                return 1;

            // The line width is right minus left. The assignment truncates each edge to int
            // separately before subtracting.
            if (maxWidth < textLayout.getLineRight(i) - textLayout.getLineLeft(i)) {
                maxWidth = (int) textLayout.getLineRight(i) - (int) textLayout.getLineLeft(i);
            }

        }
        textRect.right = maxWidth;
        textRect.offsetTo(0, 0);

        // RectF.contains compares absolute coordinates, so the origin-based text rectangle must
        // lie inside availableSpace as positioned.
        if (availableSpace.contains(textRect)) return -1;

        return 1;
    }


    /**
     * Only the character before the break decides. The character after it is ignored.
     */
    private static boolean isValidWordWrap(char before, char after) {
        return before == ' ' || before == '-';
    }

    /**
     * mImagePath is "path:x:y:w:h", where x, y, w and h are fractions of the decoded bitmap's
     * width and height. For an 800 px wide image, x 0.25 starts the crop at 200. The path may
     * itself contain ':', so the four fractions are the last fields. Parsing happens before the
     * try, so a missing field or a non-number throws out of this method.
     */
    public static Bitmap getDrawableFromBitmap(Context mContext, String mImagePath, String mAssetsStickerJson) {
        String[] parts = mImagePath.split(":");
        int n = parts.length;
        String bitmapPath = TextUtils.join(":", Arrays.copyOfRange(parts, 0, n - 4));
        float bitmapXValue = Float.parseFloat(parts[n - 4]);
        float bitmapYValue = Float.parseFloat(parts[n - 3]);
        float bitmapWidthValue = Float.parseFloat(parts[n - 2]);
        float bitmapHeightValue = Float.parseFloat(parts[n - 1]);
        try {
            // mContext must be an Activity. The cast throws ClassCastException, which this try
            // does not catch because it handles only IOException.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The height is the screen height less 110dp. The longer of height and width becomes
            // the cap that resampleImage puts on the decoded image's longer side.
            int height = displayMetrics.heightPixels - (int) dptoPx(mContext, 110f);
            int width = displayMetrics.widthPixels;

            int maxSize = Math.max(width, height);
            Bitmap bitmap = getResampleImageBitmap(Uri.parse(bitmapPath), mContext, maxSize);
            if (bitmap == null) {
                return null;
            }
            // Example: a 1000x800 bitmap with fractions 0.1, 0.25, 0.5, 0.5 crops 500x400 starting
            // at (100, 200). A box that extends past the bitmap makes createBitmap throw
            // IllegalArgumentException, and nothing here catches it.
            bitmap = Bitmap.createBitmap(bitmap, (int) (bitmapXValue * bitmap.getWidth()), (int) (bitmapYValue * bitmap.getHeight()), (int) (bitmapWidthValue * bitmap.getWidth()), (int) (bitmapHeightValue * bitmap.getHeight()));

            Bitmap resultBitmap = null;
            // An empty string skips masking. A null string throws NullPointerException from
            // equals.
            if (!mAssetsStickerJson.equals("")) {
                try {
                    JSONObject jsnobject = new JSONObject(mAssetsStickerJson);

                    String stickerName = jsnobject.getString("StickerName");
                    double x = jsnobject.getDouble("x");
                    double y = jsnobject.getDouble("y");
                    int w = jsnobject.getInt("w");
                    int h = jsnobject.getInt("h");
                    double rotation = jsnobject.getDouble("rotation");
                    boolean flip = jsnobject.getBoolean("flip");

                    // An image smaller than the screen area on both axes is first scaled up to fit
                    // it, so the JSON coordinates are read against that scaled size.
                    if (bitmap.getWidth() < width && bitmap.getHeight() < height) {
                        bitmap = Utils.resizeBitmap(bitmap, width, height);
                    }

                    // The box is centred on (x, y), and w / 2 is integer division. Example: x 50
                    // and w 200 give left -50, right 150. Left is clamped to 0 and the width
                    // becomes 150. Right and bottom are capped at the bitmap edge, then turned
                    // into a width and height.
                    int mLeft = (int) (x - (w / 2));
                    int mTop = (int) (y - (h / 2));
                    int mRight = mLeft + w;
                    int mBottom = mTop + h;
                    if (mLeft < 0) {
                        mLeft = 0;
                    }
                    if (mTop < 0) {
                        mTop = 0;
                    }
                    mRight = (mRight > bitmap.getWidth() ? bitmap.getWidth() : mRight) - mLeft;
                    mBottom = (mBottom > bitmap.getHeight() ? bitmap.getHeight() : mBottom) - mTop;
                    bitmap = Bitmap.createBitmap(bitmap, mLeft, mTop, mRight, mBottom);

                    // The crop is copied into a fresh ARGB_8888 bitmap because a subset from
                    // createBitmap is immutable, and a Canvas needs a mutable bitmap with an alpha
                    // channel to draw into.
                    resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cs = new Canvas(resultBitmap);
                    cs.drawBitmap(bitmap, 0, 0, new Paint());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // DST_IN keeps each destination pixel scaled by the mask's alpha at that
                    // point, so areas where the mask is transparent become transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    byte[] byteIcon = JniUtils.decryptResourceJNI(mContext, stickerName);
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length, options);
                    options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    // The full decode of the resource bytes is scaled to exactly w by h, whatever
                    // the resource's own aspect ratio.
                    Bitmap mask = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length, options), w, h, true);

                    Matrix maskMatrix = new Matrix();
                    // Both transforms pivot on the mask's centre. Because preScale is applied to
                    // points first, the mask is mirrored horizontally and then rotated. It is
                    // drawn at the crop's origin.
                    maskMatrix.preRotate((float) rotation, w / 2.0f, h / 2.0f);
                    if (flip)
                        maskMatrix.preScale(-1.0f, 1.0f, w / 2.0f, h / 2.0f);

                    cs.drawBitmap(mask, maskMatrix, paint);
                    bitmap = resultBitmap;
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
            // The bitmap is fitted inside the s200dp square with its aspect ratio kept, then
            // centred. Example: with s200dp at 400px and a fit of 400x300, it is drawn at (0, 50).
            bitmap = resizeBitmap(bitmap, (int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp));
            Bitmap mFinalBitmap = Bitmap.createBitmap((int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mFinalBitmap);
            int maxDimen = Math.max((int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp));
            canvas.drawBitmap(bitmap, (maxDimen - bitmap.getWidth()) / 2, (maxDimen - bitmap.getHeight()) / 2, null);
            // Drawing has already copied the pixels into mFinalBitmap, so the intermediate bitmaps
            // can be released.
            if (bitmap != null) bitmap.recycle();
            if (resultBitmap != null) resultBitmap.recycle();
            return mFinalBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Adding 0.5 rounds to nearest when the caller casts to int. Example: density 2.75 turns 110dp
     * into 302.5 + 0.5 = 303.
     */
    public static float dptoPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (dp * metrics.density + 0.5f);
    }

    /**
     * Scales to the largest size that fits newWidth by newHeight while keeping the aspect ratio,
     * and scales up as well as down. Example: 1000x500 into 400x400 gives ratio 2, height for full
     * width 200, so the result is 400x200. Scaling uses no filtering. Any failure returns the
     * input bitmap.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }
        try {
            float width = bitmap.getWidth();
            float height = bitmap.getHeight();
            float ratioBitmap = (float) bitmap.getWidth() / bitmap.getHeight();
            float maxWidth = newWidth;
            float heightForWidth = maxWidth / ratioBitmap;
            float maxHeight = newHeight;
            float widthForHeight = ratioBitmap * maxHeight;
            if (heightForWidth <= maxHeight) {
                // fit to the full width
                width = (int) maxWidth;
                height = (int) heightForWidth;
            } else if (widthForHeight <= maxWidth) {
                // fit to the full height
                width = (int) widthForHeight;
                height = (int) maxHeight;
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Only the normal, undefined and three rotation orientations map to degrees. Mirrored or
     * transposed EXIF values leave rotation at -1, so nothing is decoded and null is returned. An
     * IOException or OutOfMemoryError also gives null.
     */
    public static Bitmap checkExifAndManageRotation(String sourcePath, int mMaxWidth, int mMaxHeight) {

        int rotation = -1;

        Bitmap b = null;
        try {
            ExifInterface ei = new ExifInterface(sourcePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Map the EXIF orientation to a rotation in degrees
            switch (orientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

            if (rotation != -1) {
                b = decodeAndScaleBitmap(sourcePath, mMaxWidth, mMaxHeight, rotation);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ex) {
            System.gc();
            ex.printStackTrace();
        }
        return b;
    }

    /**
     * Decodes in two passes. The first pass reads only the bounds to pick a power-of-two sample
     * size. The second decodes the pixels and, when orientation is non-zero, rotates them through
     * a filtered matrix.
     */
    public static Bitmap decodeAndScaleBitmap(String sourcePath, int mMaxWidth, int mMaxHeight, int orientation) {
        try {
            // Decode image size only (decode is quick)
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, options);
            int inSampleSize = calculateInSampleSize(options, mMaxWidth, mMaxHeight);

            // Set up options for smaller bitmaps
            options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inPurgeable = true;
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // inMutable makes the directly returned decode drawable on a Canvas.
            options.inMutable = true;
            // Decode scaled bitmap

            if (orientation != 0) {
                Bitmap b = BitmapFactory.decodeFile(sourcePath, options);

                Matrix matrix = new Matrix();
                matrix.preRotate(orientation);

                Bitmap result = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
                // createBitmap may hand back the source bitmap itself, so the source is recycled
                // only when a new bitmap was made. Otherwise the returned bitmap would be
                // recycled.
                if (result != b) {
                    b.recycle();
                }
                return result;
            } else {

                return BitmapFactory.decodeFile(sourcePath, options);
            }

        } catch (Exception e) {
            // A file that can't be decoded gives null here too.
            e.printStackTrace();
        } catch (OutOfMemoryError ex) {
            System.gc();
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Halved dimensions are compared, so the decoded size can be up to twice the request. Example:
     * 4000x3000 with a 1000x1000 request halves to 2000x1500. 2000 exceeds 1000, so the size
     * doubles to 2, and 2000/2 = 1000 stops the loop. The decode is 2000x1500.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;

        if (width > reqWidth || height > reqHeight) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Double the sample size until both halved dimensions fit within the requested size.
            while ((halfHeight / sampleSize) > reqHeight || (halfWidth / sampleSize) > reqWidth) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * Builds a targetWidth square: a linear gradient drawn at alpha mAlpha (0 to 255), then cut to
     * path. Orientation must be a GradientDrawable.Orientation constant name such as TOP_BOTTOM,
     * and the colours must be strings Color.parseColor accepts. Any failure, including an unknown
     * name or colour, returns null.
     */
    public static Bitmap getGradientBitmap(String mGradientObjectJson, int targetWidth, Path path, int mAlpha) {
        try {
            Bitmap finalBitmap = Bitmap.createBitmap(targetWidth, targetWidth, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);

            JSONObject jsnobject = new JSONObject(mGradientObjectJson);
            int colors[] = new int[2];

            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.valueOf(jsnobject.getString("Orientation"));
            int color1 = Color.parseColor(jsnobject.getString("Color1"));
            int color2 = Color.parseColor(jsnobject.getString("Color2"));

            colors[0] = color1;
            colors[1] = color2;

            GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);

            gradientDrawable.mutate();
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            Bitmap gradientBitmap = drawableToBitmap(gradientDrawable, targetWidth, targetWidth);
            Paint paint = new Paint();
            paint.setAlpha(mAlpha);
            canvas.drawBitmap(gradientBitmap, 0, 0, paint);

            // A default Paint fills opaquely, and DST_IN only reads alpha, so the gradient
            // survives inside the path and vanishes outside it. Path coordinates are in the
            // square's pixels.
            Paint pathPaint = new Paint();

            Bitmap pathBitmap = Bitmap.createBitmap(targetWidth, targetWidth, Bitmap.Config.ARGB_8888);
            Canvas pathCanvas = new Canvas(pathBitmap);
            pathCanvas.drawPath(path, pathPaint);

            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawBitmap(pathBitmap, new Matrix(), maskPaint);
            return finalBitmap;
        } catch (Exception | Error e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * The instance variant returns null for a null path, maps orientation as the static one does,
     * and decodes at full resolution through processImage. It catches only IOException.
     */
    public Bitmap checkExifAndManageRotation(String sourcePath) {
        if (sourcePath == null) {
            return null;
        }
        int rotation = -1;

        Bitmap b = null;
        try {
            ExifInterface ei = new ExifInterface(sourcePath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Map the EXIF orientation to a rotation in degrees
            switch (orientation) {

                case ExifInterface.ORIENTATION_NORMAL:
                case ExifInterface.ORIENTATION_UNDEFINED:
                    rotation = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }

            if (rotation != -1) {
                b = processImage(sourcePath, rotation);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Decodes at sample size 1, rotates with postRotate without filtering, and returns a mutable
     * ARGB_8888 copy. The intermediate bitmaps are recycled. A file that fails to decode returns
     * null.
     */
    private Bitmap processImage(String path, int rotation) throws FileNotFoundException {

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
            if (result != bitmap) {
                bitmap.recycle();
            }

            // copy the image from the one that was rotated
            bitmap = result.copy(Bitmap.Config.ARGB_8888, true);
            result.recycle();
        }

        return bitmap;
    }

    /**
     * Returns in a Bundle the size that decoding with the matching sample size would give, without
     * decoding anything. Example: 4000x3000 with a 1000x1000 request stores 2000x1500 once, and
     * the next halving test stops the loop. An image already within the request keeps its own
     * size.
     */
    public Bundle calculateInSampleSize(Bitmap bitmap, int reqWidth, int reqHeight) {

        int sampleSize = 1;
        // Raw height and width of image
        final int height = bitmap.getHeight();
        final int width = bitmap.getWidth();
        Bundle bundle = new Bundle();
        bundle.putInt("width", width);
        bundle.putInt("height", height);

        if (width > reqWidth || height > reqHeight) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Halve the stored size until both halved dimensions fit within the requested size.
            while ((halfHeight / sampleSize) > reqHeight
                    || (halfWidth / sampleSize) > reqWidth) {
                bundle.putInt("width", halfWidth / sampleSize);
                bundle.putInt("height", halfHeight / sampleSize);
                sampleSize *= 2;
            }
        }
        return bundle;
    }

    /**
     * Resolves the URI to a file path, then resamples. Any exception from resampling returns null.
     */
    public static Bitmap getResampleImageBitmap(Uri uri, Context mContext, int maxWidth) throws IOException {
        String path = Utils.getRealPathFromURI(uri, mContext);
        Bitmap resizedBitmap = null;
        try {
            resizedBitmap = resampleImage(path, maxWidth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resizedBitmap;
    }

    /**
     * Example: a 4000x3000 image with maxDim 1920 gets sample size 2 and decodes at 2000x1500. The
     * longer side still exceeds 1920, so it is scaled by 0.96 to 1920x1440. Any Exception returns
     * null, but an Error is not caught.
     */
    public static Bitmap resampleImage(String path, int maxDim) throws Exception {

        try {


            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            sampleOptions.inSampleSize = getClosestResampleSize(options.outWidth, options.outHeight, maxDim);
            Bitmap b = BitmapFactory.decodeFile(path, sampleOptions);

            if (b == null) {
                return null;
            }

            Matrix m = new Matrix();

            if (b.getWidth() > maxDim || b.getHeight() > maxDim) {

                BitmapFactory.Options o = getResampling(b.getWidth(), b.getHeight(), maxDim);
                m.postScale((float) o.outWidth / b.getWidth(),
                        (float) o.outHeight / b.getHeight());
            }

            // Build.VERSION.SDK is a string parsed as an Integer. Above 4, the degrees from
            // ExifUtils.getExifRotation are added after the scale, and 0 adds nothing.
            if (new Integer(Build.VERSION.SDK) > 4) {


                int orientation = ExifUtils.getExifRotation(path);
                if (orientation != 0) {
                    m.postRotate(orientation);
                }
            }
            return Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m,
                    true);
        } catch (Exception error) {
            error.printStackTrace();
        }
        return null;
    }

    /**
     * The Options object only carries the size pair; nothing is decoded. The longer side becomes
     * max and the other keeps the ratio, rounded to nearest. Example: 2000x1500 with max 1920
     * gives 1920x1440.
     */
    public static BitmapFactory.Options getResampling(int cx, int cy, int max) {
        float scaleVal = max;
        if (cx >= cy) {
            scaleVal /= cx;
        } else {
            scaleVal /= cy;
        }
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        bfo.outWidth = (int) (cx * scaleVal + 0.5f);
        bfo.outHeight = (int) (cy * scaleVal + 0.5f);
        return bfo;
    }

    /**
     * Finds the largest integer r with r * maxDim not above the longer side, and never less than
     * 1. Example: longer side 4000 and maxDim 1920. At r 3, 5760 > 4000, so r drops to 2. A maxDim
     * above the longer side gives 0, which becomes 1.
     */
    public static int getClosestResampleSize(int cx, int cy, int maxDim) {
        int max = Math.max(cx, cy);

        int resample = 1;
        for (resample = 1; resample < Integer.MAX_VALUE; resample++) {
            if (resample * maxDim > max) {
                resample--;
                break;
            }
        }

        if (resample > 0) {
            return resample;
        }
        return 1;
    }

    /**
     * Reads the _data column of the first row. A null cursor falls back to the URI's path part.
     * Any exception, including an empty cursor that makes getString throw, returns the whole URI
     * string. The try-with-resources also closes the cursor.
     */
    public static String getRealPathFromURI(Uri contentUri, Context mContext) {
        String[] proj = {"_data"};
        try (Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null,
                null)) {

            if (cursor == null) {
                return contentUri.getPath();
            } else {
                cursor.moveToFirst();
                int column_index = cursor
                        .getColumnIndex("_data");
                String path = cursor.getString(column_index);
                cursor.close();
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return contentUri.toString();
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds cover the whole bitmap, so the drawable stretches to width by height.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The image bytes come from JniUtils.decryptResourceJNI for mImagePath. A decode that exceeds
     * maxDim is scaled so its longer side equals maxDim, then the same sticker crop and mask as in
     * getDrawableFromBitmap is applied. There is no s200dp fitting. The Activity cast sits outside
     * the try, so another Context type throws.
     */
    public static Bitmap getBitmapFromJNI(Context mContext, String mImagePath, int maxDim, String mAssetsStickerJson) {

        byte[] byteIcon = JniUtils.decryptResourceJNI(mContext, mImagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length, options);
        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        Bitmap currentBitmap = BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length, options);

        // Returned when the bytes don't decode as an image.
        if (currentBitmap == null) return null;

        Matrix m = new Matrix();
        if (currentBitmap.getWidth() > maxDim || currentBitmap.getHeight() > maxDim) {
            BitmapFactory.Options o = getResampling(currentBitmap.getWidth(), currentBitmap.getHeight(), maxDim);
            m.postScale((float) o.outWidth / currentBitmap.getWidth(), (float) o.outHeight / currentBitmap.getHeight());
        }
        // With an identity matrix, createBitmap may return currentBitmap unchanged.
        currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), m, true);

        if (!mAssetsStickerJson.equals("")) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels - (int) dptoPx(mContext, 110f);
            int width = displayMetrics.widthPixels;

            try {
                JSONObject jsnobject = new JSONObject(mAssetsStickerJson);

                String stickerName = jsnobject.getString("StickerName");
                double x = jsnobject.getDouble("x");
                double y = jsnobject.getDouble("y");
                int w = jsnobject.getInt("w");
                int h = jsnobject.getInt("h");
                double rotation = jsnobject.getDouble("rotation");
                boolean flip = jsnobject.getBoolean("flip");

                if (currentBitmap.getWidth() < width && currentBitmap.getHeight() < height) {
                    currentBitmap = Utils.resizeBitmap(currentBitmap, width, height);
                }

                int mLeft = (int) (x - (w / 2));
                int mTop = (int) (y - (h / 2));
                int mRight = mLeft + w;
                int mBottom = mTop + h;
                if (mLeft < 0) {
                    mLeft = 0;
                }
                if (mTop < 0) {
                    mTop = 0;
                }
                mRight = (mRight > currentBitmap.getWidth() ? currentBitmap.getWidth() : mRight) - mLeft;
                mBottom = (mBottom > currentBitmap.getHeight() ? currentBitmap.getHeight() : mBottom) - mTop;
                currentBitmap = Bitmap.createBitmap(currentBitmap, mLeft, mTop, mRight, mBottom);

                Bitmap resultBitmap = Bitmap.createBitmap(currentBitmap.getWidth(), currentBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas cs = new Canvas(resultBitmap);
                cs.drawBitmap(currentBitmap, 0, 0, new Paint());
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                byte[] maskBytes = JniUtils.decryptResourceJNI(mContext, stickerName);
                BitmapFactory.Options maskOptions = new BitmapFactory.Options();
                maskOptions.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.length, maskOptions);
                maskOptions = new BitmapFactory.Options();
                maskOptions.inJustDecodeBounds = false;
                Bitmap mask = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(maskBytes, 0, maskBytes.length, maskOptions), w, h, true);

                Matrix maskMatrix = new Matrix();
                maskMatrix.preRotate((float) rotation, w / 2.0f, h / 2.0f);
                if (flip)
                    maskMatrix.preScale(-1.0f, 1.0f, w / 2.0f, h / 2.0f);
                cs.drawBitmap(mask, maskMatrix, paint);
                currentBitmap = resultBitmap;
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
        }
        return currentBitmap;
    }

    /**
     * Reads the whole file, passes its bytes through JniUtils.encodeBytesArrayJNI, and decodes
     * what that returns. The image is fitted into the s200dp square before the maxDim check, so
     * the maxDim scale applies only when maxDim is smaller than that square. Sticker masking
     * follows as in the other helpers, and an IOException returns null.
     */
    public static Bitmap getBitmapFromPath(Context mContext, String mImagePath, int maxDim, String mAssetsStickerJson) {
        try {
            File file = new File(mImagePath);
            FileInputStream is = new FileInputStream(file);
            byte[] byteArray = toByteArray(is);
            is.close();


            byte[] imageBytes = JniUtils.encodeBytesArrayJNI(byteArray);

            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options);
            bitmap = Utils.resizeBitmap(bitmap, (int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp));


            // resizeBitmap passes a null decode through, so this check covers a failed decode.
            if (bitmap == null)
                return null;

            Matrix m = new Matrix();
            if (bitmap.getWidth() > maxDim || bitmap.getHeight() > maxDim) {
                BitmapFactory.Options o = getResampling(bitmap.getWidth(), bitmap.getHeight(), maxDim);
                m.postScale((float) o.outWidth / bitmap.getWidth(), (float) o.outHeight / bitmap.getHeight());
            }

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

            if (!mAssetsStickerJson.equals("")) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                int height = displayMetrics.heightPixels - (int) dptoPx(mContext, 110f);
                int width = displayMetrics.widthPixels;

                try {
                    JSONObject jsnobject = new JSONObject(mAssetsStickerJson);

                    String stickerName = jsnobject.getString("StickerName");
                    double x = jsnobject.getDouble("x");
                    double y = jsnobject.getDouble("y");
                    int w = jsnobject.getInt("w");
                    int h = jsnobject.getInt("h");
                    double rotation = jsnobject.getDouble("rotation");
                    boolean flip = jsnobject.getBoolean("flip");

                    if (bitmap.getWidth() < width && bitmap.getHeight() < height) {
                        bitmap = Utils.resizeBitmap(bitmap, width, height);
                    }

                    int mLeft = (int) (x - (w / 2));
                    int mTop = (int) (y - (h / 2));
                    int mRight = mLeft + w;
                    int mBottom = mTop + h;
                    if (mLeft < 0) {
                        mLeft = 0;
                    }
                    if (mTop < 0) {
                        mTop = 0;
                    }
                    mRight = (mRight > bitmap.getWidth() ? bitmap.getWidth() : mRight) - mLeft;
                    mBottom = (mBottom > bitmap.getHeight() ? bitmap.getHeight() : mBottom) - mTop;
                    bitmap = Bitmap.createBitmap(bitmap, mLeft, mTop, mRight, mBottom);

                    Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas cs = new Canvas(resultBitmap);
                    cs.drawBitmap(bitmap, 0, 0, new Paint());
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

                    // The mask comes from the bundled resource named stickerName, as in the other
                    // helpers. A failure in this block is caught and leaves bitmap at the last
                    // step reached.
                    byte[] byteIcon = JniUtils.decryptResourceJNI(mContext, stickerName);
                    Bitmap mask = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(byteIcon, 0, byteIcon.length), w, h, true);

                    Matrix maskMatrix = new Matrix();
                    maskMatrix.preRotate((float) rotation, w / 2.0f, h / 2.0f);
                    if (flip)
                        maskMatrix.preScale(-1.0f, 1.0f, w / 2.0f, h / 2.0f);
                    cs.drawBitmap(mask, maskMatrix, paint);
                    bitmap = resultBitmap;
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
            return bitmap;


        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }


    }

    /**
     * Copies in 1024-byte chunks until read returns -1. An empty stream gives a zero-length array.
     * The input stream is left open for the caller to close.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        byte[] data = output.toByteArray();
        output.flush();
        output.close();
        return data;
    }

    /**
     * Here mImagePath is parsed as a URI directly, with no x:y:w:h suffix, and no crop or mask is
     * applied. The Activity cast throws for any other Context, and only an IOException is caught.
     */
    public static Bitmap getEditBitmapFromPath(Context mContext, String mImagePath, String mAssetsStickerJson) {
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int height = displayMetrics.heightPixels - (int) dptoPx(mContext, 110f);
            int width = displayMetrics.widthPixels;
            // The longer screen side caps the decode; the result is then fitted and centred in an
            // s200dp square. An image that can't be decoded gives null.
            int maxSize = Math.max(width, height);

            Bitmap resizedBitmap = getResampleImageBitmap(Uri.parse(mImagePath), mContext, maxSize);
            if (resizedBitmap == null) {
                return null;
            }

            Bitmap fittedBitmap = Utils.resizeBitmap(resizedBitmap, (int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp));
            Bitmap mFinalBitmap = Bitmap.createBitmap((int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mFinalBitmap);
            int maxDimen = Math.max((int) mContext.getResources().getDimension(R.dimen.s200dp), (int) mContext.getResources().getDimension(R.dimen.s200dp));
            // The fitted image is centred in the square. Example: a 400x250 fit in a 400px square
            // is drawn at (0, 75).
            canvas.drawBitmap(fittedBitmap, (maxDimen - fittedBitmap.getWidth()) / 2, (maxDimen - fittedBitmap.getHeight()) / 2, null);
            return mFinalBitmap;

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
