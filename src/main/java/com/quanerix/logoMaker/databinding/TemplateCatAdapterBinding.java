/*
 * Binds one item of the template_cat_adapter layout: a RelativeLayout root, two ImageViews and a
 * LinearLayout. bind resolves ivPro, iv_sticker and ll_sticker in order, reuses the root for
 * relative, and throws a NullPointerException naming the first missing ID. ll_sticker is expected
 * here as a LinearLayout, while RecycleViewFilterAdpterBinding expects the same ID as a
 * RelativeLayout; each binding checks only its own layout.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class TemplateCatAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final LinearLayout llSticker;

  /**
   * Same RelativeLayout as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final RelativeLayout relative;

  private TemplateCatAdapterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPro,
      @NonNull ImageView ivSticker, @NonNull LinearLayout llSticker,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.ivPro = ivPro;
    this.ivSticker = ivSticker;
    this.llSticker = llSticker;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCatAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCatAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.template_cat_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCatAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPro;
      ImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_sticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.ll_sticker;
      // The generic lookup casts to LinearLayout on assignment, so a view of another type under
      // ll_sticker throws ClassCastException instead of breaking to the missing-ID message.
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      // No lookup is made for this field, so the root itself can never be reported as missing.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new TemplateCatAdapterBinding((RelativeLayout) rootView, ivPro, ivSticker, llSticker,
          relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
