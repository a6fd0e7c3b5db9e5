/*
 * Sets up DCIM/Logo Maker with two PNGs that have fixed modification times, and Downloads/Logo
 * Maker PDF with a one-page PDF. It then drives FolderActivity from the home screen: the listing
 * order, the PDF tab, tapping through to ShareActivity, and sharing through the app's
 * FileProvider. Deletion is tested both through a MediaStore delete request, served by
 * MediaStoreStandIn under MediaStore.AUTHORITY, and through the confirmation dialog used when
 * SDK_INT is Q. Every activity is built from the intent the previous one recorded, then idled so
 * its list results are delivered.
 */
package com.quanerix.logoMaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quanerix.logoMaker.R;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** My creations (FolderActivity) and the share screen, from the home screen on. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationsTest {

    /**
     * Written again before each test; tests delete them or compare them with what the screens
     * list.
     */
    private File older, newer, pdf;

    @Before
    public void saveTwoImagesAndAPdf() throws IOException {
        // the lists are read by an AsyncTask: run it in place, its result on the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Logo Maker");
        // as on a device, the public folders lie in the external storage root (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStorageDirectory(images.getParentFile().getParentFile().toPath());
        // FileProvider keeps its roots for the process; each test has its own storage
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        File pdfs = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Logo Maker PDF");
        images.mkdirs();
        pdfs.mkdirs();
        // Modification times of 1,000,000 and 2,000,000 ms fix the order, so newer is listed
        // first; the different seeds also give the two files different contents.
        older = png(new File(images, "older.png"), 1_000_000L);
        newer = png(new File(images, "newer.png"), 2_000_000L);
        pdf = new File(pdfs, "LogoMakerPDF-1.pdf");
        // PDFBox needs its loader initialised on Android before it creates or saves a document.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument document = new PDDocument()) {
            // A 300 × 200 point page, which the share screen later renders as a 300 × 200 px
            // bitmap.
            document.addPage(new PDPage(new PDRectangle(300, 200)));
            document.save(pdf);
        }
    }

    private static File png(File file, long modified) throws IOException {
        // TYPE_INT_RGB ignores the alpha byte of each random int, so the image is opaque. A Random
        // seeded with the timestamp writes the same pixels on every run.
        BufferedImage image = new BufferedImage(200, 150, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(modified);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 150; y++) {
                image.setRGB(x, y, random.nextInt());
            }
        }
        ImageIO.write(image, "png", file);
        // Set after ImageIO.write, because writing the file updates its modification time.
        file.setLastModified(modified);
        return file;
    }

    /** Home, then My creations, with the lists loaded and laid out. */
    private FolderActivity openMyCreations() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.mMyCreation).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(FolderActivity.class.getName(), intent.getComponent().getClassName());
        FolderActivity folder = Robolectric.buildActivity(FolderActivity.class, intent).setup().get();
        // Draining the main looper delivers the inline AsyncTask results and lays out the grid and
        // its cells.
        shadowOf(Looper.getMainLooper()).idle();
        return folder;
    }

    private static List<String> listedImages(FolderActivity folder) {
        List<String> paths = new ArrayList<>();
        // Reads the adapter's uriArrayList directly, so the order is the adapter's data order and
        // does not depend on which cells are laid out.
        for (Uri uri : ((FolderActivity.ImageAdapter) grid(folder).getAdapter()).uriArrayList) {
            paths.add(uri.getPath());
        }
        return paths;
    }

    private static GridView grid(FolderActivity folder) {
        return folder.findViewById(R.id.gridView1);
    }

    private static RecyclerView pdfList(FolderActivity folder) {
        // Taps the PDF tab on every call and idles, so the list is loaded and laid out before it
        // is returned.
        folder.findViewById(R.id.lay_pdf).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return folder.findViewById(R.id.recycler_view_pdf);
    }

    /**
     * Consumes the next started intent, checks that it targets type, then builds and idles that
     * activity.
     */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void myCreationsListsImagesNewestFirstAndPdfsInTheirTab() {
        FolderActivity folder = openMyCreations();
        assertEquals(View.VISIBLE, grid(folder).getVisibility());
        assertEquals(List.of(newer.getPath(), older.getPath()), listedImages(folder));

        RecyclerView pdfs = pdfList(folder);
        // The PDF tab hides the image grid and shows the PDF list in its place.
        assertEquals(View.GONE, grid(folder).getVisibility());
        assertEquals(View.VISIBLE, pdfs.getVisibility());
        assertEquals(1, pdfs.getAdapter().getItemCount());
        // the row shows the PDF's first page, rendered half a screen wide
        ImageView page = pdfs.getChildAt(0).findViewById(R.id.pdfview);
        int width = folder.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(width, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        // The page bitmap keeps the page's 300:200 ratio at half the screen width; with a 320 px
        // wide screen that is 160 × 106, since 160 * 200 / 300 rounds down.
        assertEquals(width * 200 / 300, ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight());
    }

    @Test
    public void withNoSavedFilesBothListsAreEmpty() {
        older.delete();
        newer.delete();
        pdf.delete();
        FolderActivity folder = openMyCreations();
        // The folders still exist but are empty, so both adapters report zero items.
        assertEquals(0, grid(folder).getAdapter().getCount());
        assertEquals(0, pdfList(folder).getAdapter().getItemCount());
    }

    @Test
    public void aTapOpensTheShareScreenOnThatFile() {
        FolderActivity folder = openMyCreations();
        // Cell 1 is older because the newest is listed first. The click is made on layout_item
        // inside the cell, and the intent carries the path and the format type Image.
        grid(folder).getChildAt(1).findViewById(R.id.layout_item).performClick();
        Intent image = shadowOf(folder).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(older.getPath(), image.getStringExtra("outputImagePath"));
        assertEquals("Image", image.getStringExtra("formatType"));

        pdfList(folder).getChildAt(0).performClick();
        Intent pdfShare = shadowOf(folder).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), pdfShare.getComponent().getClassName());
        assertEquals(pdf.getPath(), pdfShare.getStringExtra("outputImagePath"));
        assertEquals("PDF", pdfShare.getStringExtra("formatType"));
    }

    @Test
    public void shareScreenShowsTheImageSharesItsUriAndGoesHome() {
        FolderActivity folder = openMyCreations();
        grid(folder).getChildAt(0).findViewById(R.id.layout_item).performClick();
        ShareActivity share = open(folder, ShareActivity.class);

        SubsamplingScaleImageView image = share.findViewById(R.id.imageView);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertTrue(image.hasImage());
        assertEquals(View.GONE, share.findViewById(R.id.pdfview).getVisibility());
        // The size is the file length divided by 1024 with integer division, so a file of 60,000
        // bytes shows as 58 kb.
        assertEquals("PNG - 200*150 Size - " + newer.length() / 1024 + " kb",
                ((TextView) share.findViewById(R.id.txt_imageDetails)).getText().toString());

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the app's provider authority rather than a file path.
        assertEquals("com.quanerix.logoMaker.provider", uri.getAuthority());
        // the URI reaches the file through the app's FileProvider
        try (Cursor file = share.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(newer.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(newer.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        share.findViewById(R.id.fabDone).performClick();
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Done returns to home with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void shareScreenShowsAPdfsFirstPageAndSharesItAsAPdf() {
        FolderActivity folder = openMyCreations();
        pdfList(folder).getChildAt(0).performClick();
        ShareActivity share = open(folder, ShareActivity.class);

        assertEquals(View.GONE, share.findViewById(R.id.imageView).getVisibility());
        ImageView page = share.findViewById(R.id.pdfview);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The first page is drawn one pixel per point, 300 × 200.
        assertEquals(300, ((BitmapDrawable) page.getDrawable()).getBitmap().getWidth());
        assertEquals(200, ((BitmapDrawable) page.getDrawable()).getBitmap().getHeight());
        assertEquals("PDF Size - " + pdf.length() / 1024 + " kb",
                ((TextView) share.findViewById(R.id.txt_imageDetails)).getText().toString());

        share.findViewById(R.id.share).performClick();
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", send.getType());
        // The last segment of the shared URI equals the PDF's file name.
        assertEquals(pdf.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    /** The platform's media store, as far as a delete request goes. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * The DATA value of each inserted row. A row's id is its index here, so an id in a delete
         * request maps back to its path.
         */
        final List<String> paths = new ArrayList<>();
        /**
         * Paths named in delete requests, accumulated across every request in a test.
         */
        final List<String> requested = new ArrayList<>();
        /**
         * The collection URI each insert targeted, in insert order.
         */
        final List<Uri> collections = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns a cursor with only an _ID column and no rows, so any lookup finds no
            // existing entry.
            return new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            collections.add(uri);
            // The first insert gets id 0 and the second id 1, matching each path's index.
            return ContentUris.withAppendedId(uri, paths.size() - 1);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any call other than create_delete_request fails the test. The URIs arrive as a
            // ClipData, each one's id selects a path, and the answer is a PendingIntent under
            // result for the activity to launch.
            assertEquals("create_delete_request", method);
            ClipData uris = extras.getParcelable("clip_data");
            for (int i = 0; i < uris.getItemCount(); i++) {
                requested.add(paths.get((int) ContentUris.parseId(uris.getItemAt(i).getUri())));
            }
            Bundle result = new Bundle();
            result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /** The user confirms the request: the files go. */
        void confirm() {
            // Deletes every path requested so far, including those from earlier requests.
            for (String path : requested) {
                new File(path).delete();
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aLongPressDeletesAnImageThroughTheMediaStoreAndTheGridReloads() {
        // Registered under MediaStore.AUTHORITY, so the activity's MediaStore inserts and delete
        // requests reach this provider.
        MediaStoreStandIn mediaStore = Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        FolderActivity folder = openMyCreations();
        GridView grid = grid(folder);
        // Invokes the grid's long-press listener directly for position 1, which holds older.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(1), 1, 1);

        assertEquals(List.of(older.getPath()), mediaStore.requested);
        // The delete request is launched as an intent sender with request code 111, and the same
        // code is fed back with RESULT_OK after confirm so that the grid reloads.
        assertEquals(111, shadowOf(folder).getLastIntentSenderRequest().requestCode);
        mediaStore.confirm();
        folder.onActivityResult(111, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(older.exists());
        assertEquals(List.of(newer.getPath()), listedImages(folder));

        // a PDF is asked for among the files, not the images
        pdfList(folder).getChildAt(0).findViewById(R.id.lay_delete).performClick();
        // requested keeps the earlier image path, followed by the PDF's path.
        assertEquals(List.of(older.getPath(), pdf.getPath()), mediaStore.requested);
        // The image was inserted into the images collection and the PDF into the external files
        // collection.
        assertEquals(List.of(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.getContentUri("external")), mediaStore.collections);
    }

    @Test
    public void beforeAndroid11TheDeleteDialogAsksFirstAndThePdfTabReloads() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Q for this test and restored in finally, so later tests see the
        // real value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        try {
            FolderActivity folder = openMyCreations();
            RecyclerView pdfs = pdfList(folder);
            pdfs.getChildAt(0).findViewById(R.id.lay_delete).performClick();
            // The dialog's view tree is reached from its title view through getRootView.
            View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tvBackDilaogTitle).getRootView();
            assertEquals(folder.getString(R.string.do_you_want_to_delete),
                    ((TextView) dialog.findViewById(R.id.tvBackDilaogTitle)).getText().toString());
            // Cancel leaves the PDF on disk; the test then presses delete again and confirms with
            // yes.
            dialog.findViewById(R.id.cancel).performClick();
            assertTrue(pdf.exists());

            pdfs.getChildAt(0).findViewById(R.id.lay_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pdf.exists());
            // After yes and an idle, the PDF list is empty while the image grid still holds both
            // PNGs.
            assertEquals(0, pdfs.getAdapter().getItemCount());
            assertEquals(2, grid(folder).getAdapter().getCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
