/*
 * Binds the splash_layout resource: a RelativeLayout root exposed both as the root and as parentL,
 * plus one ImageView found by ID. Both inflate overloads end in bind, which throws a
 * NullPointerException naming video_loader if that view is absent.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root by a cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout parentL;

  @NonNull
  public final ImageView videoLoader;

  private SplashLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout parentL,
      @NonNull ImageView videoLoader) {
    this.rootView = rootView;
    this.parentL = parentL;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    // The cast happens before the lookup, so a non-RelativeLayout root fails with
    // ClassCastException even when video_loader exists.
    RelativeLayout parentL = (RelativeLayout) rootView;

    int id;
    missingId: {
      // The only ID that can be reported as missing, since it is the only child looked up.
      id = R.id.video_loader;
      ImageView videoLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoLoader == null) {
        break missingId;
      }

      return new SplashLayoutBinding((RelativeLayout) rootView, parentL, videoLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
