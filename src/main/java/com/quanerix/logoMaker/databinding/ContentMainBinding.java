/*
 * Gives typed access to the two children with ids in the content_main layout, a RelativeLayout and
 * a FrameLayout, under a ConstraintLayout root. inflate builds the hierarchy and hands its root to
 * bind, which resolves both ids and either returns a fully populated binding or throws with the
 * name of the missing id.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

/**
 * A view binding class for the layout file R.layout.content_main.
 *
 * Rather than instantiating this class directly, consider using {@code #inflate(LayoutInflater)}
 * and then use {@code #setContentView(View)} with {@code View#getRoot()} instead.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final FrameLayout contentMain;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adContainerView, @NonNull FrameLayout contentMain) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the ConstraintLayout root rather than
    // parent; the addView below attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.adContainerView;
      RelativeLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.content_main;
      FrameLayout contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported first,
      // and a root of another class then throws ClassCastException here.
      return new ContentMainBinding((ConstraintLayout) rootView, adContainerView, contentMain);
    }
    // Converts the id left by the break into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
