/*
 * Binds the adapter_editor layout, a RelativeLayout root holding three ImageViews and an inner
 * RelativeLayout, to final typed fields. inflate hands the inflated root to bind. bind resolves
 * four ids in order, throws naming the first one absent, and takes the fifth field from the root
 * itself.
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

public final class AdapterEditorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOk;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final RelativeLayout llSticker;

  /**
   * The same object as the root: bind assigns it from rootView without a lookup, so relative and
   * getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout relative;

  private AdapterEditorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOk,
      @NonNull ImageView ivPro, @NonNull ImageView ivSticker, @NonNull RelativeLayout llSticker,
      @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.ivOk = ivOk;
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
  public static AdapterEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false, so parent only shapes the layout params. Attaching is done on the next line
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ok;
      ImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // Ids are used as the layout spells them: iv_ok maps to field ivOk while ivPro keeps its
      // form, so a renamed id must match the R.id name here.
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
      RelativeLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      // No lookup and no null check, so this field can never cause the missing-view error. The
      // cast still fails if the root is not a RelativeLayout.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new AdapterEditorBinding((RelativeLayout) rootView, ivOk, ivPro, ivSticker, llSticker,
          relative);
    }
    // For example, if iv_ok and ll_sticker are both missing, the first check breaks at once, id
    // stays R.id.iv_ok, and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
