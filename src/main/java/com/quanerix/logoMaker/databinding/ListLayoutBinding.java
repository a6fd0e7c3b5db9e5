/*
 * Holds typed references to the views of the list_layout resource, so callers can reach them
 * without repeated ID lookups. Both inflate methods end in bind, and a caller with an already
 * inflated view can call bind directly. bind resolves eleven children by ID in a fixed order and
 * builds the object only when every one is found; otherwise it throws a NullPointerException
 * naming the first ID that was not found. getRoot hands back the FrameLayout at the top of the
 * tree, which is the view a caller puts on screen.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;
import com.woxthebox.draglistview.DragListView;

public final class ListLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout, so it is the same object the caller supplied.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLayControls;

  @NonNull
  public final DragListView dragListView;

  @NonNull
  public final ImageView imgSelectAll;

  @NonNull
  public final RelativeLayout layFrame;

  @NonNull
  public final RelativeLayout layLeft;

  @NonNull
  public final RelativeLayout laySelectAll;

  @NonNull
  public final RelativeLayout layText;

  @NonNull
  public final LinearLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtNolayers;

  /**
   * Typed as a plain View, so any widget under the ID view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private ListLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnLayControls,
      @NonNull DragListView dragListView, @NonNull ImageView imgSelectAll,
      @NonNull RelativeLayout layFrame, @NonNull RelativeLayout layLeft,
      @NonNull RelativeLayout laySelectAll, @NonNull RelativeLayout layText,
      @NonNull LinearLayout swipeRefreshLayout, @NonNull TextView txtAll,
      @NonNull TextView txtNolayers, @NonNull View view) {
    this.rootView = rootView;
    this.btnLayControls = btnLayControls;
    this.dragListView = dragListView;
    this.imgSelectAll = imgSelectAll;
    this.layFrame = layFrame;
    this.layLeft = layLeft;
    this.laySelectAll = laySelectAll;
    this.layText = layText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAll = txtAll;
    this.txtNolayers = txtNolayers;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root;
    // with true it would return the parent, and bind would then cast the wrong view. The parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.list_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read which ID
    // failed.
    int id;
    missingId: {
      // Each id is stored before its lookup, so when a lookup returns null and the break leaves
      // the block, id still holds that ID. For example, with every view present except txt_all,
      // eight lookups pass, the ninth breaks, and the message names txt_all; later IDs are not
      // checked.
      id = R.id.btn_layControls;
      Button btnLayControls = ViewBindings.findChildViewById(rootView, id);
      if (btnLayControls == null) {
        break missingId;
      }

      id = R.id.drag_list_view;
      DragListView dragListView = ViewBindings.findChildViewById(rootView, id);
      if (dragListView == null) {
        break missingId;
      }

      id = R.id.img_selectAll;
      ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectAll == null) {
        break missingId;
      }

      id = R.id.lay_frame;
      RelativeLayout layFrame = ViewBindings.findChildViewById(rootView, id);
      if (layFrame == null) {
        break missingId;
      }

      id = R.id.layLeft;
      RelativeLayout layLeft = ViewBindings.findChildViewById(rootView, id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.lay_selectAll;
      RelativeLayout laySelectAll = ViewBindings.findChildViewById(rootView, id);
      if (laySelectAll == null) {
        break missingId;
      }

      id = R.id.lay_text;
      RelativeLayout layText = ViewBindings.findChildViewById(rootView, id);
      if (layText == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      LinearLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_all;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txt_Nolayers;
      TextView txtNolayers = ViewBindings.findChildViewById(rootView, id);
      if (txtNolayers == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a FrameLayout.
      return new ListLayoutBinding((FrameLayout) rootView, btnLayControls, dragListView,
          imgSelectAll, layFrame, layLeft, laySelectAll, layText, swipeRefreshLayout, txtAll,
          txtNolayers, view);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
