/*
 * Binds sticker names to grid cells and turns a tap into a value for the ICallBackInterface. In
 * the "Edit Images" category, names are file paths that are shown and returned as they are.
 * Bundled stickers are shown through JniUtils.decryptResourceJNI and return their name. All other
 * stickers preview from the server and return the path of a local copy, downloading it first when
 * missing; the download runs off the UI thread and reports back through the Activity that context
 * must be.
 */
package com.fennotro.stickergallery.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennotro.buildlibrary.JniUtils;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.stickergallery.utils.WebApies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sticker grid. In a category that holds the bundled stickers, the first five are bundled
 * ("Local"); the others are on the server: their preview is loaded from it, and a tap downloads
 * the sticker once into Pictures/Stickers and hands on its path.
 */
public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.ViewHolder> {
    private final Context context;
    private final String categoryName;
    /**
     * True for a category that starts with the bundled stickers; only then can a position count as
     * local.
     */
    private final boolean mixSticker;
    private final ArrayList<String> stickerNames;
    private final ICallBackInterface iCallBack;

    public StickerListAdapter(Context context, String categoryName, boolean mixSticker, ArrayList<String> stickerNames, ICallBackInterface iCallBack) {
        this.context = context;
        this.categoryName = categoryName;
        this.mixSticker = mixSticker;
        this.stickerNames = stickerNames;
        this.iCallBack = iCallBack;
    }

    public static boolean isLocal(boolean mixSticker, int position) {
        // Positions 0 to 4 are local, so position 5 in a mixed category is a server sticker; when
        // mixSticker is false, no position is local.
        return mixSticker && position <= 4;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = stickerNames.get(position);
        // Reset on every bind so that a recycled cell does not keep a spinner from an earlier
        // download.
        holder.progressBar.setVisibility(View.GONE);
        if (categoryName.equals("Edit Images")) {
            holder.ivDownload.setVisibility(View.GONE);
            Glide.with(context).load(new File(name)).into(holder.imageView);
        } else if (isLocal(mixSticker, position)) {
            holder.ivDownload.setVisibility(View.GONE);
            Glide.with(context).load(JniUtils.decryptResourceJNI(context, name)).into(holder.imageView);
        } else {
            // The download icon shows only while no copy exists on disk.
            holder.ivDownload.setVisibility(stickerFile(name).exists() ? View.GONE : View.VISIBLE);
            // The preview comes from the Stickers_Logo_Preview folder, not from the file that a
            // tap downloads.
            Glide.with(context).load(WebApies.BASESERVERURL + "Stickers_Logo_Preview/" + name + ".png").into(holder.imageView);
        }
        holder.cont.setOnClickListener(v -> {
            // The position is read at tap time to match the cell's current place, while the name
            // is the one captured at bind.
            int pos = holder.getBindingAdapterPosition();
            if (categoryName.equals("Edit Images") || isLocal(mixSticker, pos)) {
                iCallBack.onComplete(pos, name);
            } else if (stickerFile(name).exists()) {
                iCallBack.onComplete(pos, stickerFile(name).getPath());
            } else {
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.ivDownload.setVisibility(View.GONE);
                download(name, holder, pos);
            }
        });
    }

    private File stickerFile(String name) {
        // Lives under the app's external Pictures directory; the same path serves both the exists
        // checks and the download target.
        return new File(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers"), name + ".png");
    }

    private void download(String name, ViewHolder holder, int pos) {
        Request request = new Request.Builder().url(WebApies.BASESERVERURL + "Stickers_Logo_Encript/" + name + ".png").build();
        // Each download uses a new client, and enqueue runs the callbacks off the UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                done(null);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File file = stickerFile(name);
                // The try-with-resources block closes the response on every path, including the
                // thrown status error.
                try (Response r = response) {
                    // Any status other than 200 takes the failure path, so an error page is never
                    // saved as a sticker.
                    if (r.code() != 200) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // The whole body is read into memory before the file is opened, so a read
                    // error leaves no file behind.
                    byte[] bytes = r.body().bytes();
                    // Creates the Stickers folder on the first download.
                    file.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    done(file.getPath());
                } catch (IOException e) {
                    // Removes a partly written file so that the exists checks do not later treat
                    // it as downloaded.
                    file.delete();
                    done(null);
                }
            }

            // Both outcomes end here; runOnUiThread is needed because the callbacks run off the UI
            // thread, and the cast requires context to be an Activity.
            private void done(String path) {
                ((Activity) context).runOnUiThread(() -> {
                    holder.progressBar.setVisibility(View.GONE);
                    // A null path means failure: the icon comes back so the user can tap again,
                    // and a toast is shown.
                    holder.ivDownload.setVisibility(path == null ? View.VISIBLE : View.GONE);
                    if (path == null) {
                        Toast.makeText(context, context.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    } else {
                        iCallBack.onComplete(pos, path);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickerNames.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final View cont;
        final ImageView imageView, ivDownload;
        final ProgressBar progressBar;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cont = itemView.findViewById(R.id.cont);
            imageView = itemView.findViewById(R.id.ivImage);
            ivDownload = itemView.findViewById(R.id.ivDownloadd);
            progressBar = itemView.findViewById(R.id.progressBarDownload);
        }
    }
}
