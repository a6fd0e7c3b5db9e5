/*
 * Gives typed access to the views of the designer_adapter_item layout under a RelativeLayout root,
 * including a DynamicTemplateView and a BackgroundImageView. inflate inflates the layout and
 * passes the root to bind. bind looks up four child ids in order and builds the binding only when
 * all of them are found. The relative field is not looked up by id: it is the root itself, so
 * getRoot and relative return the same RelativeLayout.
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
import com.quanerix.logoMaker.canvas.DynamicTemplateView;
import com.fennotro.DisplayLogoView.Utils.BackgroundImageView;

/**
 * A view binding class for the layout file R.layout.designer_adapter_item.
 *
 * Rather than instantiating this class directly, consider using {@code #inflate(LayoutInflater)}
 * and then use {@code #setContentView(View)} with {@code View#getRoot()} instead.
 */
public final class DesignerAdapterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DynamicTemplateView ivCompleteImage;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final RelativeLayout layImage;

  /**
   * Set from the root cast in bind, never from a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final BackgroundImageView roundedImage;

  private DesignerAdapterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DynamicTemplateView ivCompleteImage, @NonNull ImageView ivPro,
      @NonNull RelativeLayout layImage, @NonNull RelativeLayout relative,
      @NonNull BackgroundImageView roundedImage) {
    this.rootView = rootView;
    this.ivCompleteImage = ivCompleteImage;
    this.ivPro = ivPro;
    this.layImage = layImage;
    this.relative = relative;
    this.roundedImage = roundedImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignerAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignerAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own RelativeLayout; parent only supplies
    // LayoutParams unless attachToParent adds root to it afterwards, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.designer_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignerAdapterItemBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_complete_Image;
      // The declared type makes this a DynamicTemplateView lookup; a view of another class under
      // this id throws ClassCastException instead of taking the missing-id path.
      DynamicTemplateView ivCompleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCompleteImage == null) {
        break missingId;
      }

      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.lay_image;
      RelativeLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout passes the first
      // three lookups and then throws ClassCastException before roundedImage is checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.roundedImage;
      BackgroundImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
      if (roundedImage == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object already held in relative.
      return new DesignerAdapterItemBinding((RelativeLayout) rootView, ivCompleteImage, ivPro,
          layImage, relative, roundedImage);
    }
    // For example, a layout without ivPro leaves id equal to R.id.ivPro, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
