/*
 * Binds one item of the recycle_view_filter_adpter layout, giving typed references to an image, a
 * second image and their RelativeLayout containers. Inflation leads to bind, which resolves four
 * children by ID and fills the fifth field from the root itself, so only those four lookups can
 * make it throw. The thrown NullPointerException names the first ID that was not found.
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

public final class RecycleViewFilterAdpterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ivOk;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final RelativeLayout llSticker;

  /**
   * Same RelativeLayout object as rootView; bind fills it from the root, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout relative;

  private RecycleViewFilterAdpterBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ivOk, @NonNull ImageView ivPro, @NonNull ImageView ivSticker,
      @NonNull RelativeLayout llSticker, @NonNull RelativeLayout relative) {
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
  public static RecycleViewFilterAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleViewFilterAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.recycle_view_filter_adpter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleViewFilterAdpterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_ok is absent, the first break fires with id still holding R.id.iv_ok, so the message
      // names it and later IDs are not checked.
      id = R.id.iv_ok;
      RelativeLayout ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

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

      // No lookup is made for this field; the root view serves as it, which also means this step
      // cannot fail by a missing ID.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new RecycleViewFilterAdpterBinding((RelativeLayout) rootView, ivOk, ivPro, ivSticker,
          llSticker, relative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
