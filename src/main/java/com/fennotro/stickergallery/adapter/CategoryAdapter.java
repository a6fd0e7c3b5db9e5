/*
 * Binds a list of StickerCategory entries to rows that show each category's name and sticker
 * count. Tapping a row passes its name, default flag and sticker names to the
 * CategoryCallBackInterface. The adapter shows whichever list it was last given, either by the
 * constructor or by filterList.
 */
package com.fennotro.stickergallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.R;
import com.fennotro.stickergallery.interfaces.CategoryCallBackInterface;
import com.fennotro.stickergallery.utils.StickerCategory;

import java.util.ArrayList;

/**
 * The category list of the search dialog: each row names a category and how many stickers it
 * holds; a tap opens it.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private ArrayList<StickerCategory> categories;
    private final CategoryCallBackInterface callBack;

    public CategoryAdapter(Context context, ArrayList<StickerCategory> categories, CategoryCallBackInterface callBack) {
        this.categories = categories;
        this.callBack = callBack;
    }

    /**
     * Keeps the given list itself rather than a copy, and redraws every row.
     */
    public void filterList(ArrayList<StickerCategory> filtered) {
        categories = filtered;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.template_category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StickerCategory category = categories.get(position);
        holder.name.setText(category.category);
        // The count is converted to text because an int passed to setText would be read as a
        // string resource id.
        holder.type.setText(String.valueOf(category.stickerNameList.size()));
        // Set on every bind so that a recycled row reports the category it now shows.
        holder.itemView.setOnClickListener(v -> callBack.onClickItem(category.category, category.isDefault, category.stickerNameList));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name, type;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_categoryName);
            type = itemView.findViewById(R.id.tv_categoryType);
        }
    }
}
