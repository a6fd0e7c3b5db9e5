/*
 * Shows the images saved in DCIM's "Logo Maker" folder in a grid, and the other files saved in
 * Downloads' "Logo Maker PDF" folder in a two-column list, with two tabs to switch between them.
 * onCreate starts a background task that scans both folders, newest first. When the task finishes,
 * it hands the URI lists to an ImageAdapter and a PDFAdapter. Tapping an item opens ShareActivity
 * with the file's path. Deleting uses a MediaStore delete request on Android 11 and later, or a
 * confirm dialog and direct file removal before that. Either way, only the list named by openType
 * is reloaded, and that flag and the two URI lists are state shared by the adapters, the delete
 * code and the loader.
 */
package com.quanerix.logoMaker.activity;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.adapter.ICallBackClick;
import com.quanerix.logoMaker.adapter.PDFAdapter;
import com.quanerix.logoMaker.base.BaseActivity;
import com.quanerix.logoMaker.databinding.ActivityFolderBinding;
import com.quanerix.logoMaker.utility.ImageUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FolderActivity extends BaseActivity {
    RecyclerView recycler_view_pdf;
    PDFAdapter pdfAdapter;
    ImageAdapter adapter;
    GridView gridView;

    AdView adView;
    ImageView back;
    RelativeLayout lay_image, lay_pdf;
    TextView txt_pdf, txt_Image;

    /**
     * endsWith is case-sensitive, so only these exact spellings match; a name ending in ".Jpg"
     * matches none. The same array picks files for the image list and keeps them out of the PDF
     * list.
     */
    String[] extensions = new String[]{".jpg", ".JPG", ".jpeg", ".JPEG", ".png", ".PNG"};
    LinearLayout parent;
    private ArrayList<Uri> urisImageList;
    private ArrayList<Uri> urisPDFList;
    /**
     * Stays null until onCreate looks it up; the loader checks for null before showing or hiding
     * it.
     */
    private ProgressBar progress_bar = null;
    /**
     * Holds the most recently started scan. An AsyncTask can run only once, so every reload builds
     * a new instance here.
     */
    private LoadingDataOperationAsync loadingTask;
    RelativeLayout mainLayout, subLayout;

    /**
     * The ad is visible only when it is requested and the device is online; otherwise it is set to
     * GONE so it takes no layout space.
     */
    public void showAdView(boolean show) {
        if (ImageUtils.isNetworkOnline(this) && show) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * 1 means the image tab and 2 the PDF tab. The tab clicks set it, and requestDelete,
     * showDeleteDialog and onActivityResult read it to choose the list, the MediaStore collection
     * and which list to reload.
     */
    int openType = 1;
    ActivityFolderBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so it can take part in inflating this activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFolderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        lay_image = binding.layImage;
        lay_pdf = binding.layPdf;
        txt_pdf = binding.txtPdf;
        txt_Image = binding.txtImage;
        recycler_view_pdf = binding.recyclerViewPdf;

        adView = findViewById(R.id.adView);
        // An ad request is sent only for unpaid users; paid users get the view hidden without any
        // load.
        if (!ImageUtils.isPaid(this)) {
            adView.loadAd(new AdRequest.Builder().build());
            showAdView(true);
        } else
            showAdView(false);

        gridView = findViewById(R.id.gridView1);
        recycler_view_pdf.setLayoutManager(new GridLayoutManager(this, 2));
        parent = findViewById(R.id.parent);
        mainLayout = findViewById(R.id.mainLayout);
        subLayout = findViewById(R.id.subLayout);


        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progress_bar = findViewById(R.id.progress_bar);
        progress_bar.setVisibility(View.GONE);

        // "All" is neither "Image" nor "PDF", so the loader fills both lists and sets up both
        // adapters.
        loadingTask = new LoadingDataOperationAsync();
        loadingTask.execute("All");


        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });

        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The delete route depends on the API level: on Android 11 (R) and later the
                // system asks the user to confirm, below that the app shows its own dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requestDelete(position);
                } else {
                    showDeleteDialog(position);
                }
                // Returning true consumes the long press so no plain click is delivered after it.
                return true;
            }
        });

        lay_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs only changes visibility, text colours and openType; neither list
                // is reloaded.
                openType = 1;
                recycler_view_pdf.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
                txt_Image.setTextColor(ContextCompat.getColor(FolderActivity.this, R.color.white));
                txt_pdf.setTextColor(ContextCompat.getColor(FolderActivity.this, R.color.black));
            }
        });

        lay_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openType = 2;
                recycler_view_pdf.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                txt_Image.setTextColor(ContextCompat.getColor(FolderActivity.this, R.color.black));
                txt_pdf.setTextColor(ContextCompat.getColor(FolderActivity.this, R.color.white));
            }
        });

    }

    /**
     * Scans the folder, keys each image by its last-modified time, and reads the keys back from
     * highest to lowest. For example, files modified at 100, 300 and 200 come out as 300, 200,
     * 100. The map holds one URI per distinct timestamp. A missing or empty folder gives an empty
     * list.
     */
    private ArrayList<Uri> getFromSdcard() {
        ArrayList<Uri> uris = new ArrayList<Uri>();

        HashMap<Long, Uri> map = new HashMap<Long, Uri>();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

        File folder = new File(dcim + "/Logo Maker");

        if (folder.isDirectory()) {
            File[] files = folder.listFiles();

            if (files != null && files.length > 0) {

                for (File file : files) {
                    if (!file.isDirectory()) {
                        for (int i = 0; i < extensions.length; i++) {

                            if (file.getAbsolutePath().endsWith(extensions[i])) {
                                // A path can end with at most one of the suffixes, so each file is
                                // put at most once.
                                map.put(file.lastModified(), Uri.fromFile(file));

                            }

                        }

                    }
                }
            }
        }

        // newest files first
        List<Long> keys = new ArrayList<Long>(map.keySet());
        // Sorting is ascending, so the loop walks from the end to put the newest first.
        Collections.sort(keys);
        for (int i = keys.size() - 1; i >= 0; i--) {
            uris.add(map.get(keys.get(i)));
        }
        return uris;
    }

    /**
     * Uses the same folder scan and newest-first ordering as the image scan, but keeps every
     * regular file that does not end with an image suffix, whatever its type.
     */
    private ArrayList<Uri> getPDFFromSdcard() {
        ArrayList<Uri> uris = new ArrayList<Uri>();

        HashMap<Long, Uri> map = new HashMap<Long, Uri>();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        File folder = new File(downloads + "/Logo Maker PDF");

        if (folder.isDirectory()) {
            File[] files = folder.listFiles();

            if (files != null && files.length > 0) {

                for (File file : files) {
                    if (!file.isDirectory()) {
                        int i = 0;
                        // The loop stops at the first matching suffix, so i reaches
                        // extensions.length only when no suffix matched.
                        while (i < extensions.length && !file.getAbsolutePath().endsWith(extensions[i])) {
                            i++;
                        }
                        // Only a file that ends with none of the image extensions is listed.
                        if (i == extensions.length) {
                            map.put(file.lastModified(), Uri.fromFile(file));
                        }

                    }
                }
            }
        }

        // newest files first
        List<Long> keys = new ArrayList<Long>(map.keySet());
        Collections.sort(keys);
        for (int i = keys.size() - 1; i >= 0; i--) {
            uris.add(map.get(keys.get(i)));
        }
        return uris;
    }

    /**
     * Grid adapter for the image tab; its count comes from the list given to the constructor, and
     * getItem returns the position itself rather than a URI.
     */
    public class ImageAdapter extends BaseAdapter {
        Context mContext;
        ArrayList<Uri> uriArrayList;
        BitmapFactory.Options options;

        public ImageAdapter(Context c, ArrayList<Uri> uriArrayList) {
            this.uriArrayList = uriArrayList;
            mContext = c;
            options = new BitmapFactory.Options();
            options.inSampleSize = 5;
        }


        @Override
        public int getCount() {
            return uriArrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is; a new one is inflated only when the grid has none to
            // give.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.inflate, parent, false);
            }
            final ImageView slide = convertView.findViewById(R.id.slide);
            // The load is posted so that it runs after the row is attached. The size is 200 dp in
            // pixels, for example 600 × 600 at density 3.0. Disk caching is off, so each bind
            // decodes from the file again.
            slide.post(new Runnable() {
                @Override
                public void run() {
                    int size = (int) convertDpToPx(mContext, 200);
                    Glide.with(FolderActivity.this).load(urisImageList.get(position).toString()).diskCacheStrategy
                            (DiskCacheStrategy.NONE).
                            placeholder(R.drawable.ic_loading).error(R.drawable.ic_loaderror).override(size, size).into(slide);
                }
            });

            RelativeLayout layout_item = convertView.findViewById(R.id.layout_item);
            ImageView delete = convertView.findViewById(R.id.delete);
            // Every row shares one listener, which finds the row's position from the tapped view's
            // parent.
            layout_item.setOnClickListener(shareclick);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        requestDelete(position);
                    } else {
                        showDeleteDialog(position);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Taking the parent of layout_item gives the grid row, whose position indexes urisImageList.
     * Any exception, such as a position that is no longer in the list, is swallowed, so the tap
     * then does nothing. Unpaid users get an interstitial after ShareActivity starts.
     */
    View.OnClickListener shareclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = gridView.getPositionForView((View) v.getParent());
            try {

                Intent intent = new Intent(FolderActivity.this, ShareActivity.class);
                intent.putExtra("outputImagePath", urisImageList.get(position).getPath());
                intent.putExtra("formatType", "Image");
                startActivity(intent);
                if (!ImageUtils.isPaid(FolderActivity.this)) {
                    showInterstitialAd();
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * The dialog most recently built by showDeleteDialog; both of its buttons dismiss it through
     * this field.
     */
    AlertDialog deleteDialog = null;

    /**
     * Callbacks passed to PDFAdapter; each position indexes urisPDFList. Opening mirrors the image
     * tap with formatType "PDF", and deleting uses the same API-level split as the grid.
     */
    ICallBackClick iCallBackClickPDF = new ICallBackClick() {
        @Override
        public void onClick(int position) {
            Intent intent = new Intent(FolderActivity.this, ShareActivity.class);
            intent.putExtra("outputImagePath", urisPDFList.get(position).getPath());
            intent.putExtra("formatType", "PDF");
            startActivity(intent);
            if (!ImageUtils.isPaid(FolderActivity.this)) {
                showInterstitialAd();
            }
        }

        @Override
        public void onDelete(int position) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requestDelete(position);
            } else {
                showDeleteDialog(position);
            }
        }
    };

    /**
     * Resolves the chosen file to a content URI, from the Files collection when openType is 2 or
     * the Images collection otherwise. It then asks MediaStore for a delete request, which the
     * system shows to the user. createDeleteRequest exists only on R and later, which is why the
     * call is guarded; both callers only come here on R and later.
     */
    private void requestDelete(int position) {
        ContentResolver contentResolver = getApplicationContext().getContentResolver();
        List<Uri> uriList = new ArrayList<>();
        if (openType == 2) {
            uriList.add(getMediaContentUri(this, new File(urisPDFList.get(position).getPath()), MediaStore.Files.getContentUri("external")));
        } else {
            uriList.add(getMediaContentUri(this, new File(urisImageList.get(position).getPath()), MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        }
        PendingIntent deleteRequest = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            deleteRequest = MediaStore.createDeleteRequest(contentResolver, uriList);
        }
        try {
            // Request code 111 must match the check in onActivityResult, which reloads the list
            // after the user confirms.
            startIntentSenderForResult(deleteRequest.getIntentSender(), 111, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed delete reloads. The current tab's list is cleared at once, and the new
        // task then replaces it with a fresh scan.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            if (openType == 1) {
                urisImageList.clear();
                loadingTask = new LoadingDataOperationAsync();
                loadingTask.execute("Image");
            } else if (openType == 2) {
                urisPDFList.clear();
                loadingTask = new LoadingDataOperationAsync();
                loadingTask.execute("PDF");
            }
        }
    }

    /**
     * Background loader. Its argument is "Image", "PDF", or anything else for both lists.
     * doInBackground runs on a worker thread and assigns the shared list fields; onPostExecute
     * runs on the main thread and builds new adapters from them. The type field carries the
     * argument from the first to the second.
     */
    public class LoadingDataOperationAsync extends AsyncTask<String, Void, String> {
        String type = "";

        @Override
        protected void onPreExecute() {
            if (progress_bar != null) {
                progress_bar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected String doInBackground(String... args) {
            try {
                type = args[0];
                if (type.equals("Image")) {
                    urisImageList = getFromSdcard();
                } else if (type.equals("PDF")) {
                    urisPDFList = getPDFFromSdcard();
                } else {
                    urisImageList = getFromSdcard();
                    urisPDFList = getPDFFromSdcard();
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The returned string is not read by onPostExecute; the branch comes from type
            // instead.
            return "yes";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                if (progress_bar != null)
                    progress_bar.setVisibility(View.GONE);
                if (type.equals("Image")) {
                    adapter = new ImageAdapter(FolderActivity.this, urisImageList);
                    gridView.setAdapter(adapter);
                } else if (type.equals("PDF")) {
                    pdfAdapter = new PDFAdapter(FolderActivity.this, urisPDFList, iCallBackClickPDF);
                    recycler_view_pdf.setAdapter(pdfAdapter);
                } else {
                    adapter = new ImageAdapter(FolderActivity.this, urisImageList);
                    gridView.setAdapter(adapter);
                    pdfAdapter = new PDFAdapter(FolderActivity.this, urisPDFList, iCallBackClickPDF);
                    recycler_view_pdf.setAdapter(pdfAdapter);
                }
            } catch (Exception | Error ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Looks up the row of the given media collection whose DATA column equals the file's absolute
     * path. If there is none and the file exists, a new row is inserted and its URI is returned. A
     * missing file gives null.
     */
    public static Uri getMediaContentUri(Context context, File file, Uri collection) {
        String filePath = file.getAbsolutePath();
        // Selects only the _ID column, matching rows whose DATA column equals the absolute path;
        // only the first row is used.
        Cursor cursor = context.getContentResolver().query(
                collection,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            // The cursor is closed before returning, on this path and on the else path alike.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The returned URI is built from the row id under the collection.
            return ContentUris.withAppendedId(collection, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                // The inserted row gets only its DATA column; the resolver's insert result is
                // returned as is.
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        collection, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Builds a non-cancelable confirm dialog for the item at position in the current tab's list.
     * After a successful delete, only that list is cleared and rescanned; a failed delete leaves
     * the list and the view as they are.
     */
    public void showDeleteDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.dialog_delete, null);
        builder.setView(dialogView);
        CardView yes = dialogView.findViewById(R.id.yes);
        CardView cancel = dialogView.findViewById(R.id.cancel);
        TextView tvBackDilaogTitle = dialogView.findViewById(R.id.tvBackDilaogTitle);
        tvBackDilaogTitle.setText(getResources().getString(R.string.do_you_want_to_delete));
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // deleteDialog is assigned below before show(), so it is set by the time
                // either button can be pressed.
                deleteDialog.dismiss();
                if (openType == 2) {
                    if (deleteFile(urisPDFList.get(position))) {
                        urisPDFList.clear();
                        loadingTask = new LoadingDataOperationAsync();
                        loadingTask.execute("PDF");
                    }
                } else {
                    if (deleteFile(urisImageList.get(position))) {
                        urisImageList.clear();
                        loadingTask = new LoadingDataOperationAsync();
                        loadingTask.execute("Image");
                    }
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog = builder.create();
        deleteDialog.show();


    }


    /**
     * Tries up to three deletions, stopping once the file is gone: the plain path, then the
     * canonical path, then Context.deleteFile with the bare name. Context.deleteFile works on the
     * app's private files directory. The method returns the result of the last attempt made. An
     * exception shows a toast and returns whatever result was recorded before it.
     */
    private boolean deleteFile(Uri uri) {
        boolean deleted = false;
        try {
            File file = new File(uri.getPath());
            deleted = file.delete();
            if (file.exists()) {
                try {
                    deleted = file.getCanonicalFile().delete();
                } catch (final IOException ioe) {
                    ioe.printStackTrace();
                }
                if (file.exists()) {

                    deleted = getApplicationContext().deleteFile(file.getName());
                }
            }

            // Asks the media scanner to rescan the path so the media index sees the file's new
            // state.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
        return deleted;
    }

    /**
     * Multiplies by the display density; for example, 200 dp at density 2.0 gives 400 px.
     */
    public float convertDpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDestroy() {
        // Requests a garbage collection and finalization runs before the activity's own teardown.
        System.gc();
        Runtime.getRuntime().runFinalization();
        System.runFinalization();
        super.onDestroy();
    }
}
