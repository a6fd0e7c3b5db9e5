/*
 * Serves three bundled PNGs from a local StickerServer on the port taken from
 * WebApies.BASESERVERURL and grants READ_MEDIA_IMAGES. It then builds SplashActivity and advances
 * the main looper by three seconds. Robolectric launches no activity by itself, so the intent the
 * splash recorded is built into MainActivity by hand. After each screen's looper work has drained,
 * record draws the window's decor view with native graphics and writes the image and text files.
 * The server is stopped once both screens are written.
 */
package com.quanerix.logoMaker;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennotro.stickergallery.utils.WebApies;
import com.fennotro.stickerserver.StickerServer;
import com.quanerix.logoMaker.activity.MainActivity;
import com.quanerix.logoMaker.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Starts the app under Robolectric from its launcher activity, as a person would, and writes what
 * each screen shows (a PNG and its visible texts) to target/screens. Run by the README's start
 * command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A relative path, so it resolves against the working directory the test JVM runs in.
     */
    private final File out = new File("target/screens");

    @Test
    public void start() throws IOException {
        out.mkdirs();
        StickerServer stickerServer = startStickerServer();
        // Granted before the splash is built, so any permission check during its startup already
        // sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        record(splash, "1-splash");

        // idleFor runs the main-looper tasks posted with delays of up to three seconds, so
        // whatever the splash schedules has fired before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        record(home, "2-home");
        stickerServer.stop();
    }

    /** The sticker server's stand-in, serving a few bundled images as one category. */
    private static StickerServer startStickerServer() throws IOException {
        // The images go into a folder named Logos, and the server is given that folder's parent,
        // so Logos is the one category it offers. REPLACE_EXISTING lets a second run overwrite the
        // earlier copies.
        File category = new File("target/sticker-server/Logos");
        category.mkdirs();
        for (String name : new String[]{"robot1", "gym_1", "food_1"}) {
            Files.copy(new File("src/main/res/raw/" + name + ".png").toPath(), new File(category, name + ".png").toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // URI.getPort returns -1 when the URL names no explicit port.
        return new StickerServer(category.getParentFile(), URI.create(WebApies.BASESERVERURL).getPort()).start();
    }

    private void record(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a view that was never laid out
        // would report, so each side is at least 1 px.
        Bitmap shot = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            // PNG is lossless, so the quality value 100 is ignored for this format.
            shot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, name + ".txt"))) {
            // The text file's first line is the activity's simple name, followed by one line per
            // visible TextView in tree order.
            texts.println(activity.getClass().getSimpleName());
            writeTexts(root, texts);
        }
        System.out.println("screen " + name + ": " + activity.getClass().getSimpleName() + " -> " + new File(out, name + ".png"));
    }

    /**
     * Walks the tree depth first and stops at any view that is INVISIBLE or GONE, so its whole
     * subtree is skipped. A TextView prints its text, or else its hint in brackets: an empty
     * EditText with the hint Search prints [Search]. It prints nothing when there is no text and
     * no hint.
     */
    private void writeTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.println(text);
            } else if (hint != null) {
                texts.println("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
