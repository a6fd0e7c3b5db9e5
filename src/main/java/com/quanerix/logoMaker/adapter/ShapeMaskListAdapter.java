package com.quanerix.logoMaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.stickergallery.interfaces.ICallBackInterface;
import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.databinding.RowShapeBinding;
import com.quanerix.logoMaker.utility.ImageUtils;

/**
 * The background masks in a row. A tap hands the position and the mask's drawable name to the
 * callback, which decides whether it applies; the premium ones carry a lock for unpaid users.
 */
public class ShapeMaskListAdapter extends RecyclerView.Adapter<ShapeMaskListAdapter.ViewHolder> {
    private final Context context;
    private final String[] shapes;
    private final ICallBackInterface callBack;
    /**
     * The applied mask, -1 for none.
     */
    public int selected_position = -1;

    public ShapeMaskListAdapter(Context context, String[] shapes, ICallBackInterface callBack) {
        this.context = context;
        this.shapes = shapes;
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowShapeBinding binding = RowShapeBinding.inflate(LayoutInflater.from(context), parent, false);
        // a square cell of the row's height (the layout's cell fills the width of a grid column)
        binding.getRoot().getLayoutParams().width = (int) ImageUtils.dptoPx(context, 48);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = shapes[position];
        holder.binding.ivImage.setImageResource(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
        holder.binding.cont.setBackgroundColor(ContextCompat.getColor(context,
                position == selected_position ? R.color.colorAccent : R.color.white));
        boolean locked = (position == 2 || position == 3 || position > 20) && !ImageUtils.isPaid(context);
        holder.binding.imgProversion.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.binding.rippleView.setOnClickListener(v -> callBack.onComplete(holder.getAdapterPosition(), name));
    }

    @Override
    public int getItemCount() {
        return shapes.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RowShapeBinding binding;

        ViewHolder(RowShapeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
