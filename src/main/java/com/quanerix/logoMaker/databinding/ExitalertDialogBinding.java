/*
 * Binds the views of the exitalert_dialog layout to typed fields, so callers do not look them up
 * themselves. Either inflate overload passes the new view tree to bind. bind finds six child views
 * by ID, stops and throws at the first one that is absent, and otherwise hands them all, with the
 * cast root, to the private constructor. An instance never changes once built, and its fields
 * point into the one tree that getRoot returns.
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

public final class ExitalertDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLl;

  @NonNull
  public final RelativeLayout headerRel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button no;

  @NonNull
  public final Button yes;

  /**
   * Only bind reaches this, after every argument has been found, so no stored field is ever null.
   */
  private ExitalertDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLl,
      @NonNull RelativeLayout headerRel, @NonNull TextView headerText, @NonNull TextView msg,
      @NonNull Button no, @NonNull Button yes) {
    this.rootView = rootView;
    this.buttonLl = buttonLl;
    this.headerRel = headerRel;
    this.headerText = headerText;
    this.msg = msg;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitalertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitalertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built for it. Attachment is
    // always false here and is done by addView below, so inflate returns the layout's own root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.exitalert_dialog, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitalertDialogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.button_ll;
      LinearLayout buttonLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonLl == null) {
        break missingId;
      }

      id = R.id.header_rel;
      RelativeLayout headerRel = ViewBindings.findChildViewById(rootView, id);
      if (headerRel == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ExitalertDialogBinding((RelativeLayout) rootView, buttonLl, headerRel, headerText,
          msg, no, yes);
    }
    // Only a break reaches this point, so id names the first missing view in lookup order. If no
    // and yes were both absent, the message names no, because no is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
