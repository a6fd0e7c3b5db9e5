/*
 * Gives typed access to the dialogexit1 layout: a LinearLayout root with three RelativeLayouts
 * (adlayout, cancel, yes) and three TextViews (headerText, msg, txtNo). Either inflate overload
 * creates the view tree and passes it to bind. bind looks up the six ids in a fixed order and
 * constructs the binding only once all are found, so each public field is set once and never null.
 * If a lookup fails, a NullPointerException names that id. A root that is not a LinearLayout fails
 * a cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class Dialogexit1Binding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns that narrower type instead of View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final RelativeLayout yes;

  private Dialogexit1Binding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adlayout,
      @NonNull RelativeLayout cancel, @NonNull TextView headerText, @NonNull TextView msg,
      @NonNull TextView txtNo, @NonNull RelativeLayout yes) {
    this.rootView = rootView;
    this.adlayout = adlayout;
    this.cancel = cancel;
    this.headerText = headerText;
    this.msg = msg;
    this.txtNo = txtNo;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialogexit1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps only the defaults the inflater gives it and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialogexit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialogexit1, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialogexit1Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here straight to the throw, so later ids are not checked once one
    // is missing.
    missingId: {
      id = R.id.adlayout;
      RelativeLayout adlayout = ViewBindings.findChildViewById(rootView, id);
      if (adlayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.txtNo;
      TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      id = R.id.yes;
      RelativeLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new Dialogexit1Binding((LinearLayout) rootView, adlayout, cancel, headerText, msg,
          txtNo, yes);
    }
    // Example: if txtNo is absent, the first four lookups succeed, id holds R.id.txtNo, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
