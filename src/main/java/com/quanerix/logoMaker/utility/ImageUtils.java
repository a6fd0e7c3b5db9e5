/*
 * Static helpers for an image-editing app, with no shared state between calls. Picked images take
 * one path: getResampleImageBitmap resolves the URI, then resampleImage picks an integer sample
 * size with getClosestResampleSize, scales the rest of the way with getResampling, and applies the
 * EXIF rotation. The watermark takes another path: getWatermarkBitmap sizes the app name with
 * getOptimumTextSize, which runs binarySearch over onTestSize, while mergelogo and getMaskBitmap
 * combine bitmaps on a canvas. The remaining methods save bitmaps or bytes to storage, fit sizes
 * to an aspect ratio, share a file, check network and purchase state, and size a banner ad.
 */
package com.quanerix.logoMaker.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.quanerix.logoMaker.R;
import com.google.android.gms.ads.AdSize;
import com.fennotro.sticker.ExifUtils;
import com.fennotro.iaplibrary.BillingImpl;
import com.fennotro.sticker.DrawableInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ImageUtils {

    /**
     * Resolves the URI to a file path through the sticker library helper and hands it to
     * resampleImage. Decoding failures come back as null, not as an exception, because both this
     * method and resampleImage catch and print them, so callers must check for null.
     */
    public static Bitmap getResampleImageBitmap(Uri uri, Context context, int maxDim) throws IOException {
        String path = com.fennotro.sticker.Utils.getRealPathFromURI(uri,context);
        Bitmap scaledBitmap = null;
        try {
            scaledBitmap = resampleImage(path, maxDim);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    /**
     * Decodes in two passes so a large file is never loaded at full size. The bounds-only pass
     * measures the image, the second pass decodes with an integer sample size, and a matrix pass
     * then scales to maxDim and rotates. Returns null if decoding yields nothing usable or any
     * step throws.
     */
    public static Bitmap resampleImage(String path, int maxDim) throws Exception {
        Bitmap bmp = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
            // Example: a 4000x3000 file with maxDim 1024 requests sample size 3, because 3*1024 is
            // at most 4000 and 4*1024 is not. The decoded bitmap can still exceed maxDim, which
            // the scaling step below handles.
            sampleOptions.inSampleSize = getClosestResampleSize(options.outWidth, options.outHeight, maxDim);
            bmp = BitmapFactory.decodeFile(path, sampleOptions);
            if (bmp != null) {
                Matrix matrix = new Matrix();
                // Scales only when a side is still over maxDim, fitting the longer side to it.
                // Example: a 1333x1000 decode with maxDim 1024 gets outWidth 1024 and outHeight
                // 768, so both scale factors are about 0.768.
                if (bmp.getWidth() > maxDim || bmp.getHeight() > maxDim) {
                    BitmapFactory.Options resampleOptions = getResampling(bmp.getWidth(), bmp.getHeight(), maxDim);
                    float scaleWidth = ((float) resampleOptions.outWidth) / ((float) bmp.getWidth());
                    float scaleHeight = ((float) resampleOptions.outHeight) / ((float) bmp.getHeight());
                    matrix.postScale(scaleWidth, scaleHeight);
                }
                // Build.VERSION.SDK is a string, so it is parsed to compare the API level. The
                // EXIF rotation is posted after the scale, so the matrix scales first and then
                // rotates by the angle ExifUtils reads from the file.
                Integer sdkVersion = new Integer(Build.VERSION.SDK);
                if (sdkVersion > 4) {
                    int rotation = ExifUtils.getExifRotation(path);
                    if (rotation != 0) {
                        matrix.postRotate(rotation);
                    }
                }
                // A single filtered createBitmap applies the combined scale and rotation. With
                // neither step the matrix is identity and the bitmap keeps its size.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(),
                        bmp.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bmp;
    }

    /**
     * Fits the longer side to max and keeps the aspect ratio, rounding each side to the nearest
     * pixel by adding 0.5 before truncating. Equal sides reach the middle branch, where max/cx
     * equals max/cy. Example: cx 3000, cy 4000, max 1024 gives a scale of 0.256 and a result of
     * 768x1024.
     */
    public static BitmapFactory.Options getResampling(int cx, int cy, int max) {
        float scaleVal;
        BitmapFactory.Options bfo = new BitmapFactory.Options();
        if (cx > cy) {
            scaleVal = ((float) max) / ((float) cx);
        } else if (cy <= cx) {
            scaleVal = ((float) max) / ((float) cx);
        } else {
            scaleVal = ((float) max) / ((float) cy);
        }
        bfo.outWidth = (int) ((((float) cx) * scaleVal) + 0.5f);
        bfo.outHeight = (int) ((((float) cy) * scaleVal) + 0.5f);
        return bfo;
    }


    /**
     * Writes into DCIM/Logo Maker under a name stamped with the current milliseconds. "JPEG"
     * writes a .jpg at quality 100, while "PNG" and "TRANSPARENT_BG" both write a lossless .png
     * that keeps alpha. Any other type writes nothing and returns "", and a write failure returns
     * null, so callers can tell the two cases apart.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, String filetype) {
        String file_path;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File outdir = new File(dir, "Logo Maker");
        // The result of mkdirs is not checked. If the folder is missing, the FileOutputStream
        // constructor throws and the branch returns null.
        outdir.mkdirs();
        long timestamp = System.currentTimeMillis();
        if(filetype.equals("JPEG")){
            String fname = "LogoMaker-" + timestamp + ".jpg";
            File outFile = new File(outdir, fname);
            // A name can only clash when two saves land in the same millisecond. In that case the
            // older file is deleted and replaced.
            if (outFile.exists()) {
                outFile.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(outFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                updateGallery(outFile.getAbsolutePath());
                // Asks the media scanner to index the new file so gallery apps can list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(outFile)));

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            file_path = outFile.getAbsolutePath();

        }else if(filetype.equals("PNG")){
            String fname = "LogoMaker-" + timestamp + ".png";
            File outFile = new File(outdir, fname);
            if (outFile.exists()) {
                outFile.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(outFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                updateGallery(outFile.getAbsolutePath());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(outFile)));

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            file_path = outFile.getAbsolutePath();

        }else if(filetype.equals("TRANSPARENT_BG")){
            String fname = "LogoMaker-" + timestamp + ".png";
            File outFile = new File(outdir, fname);
            if (outFile.exists()) {
                outFile.delete();
            }
            try {
                FileOutputStream out = new FileOutputStream(outFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
                updateGallery(outFile.getAbsolutePath());
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(outFile)));

            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            file_path = outFile.getAbsolutePath();
        }else{
            file_path = "";
        }
        return file_path;

    }

    /**
     * Saves a PNG thumbnail under DCIM in the dot-prefixed folder .Logo Maker/MyDesigns, and sends
     * no media-scan broadcast. Returns the absolute path, or null if the write fails.
     */
    public static String saveBitmapObject(Bitmap bitmap) {

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File outdir = new File(dir, "." + "Logo Maker/MyDesigns");
        outdir.mkdirs();
        long timestamp = System.currentTimeMillis();
        String fname = "thumb-" + timestamp + ".png";
        File outFile = new File(outdir, fname);
        if (outFile.exists()) {
            outFile.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return outFile.getAbsolutePath();

    }

    // scale and keep aspect ratio
    public static Bitmap resizeBitmap(Bitmap bitmap, int borderWidth, int borderHeight) {

        try {
            // A null bitmap returns null before any size is computed.
            if (bitmap == null)
                return null;

            float viewWidth = bitmap.getWidth();
            float viewHeight = bitmap.getHeight();

            // There are two candidates. The first fills borderWidth and derives the height from
            // the aspect ratio; the second fills borderHeight and derives the width. The first one
            // that fits both bounds is used, and if neither fits the bitmap keeps its own size.
            // Example: 400x800 into 300x300 rejects 300x600 and takes 150x300.
            float scaleW = (float) borderWidth;
            float scaleH = scaleW / ((float) bitmap.getWidth() / (float) bitmap.getHeight());


            float temp_scalesH = (float) borderHeight;
            float temp_scalesW = temp_scalesH * ((float) bitmap.getWidth() / (float) bitmap.getHeight());

            if (scaleW <= borderWidth && scaleH <= borderHeight) {
                viewWidth = (int) scaleW;
                viewHeight = (int) scaleH;
            } else if (temp_scalesW <= borderWidth && temp_scalesH <= borderHeight) {
                viewWidth = (int) temp_scalesW;
                viewHeight = (int) temp_scalesH;
            }

            // Filtering is off, so scaling picks the nearest pixels. Errors such as
            // OutOfMemoryError are caught here too, and in that case the unscaled input is
            // returned.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) viewWidth, (int) viewHeight, false);

        } catch (Exception | Error e) {
            e.printStackTrace();

        }

        return bitmap;
    }

    /**
     * Uses the same two-candidate rule as resizeBitmap but returns only the dimensions, defaulting
     * to {width, height} when neither candidate fits. Example: a 1920x1080 view inside 1080x1080
     * gives 1080x607.
     */
    public static int[] getSizeUsingRatio(int viewWidth, int viewHeight, int width, int height) {
        int[] size = {width, height};
        float scaleW = (float) width;
        float scaleH = scaleW / ((float) viewWidth / (float) viewHeight);


        float temp_scalesH = (float) height;
        float temp_scalesW = temp_scalesH * ((float) viewWidth / (float) viewHeight);

        if (scaleW <= width && scaleH <= height) {
            size[0] = (int) scaleW;
            size[1] = (int) scaleH;
        } else if (temp_scalesW <= width && temp_scalesH <= height) {
            size[0] = (int) temp_scalesW;
            size[1] = (int) temp_scalesH;
        }
        return size;
    }

    // check whether is paid version or not
    public static boolean isPaid(Context context) {

        // Builds a new billing client on each call. Returns true when any of the three products
        // named in string resources (monthly, yearly or one-time) is reported as purchased.
        BillingImpl mbilling = BillingImpl.newBuilder(context).build();

        if (mbilling.isItemPurchased(context.getResources().getString(R.string.monthly_subs)) || mbilling.isItemPurchased(context.getResources().getString(R.string.yearly_subs))   || mbilling.isItemPurchased(context.getResources().getString(R.string.onetime_sku))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        // Unlike isNetworkOnline, a null context here throws instead of returning false.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Rounds to the nearest whole pixel and then widens to float. Example: 10 dp at density 2.625
     * gives 26.25 + 0.5, which truncates to 26; dptoPx would return 26.75.
     */
    public static float dpToPixel(Context context, int dp) {
        // Get the screen's density scale
        final float scale = context.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns false for a null context, for no active network, or for any exception thrown while
     * querying.
     */
    public static boolean isNetworkOnline(Context context) {
        boolean status = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                if (netInfo != null && netInfo.isConnected()) {
                    status = true;
                }
            }
            return status;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }



    }

    public static void shareImage(Context context, String saved_image_filename) {
        try {
            Intent share;
            share = new Intent(Intent.ACTION_SEND);

            File requestFile = new File(saved_image_filename);
            share.setType(saved_image_filename.endsWith(".pdf") ? "application/pdf" : "image/*");

            if(!isPaid(context)){
                // Add subject Here
                share.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));

                // Add data to the intent, the receiving app will decide
                // what to do with it.
                String share_text = context.getResources().getString(R.string.sharetext) + " " + context.getResources().getString(R.string.app_name) + ". " +  context.getResources().getString(R.string.sharetext1) + "\n\n";
                share.putExtra(Intent.EXTRA_TEXT, share_text + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            }

            // The authority is the package name plus ".provider", so a FileProvider with exactly
            // that authority must be declared for this call to succeed.
            Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", requestFile);


            // Lists every activity that can take this share and grants each package read and write
            // access to the content URI. The intent itself carries no grant flags. The query runs
            // before EXTRA_STREAM is added, and matching depends only on the action and type.
            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(share, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }


            share.putExtra(Intent.EXTRA_STREAM, imageUri);
            context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Draws a rounded badge a third of canvasWidth wide, filled with backgroundColor and outlined
     * in white, with the app icon on the left and the app name beside it. borderWidth multiplies
     * the dp5, dp3 and dp1 resources used for icon padding, corner radius and stroke width.
     * Example: canvasWidth 1500 gives width 500, margin 100 and a 400x100 text box.
     */
    public static Bitmap getWatermarkBitmap(Context context, int canvasWidth, float borderWidth){

        int width = canvasWidth / 3;
        int margin = (int) (0.2f * width);
        int padding_text = Math.round(context.getResources().getDimension(R.dimen.dp5) * borderWidth);
        int dim_value = Math.round(context.getResources().getDimension(R.dimen.dp3) * borderWidth);
        int borderWidthAndroid = Math.round(context.getResources().getDimension(R.dimen.dp1) * borderWidth);
        Rect rect;

        // The text box is margin tall and width minus margin wide. The margin-wide square on the
        // left is kept for the icon, and the text is later shifted right by margin.
        rect = new Rect(0,0, (int)width - margin, margin);

        String text = context.getResources().getString(R.string.app_name);

        TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaint.density = context.getResources().getDisplayMetrics().density;

        // The RectF takes rect.width() and rect.height() as right and bottom, which equal the box
        // because left and top are 0. Sizes from 10 to 999 are searched.
        float optimumSize = (float) getOptimumTextSize(10, 1000, text, new RectF(rect.left, rect.top, rect.width(), rect.height()), mPaint);
        mPaint.setTextSize(optimumSize);

        mPaint.setColor(Color.WHITE);
        mPaint.setShadowLayer(0,0,0, Color.BLACK);

        // The same paint, now set to the chosen size, wraps the text at the box width. This layout
        // supplies both the height used for vertical centring and the drawing.
        StaticLayout mStaticLayout = new StaticLayout(text, mPaint, rect.width(),Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
        // The icon is a square of margin minus padding_text, drawn at padding_text/2, which leaves
        // that much space on each side within the margin square.
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, (int)margin-padding_text, (int)margin - padding_text, true);


        Bitmap overlay;
        try {
            // The bitmap is larger than the box by the stroke width on both axes. ARGB_8888 keeps
            // the area outside the rounded corners transparent.
            overlay = Bitmap.createBitmap((int)width + borderWidthAndroid, rect.height() + borderWidthAndroid, Bitmap.Config.ARGB_8888);
            int shapeInColor = ContextCompat.getColor(context, R.color.backgroundColor);

            //draw overlay canvas
            Canvas canvas = new Canvas(overlay);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(shapeInColor);
            paint.setAntiAlias(true);
            RectF shapeOutRect = new RectF(0f, 0f, overlay.getWidth(), overlay.getHeight());

            canvas.drawRoundRect(shapeOutRect, dim_value, dim_value, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(borderWidthAndroid);
            RectF shapeOutRect12 = new RectF(0f, 0f, overlay.getWidth(), overlay.getHeight());
            // The stroke is centred on the rectangle's edge, so its outer half falls outside the
            // bitmap and is clipped.
            canvas.drawRoundRect(shapeOutRect12, dim_value, dim_value, paint);

            canvas.save();

            int calculatedTextHeight = mStaticLayout.getHeight();
            // The subtraction and halving are integer operations, so an odd remainder is dropped
            // before the cast to float.
            float verticalOffset = (float) ((rect.height() - calculatedTextHeight) / 2);

            canvas.translate(rect.left+margin,verticalOffset);
            mStaticLayout.draw(canvas);
            canvas.restore();

            canvas.drawBitmap(scaledIcon, padding_text /2, padding_text /2, null);
            scaledIcon.recycle();



        }catch (Error e){
            e.printStackTrace();
            throw e;
        }

        return overlay;
    }

    private static int getOptimumTextSize(int startSize , int endSize, String text, RectF textRect, TextPaint mTextPaint){
        int tempSize = binarySearch(startSize, endSize, text, textRect,mTextPaint);
        return tempSize;
    }

    /**
     * Searches sizes start through end-1 for a size whose layout fits, using >>> 1 so the midpoint
     * of low+high cannot go negative. When a size fits, lastBest becomes the current low and the
     * search moves up; when it does not fit, lastBest becomes the new high, one below the rejected
     * size. The method returns lastBest once the range is empty.
     */
    private static int binarySearch(int start, int end, String text, RectF textRect, TextPaint mTextPaint) {

        int lastBest = start;
        int low = start;
        int high = end - 1;

        while (low <= high) {
            int size = (low + high) >>> 1;

            int comparisonResult = onTestSize(size, text, textRect, mTextPaint);

            if (comparisonResult < 0) {
                lastBest = low;
                low = size + 1;
            } else if (comparisonResult > 0) {
                high = size - 1;
                lastBest = high;
            } else {
                return size;
            }
        }
        return lastBest;
    }

    /**
     * Sets the paint to the suggested size, which changes the caller's paint, and wraps the text
     * at the box width. Returns 1 (too large) if any break falls inside a word. Otherwise it
     * returns -1 (fits) only when the widest line and the total layout height both fit inside
     * textRect.
     */
    private static int onTestSize(int suggestedSize, String text, RectF textRect, TextPaint mTextPaint) {

        mTextPaint.setTextSize(suggestedSize);

        RectF availableSpace = new RectF();
        availableSpace.right = textRect.width();

        int textWidth = -1;
        StaticLayout staticLayout = new StaticLayout(text, mTextPaint, (int)availableSpace.right, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        availableSpace.bottom = staticLayout.getHeight();

        // search the width of the widest line; a line broken inside a word counts as too large
        int N = staticLayout.getLineCount();
        for (int i = 0; i < N ; ++ i) {
            final int end = staticLayout.getLineEnd(i);
            // The last line is skipped because its end equals the text length, so text.charAt(end)
            // stays in range for every line that is checked.
            if (i < N - 1 && end > 0 && !isValidWordWrap(text.charAt(end - 1), text.charAt(end)))
                return 1;
            if (textWidth < staticLayout.getLineRight(i) - staticLayout.getLineLeft(i)) {
                textWidth = (int) staticLayout.getLineRight(i) - (int) staticLayout.getLineLeft(i);
            }
        }
        availableSpace.right = textWidth;

        availableSpace.offsetTo(0, 0);

        if (textRect.contains(availableSpace))
            return -1;
        else
            return 1;
    }

    /**
     * Accepts a break only when the character before it is a space or a hyphen.
     */
    private static boolean isValidWordWrap(char before, char after) {
        return before == ' ' || before == '-';
    }

    /**
     * Copies bitmap into a new bitmap of the same size and config and draws mask over it in the
     * bottom-right corner, inset by pir_watermark_margin on both axes. A mask wider than the
     * canvas is scaled to the canvas width; otherwise a mask taller than the canvas is scaled to
     * the canvas height, keeping its ratio in both cases. Example: a 1200x300 mask on a 1000x800
     * canvas becomes 1000x250.
     */
    public static Bitmap mergelogo(Context context, Bitmap bitmap, Bitmap mask) {

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        float canvasWidth = (float) bitmap.getWidth();
        float canvasHeight = (float) bitmap.getHeight();

        float maskWidth = (float) mask.getWidth();
        float maskHeight = (float) mask.getHeight();

        float widthRatio = maskWidth/maskHeight;
        float heightRatio = maskHeight/maskWidth;

        if(maskWidth > canvasWidth){
            maskWidth = canvasWidth;
            maskHeight = maskWidth*heightRatio;
            mask = Bitmap.createScaledBitmap(mask, (int)maskWidth, (int) maskHeight, false);
        }else if(maskHeight > canvasHeight){
            maskHeight = canvasHeight;
            maskWidth = maskHeight*widthRatio;
            mask = Bitmap.createScaledBitmap(mask, (int)maskWidth, (int) maskHeight, false);
        }

        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(bitmap, 0f, 0f, null);
        canvas.drawBitmap(mask, bitmap.getWidth() - mask.getWidth() - context.getResources().getDimension(R.dimen.pir_watermark_margin), bitmap.getHeight() - mask.getHeight() - context.getResources().getDimension(R.dimen.pir_watermark_margin), null);
        return result;
    }

    /**
     * maskName must name a drawable in this package. The mask is scaled to width x height and
     * copied into an ARGB_8888 bitmap. Each DrawableInfo of type "SHAPE" in options, taken in
     * ascending key order, is then drawn with its size, rotation and position so that it cuts a
     * hole in the mask. Other values and sticker types are skipped.
     */
    public static Bitmap getMaskBitmap(Context context, String maskName, int width, int height, HashMap<Integer, Object> options) {

        int drawableResourceId = context.getResources().getIdentifier(maskName, "drawable", context.getPackageName());
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableResourceId);
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0f, 0f, null);

        List<Integer> keyList = new ArrayList<Integer>(options.keySet());
        Collections.sort(keyList);
        int length = keyList.size();

        Bitmap shapeBitmap = null;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // DST_OUT multiplies the destination by one minus the source alpha. Opaque shape pixels
        // therefore erase the mask, and semi-transparent ones fade it in proportion.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        for (int i = 0; i < length; i++) {
            Object object = options.get(keyList.get(i));

            if (object instanceof  DrawableInfo) {
                DrawableInfo info = (DrawableInfo) object;


                    if (info.getSTICKER_TYPE().equals("SHAPE")) {
                    int shapeId = context.getResources().getIdentifier(info.getSTICKER_PATH(), "drawable", context.getPackageName());
                    Bitmap source = BitmapFactory.decodeResource(context.getResources(), shapeId);
                    shapeBitmap = Bitmap.createScaledBitmap(source, info.getWIDTH(), info.getHEIGHT(), true);

                    Matrix matrix = new Matrix();
                    // Rotates about the sticker centre, then moves it so that its top-left corner
                    // lands on getX(), getY(), as the canvas places stickers.
                    matrix.postRotate(info.getROTATION(), info.getWIDTH() / 2, info.getHEIGHT() / 2);
                    matrix.postTranslate(info.getX(), info.getY());

                    canvas.drawBitmap(shapeBitmap, matrix, paint);
                }


            }
        }
        paint.setXfermode(null);
        if(bitmap != null) {
            // The scaled intermediate is recycled because its pixels have already been copied into
            // result.
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Returns the largest n with n*maxDim not above the longer side, and never less than 1.
     * Example: 4000x3000 with maxDim 1024 gives 3. For 800x600, the loop stops at n=1, drops to 0,
     * and the method returns 1.
     */
    public static int getClosestResampleSize(int cx, int cy, int maxDim) {
        int largestDim = Math.max(cx, cy);
        int sampleSize;
        for (sampleSize = 1; sampleSize < Integer.MAX_VALUE; sampleSize++) {
            if (sampleSize * maxDim > largestDim) {
                sampleSize--;
                break;
            }
        }

        if (sampleSize > 0) {
            return sampleSize;
        }

        return 1;
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
        // The drawable is stretched to width x height. setBounds leaves the drawable with these
        // bounds after the call.
        Bitmap mutableBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return mutableBitmap;
    }

    public static float dptoPx(Context context, float dp){
        // Unlike dpToPixel, the value is not truncated, so the added 0.5 remains in the result.
        return (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Centre-crops to the ratio_width:ratio_height aspect. It computes the height the full width
     * would need and the width the full height would need, then trims the extra width equally from
     * left and right or the extra height equally from top and bottom. An exact match returns the
     * same bitmap instance. Example: 1200x800 at 1:1 needs a width of 800, so it crops 800x800
     * starting at x=200.
     */
    public static Bitmap cropInRatio(Bitmap bitmap, int ratio_width, int ratio_height){

        float maskWidth = (float) bitmap.getWidth();
        float maskHeight = (float) bitmap.getHeight();
        float ratio_height_ = getnewHeight(ratio_width, ratio_height, maskWidth, maskHeight);
        float ratio_width_ = getnewWidth(ratio_width, ratio_height, maskWidth, maskHeight);
        Bitmap bitmap_new = null;
        if(ratio_width_ <= maskWidth){
            //crop from width side..
            if(ratio_width_ < maskWidth){
                int error_width = (int)((maskWidth - ratio_width_)/2);
                // cropping from image width
                bitmap_new = Bitmap.createBitmap(bitmap,error_width,0, (int)ratio_width_, (int)maskHeight);
            }
        }
        if(ratio_height_ <= maskHeight){
            //crop from height side..
            if(ratio_height_ < maskHeight){
                int error_height = (int)((maskHeight - ratio_height_)/2);
                bitmap_new = Bitmap.createBitmap(bitmap,0,error_height, (int)maskWidth, (int)ratio_height_);
            }
        }

        if(ratio_width_ == maskWidth && ratio_height_ == maskHeight){
            bitmap_new = bitmap;
        }
        return bitmap_new;
    }

    private static float getnewHeight(int ratio_width, int ratio_height, float maskWidth, float maskHeight ){
        return (maskWidth * (float)ratio_height) / ratio_width;
    }

    private static float getnewWidth(int ratio_width, int ratio_height, float maskWidth, float maskHeight){
        return (maskHeight * (float)ratio_width) / (float)ratio_height;
    }

    public static Point getWidthHeight(Point sourcePoint, Point imagePoint){

        // Fits sourcePoint's aspect ratio inside imagePoint by trying the full width first and
        // falling back to the full height if that is too tall. Example: a 4:3 source in a 600x400
        // box gives height 450, which is over 400, so the result is 533x400.
        float ratio = (float) sourcePoint.x/(float) sourcePoint.y;
        float temp_height = (float) imagePoint.x/ratio;
        float temp_width = (float) imagePoint.x;

        if(temp_height > imagePoint.y){
            temp_height = (float) imagePoint.y;
            temp_width =  (float)temp_height*ratio;
        }

        return new Point((int)temp_width, (int)temp_height);
    }


    /**
     * Reads until end of stream in 1 KB chunks, copying only the bytes each read returned. The
     * input stream is left open for the caller to close.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = in.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        byte[] byteArray = os.toByteArray();
        os.flush();
        os.close();
        return byteArray;
    }

    /**
     * Writes the given bytes unchanged to Pictures/Stickers/fileName, overwriting any file of that
     * name. It returns the saved path, or "" on null input or a write failure. The sticker
     * galleries and the editor's template load store downloaded stickers here.
     */
    public static String saveStickerImage(Context context, byte[] bytes, String fileName) {
        if (bytes == null) {
            return "";
        }

        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");

        // If the folder cannot be created, the FileOutputStream constructor throws an IOException,
        // which is caught, and the method returns "".
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File file = new File(dir, fileName);
        try {
            FileOutputStream fileOutPutStream = new FileOutputStream(file);
            fileOutPutStream.write(bytes);
            fileOutPutStream.flush();
            fileOutPutStream.close();
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void updateGallery(String filePath){
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(filePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);

    }

    public static AdSize getAdSize(Context context){
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        Log.i("AppUtilityMethods", " screen width " + widthPixels);
        float density = outMetrics.density;
        // Converts the width to dp by dividing by density and truncating. Example: 1080 px at
        // density 2.625 gives 411 dp, which is passed to the adaptive banner sizing for the
        // current orientation.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

}
