/*
 * Gives typed access to the remove_watermark_dialog layout: a RelativeLayout header, two
 * TextViews, an inner LinearLayout and two Buttons. Either inflate overload returns bind's result,
 * and bind checks all six children in the order the fields are declared before calling the
 * constructor, so a returned binding never holds a null field. When a child is absent, the
 * NullPointerException names only the first missing ID, not every one.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class RemoveWatermarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView headertext;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final Button noThanks;

  @NonNull
  public final TextView removeWatermarkMsg;

  /**
   * Last of the six lookups in bind, so its absence is reported only when all five earlier views
   * exist.
   */
  @NonNull
  public final Button watchAd;

  private RemoveWatermarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout header, @NonNull TextView headertext, @NonNull LinearLayout ll,
      @NonNull Button noThanks, @NonNull TextView removeWatermarkMsg, @NonNull Button watchAd) {
    this.rootView = rootView;
    this.header = header;
    this.headertext = headertext;
    this.ll = ll;
    this.noThanks = noThanks;
    this.removeWatermarkMsg = removeWatermarkMsg;
    this.watchAd = watchAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the caller's flag below, so bind always gets the dialog layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.remove_watermark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveWatermarkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Storing the ID before the lookup lets the code after the block report exactly this ID if
      // the header is missing.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headertext;
      TextView headertext = ViewBindings.findChildViewById(rootView, id);
      if (headertext == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.no_thanks;
      Button noThanks = ViewBindings.findChildViewById(rootView, id);
      if (noThanks == null) {
        break missingId;
      }

      id = R.id.remove_watermark_msg;
      TextView removeWatermarkMsg = ViewBindings.findChildViewById(rootView, id);
      if (removeWatermarkMsg == null) {
        break missingId;
      }

      // For example, if both no_thanks and watch_ad are missing, the break at no_thanks fires
      // first and the message names only no_thanks.
      id = R.id.watch_ad;
      Button watchAd = ViewBindings.findChildViewById(rootView, id);
      if (watchAd == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new RemoveWatermarkDialogBinding((LinearLayout) rootView, header, headertext, ll,
          noThanks, removeWatermarkMsg, watchAd);
    }
    // Runs only after a break, with id holding the failed lookup's ID, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
