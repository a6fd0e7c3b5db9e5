/*
 * Binds the industry_name_row layout, whose LinearLayout root is also exposed as rippleView,
 * together with two TextViews. inflate builds the tree, and bind either fills every field or
 * throws, naming the first TextView that is absent.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class IndustryNameRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rippleView;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCategoryType;

  /**
   * Only bind calls this, with the same root given as both rootView and rippleView.
   */
  private IndustryNameRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rippleView,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCategoryType) {
    this.rootView = rootView;
    this.rippleView = rippleView;
    this.tvCategoryName = tvCategoryName;
    this.tvCategoryType = tvCategoryType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryNameRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryNameRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the row take layout params from its
    // container, while inflate still returns the row itself for bind.
    View root = inflater.inflate(R.layout.industry_name_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryNameRowBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // Taken from the root by cast, because findChildViewById looks only among descendants and
      // would never return the root. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout rippleView = (LinearLayout) rootView;

      id = R.id.tv_categoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // This lookup is skipped if tv_categoryName is missing, so the message names tv_categoryName
      // even when both views are missing.
      id = R.id.tv_categoryType;
      TextView tvCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryType == null) {
        break missingId;
      }

      return new IndustryNameRowBinding((LinearLayout) rootView, rippleView, tvCategoryName,
          tvCategoryType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
