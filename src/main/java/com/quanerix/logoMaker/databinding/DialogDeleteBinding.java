/*
 * Gives typed access to the dialog_delete layout: a LinearLayout root with a title TextView and
 * two CardViews, cancel and yes. inflate creates the tree and bind resolves cancel,
 * tvBackDilaogTitle and yes in that order. It constructs the binding only when all three are
 * present and otherwise throws NullPointerException naming the first missing id.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as CardView, so the layout must declare a CardView or a subclass under this id.
   */
  @NonNull
  public final CardView cancel;

  @NonNull
  public final TextView tvBackDilaogTitle;

  @NonNull
  public final CardView yes;

  private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull CardView cancel,
      @NonNull TextView tvBackDilaogTitle, @NonNull CardView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvBackDilaogTitle = tvBackDilaogTitle;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the view is added separately below, if at all.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw after this block, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tvBackDilaogTitle;
      TextView tvBackDilaogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDilaogTitle == null) {
        break missingId;
      }

      id = R.id.yes;
      CardView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogDeleteBinding((LinearLayout) rootView, cancel, tvBackDilaogTitle, yes);
    }
    // Example: if yes is absent, id holds R.id.yes when the break happens, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
