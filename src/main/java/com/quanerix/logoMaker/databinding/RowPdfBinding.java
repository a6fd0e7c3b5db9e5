/*
 * Binds the row_pdf layout, whose FrameLayout root holds a DynamicPdfView and a RelativeLayout
 * delete container. bind reads the root as cont before any lookup, then resolves lay_delete and
 * pdfview in that order and throws a NullPointerException naming the first one missing.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;
import com.quanerix.logoMaker.utility.DynamicPdfView;

public final class RowPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout object as rootView, filled from the root rather than by an ID lookup.
   */
  @NonNull
  public final FrameLayout cont;

  @NonNull
  public final RelativeLayout layDelete;

  @NonNull
  public final DynamicPdfView pdfview;

  private RowPdfBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cont,
      @NonNull RelativeLayout layDelete, @NonNull DynamicPdfView pdfview) {
    this.rootView = rootView;
    this.cont = cont;
    this.layDelete = layDelete;
    this.pdfview = pdfview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPdfBinding bind(@NonNull View rootView) {
    // This cast runs before the lookups, so a root of another type fails with ClassCastException
    // even when both children exist.
    FrameLayout cont = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.lay_delete;
      RelativeLayout layDelete = ViewBindings.findChildViewById(rootView, id);
      if (layDelete == null) {
        break missingId;
      }

      // The generic lookup casts to DynamicPdfView on assignment, so a view of another type under
      // this ID throws ClassCastException rather than breaking.
      id = R.id.pdfview;
      DynamicPdfView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; rootView and cont are passed as the same object.
      return new RowPdfBinding((FrameLayout) rootView, cont, layDelete, pdfview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
