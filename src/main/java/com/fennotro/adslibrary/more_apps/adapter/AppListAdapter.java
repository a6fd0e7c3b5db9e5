/*
 * Shows a list of apps as square tiles, each one third of the screen width. onBindViewHolder
 * starts a frame animation on the tile's progress view, loads the icon with Picasso, and hides the
 * animation once the icon arrives. Each tile reports taps through ICallBack with its package name,
 * app name and account name. startAnimation and stopAnimation act on whichever tile was bound most
 * recently.
 */
package com.fennotro.adslibrary.more_apps.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.adslibrary.R;
import com.fennotro.adslibrary.Utils.AnimUtils;
import com.fennotro.adslibrary.Utils.AppListModel;
import com.fennotro.adslibrary.Utils.ICallBack;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    ArrayList<AppListModel> dataModelList;
    Context context;
    AnimUtils animUtils;

    ICallBack iCallBack;
    AnimationDrawable drawableAnimation;

    int viewWidth;

    public AppListAdapter(ArrayList<AppListModel> dataModelList, Context context, ICallBack iCallBack) {
        this.dataModelList = dataModelList;
        this.context = context;
        this.iCallBack = iCallBack;

        // Integer division of the screen width: a 1080-pixel screen gives 360, which is used as
        // each tile's width and height and as the size for the pulse animation.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels / 3;

        animUtils = AnimUtils.getInstance();

    }

    @Override
    public AppListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListAdapter.ViewHolder holder, int position) {
        holder.progress.setBackgroundResource(R.drawable.animation_rabbit);
        // The field is reassigned on every bind, so startAnimation and stopAnimation reach only
        // the most recently bound tile's drawable.
        drawableAnimation = (AnimationDrawable) holder.progress.getBackground();
        startAnimation();

        Picasso.get().load(dataModelList.get(position).getAppIconUrl()).into(holder.appIconImage, new Callback() {
            @Override
            public void onSuccess() {
                holder.progress.setVisibility(View.GONE);
                // This row's own animation: the shared field may hold a later row's.
                ((AnimationDrawable) holder.progress.getBackground()).stop();
            }

            @Override
            public void onError(Exception e) {
                // On failure the progress view stays visible and its animation is not stopped, so
                // it keeps playing in place of the icon.
                holder.progress.setVisibility(View.VISIBLE);
            }
        });

        holder.tvAppName.setText(dataModelList.get(position).getAppName());

        // The package name is stored on the view tag and read back in onClick as the first
        // callback argument.
        holder.itemView.setTag(dataModelList.get(position).getAppPackageName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured when this tile was bound.
                iCallBack.onItemClick(view.getTag(), dataModelList.get(position).getAppName(), dataModelList.get(position).getAppAccountName());

            }
        });

        animUtils.pulseAnimation1(holder.appIconImage, null, viewWidth);
    }

    public void startAnimation() {
        drawableAnimation.start();
    }

    /**
     * Needs at least one prior bind, because drawableAnimation is only assigned in
     * onBindViewHolder.
     */
    public void stopAnimation() {
        if (drawableAnimation.isRunning()) {
            drawableAnimation.stop();
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound.
        return dataModelList != null ? dataModelList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView appIconImage, progress;
        TextView tvAppName;
        RelativeLayout item_layout;

        public ViewHolder(View view) {
            super(view);
            item_layout = view.findViewById(R.id.item_layout);
            appIconImage = view.findViewById(R.id.appIconImage);
            progress = view.findViewById(R.id.progress);
            tvAppName = view.findViewById(R.id.tvAppName);

            // The layout params are changed in place, so every tile is sized to viewWidth before
            // its first layout.
            item_layout.getLayoutParams().width = viewWidth;
            item_layout.getLayoutParams().height = viewWidth;

        }
    }
}
