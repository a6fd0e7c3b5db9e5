/*
 * Lists saved PDF Uris in a grid. Each cell renders the file at the Uri's path. Row and delete
 * taps report only the current adapter position through ICallBackClick, so the receiver looks up
 * and changes the list itself.
 */
package com.quanerix.logoMaker.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.logoMaker.databinding.RowPdfBinding;

import java.io.File;
import java.util.ArrayList;

/** The saved PDFs as a grid: each cell shows the file's first page and a delete button. */
public class PDFAdapter extends RecyclerView.Adapter<PDFAdapter.ViewHolder> {
    Context context;
    ArrayList<Uri> uriArrayList;
    /**
     * The callback receives positions only. Any removal and the matching notify are its job.
     */
    ICallBackClick iCallBackClick;

    public PDFAdapter(Context context, ArrayList<Uri> uriArrayList, ICallBackClick iCallBackClick) {
        this.context = context;
        this.uriArrayList = uriArrayList;
        this.iCallBackClick = iCallBackClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RowPdfBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The Uri's path is used as a file path, so entries must be file Uris pointing at readable
        // files.
        holder.binding.pdfview.setPdfFile(new File(uriArrayList.get(position).getPath()));
        holder.binding.cont.setOnClickListener(v -> iCallBackClick.onClick(holder.getAdapterPosition()));
        // Reading the position at tap time keeps it right after earlier deletions shift rows.
        holder.binding.layDelete.setOnClickListener(v -> iCallBackClick.onDelete(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty grid instead of failing.
        return uriArrayList == null ? 0 : uriArrayList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RowPdfBinding binding;

        ViewHolder(RowPdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
