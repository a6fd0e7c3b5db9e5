/*
 * Binds the list_item layout, whose root is a ListSwipeItem, to six ImageViews and a LinearLayout.
 * The inflate overloads create the tree and pass it to bind. bind looks up all seven children in
 * field order and either builds the binding or throws for the first one that is missing. Each
 * field then refers to a view in the tree getRoot returns, and none is reassigned.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;
import com.woxthebox.draglistview.swipe.ListSwipeItem;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final ListSwipeItem rootView;

  @NonNull
  public final ImageView backimg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgSelection;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView touchRel;

  /**
   * Takes seven child views after the root, in the order bind finds them.
   */
  private ListItemBinding(@NonNull ListSwipeItem rootView, @NonNull ImageView backimg,
      @NonNull ImageView image1, @NonNull ImageView imgDelete, @NonNull ImageView imgLock,
      @NonNull ImageView imgSelection, @NonNull LinearLayout itemLayout,
      @NonNull ImageView touchRel) {
    this.rootView = rootView;
    this.backimg = backimg;
    this.image1 = image1;
    this.imgDelete = imgDelete;
    this.imgLock = imgLock;
    this.imgSelection = imgSelection;
    this.itemLayout = itemLayout;
    this.touchRel = touchRel;
  }

  @Override
  @NonNull
  public ListSwipeItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and returns the ListSwipeItem root itself; a non-null parent only lends
    // its layout params.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // The seven checks run in field order, so when several views are absent only the first is
    // reported. If img_lock and touch_rel were both missing, the message names img_lock.
    missingId: {
      id = R.id.backimg;
      ImageView backimg = ViewBindings.findChildViewById(rootView, id);
      if (backimg == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_selection;
      ImageView imgSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgSelection == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.touch_rel;
      ImageView touchRel = ViewBindings.findChildViewById(rootView, id);
      if (touchRel == null) {
        break missingId;
      }

      // The cast to ListSwipeItem comes last. A root that is another ViewGroup type, with all
      // children present, throws ClassCastException here instead of the missing-view error.
      return new ListItemBinding((ListSwipeItem) rootView, backimg, image1, imgDelete, imgLock,
          imgSelection, itemLayout, touchRel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
