/*
 * onCreateView sets up a two-column grid and calls updateList. updateList reads the templates of
 * the category named in the "category" argument from the database and installs a fresh
 * TemplateAdapter. Each tile decodes its thumbnail file and opens a dialog when tapped. Open
 * starts PosterMakerActivity with that template's id, and Delete removes the database row and
 * thumbnail before calling updateList again. The fragment must be made through newInstance so the
 * argument is present.
 */
package com.quanerix.logoMaker.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.DisplayLogoView.create.DatabaseHandler;
import com.fennotro.DisplayLogoView.model.TemplateInfo;
import com.quanerix.logoMaker.activity.PosterMakerActivity;
import com.quanerix.logoMaker.databinding.ListCategoryBinding;
import com.quanerix.logoMaker.databinding.TemplateCatAdapterBinding;
import com.quanerix.logoMaker.databinding.TemplateDialogBinding;

import java.io.File;
import java.util.ArrayList;

/**
 * One category of saved templates (the drafts) as thumbnails, newest first. A tap offers to open
 * the draft in the editor or to delete it.
 */
public class TemplateCatListFragment extends Fragment {
    private ListCategoryBinding binding;

    /**
     * The category travels in the arguments Bundle, which the framework keeps when it recreates
     * the fragment. updateList can therefore read it again after a restore.
     */
    public static TemplateCatListFragment newInstance(String category) {
        TemplateCatListFragment fragment = new TemplateCatListFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListCategoryBinding.inflate(inflater, container, false);
        binding.mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        updateList();
        return binding.getRoot();
    }

    /**
     * Reads the category again from the database and shows it, or the empty state.
     */
    public void updateList() {
        // A database handle is taken for this one read and closed right after. binding must
        // already exist, so updateList works only once onCreateView has run.
        DatabaseHandler db = DatabaseHandler.getDbHandler(getActivity());
        ArrayList<TemplateInfo> list = db.getTemplateListFromCategoryName(getArguments().getString("category"));
        db.close();
        // subLayout is the empty state: it is shown only when the category has no templates, and
        // the grid stays in place either way.
        binding.subLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // Each refresh installs a new adapter over a fresh list rather than notifying changes, so
        // a deleted tile simply disappears.
        binding.mRecycleView.setAdapter(new TemplateAdapter(list));
    }

    private void showTemplateDialog(TemplateInfo info) {
        TemplateDialogBinding dialogBinding = TemplateDialogBinding.inflate(getActivity().getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setView(dialogBinding.getRoot()).create();
        dialogBinding.open.setOnClickListener(v -> {
            dialog.dismiss();
            // The editor gets the stored template's id and Template_Type MY_DESIGN. Every other
            // extra is set to an empty string.
            Intent intent = new Intent(getActivity(), PosterMakerActivity.class);
            intent.putExtra("MasterTemplateId", info.getTEMPLATE_ID());
            intent.putExtra("Ratio", "");
            intent.putExtra("BackgroundName", "");
            intent.putExtra("Color", "");
            intent.putExtra("Gradient", "");
            intent.putExtra("Image_Path", "");
            intent.putExtra("profile", "");
            intent.putExtra("Template_Type", "MY_DESIGN");
            startActivity(intent);
        });
        dialogBinding.delete.setOnClickListener(v -> {
            dialog.dismiss();
            DatabaseHandler db = DatabaseHandler.getDbHandler(getActivity());
            // The thumbnail file is deleted only when the database reports the row removed, so a
            // failed delete leaves both in place. The result of File.delete is not checked.
            if (db.deleteTemplateInfo(info.getTEMPLATE_ID())) {
                new File(info.getTHUMB_NAME()).delete();
            }
            db.close();
            // Runs after the handle is closed; it reopens the database and rebuilds the grid
            // without the deleted template.
            updateList();
        });
        dialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
        private final ArrayList<TemplateInfo> list;

        TemplateAdapter(ArrayList<TemplateInfo> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(TemplateCatAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TemplateInfo info = list.get(position);
            // decodeFile returns null for a missing or unreadable file, which leaves the tile
            // blank. Decoding runs on the main thread each time a tile is bound.
            holder.binding.ivSticker.setImageBitmap(BitmapFactory.decodeFile(info.getTHUMB_NAME()));
            // The listener captures this position's TemplateInfo, so a recycled holder gets a new
            // listener for its new item at every bind.
            holder.binding.relative.setOnClickListener(v -> showTemplateDialog(info));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final TemplateCatAdapterBinding binding;

            ViewHolder(TemplateCatAdapterBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
