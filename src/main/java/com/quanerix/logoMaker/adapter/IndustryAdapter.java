/*
 * Shows industry names as rows and narrows them as the search text changes. The full list is kept
 * unchanged, and a second list holds the rows currently shown. A tap reports the row's name to
 * OnIndustryClick.
 */
package com.quanerix.logoMaker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.logoMaker.databinding.IndustryNameRowBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The industries (template categories) of the home screen's industry dialog, filtered by its search box. */
public class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.Holder> {

    public interface OnIndustryClick {
        void onIndustry(String name);
    }

    /**
     * The caller's list is held by reference and only read. Rows come from shown.
     */
    private final List<String> industries;
    private final List<String> shown = new ArrayList<>();
    private final OnIndustryClick listener;

    public IndustryAdapter(List<String> industries, OnIndustryClick listener) {
        this.industries = industries;
        this.listener = listener;
        // All names are shown until the first filter call.
        shown.addAll(industries);
    }

    /** Keeps the industries whose name contains the query, ignoring case. */
    public void filter(String query) {
        // Locale.ROOT keeps case folding independent of the device language. An empty query
        // matches every name, because contains("") is true.
        String q = query.toLowerCase(Locale.ROOT);
        shown.clear();
        for (String name : industries) {
            if (name.toLowerCase(Locale.ROOT).contains(q)) {
                shown.add(name);
            }
        }
        // The whole list is redrawn, because any subset can change.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(IndustryNameRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = shown.get(position);
        holder.row.tvCategoryName.setText(name);
        // The name is captured at bind, so a tap reports the row's text even after the list is
        // filtered again.
        holder.row.rippleView.setOnClickListener(v -> listener.onIndustry(name));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final IndustryNameRowBinding row;

        Holder(IndustryNameRowBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
