/*
 * Binds the row_shape layout, whose root is a CustomSquareFrameLayout holding a RelativeLayout and
 * two ImageViews. bind resolves cont, img_proversion and ivImage by ID in that order, then reuses
 * the root as rippleView, so only the three lookups can fail. A failure throws a
 * NullPointerException naming the first missing ID.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;
import com.fennotro.stickergallery.utils.CustomSquareFrameLayout;

public final class RowShapeBinding implements ViewBinding {
  @NonNull
  private final CustomSquareFrameLayout rootView;

  @NonNull
  public final RelativeLayout cont;

  @NonNull
  public final ImageView imgProversion;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up an ID.
   */
  @NonNull
  public final CustomSquareFrameLayout rippleView;

  private RowShapeBinding(@NonNull CustomSquareFrameLayout rootView, @NonNull RelativeLayout cont,
      @NonNull ImageView imgProversion, @NonNull ImageView ivImage,
      @NonNull CustomSquareFrameLayout rippleView) {
    this.rootView = rootView;
    this.cont = cont;
    this.imgProversion = imgProversion;
    this.ivImage = ivImage;
    this.rippleView = rippleView;
  }

  @Override
  @NonNull
  public CustomSquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind is handed this layout's own root, which it casts to
    // CustomSquareFrameLayout.
    View root = inflater.inflate(R.layout.row_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cont is missing, the block exits at once with id equal to R.id.cont and the two image
      // lookups are skipped.
      id = R.id.cont;
      RelativeLayout cont = ViewBindings.findChildViewById(rootView, id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.img_proversion;
      ImageView imgProversion = ViewBindings.findChildViewById(rootView, id);
      if (imgProversion == null) {
        break missingId;
      }

      // For example, with cont and img_proversion present but ivImage absent, two lookups pass and
      // the message names ivImage.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CustomSquareFrameLayout, before
      // the constructor is reached.
      CustomSquareFrameLayout rippleView = (CustomSquareFrameLayout) rootView;

      return new RowShapeBinding((CustomSquareFrameLayout) rootView, cont, imgProversion, ivImage,
          rippleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
