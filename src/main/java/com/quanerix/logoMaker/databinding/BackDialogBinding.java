/*
 * Binds the back_dialog layout, a LinearLayout root with two RelativeLayouts (cancel, yes) and two
 * TextViews (msg, txtNo), to final typed fields. Callers either inflate through inflate or pass an
 * existing root to bind. bind checks four ids in order and throws, naming the first one missing,
 * so a built instance holds no null views.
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

public final class BackDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cancel and yes are typed as RelativeLayout, so only View and ViewGroup methods are available
   * on them without a cast.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView txtNo;

  @NonNull
  public final RelativeLayout yes;

  private BackDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
      @NonNull TextView msg, @NonNull TextView txtNo, @NonNull RelativeLayout yes) {
    this.rootView = rootView;
    this.cancel = cancel;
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
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only provides layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.back_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run cancel, msg, txtNo, yes. If msg is the only absent view, cancel is found, then
      // id is left at R.id.msg and reported.
      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      // The root is cast rather than found, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new BackDialogBinding((LinearLayout) rootView, cancel, msg, txtNo, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first missing id's full resource name instead of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
