/*
 * Shows one row per StickerCategory, each with a title, a view-all link and its own horizontal
 * StickerListAdapter. Both kinds of tap go to the ICallBack given through setListener. View-all
 * sends the whole category, while a sticker tap sends the position, the value StickerListAdapter
 * reported and a "Local" or "Server" label.
 */
package com.fennotro.stickergallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.ICallBack;
import com.fennotro.stickergallery.utils.StickerCategory;

import java.util.ArrayList;

/**
 * Sticker categories, one row each: the title, "view all", and the stickers in a horizontal
 * list. A sticker tap reports its name (or downloaded path) and whether it is "Local" or "Server".
 */
public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<StickerCategory> categories;
    /**
     * Must be set before any tap, because both click paths call it without a check.
     */
    private ICallBack listener;

    public StickerCategoryAdapter(Context context, ArrayList<StickerCategory> categories) {
        this.context = context;
        this.categories = categories;
    }

    public void setListener(ICallBack listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sticker_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StickerCategory category = categories.get(position);
        holder.title.setText(category.category);
        holder.viewAll.setOnClickListener(v -> listener.onViewAll(category.category, category.isDefault, category.stickerNameList));
        // Each bind creates a new layout manager and a new inner adapter, so a recycled row never
        // keeps the previous category's stickers.
        holder.stickers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The label depends only on StickerListAdapter.isLocal with this category's default flag
        // and the tapped position: positions 0 to 4 of a default category are "Local", and all
        // others are "Server".
        holder.stickers.setAdapter(new StickerListAdapter(context, category.category, category.isDefault, category.stickerNameList,
                (pos, value) -> listener.onComplete(pos, value, StickerListAdapter.isLocal(category.isDefault, pos) ? "Local" : "Server")));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, viewAll;
        final RecyclerView stickers;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvColorifyCatTitle);
            viewAll = itemView.findViewById(R.id.tvViewAll);
            stickers = itemView.findViewById(R.id.rvColorifyCat);
        }
    }
}
