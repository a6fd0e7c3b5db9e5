/*
 * Binds a grid of sticker thumbnails and, on tap, downloads stickers not yet on the device into
 * the app's external Pictures/Stickers folder before reporting a local path through
 * ICallBackInterface.onComplete. A row loads from one of three sources: for mixed lists, bytes
 * from JniUtils; for "Edit Images", the list entry itself; otherwise, a preview PNG under
 * WebApies.BASESERVERURL. A tap runs checkStickerExists, then if needed downloadImage on OkHttp's
 * worker thread, then saveImage, with the callback posted back to the UI thread. Failed downloads
 * call back with an empty path. The context must be an AppCompatActivity because results are
 * posted with runOnUiThread.
 */
package com.fennotro.stickergallery.logo_adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.fennotro.buildlibrary.JniUtils;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.fennotro.stickergallery.utils.WebApies;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LogoListAdapter extends RecyclerView.Adapter<LogoListAdapter.ViewHolder>
{
    private Context context;
    private String catName;
    private boolean mixSticker = false;
    /**
     * Sticker names, or file paths for "Edit Images"; each position maps to one row and is the
     * value reported for mixed or edit lists.
     */
    public ArrayList<String> stickerListName;
    private ICallBackInterface iCallBack;
    /**
     * One value shared by all rows, overwritten on every bind and every tap; the click handler
     * sets it immediately before reading it.
     */
    String stickLocalPath = "";

    public LogoListAdapter(Context context, String catName, boolean mixSticker, ArrayList<String> list, ICallBackInterface iCallBack) {
        this.context = context;
        this.iCallBack = iCallBack;
        this.catName = catName;
        this.mixSticker = mixSticker;
        stickerListName = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
            // The spinner stays until Glide reports the image ready; on a failed load it remains
            // visible.
            holder.progressBar.setVisibility(View.VISIBLE);
            String stkrName = stickerListName.get(position);
            // Reset on every bind so a value from another row is not reused; the disk is checked
            // only for unmixed lists.
            stickLocalPath = "";
            if(!mixSticker){
                stickLocalPath = checkStickerExists(stkrName);
            }

            // The decoded bytes go straight to Glide; DiskCacheStrategy.DATA caches the source
            // data on disk.
            if (mixSticker)
            {
                // Bundled stickers are stored encrypted and decoded natively
                byte[] imageBytes = JniUtils.decryptResourceJNI(context, stkrName);
                holder.ivDownload.setVisibility(View.GONE);

                Glide.with(context)
                        .load(imageBytes)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                        .centerInside()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.VISIBLE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.progressBar.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(holder.imageView);
            }
            else
            {
                // A row counts as available when a saved file exists or the category is "Edit
                // Images", and the download icon is hidden. A sticker that is already saved still
                // shows its server preview, not the saved file.
                if(!stickLocalPath.equals("") || catName.equals("Edit Images"))
                {
                    holder.ivDownload.setVisibility(View.GONE);
                    // The edit screen's images are local files, shown as they are.
                    String urlSring = catName.equals("Edit Images") ? stkrName : WebApies.BASESERVERURL + "Stickers_Logo_Preview/" + stkrName + ".png";

                    Glide.with(context)
                            .load(urlSring)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .centerInside()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(holder.imageView);
                }
                else
                {
                    // Not yet saved: the same preview URL is shown, with the download icon visible
                    // until a tap fetches the file.
                    holder.ivDownload.setVisibility(View.VISIBLE);
                    String urlSring = WebApies.BASESERVERURL + "Stickers_Logo_Preview/" + stkrName+ ".png";

                    Glide.with(context)
                            .load(urlSring)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
                            .centerInside()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.VISIBLE);
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    holder.progressBar.setVisibility(View.GONE);
                                    return false;
                                }
                            }).into(holder.imageView);
                }
            }
            // The listener keeps stkrName and position from this bind. Mixed lists and "Edit
            // Images" report the list entry directly. Other lists check the disk again on every
            // tap, because a download started by an earlier tap may have finished since the row
            // was bound.
            holder.cont.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!mixSticker && !catName.equals("Edit Images"))
                    {
                        stickLocalPath = checkStickerExists(stkrName);

                        if (stickLocalPath.equals(""))
                        {
                            try
                            {
                                // Swaps the download icon for a spinner; the download callbacks
                                // restore them. The file comes from the "Stickers_Logo_Encript"
                                // folder rather than the preview folder. For example, the name
                                // "star" fetches BASESERVERURL + "Stickers_Logo_Encript/star.png"
                                // and is saved as "star.png".
                                holder.pBarDownload.setVisibility(View.VISIBLE);
                                holder.ivDownload.setVisibility(View.GONE);

                                String urlSring = WebApies.BASESERVERURL + "Stickers_Logo_Encript/" + stkrName + ".png";
                                downloadImage(urlSring, holder, stickerListName.get(position), position);
                            }
                            catch (IOException e)
                            {
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            iCallBack.onComplete(position, stickLocalPath);
                        }
                    }else {
                        iCallBack.onComplete(position, stickerListName.get(position));
                    }
                }
            });
    }

    /**
     * If the folder is missing, creates it and returns "". Otherwise returns the path of the first
     * file whose name before ".png" equals stickerName, or "" when none matches. For example,
     * "star.png" matches "star"; a file named just "star" also matches, since the split leaves the
     * whole name.
     */
    private String checkStickerExists(String stickerName)
    {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");
        if (!file.exists())
        {
            file.mkdirs();
        }
        else
        {
            File[] files = file.listFiles();

            if (files.length > 0)
            {
                for (int i = 0; i < files.length; i++)
                {
                    if (stickerName.equals(files[i].getName().split("\\.png")[0]))
                    {
                        return files[i].getPath();
                    }
                }
            }
        }
        return "";
    }

    /**
     * Builds a new client for each download, with 10-second connect and write timeouts and a
     * 30-second read timeout. The callbacks run on OkHttp's worker thread, so every view change
     * and onComplete call is posted to the UI thread.
     */
    private void downloadImage(final String downloadImagePath, final ViewHolder viewHolder, final String stickerName, final int pos) throws IOException
    {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final OkHttpClient client = builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        Call call = client.newCall(new Request.Builder()
                .url(downloadImagePath)
                .build());

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e)
            {
                // Restores the download icon and reports an empty path, so a failed download still
                // ends in exactly one onComplete call.
                call.cancel();
                ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        viewHolder.pBarDownload.setVisibility(View.GONE);
                        viewHolder.ivDownload.setVisibility(View.VISIBLE);
                        iCallBack.onComplete(pos,"");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException
            {
                try
                {
                    // Only HTTP 200 saves a file. Any other code shows a toast and fails the download.
                    if (response.code() == 200)
                    {

                        // The whole body is buffered in memory before anything is written to disk.
                        byte[] bytes = toByteArray(response.body().byteStream());

                        String fileName = stickerName + ".png";
                        // Saved as <stickerName>.png in the same Stickers folder that checkStickerExists
                        // scans, so later binds and taps find it.
                        String stickerPath = saveImage(bytes, fileName);

                        // An empty path counts as a failed save: the download icon returns and the
                        // callback gets "".
                        if (!stickerPath.equals(""))
                        {
                            ((AppCompatActivity) context).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    viewHolder.pBarDownload.setVisibility(View.GONE);
                                    viewHolder.ivDownload.setVisibility(View.GONE);

                                    iCallBack.onComplete(pos, stickerPath);
                                }
                            });
                        }
                        else
                        {
                            ((AppCompatActivity) context).runOnUiThread(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    viewHolder.pBarDownload.setVisibility(View.GONE);
                                    viewHolder.ivDownload.setVisibility(View.VISIBLE);
                                    iCallBack.onComplete(pos,"");
                                }
                            });
                        }
                    }
                    else
                    {
                        ((AppCompatActivity) context).runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                Toast.makeText(context, context.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Runs the same failure handling directly, so the toast is followed by an
                        // icon reset and an empty-path callback.
                        onFailure(call, new IOException("HTTP " + response.code()));
                    }
                }
                catch (Exception | Error e)
                {
                    e.printStackTrace();
                    onFailure(call, new IOException(e));
                } finally {
                    // The body is closed after every outcome, including after the failure handling
                    // above has run.
                    response.body().close();
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return stickerListName.size();
    }


    /**
     * Writes the bitmap as a PNG at quality 100 to Stickers/fileName, recycles it and returns the
     * path. Returns "" for a null bitmap or when writing throws.
     */
    private String saveBitmap(Bitmap bitmap, String fileName, ViewHolder viewHolder) throws IOException
    {
        if (bitmap == null) {
            return "";
        }

        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Stickers");

        if (!file.exists()) {
            file.mkdirs();
        }

        File stickerFile = new File(file, fileName);
        try {
            // The PNG is compressed into memory first, then written to the file in a single call.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            FileOutputStream fileOutPutStream = new FileOutputStream(stickerFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            byte[] bitmapdata = bytes.toByteArray();
            fileOutPutStream.write(bitmapdata);
            fileOutPutStream.flush();
            fileOutPutStream.close();
            bytes.close();

            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return stickerFile.getPath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** Stored as the editor stores downloaded stickers: see ImageUtils.saveStickerImage. */
    private String saveImage(byte[] bytes, String fileName) throws IOException
    {
        // The returned path goes unchanged to the emptiness check in onResponse and then to the
        // callback.
        return com.quanerix.logoMaker.utility.ImageUtils.saveStickerImage(context, bytes, fileName);
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, 2500 bytes arrive
     * as 1024, 1024 and 452, and an empty stream gives a zero-length array. The stream is not
     * closed here; downloadImage closes the response body in its finally block.
     */
    public static byte[] toByteArray(final InputStream stream) throws IOException
    {
            final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            final byte[] temp = new byte[1024];

            while (true)
            {
                int bytesRead = stream.read(temp);
                if (bytesRead == -1) {
                    break;
                }
                buffer.write(temp, 0, bytesRead);
            }

            final byte[] rez = buffer.toByteArray();
            buffer.flush();
            buffer.close();
            return rez;
    }


    /**
     * Holds one row's views; during a download, ivDownload and pBarDownload are swapped and then
     * restored by the download callbacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        View rippleView;
        View cont;
        ImageView imageView,ivDownload,img_proversion;
        ProgressBar progressBar,pBarDownload;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rippleView=itemView.findViewById(R.id.rippleView);
            cont=itemView.findViewById(R.id.cont);
            imageView=itemView.findViewById(R.id.ivImage);
            ivDownload=itemView.findViewById(R.id.ivDownload);
            img_proversion=itemView.findViewById(R.id.img_proversion);
            progressBar=itemView.findViewById(R.id.progressBar);
            pBarDownload=itemView.findViewById(R.id.pBarDownload);
        }
    }


}
