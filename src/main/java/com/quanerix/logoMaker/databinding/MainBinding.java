/*
 * Wraps the main layout, whose LinearLayout root contains a SeekBar and an inner LinearLayout
 * frame. Both inflate overloads funnel into bind, which looks up the two children in order and
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout tclLlMainFrame;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull LinearLayout tclLlMainFrame) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tclLlMainFrame = tclLlMainFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation, so bind receives the layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the seek bar is missing, the block is left with id still set to R.id.seekBar and the
      // frame lookup never runs.
      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tcl_llMainFrame;
      LinearLayout tclLlMainFrame = ViewBindings.findChildViewById(rootView, id);
      if (tclLlMainFrame == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new MainBinding((LinearLayout) rootView, seekBar, tclLlMainFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
