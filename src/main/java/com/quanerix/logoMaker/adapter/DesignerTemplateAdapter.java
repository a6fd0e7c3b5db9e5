/*
 * Binds TemplateInfo objects to tiles. Each tile gives the same template to two views, a rounded
 * background image and a complete preview. Taps and long taps go to an optional
 * OnItemClickListener with the row's current position and the template.
 */
package com.quanerix.logoMaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.quanerix.logoMaker.databinding.DesignerAdapterItemBinding;
import com.quanerix.logoMaker.fragment.OnItemClickListener;

import java.util.ArrayList;

/**
 * The designer templates of one industry as tiles: the template's background under its preview.
 */
public class DesignerTemplateAdapter extends RecyclerView.Adapter<DesignerTemplateAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<TemplateInfo> templateInfoList;
    /**
     * This listener is optional. Until it is set, taps and long taps do nothing.
     */
    private OnItemClickListener itemClickListener;

    /**
     * type is the kind of template list the home screen opened; every kind shows the same tiles.
     */
    public DesignerTemplateAdapter(Context context, ArrayList<TemplateInfo> templateInfoList, String type) {
        this.context = context;
        this.templateInfoList = templateInfoList;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DesignerAdapterItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TemplateInfo info = templateInfoList.get(position);
        // Both views receive the same TemplateInfo and draw their own part of it.
        holder.binding.roundedImage.setTemplate(info);
        holder.binding.ivCompleteImage.setTemplate(info);
        holder.binding.relative.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at click time, so it reflects any shifts since binding. The
                // template is the one captured at bind.
                itemClickListener.onClick(holder.getAdapterPosition(), info);
            }
        });
        holder.binding.relative.setOnLongClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onLongClick(holder.getAdapterPosition(), info);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because there is no null guard here.
        return templateInfoList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DesignerAdapterItemBinding binding;

        ViewHolder(DesignerAdapterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
