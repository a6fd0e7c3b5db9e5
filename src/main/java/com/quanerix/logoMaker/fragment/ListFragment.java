package com.quanerix.logoMaker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennotro.sticker.Sticker;
import com.fennotro.sticker.StickerView;
import com.quanerix.logoMaker.adapter.ItemAdapter;
import com.quanerix.logoMaker.databinding.ListLayoutBinding;

import java.util.ArrayList;

/**
 * The editor's layers panel: the canvas's stickers as a list; a row selects its sticker, its
 * delete icon removes it. The panel slides out of its container when closed.
 */
public class ListFragment extends Fragment {
    private ListLayoutBinding binding;
    private ItemAdapter.OnItemClickListener onItemClickListener;
    private StickerView stickerView;
    private FrameLayout container;
    private ImageView layControlsButton;

    public ListFragment() {
    }

    public void setOnItemClickListener(ItemAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The canvas whose stickers are listed, the container the panel slides in, and the editor's
     * button that opens it.
     */
    public void setLayouts(StickerView stickerView, FrameLayout container, ImageView layControlsButton) {
        this.stickerView = stickerView;
        this.container = container;
        this.layControlsButton = layControlsButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = ListLayoutBinding.inflate(inflater, parent, false);
        binding.dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The canvas has no way to change its stickers' order: rows are not dragged.
        binding.dragListView.setDragEnabled(false);
        binding.laySelectAll.setVisibility(View.GONE);
        binding.btnLayControls.setOnClickListener(v -> close());
        listStickers(false);
        return binding.getRoot();
    }

    /**
     * Lists the stickers as the canvas holds them now; after a deletion the list follows.
     * scrollToTop shows the first row.
     */
    public void listStickers(boolean scrollToTop) {
        if (binding == null) {
            return;
        }
        ArrayList<Sticker> stickers = new ArrayList<>();
        for (int i = 0; i < stickerView.getStickerCount(); i++) {
            stickers.add(stickerView.getStickerFromPosition(i));
        }
        binding.txtNolayers.setVisibility(stickers.isEmpty() ? View.VISIBLE : View.GONE);
        binding.dragListView.setAdapter(new ItemAdapter(stickerView, stickers, new ItemAdapter.OnItemClickListener() {
            @Override
            public void onDeleteIconClick(int position) {
                onItemClickListener.onDeleteIconClick(position);
                listStickers(false);
            }

            @Override
            public void onSelectIconClick(int position) {
                onItemClickListener.onSelectIconClick(position);
            }
        }), false);
        if (scrollToTop) {
            binding.dragListView.getRecyclerView().scrollToPosition(0);
        }
    }

    private void close() {
        container.animate().translationX(-container.getRight()).setDuration(200).setInterpolator(new AccelerateInterpolator())
                .withEndAction(() -> {
                    container.setVisibility(View.GONE);
                    layControlsButton.setVisibility(View.VISIBLE);
                }).start();
    }
}
