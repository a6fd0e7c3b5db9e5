/*
 * Binds each name in the list to a row_shape cell. The image comes from the bytes
 * JniUtils.decryptResourceJNI returns for the name, loaded by Glide. When that returns null, it
 * comes from the drawable of the same name in the app's package. A tap reports the cell's current
 * position and its name through ICallBackInterface.
 */
package com.fennotro.stickergallery.masking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fennotro.buildlibrary.JniUtils;
import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.ICallBackInterface;

import java.util.ArrayList;

/**
 * Grid of shapes by name: a bundled raw image (the masks), else an app drawable (the icons). A
 * tap hands on the name.
 */
public class MaskListAdapter extends RecyclerView.Adapter<MaskListAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> names;
    private final ICallBackInterface iCallBack;

    public MaskListAdapter(Context context, ArrayList<String> names, ICallBackInterface iCallBack) {
        this.context = context;
        this.names = names;
        this.iCallBack = iCallBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_shape, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = names.get(position);
        // Looked up on every bind, including when a recycled cell scrolls back into view.
        byte[] bytes = JniUtils.decryptResourceJNI(context, name);
        if (bytes != null) {
            Glide.with(context).load(bytes).into(holder.imageView);
        } else {
            holder.imageView.setImageResource(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
        }
        // The position is read when the tap happens, not when the cell is bound, so it stays right
        // after items move. The name is the one captured when this cell was bound.
        holder.cont.setOnClickListener(v -> iCallBack.onComplete(holder.getBindingAdapterPosition(), name));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    /**
     * Holds the tappable container and the image view, each found once per inflated cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final View cont;
        final ImageView imageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cont = itemView.findViewById(R.id.cont);
            imageView = itemView.findViewById(R.id.ivImage);
        }
    }
}
