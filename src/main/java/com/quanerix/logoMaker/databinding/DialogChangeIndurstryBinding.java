/*
 * Binds the dialog_change_indurstry layout, whose root is a LinearLayout, to typed fields for
 * three TextViews and the lyOk RelativeLayout. Either inflate overload builds the view tree and
 * hands it to bind. bind checks each required id in a fixed order: header_text, ly_ok, msg, tv_or.
 * It builds the instance only when all four are found and otherwise throws NullPointerException
 * naming the first one missing.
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

public final class DialogChangeIndurstryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout lyOk;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView tvOr;

  private DialogChangeIndurstryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull RelativeLayout lyOk, @NonNull TextView msg,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.lyOk = lyOk;
    this.msg = msg;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeIndurstryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeIndurstryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.dialog_change_indurstry, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeIndurstryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Control leaves this block by break on the first null lookup or by the return once all four
    // views exist.
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.ly_ok;
      RelativeLayout lyOk = ViewBindings.findChildViewById(rootView, id);
      if (lyOk == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogChangeIndurstryBinding((LinearLayout) rootView, headerText, lyOk, msg,
          tvOr);
    }
    // Example: when tv_or alone is missing, the three earlier lookups succeed, id holds
    // R.id.tv_or, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
