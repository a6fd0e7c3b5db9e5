/*
 * Holds typed references to the views of the width_height_dialog layout: a LinearLayout root with
 * two RelativeLayouts, an EditText and three TextViews. The inflate overloads create the layout
 * and pass its root to bind. bind looks up the six children by id, in the order the fields are
 * declared, then builds the binding or throws naming the first id it could not find. No field is
 * ever null after construction.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class WidthHeightDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final RelativeLayout done;

    @NonNull
    public final EditText editWidth;

    @NonNull
    public final TextView txtDraft;

    @NonNull
    public final TextView txtHeight;

    @NonNull
    public final TextView txtLimit;

    private WidthHeightDialogBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cancel,
        @NonNull RelativeLayout done, @NonNull EditText editWidth, @NonNull TextView txtDraft,
        @NonNull TextView txtHeight, @NonNull TextView txtLimit) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.done = done;
      this.editWidth = editWidth;
      this.txtDraft = txtDraft;
      this.txtHeight = txtHeight;
      this.txtLimit = txtLimit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static WidthHeightDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached and without parent layout params, leaving placement of getRoot() to the
      // caller.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static WidthHeightDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is kept false so the returned view is this layout's root; attaching happens on the
      // next lines, so bind always sees the LinearLayout.
      View root = inflater.inflate(R.layout.width_height_dialog, parent, false);
      // A true attachToParent requires a non-null parent, or addView throws.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static WidthHeightDialogBinding bind(@NonNull View rootView) {
      int id;
      // Every step records its id before searching, so after a break, id names the view that was
      // missing.
      missingId: {
        id = R.id.cancel;
        RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
        if (cancel == null) {
          break missingId;
        }

        id = R.id.done;
        RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
        if (done == null) {
          break missingId;
        }

        id = R.id.edit_width;
        EditText editWidth = ViewBindings.findChildViewById(rootView, id);
        if (editWidth == null) {
          break missingId;
        }

        id = R.id.txt_draft;
        TextView txtDraft = ViewBindings.findChildViewById(rootView, id);
        if (txtDraft == null) {
          break missingId;
        }

        id = R.id.txtHeight;
        TextView txtHeight = ViewBindings.findChildViewById(rootView, id);
        if (txtHeight == null) {
          break missingId;
        }

        id = R.id.txt_limit;
        TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
        if (txtLimit == null) {
          break missingId;
        }

        // Here the root is cast to LinearLayout only at the end. A root of another type passes all
        // six lookups and then throws ClassCastException at this point.
        return new WidthHeightDialogBinding((LinearLayout) rootView, cancel, done, editWidth,
            txtDraft, txtHeight, txtLimit);
      }
      // Example: if cancel, done and edit_width are found but txt_draft is not, id holds
      // R.id.txt_draft, and the message ends with that id's package:type/entry name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
