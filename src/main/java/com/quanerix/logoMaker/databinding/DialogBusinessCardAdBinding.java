/*
 * Gives typed access to the views of the dialog_business_card_ad layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * all six child ids in a fixed order and only then calls the private constructor, so every public
 * field is set once and is non-null. A missing id ends in a NullPointerException that names it,
 * and a root of another type fails a cast.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class DialogBusinessCardAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bussiness;

  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgBusinessAds;

  @NonNull
  public final ImageView imgPosterAds;

  @NonNull
  public final RelativeLayout poster;

  private DialogBusinessCardAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bussiness, @NonNull RelativeLayout cancel,
      @NonNull CheckBox checkBox, @NonNull ImageView imgBusinessAds,
      @NonNull ImageView imgPosterAds, @NonNull RelativeLayout poster) {
    this.rootView = rootView;
    this.bussiness = bussiness;
    this.cancel = cancel;
    this.checkBox = checkBox;
    this.imgBusinessAds = imgBusinessAds;
    this.imgPosterAds = imgPosterAds;
    this.poster = poster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessCardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessCardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater can still use parent to build layout params without
    // adding the view; attaching is left to the next step.
    View root = inflater.inflate(R.layout.dialog_business_card_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessCardAdBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw, so the first missing id in lookup order is the one reported.
    missingId: {
      id = R.id.bussiness;
      RelativeLayout bussiness = ViewBindings.findChildViewById(rootView, id);
      if (bussiness == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_businessAds;
      ImageView imgBusinessAds = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessAds == null) {
        break missingId;
      }

      id = R.id.img_posterAds;
      ImageView imgPosterAds = ViewBindings.findChildViewById(rootView, id);
      if (imgPosterAds == null) {
        break missingId;
      }

      id = R.id.poster;
      RelativeLayout poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogBusinessCardAdBinding((RelativeLayout) rootView, bussiness, cancel,
          checkBox, imgBusinessAds, imgPosterAds, poster);
    }
    // Example: with cancel absent but bussiness found, id still holds R.id.cancel, and its full
    // resource name, of the form package:id/cancel, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
