/*
 * Runs the sticker gallery against a local sticker server and checks category listing, the grid
 * with its use action, and download caching. Before each test two folders of three small PNGs are
 * served on the port named in the app's base server URL; each test stops the server at the end.
 * When the server is down, the gallery falls back to its bundled categories. A served sticker is
 * saved under the app's Pictures/Stickers folder on first open and is later used from there.
 */
package com.fennotro.stickergallery;

import static com.fennotro.stickergallery.Ui.dialog;
import static com.fennotro.stickergallery.Ui.idle;
import static com.fennotro.stickergallery.Ui.tap;
import static com.fennotro.stickergallery.Ui.tapItem;
import static com.fennotro.stickergallery.Ui.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.activity.StickersStickerGalleryActivity;
import com.fennotro.stickergallery.fragment_stickers.StickersListFragment;
import com.fennotro.stickergallery.utils.WebApies;
import com.fennotro.stickerserver.StickerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class StickersStickerGalleryActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Server shared between setup, the test body and teardown; a test may stop it early, before
     * stopServer also calls stop.
     */
    private StickerServer server;

    @Before
    public void serveTwoCategoriesOfThreeStickers() throws IOException {
        for (String category : new String[]{"Hearts", "Stars"}) {
            File dir = folder.newFolder(category);
            for (int i = 1; i <= 3; i++) {
                Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                // Red differs by index, so the three files in a folder have different bytes and
                // the download check cannot match the wrong one.
                bitmap.eraseColor(Color.rgb(40 * i, 80, 200));
                try (FileOutputStream out = new FileOutputStream(new File(dir, category.toLowerCase() + i + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        }
        // The port is taken from the app's own base URL, so the gallery's requests reach this
        // server without any change to the app.
        server = new StickerServer(folder.getRoot(), URI.create(WebApies.BASESERVERURL).getPort()).start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private StickersStickerGalleryActivity open() throws InterruptedException {
        StickersStickerGalleryActivity activity = Robolectric.buildActivity(StickersStickerGalleryActivity.class, new Intent()).setup().get();
        RecyclerView categories = activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        // Categories load off the main thread, so the looper is run until the list gets an
        // adapter.
        waitFor(() -> categories.getAdapter() != null);
        return activity;
    }

    /**
     * View all on the given row opens that category, and the title shown at the top of the screen
     * is returned.
     */
    private static String title(RecyclerView categories, int position) {
        tapItem(categories, position, R.id.tvViewAll);
        return ((TextView) categories.getRootView().findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void theServersCategoriesAreShownAndTheBundledOnesWhenItIsStopped() throws InterruptedException {
        RecyclerView categories = open().findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        // With the server up, only its two folders are listed, in order Hearts then Stars.
        assertEquals(2, categories.getAdapter().getItemCount());
        assertEquals("Hearts", title(categories, 0));
        assertEquals("Stars", title(categories, 1));

        server.stop();
        // A new activity after the stop gets no answer and shows the bundled list of 10, starting
        // with Arrow.
        categories = open().findViewById(R.id.content_main).findViewById(R.id.recyclerView);
        assertEquals(10, categories.getAdapter().getItemCount());
        assertEquals("Arrow", title(categories, 0));
    }

    @Test
    public void viewAllOpensTheGridAndUseReturnsASticker() throws InterruptedException {
        StickersStickerGalleryActivity activity = open();
        tapItem(activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView), 1, R.id.tvViewAll);
        // Rebuilding the list fragment's view checks that the opened grid is restored with its
        // items.
        LogoStickerGalleryActivityTest.remakeView(activity, StickersListFragment.class);
        RecyclerView grid = activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
        // the bundled stickers of the second default category first, then the server's
        assertEquals(8, grid.getAdapter().getItemCount());
        tapItem(grid, 0, R.id.cont);
        tap(dialog().findViewById(R.id.txt_use));
        Intent result = shadowOf(activity).getResultIntent();
        // First cell is a bundled sticker, so it comes back under its resource name with type
        // Local.
        assertEquals("badge1", result.getStringExtra("stickerName"));
        assertEquals("Local", result.getStringExtra("stickerType"));
        assertEquals("STICKER", result.getStringExtra("type"));
    }

    @Test
    public void aServerStickerIsDownloadedOnceThenUsedFromPicturesStickers() throws Exception {
        StickersStickerGalleryActivity activity = open();
        tapItem(activity.findViewById(R.id.content_main).findViewById(R.id.recyclerView), 0, R.id.tvViewAll);
        RecyclerView grid = activity.findViewById(R.id.content_main_List).findViewById(R.id.recyclerView);
        // Cell 6 of the Hearts grid shows hearts2; its thumbnail is waited on so the server answer
        // has arrived before tapping.
        ImageView thumbnail = grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.ivImage);
        waitFor(() -> thumbnail.getDrawable() != null);

        File served = new File(folder.getRoot(), "Hearts/hearts2.png");
        File local = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers/hearts2.png");
        tapItem(grid, 6, R.id.cont);
        waitFor(() -> dialog() != null && dialog().isShowing());
        // Opening the dialog has already saved the file, so the local copy must equal the served
        // bytes.
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(local.toPath()));

        // Deleting the served file means the second open can work only from the local copy.
        assertTrue(served.delete());
        tap(dialog().findViewById(R.id.img_close));
        tapItem(grid, 6, R.id.cont);
        tap(dialog().findViewById(R.id.txt_use));
        Intent result = shadowOf(activity).getResultIntent();
        // A server sticker is returned by its local path with type Server.
        assertEquals(local.getPath(), result.getStringExtra("stickerName"));
        assertEquals("Server", result.getStringExtra("stickerType"));
        assertEquals("STICKER", result.getStringExtra("type"));
    }
}
