/*
 * Gives typed access to the dialog_logo_ratio layout: a LinearLayout root holding a done Button, a
 * width EditText, a height TextView and eight LinearLayouts, size1 to size8. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves all eleven ids in a fixed
 * order: btn_done, edit_height, edit_width, then size_1 through size_8. The constructor runs only
 * after every lookup succeeds, so no public field is null. Otherwise a NullPointerException names
 * the first id not found.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class DialogLogoRatioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  /**
   * Bound as a plain TextView even though its partner editWidth is an EditText, so only TextView
   * methods are available here without a cast.
   */
  @NonNull
  public final TextView editHeight;

  /**
   * Bound as EditText, so the layout must declare an EditText or a subclass under edit_width.
   */
  @NonNull
  public final EditText editWidth;

  /**
   * size1 to size8 are bound in the same numeric order as their ids, size_1 to size_8, and each
   * must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout size1;

  @NonNull
  public final LinearLayout size2;

  @NonNull
  public final LinearLayout size3;

  @NonNull
  public final LinearLayout size4;

  @NonNull
  public final LinearLayout size5;

  @NonNull
  public final LinearLayout size6;

  @NonNull
  public final LinearLayout size7;

  @NonNull
  public final LinearLayout size8;

  private DialogLogoRatioBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull TextView editHeight, @NonNull EditText editWidth, @NonNull LinearLayout size1,
      @NonNull LinearLayout size2, @NonNull LinearLayout size3, @NonNull LinearLayout size4,
      @NonNull LinearLayout size5, @NonNull LinearLayout size6, @NonNull LinearLayout size7,
      @NonNull LinearLayout size8) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.editHeight = editHeight;
    this.editWidth = editWidth;
    this.size1 = size1;
    this.size2 = size2;
    this.size3 = size3;
    this.size4 = size4;
    this.size5 = size5;
    this.size6 = size6;
    this.size7 = size7;
    this.size8 = size8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_logo_ratio, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoRatioBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // A null result at any of the eleven lookups breaks out of this block to the throw, skipping
    // every later lookup.
    missingId: {
      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edit_height;
      TextView editHeight = ViewBindings.findChildViewById(rootView, id);
      if (editHeight == null) {
        break missingId;
      }

      // Because the lookup is generic, a view of another class under edit_width fails with
      // ClassCastException at this assignment.
      id = R.id.edit_width;
      EditText editWidth = ViewBindings.findChildViewById(rootView, id);
      if (editWidth == null) {
        break missingId;
      }

      id = R.id.size_1;
      LinearLayout size1 = ViewBindings.findChildViewById(rootView, id);
      if (size1 == null) {
        break missingId;
      }

      id = R.id.size_2;
      LinearLayout size2 = ViewBindings.findChildViewById(rootView, id);
      if (size2 == null) {
        break missingId;
      }

      id = R.id.size_3;
      LinearLayout size3 = ViewBindings.findChildViewById(rootView, id);
      if (size3 == null) {
        break missingId;
      }

      id = R.id.size_4;
      LinearLayout size4 = ViewBindings.findChildViewById(rootView, id);
      if (size4 == null) {
        break missingId;
      }

      id = R.id.size_5;
      LinearLayout size5 = ViewBindings.findChildViewById(rootView, id);
      if (size5 == null) {
        break missingId;
      }

      id = R.id.size_6;
      LinearLayout size6 = ViewBindings.findChildViewById(rootView, id);
      if (size6 == null) {
        break missingId;
      }

      id = R.id.size_7;
      LinearLayout size7 = ViewBindings.findChildViewById(rootView, id);
      if (size7 == null) {
        break missingId;
      }

      id = R.id.size_8;
      LinearLayout size8 = ViewBindings.findChildViewById(rootView, id);
      if (size8 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLogoRatioBinding((LinearLayout) rootView, btnDone, editHeight, editWidth,
          size1, size2, size3, size4, size5, size6, size7, size8);
    }
    // Example: if size_5 is missing, btn_done through size_4 have been found, id holds
    // R.id.size_5, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
