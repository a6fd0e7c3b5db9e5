/*
 * Binds the list_category layout: a RelativeLayout root, also exposed as parent, holding a
 * RecyclerView, a LinearLayout and a TextView. inflate passes the new tree to bind. bind returns a
 * binding only once all three children are found and otherwise throws, naming the first one that
 * is absent.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class ListCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mRecycleView;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView tvEmpty;

  /**
   * rootView and parent arrive from bind as the same object. The field parent is the layout root
   * and has nothing to do with the ViewGroup parent argument of inflate.
   */
  private ListCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mRecycleView, @NonNull RelativeLayout parent,
      @NonNull LinearLayout subLayout, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.mRecycleView = mRecycleView;
    this.parent = parent;
    this.subLayout = subLayout;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_category, parent, false);
    // Attaching needs a non-null parent. The root is added before bind runs, so it stays attached
    // if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.mRecycleView;
      RecyclerView mRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mRecycleView == null) {
        break missingId;
      }

      // The root itself, taken by cast rather than lookup, since findChildViewById searches only
      // descendants. The cast comes after the mRecycleView lookup, so a root that is not a
      // ViewGroup is reported as a missing mRecycleView before it could fail here.
      RelativeLayout parent = (RelativeLayout) rootView;

      id = R.id.subLayout;
      LinearLayout subLayout = ViewBindings.findChildViewById(rootView, id);
      if (subLayout == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new ListCategoryBinding((RelativeLayout) rootView, mRecycleView, parent, subLayout,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
