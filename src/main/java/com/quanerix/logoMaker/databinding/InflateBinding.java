/*
 * Binds the views of the inflate layout: a CustomSquareFrameLayout root holding two ImageViews and
 * a RelativeLayout. Both inflate overloads produce the tree and call bind. bind looks up delete,
 * layout_item and slide in that order and throws for the first one it does not find.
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
import com.quanerix.logoMaker.utility.CustomSquareFrameLayout;

public final class InflateBinding implements ViewBinding {
  @NonNull
  private final CustomSquareFrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RelativeLayout layoutItem;

  @NonNull
  public final ImageView slide;

  /**
   * Receives only views that bind has already found, so every field is non-null.
   */
  private InflateBinding(@NonNull CustomSquareFrameLayout rootView, @NonNull ImageView delete,
      @NonNull RelativeLayout layoutItem, @NonNull ImageView slide) {
    this.rootView = rootView;
    this.delete = delete;
    this.layoutItem = layoutItem;
    this.slide = slide;
  }

  @Override
  @NonNull
  public CustomSquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only shapes the root's layout params. Attachment waits for addView, so
    // inflate returns the root that bind expects.
    View root = inflater.inflate(R.layout.inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InflateBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.layout_item;
      RelativeLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      // The root is cast to CustomSquareFrameLayout only at the return below. A missing child is
      // therefore reported before a root of another type could throw ClassCastException.
      id = R.id.slide;
      ImageView slide = ViewBindings.findChildViewById(rootView, id);
      if (slide == null) {
        break missingId;
      }

      return new InflateBinding((CustomSquareFrameLayout) rootView, delete, layoutItem, slide);
    }
    // With delete present but layout_item absent, id still holds R.id.layout_item here, and the
    // message ends in id/layout_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
