/*
 * Binds the dialog_exit_neww layout, a LinearLayout root, to typed fields for three
 * RelativeLayouts and the layNative CardView. inflate builds the view tree and bind resolves
 * adlayout, cancel, lay_Native and yes in that order. The private constructor runs only after all
 * four lookups succeed, so every public field is non-null. The first missing id is reported in a
 * NullPointerException.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class DialogExitNewwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout cancel;

  /**
   * Bound as CardView, unlike the other three children, which are RelativeLayouts; the layout must
   * use a matching class under lay_Native.
   */
  @NonNull
  public final CardView layNative;

  @NonNull
  public final RelativeLayout yes;

  private DialogExitNewwBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adlayout,
      @NonNull RelativeLayout cancel, @NonNull CardView layNative, @NonNull RelativeLayout yes) {
    this.rootView = rootView;
    this.adlayout = adlayout;
    this.cancel = cancel;
    this.layNative = layNative;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitNewwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitNewwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, ready for bind.
    View root = inflater.inflate(R.layout.dialog_exit_neww, parent, false);
    if (attachToParent) {
      // A true attachToParent with null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitNewwBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the throw; only a complete set of four views reaches the
    // constructor.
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

      id = R.id.lay_Native;
      CardView layNative = ViewBindings.findChildViewById(rootView, id);
      if (layNative == null) {
        break missingId;
      }

      id = R.id.yes;
      RelativeLayout yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogExitNewwBinding((LinearLayout) rootView, adlayout, cancel, layNative, yes);
    }
    // Example: with lay_Native missing, adlayout and cancel are found first, so the message names
    // lay_Native.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
