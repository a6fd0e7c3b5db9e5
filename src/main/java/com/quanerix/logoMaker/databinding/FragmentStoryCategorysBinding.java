/*
 * Binds the fragment_story_categorys layout, whose RelativeLayout root is also exposed as
 * activitySelectImage. The root holds an AdView, an ImageView, a RelativeLayout, a ViewPager, a
 * MaterialTabHost and a TextView. The inflate overloads build the tree and pass it to bind, which
 * either fills every field or throws, naming the first view it cannot find. getRoot and
 * activitySelectImage return the same object.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quanerix.logoMaker.R;
import com.google.android.gms.ads.AdView;

import it.neokree.materialtabs.MaterialTabHost;

public final class FragmentStoryCategorysBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySelectImage;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialTabHost tabHost;

  @NonNull
  public final TextView txtHeader;

  /**
   * Only bind calls this, and it passes the same root twice, as rootView and as
   * activitySelectImage.
   */
  private FragmentStoryCategorysBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySelectImage, @NonNull AdView adView,
      @NonNull ImageView btnBack, @NonNull RelativeLayout header, @NonNull ViewPager pager,
      @NonNull MaterialTabHost tabHost, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.activitySelectImage = activitySelectImage;
    this.adView = adView;
    this.btnBack = btnBack;
    this.header = header;
    this.pager = pager;
    this.tabHost = tabHost;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryCategorysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryCategorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the call returns the layout's root for bind; a given parent only
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_story_categorys, parent, false);
    // A true flag with a null parent fails at addView, so a caller that attaches must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryCategorysBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    missingId: {
      // Taken by cast, not by lookup, because findChildViewById searches only the root's
      // descendants and never the root itself, so the root's own ID could not be found that way. A
      // root that is not a RelativeLayout throws ClassCastException here, before any lookup runs.
      RelativeLayout activitySelectImage = (RelativeLayout) rootView;

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // If tabHost is absent, id is left as R.id.tabHost and the break skips txtHeader. The thrown
      // message then ends in id/tabHost even if txtHeader is missing too.
      id = R.id.tabHost;
      MaterialTabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new FragmentStoryCategorysBinding((RelativeLayout) rootView, activitySelectImage,
          adView, btnBack, header, pager, tabHost, txtHeader);
    }
    // Gives the package:type/entry form, for example "com.quanerix.logoMaker:id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
