/*
 * Holds typed references to the views of the view_action_bar layout, whose RelativeLayout root
 * contains four ImageViews and a TextView. The inflate overloads build the layout and pass its
 * root to bind. bind looks up each required child by id and returns an immutable binding over
 * them, or throws naming the first id it could not find. Callers read the public final fields and
 * use getRoot() for the top-level view.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class ViewActionBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView, taken by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout actionBar;

    @NonNull
    public final ImageView fabBack;

    @NonNull
    public final ImageView fabDone;

    @NonNull
    public final ImageView moreApps;

    @NonNull
    public final ImageView share;

    @NonNull
    public final TextView tvTitle;

    private ViewActionBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
        @NonNull ImageView fabBack, @NonNull ImageView fabDone, @NonNull ImageView moreApps,
        @NonNull ImageView share, @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.actionBar = actionBar;
      this.fabBack = fabBack;
      this.fabDone = fabDone;
      this.moreApps = moreApps;
      this.share = share;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes no parent, so the root gets no layout params from a container and is not attached
      // anywhere.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewActionBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so its layout params shape the root, but attach is always false here,
      // so the returned view is the layout's own root and not the parent, which is what bind
      // expects.
      View root = inflater.inflate(R.layout.view_action_bar, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewActionBarBinding bind(@NonNull View rootView) {
      int id;
      // Each step stores its id before the lookup, so a break leaves id holding the id that
      // failed. Checks run in a fixed order, so only the first missing view is reported.
      missingId: {
        // The root must be a RelativeLayout; any other type fails this cast with
        // ClassCastException before any child is searched.
        RelativeLayout actionBar = (RelativeLayout) rootView;

        id = R.id.fabBack;
        ImageView fabBack = ViewBindings.findChildViewById(rootView, id);
        if (fabBack == null) {
          break missingId;
        }

        id = R.id.fabDone;
        ImageView fabDone = ViewBindings.findChildViewById(rootView, id);
        if (fabDone == null) {
          break missingId;
        }

        id = R.id.more_apps;
        ImageView moreApps = ViewBindings.findChildViewById(rootView, id);
        if (moreApps == null) {
          break missingId;
        }

        id = R.id.share;
        ImageView share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
          break missingId;
        }

        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new ViewActionBarBinding((RelativeLayout) rootView, actionBar, fabBack, fabDone,
            moreApps, share, tvTitle);
      }
      // Example: if fabBack and fabDone are found but more_apps is not, id equals R.id.more_apps
      // here, and the message ends with its resource name in package:type/entry form.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
