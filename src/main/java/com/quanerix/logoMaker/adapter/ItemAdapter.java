/*
 * Adapts the StickerView's stickers into draggable rows for the DragItemAdapter library. Each bind
 * renders the sticker into a new bitmap for the row's picture. The selection mark follows
 * stickerView.getCurrentSticker(). Row clicks and delete taps report the adapter position to
 * OnItemClickListener, which must map it back to the canvas.
 */
package com.quanerix.logoMaker.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.databinding.ListItemBinding;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.List;

/**
 * The layers panel's rows: one per sticker of the canvas, in the canvas's order, each with a
 * picture of the sticker; the selected one is marked. The row's position is the sticker's index
 * in the StickerView.
 */
public class ItemAdapter extends DragItemAdapter<Sticker, ItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onDeleteIconClick(int position);

        void onSelectIconClick(int position);
    }

    private final StickerView stickerView;
    private final OnItemClickListener listener;

    public ItemAdapter(StickerView stickerView, List<Sticker> stickers, OnItemClickListener listener) {
        this.stickerView = stickerView;
        this.listener = listener;
        setItemList(stickers);
    }

    @Override
    public long getUniqueItemId(int position) {
        // The identity hash ties a row's id to the Sticker object itself, so the id follows it
        // through reordering.
        return System.identityHashCode(mItemList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The super call lets DragItemAdapter bind its own part of the row first.
        super.onBindViewHolder(holder, position);
        Sticker sticker = mItemList.get(position);
        // Math.max(1, …) keeps createBitmap from being called with a zero width or height, which
        // it rejects.
        Bitmap picture = Bitmap.createBitmap(Math.max(1, sticker.getWidth()), Math.max(1, sticker.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Shifting by minus getX/getY makes a drawing at (getX, getY) land at the bitmap's
        // top-left. For example, 120,40 moves to 0,0.
        canvas.translate(-sticker.getX(), -sticker.getY());
        sticker.draw(canvas);
        holder.binding.image1.setImageBitmap(picture);
        // The selection mark compares references, so only the exact current sticker object gets
        // it.
        holder.binding.imgSelection.setVisibility(sticker == stickerView.getCurrentSticker() ? View.VISIBLE : View.INVISIBLE);
        // The position is read when the tap happens, so it is still right after drags.
        holder.binding.imgDelete.setOnClickListener(v -> listener.onDeleteIconClick(holder.getAdapterPosition()));
    }

    class ViewHolder extends DragItemAdapter.ViewHolder {
        final ListItemBinding binding;

        ViewHolder(ListItemBinding binding) {
            // touch_rel is the drag handle. false makes a plain touch on it start the drag instead
            // of a long press.
            super(binding.getRoot(), R.id.touch_rel, false);
            this.binding = binding;
        }

        @Override
        public void onItemClicked(View view) {
            // This is the library's click hook for the row. It selects rather than deletes.
            listener.onSelectIconClick(getAdapterPosition());
        }
    }
}
