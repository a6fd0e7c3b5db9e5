/*
 * Gives typed access to the views of R.layout.activity_folder. inflate expands the layout and
 * hands its root to bind. bind looks up five required views in a fixed order and calls the private
 * constructor only once all are found, so every field of an instance is non-null. If a view is
 * missing, bind throws a NullPointerException that names it. If the root is not a LinearLayout,
 * the cast in the final step throws a ClassCastException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

/**
 * Binding for R.layout.activity_folder: the two tabs of My creations and the PDF list. The image
 * grid and the other views are looked up by id.
 */
public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layImage;

  @NonNull
  public final RelativeLayout layPdf;

  @NonNull
  public final RecyclerView recyclerViewPdf;

  @NonNull
  public final TextView txtImage;

  @NonNull
  public final TextView txtPdf;

  private ActivityFolderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layImage,
      @NonNull RelativeLayout layPdf, @NonNull RecyclerView recyclerViewPdf,
      @NonNull TextView txtImage, @NonNull TextView txtPdf) {
    this.rootView = rootView;
    this.layImage = layImage;
    this.layPdf = layPdf;
    this.recyclerViewPdf = recyclerViewPdf;
    this.txtImage = txtImage;
    this.txtPdf = txtPdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then, if asked, adds the root with parent.addView. That
   * way the method returns the layout's root rather than the parent, while still taking layout
   * params from parent. With attachToParent true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.lay_image;
      RelativeLayout layImage = ViewBindings.findChildViewById(rootView, id);
      if (layImage == null) {
        break missingId;
      }

      id = R.id.lay_pdf;
      RelativeLayout layPdf = ViewBindings.findChildViewById(rootView, id);
      if (layPdf == null) {
        break missingId;
      }

      id = R.id.recycler_view_pdf;
      RecyclerView recyclerViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPdf == null) {
        break missingId;
      }

      id = R.id.txt_Image;
      TextView txtImage = ViewBindings.findChildViewById(rootView, id);
      if (txtImage == null) {
        break missingId;
      }

      id = R.id.txt_pdf;
      TextView txtPdf = ViewBindings.findChildViewById(rootView, id);
      if (txtPdf == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast of rootView runs after them, so a
      // root of the wrong type fails only once every id has been found.
      return new ActivityFolderBinding((LinearLayout) rootView, layImage, layPdf, recyclerViewPdf,
          txtImage, txtPdf);
    }
    // id still holds the failed lookup's id, which is defined in R. getResourceName therefore
    // gives a full name in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
