/*
 * Reads the design's five values from the intent in onCreate, lets one of four pickers replace a
 * single value, then hands all five back through finishWith. A bundled background or a photo is
 * measured and turned into a centred crop string by cropToRatio. Colours come from
 * AmbilWarnaDialog. The gradient panel edits orientation and colors in fields until Done turns
 * them into JSON. Every path reads fields that onCreate fills before any button is wired.
 */
package com.fennotro.background_gallery.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.background_gallery.R;
import com.fennotro.buildlibrary.JniUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.IntConsumer;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Chooses the design's background: a bundled one, a photo from the device, a solid colour or a
 * gradient. Started for 1925 with the design's Ratio, BackgroundName, Color, Gradient and
 * Image_Path; returns them with the chosen one replaced, and Profile naming the kind chosen.
 * Backing out returns no result.
 */
public class BackgroundGalleryActivity extends AppCompatActivity {

    /**
     * onActivityResult ignores any result that does not carry this request code.
     */
    private static final int PICK_PHOTO = 1910;
    // raw resources plain1_1 … plain1_20, read through JniUtils like the canvas reads them
    private static final int BACKGROUND_COUNT = 20;
    // img_1, img_3, img_5 and img_6 in this order, as in the editor's gradient dialog
    private static final GradientDrawable.Orientation[] ORIENTATIONS = {GradientDrawable.Orientation.TOP_BOTTOM,
            GradientDrawable.Orientation.LEFT_RIGHT, GradientDrawable.Orientation.TL_BR, GradientDrawable.Orientation.TR_BL};

    /**
     * Working copies of the extras. Each is "" when its extra is missing, so the equals and split
     * calls below never meet null.
     */
    private String ratio, backgroundName, color, gradient, imagePath;
    /**
     * Used when the design has no gradient; initGradient replaces them from the JSON, and the
     * colour pickers change the array in place.
     */
    private int[] colors = {Color.parseColor("#f50c0c"), Color.parseColor("#ffb400")};
    private GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
    /**
     * Filled by initGradient in ORIENTATIONS order; showGradient depends on the two arrays sharing
     * indices.
     */
    private final ImageView[] orientationViews = new ImageView[4];
    private View layGradient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_gallery);
        ratio = extra("Ratio");
        backgroundName = extra("BackgroundName");
        color = extra("Color");
        gradient = extra("Gradient");
        imagePath = extra("Image_Path");

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Grid of three columns of bundled backgrounds.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new BackgroundAdapter());

        findViewById(R.id.btn_Gallery).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        // An empty colour opens the picker at white, otherwise at the design's colour. OK returns
        // at once with Profile "COLOR".
        findViewById(R.id.btn_Color).setOnClickListener(v -> pickColor(color.equals("") ? Color.WHITE : Color.parseColor(color), c -> {
            color = hex(c);
            finishWith("COLOR");
        }));
        // Must follow the extras above, because initGradient parses the gradient field.
        initGradient();
    }

    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        // A missing extra becomes "", which the rest of the class takes to mean "none".
        return value == null ? "" : value;
    }

    /**
     * All five values go back, not only the changed one, so the caller can replace its whole
     * state; Profile tells which value changed.
     */
    private void finishWith(String profile) {
        Intent data = new Intent();
        data.putExtra("Ratio", ratio);
        data.putExtra("BackgroundName", backgroundName);
        data.putExtra("Gradient", gradient);
        data.putExtra("Color", color);
        data.putExtra("Image_Path", imagePath);
        data.putExtra("Profile", profile);
        setResult(RESULT_OK, data);
        finish();
    }

    /** A bundled background: "name:x:y:w:h", cut to the design's ratio. */
    private void chooseBundled(String name) {
        // Only the size is needed: inJustDecodeBounds fills outWidth and outHeight and decodes no
        // pixels.
        byte[] bytes = JniUtils.decryptResourceJNI(this, name);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        // For example, a 1000×1000 plain1_4 with ratio "4:3" gives "plain1_4:0.0:0.125:1.0:0.75".
        backgroundName = name + ":" + cropToRatio(bounds.outWidth, bounds.outHeight);
        finishWith("INSIDE_IMAGE");
    }

    /**
     * A photo is kept as a background file of its own (Pictures/Backgrounds), so that a saved
     * design still finds it; the canvas reads it from "path:x:y:w:h".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // A timestamp name gives each pick its own file, so photos used by earlier designs are not
        // overwritten.
        File folder = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Backgrounds");
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        // mkdirs returns false when the folder already exists; that result is not needed.
        folder.mkdirs();
        // A null stream from openInputStream throws inside the try and is caught like a read
        // error.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies 8 KB at a time until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();   // unreadable: the user picks again
            return;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // Again bounds only: the size of the copied file, not a bitmap.
        BitmapFactory.decodeFile(file.getPath(), bounds);
        imagePath = file.getPath() + ":" + cropToRatio(bounds.outWidth, bounds.outHeight);
        finishWith("USER_IMAGE");
    }

    /**
     * "x:y:w:h" fractions of the centred part of a width×height image that has the aspect of the
     * ratio ("w:h-pxW:pxH"; "0:0" takes the pixel part). Without a ratio, the whole image.
     */
    private String cropToRatio(int width, int height) {
        // These defaults mean the whole image: "0.0:0.0:1.0:1.0".
        float x = 0, y = 0, w = 1, h = 1;
        // An empty or malformed ratio throws NumberFormatException or
        // ArrayIndexOutOfBoundsException before w or h change, so the defaults stand.
        try {
            String[] ratioParts = ratio.split("-");
            // For "0:0-1080:1920" the first part is "0:0", so "1080:1920" is used and wanted =
            // 0.5625.
            String[] wh = (ratioParts[0].equals("0:0") ? ratioParts[1] : ratioParts[0]).split(":");
            float wanted = Float.parseFloat(wh[0]) / Float.parseFloat(wh[1]);
            float aspect = (float) width / height;
            // A wider image keeps its full height and loses width: 1920×1080 at ratio 1:1 gives w
            // = 0.5625 and x = 0.21875.
            if (aspect > wanted) {
                w = wanted / aspect;
                x = (1 - w) / 2;
            } else {
                // A taller or equal image keeps its full width: 1080×1920 at 1:1 gives h = 0.5625
                // and y = 0.21875.
                h = aspect / wanted;
                y = (1 - h) / 2;
            }
        } catch (RuntimeException e) {
            // no usable ratio: the whole image
        }
        return x + ":" + y + ":" + w + ":" + h;
    }

    private void pickColor(int initialColor, IntConsumer chosen) {
        // onCancel does nothing, so the consumer runs only on OK.
        new AmbilWarnaDialog(this, initialColor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                chosen.accept(color);
            }
        }).show();
    }

    private static String hex(int color) {
        // %08X writes alpha too, so opaque red becomes "#FFFF0000", which Color.parseColor reads
        // back.
        return String.format("#%08X", color);
    }

    /** The gradient panel starts from the design's gradient, if it has one. */
    private void initGradient() {
        layGradient = findViewById(R.id.lay_Gradient);
        try {
            // An empty gradient throws JSONException here, and the defaults stay.
            JSONObject current = new JSONObject(gradient);
            orientation = GradientDrawable.Orientation.valueOf(current.getString("Orientation"));
            colors = new int[]{Color.parseColor(current.getString("Color1")), Color.parseColor(current.getString("Color2"))};
        } catch (JSONException | RuntimeException e) {
            // none yet: the defaults above
        }
        int[] ids = {R.id.img_1, R.id.img_3, R.id.img_5, R.id.img_6};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a local so that each lambda captures its own orientation.
            GradientDrawable.Orientation o = ORIENTATIONS[i];
            orientationViews[i] = findViewById(ids[i]);
            // Changes only the preview; nothing is returned until Done.
            orientationViews[i].setOnClickListener(v -> {
                orientation = o;
                showGradient();
            });
        }
        findViewById(R.id.img_start).setOnClickListener(v -> pickColor(colors[0], c -> {
            colors[0] = c;
            showGradient();
        }));
        findViewById(R.id.img_end).setOnClickListener(v -> pickColor(colors[1], c -> {
            colors[1] = c;
            showGradient();
        }));
        // Cancel only hides the panel. The edited colours and orientation stay in the fields and
        // show again on reopening.
        findViewById(R.id.txt_cancel).setOnClickListener(v -> layGradient.setVisibility(View.GONE));
        findViewById(R.id.txt_Done).setOnClickListener(v -> {
            try {
                JSONObject json = new JSONObject();
                // name() writes the constant's name, the form that valueOf here and in
                // BackgroundImageView reads back.
                json.put("Orientation", orientation.name());
                json.put("Color1", hex(colors[0]));
                json.put("Color2", hex(colors[1]));
                gradient = json.toString();
                finishWith("GRADIENT");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        findViewById(R.id.btn_Gradient).setOnClickListener(v -> {
            // Refreshes the swatches before the panel appears, so the first opening shows the
            // design's gradient.
            showGradient();
            layGradient.setVisibility(View.VISIBLE);
        });
    }

    /** Swatches in the two colours; each orientation previewed, the chosen one framed. */
    private void showGradient() {
        findViewById(R.id.img_start).setBackgroundColor(colors[0]);
        findViewById(R.id.img_end).setBackgroundColor(colors[1]);
        for (int i = 0; i < ORIENTATIONS.length; i++) {
            orientationViews[i].setImageDrawable(new GradientDrawable(ORIENTATIONS[i], colors));
            orientationViews[i].setBackgroundColor(ORIENTATIONS[i] == orientation ? Color.BLACK : Color.TRANSPARENT);
        }
    }

    private class BackgroundAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View row = getLayoutInflater().inflate(R.layout.row_background, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough here.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Positions 0–19 map to plain1_1 through plain1_20.
            String name = "plain1_" + (position + 1);
            byte[] bytes = JniUtils.decryptResourceJNI(BackgroundGalleryActivity.this, name);
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            // The listener is set again on each bind, so a recycled row picks the name of its
            // current position.
            holder.itemView.setOnClickListener(v -> chooseBundled(name));
        }

        @Override
        public int getItemCount() {
            return BACKGROUND_COUNT;
        }
    }
}
