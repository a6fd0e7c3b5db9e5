package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

/**
 * Binds the template_dialog layout, a LinearLayout root holding four TextViews used as options.
 * Both inflate overloads return bind's result, and bind looks the four up in field order, building
 * the binding only when all exist and otherwise throwing a NullPointerException with the first
 * missing ID.
 */
public final class TemplateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a Button under this ID would also match, since Button extends TextView.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView upload;

  private TemplateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView delete, @NonNull TextView open, @NonNull TextView upload) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.delete = delete;
    this.open = open;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below so bind always gets the dialog layout's root, not the
    // parent.
    View root = inflater.inflate(R.layout.template_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is set before each lookup; with cancel and delete present but open absent, the
      // third lookup breaks and the message names open.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the dialog's root to be a
      // LinearLayout.
      return new TemplateDialogBinding((LinearLayout) rootView, cancel, delete, open, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
