/*
 * Shows a row of texture thumbnails in a RecyclerView. Each string in the list is resolved to a
 * drawable resource by name and loaded with Glide. One index is kept as the selection. Tapping a
 * row reports its name through the ICallBack given to setListener, moves the selection to that row
 * and redraws every row so the highlight stroke follows.
 */
package com.fennotro.textstickerbottomview_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fennotro.textstickerbottomview_module.R;

import java.util.ArrayList;

public class TexturesListAdapter extends RecyclerView.Adapter<TexturesListAdapter.ViewHolder> {

    private Context context;
    /**
     * Receives the name of the tapped texture. It must be set through setListener before any tap,
     * because the click handler calls it without a null check.
     */
    private ICallBack iCallBack;
    private ArrayList<String> textureList;
    /**
     * Index of the highlighted row. It starts at 0, so the first texture is marked before any tap.
     */
    private int selectedItem = 0;
    private RequestOptions requestOptions;

    public TexturesListAdapter(Context context, ArrayList<String> textureList) {
        this.context = context;
        this.textureList = textureList;
        this.requestOptions = new RequestOptions().placeholder(R.color.transparent);

    }

    public void setListener(ICallBack callBack) {
        this.iCallBack = callBack;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_text_texture, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Texture names are drawable resource names in the app package
        int id = context.getResources().getIdentifier(textureList.get(position), "drawable", context.getPackageName());
        Glide.with(context).load(id).apply(requestOptions).into(holder.viewColor);
        // Holders are reused, so both branches are needed to clear a stroke left over from an
        // earlier row.
        if (selectedItem == position) {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_rect_stroke);
        } else {
            holder.viewColorSelector.setBackgroundResource(R.drawable.color_rect_stroke_light);
        }
        holder.cont.setTag(textureList.get(position));
        holder.cont.setTag(R.string.action_settings, position);
        holder.cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iCallBack.onComplete(textureList.get(position));
                // Reads back the index tagged at bind time, which equals the position this
                // listener captured.
                selectedItem = (int) holder.cont.getTag(R.string.action_settings);
                // Rebinds every row so the previously selected row loses its dark stroke.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return textureList.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        ImageView viewColor;
        View viewColorSelector;
        View cont;

        public ViewHolder(final View itemView) {
            super(itemView);
            viewColor = itemView.findViewById(R.id.viewColor);
            viewColorSelector = itemView.findViewById(R.id.viewColorSelector);
            cont = itemView.findViewById(R.id.cont);
        }
    }
}
