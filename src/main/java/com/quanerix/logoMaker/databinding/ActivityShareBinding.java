/*
 * Ties the activity_share layout to typed, final references, so callers reach its child views
 * without their own findViewById calls. Work starts at either inflate overload, which inflates the
 * layout and hands the root to bind. bind can also be called directly on a view already inflated
 * from that layout. bind looks up every required id in a fixed order, stops at the first one that
 * is absent and throws with its resource name, so any instance that exists holds only non-null
 * views. The instance keeps no other state, and the root is reachable only through getRoot.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.quanerix.logoMaker.R;
import com.google.android.gms.ads.AdView;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * LinearLayoutCompat because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout adContainerView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bad;

  @NonNull
  public final ImageView badImage;

  @NonNull
  public final TextView badText;

  @NonNull
  public final LinearLayout excellent;

  @NonNull
  public final ImageView excellentImage;

  @NonNull
  public final TextView excellentText;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout good;

  @NonNull
  public final ImageView goodImage;

  @NonNull
  public final TextView goodText;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final TextView information1;

  @NonNull
  public final TextView information2;

  @NonNull
  public final LinearLayoutCompat layBottom;

  @NonNull
  public final LinearLayoutCompat layHelpAndFeedback;

  @NonNull
  public final LinearLayout midLayout;

  @NonNull
  public final RelativeLayout moreAppsLayout;

  @NonNull
  public final ImageView pdfview;

  @NonNull
  public final LinearLayout rateClick;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final ImageView rateimage;

  /**
   * Holds the nested binding for the included top bar rather than the bar's View, so the bar's
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewActionBarBinding topBar;

  @NonNull
  public final TextView tvAskAboutApp;

  @NonNull
  public final TextView tvAskTitle;

  @NonNull
  public final TextView txtImageDetails;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null. The constructor just stores them.
   */
  private ActivityShareBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout adContainerView, @NonNull AdView adView, @NonNull LinearLayout bad,
      @NonNull ImageView badImage, @NonNull TextView badText, @NonNull LinearLayout excellent,
      @NonNull ImageView excellentImage, @NonNull TextView excellentText,
      @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout good,
      @NonNull ImageView goodImage, @NonNull TextView goodText,
      @NonNull SubsamplingScaleImageView imageView, @NonNull TextView information1,
      @NonNull TextView information2, @NonNull LinearLayoutCompat layBottom,
      @NonNull LinearLayoutCompat layHelpAndFeedback, @NonNull LinearLayout midLayout,
      @NonNull RelativeLayout moreAppsLayout, @NonNull ImageView pdfview,
      @NonNull LinearLayout rateClick, @NonNull TextView rateText, @NonNull ImageView rateimage,
      @NonNull ViewActionBarBinding topBar, @NonNull TextView tvAskAboutApp,
      @NonNull TextView tvAskTitle, @NonNull TextView txtImageDetails) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adView = adView;
    this.bad = bad;
    this.badImage = badImage;
    this.badText = badText;
    this.excellent = excellent;
    this.excellentImage = excellentImage;
    this.excellentText = excellentText;
    this.feedbackLayout = feedbackLayout;
    this.good = good;
    this.goodImage = goodImage;
    this.goodText = goodText;
    this.imageView = imageView;
    this.information1 = information1;
    this.information2 = information2;
    this.layBottom = layBottom;
    this.layHelpAndFeedback = layHelpAndFeedback;
    this.midLayout = midLayout;
    this.moreAppsLayout = moreAppsLayout;
    this.pdfview = pdfview;
    this.rateClick = rateClick;
    this.rateText = rateText;
    this.rateimage = rateimage;
    this.topBar = topBar;
    this.tvAskAboutApp = tvAskAboutApp;
    this.tvAskTitle = tvAskTitle;
    this.txtImageDetails = txtImageDetails;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is attached nowhere. The
   * caller must add binding.getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the inflater uses parent only
    // to build layout params for the root. Attaching happens on the next line, and the root, not
    // the parent, goes to bind.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so when a lookup fails and the block is left, id still
    // names the view that was absent.
    int id;
    // Labelled block: any break jumps past the return to the throw below. The method returns from
    // inside the block only when every lookup succeeds.
    missingId: {
      id = R.id.adContainerView;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // A view that has the id but a different type than the local variable fails the assignment
      // with ClassCastException instead of the missing-view error.
      RelativeLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Lookups run in this fixed order and the first absence wins. If bad and rateText were both
      // missing, adContainerView and adView are found, id is left at R.id.bad, and only bad is
      // reported.
      id = R.id.bad;
      LinearLayout bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = R.id.badImage;
      ImageView badImage = ViewBindings.findChildViewById(rootView, id);
      if (badImage == null) {
        break missingId;
      }

      id = R.id.badText;
      TextView badText = ViewBindings.findChildViewById(rootView, id);
      if (badText == null) {
        break missingId;
      }

      id = R.id.excellent;
      LinearLayout excellent = ViewBindings.findChildViewById(rootView, id);
      if (excellent == null) {
        break missingId;
      }

      id = R.id.excellentImage;
      ImageView excellentImage = ViewBindings.findChildViewById(rootView, id);
      if (excellentImage == null) {
        break missingId;
      }

      id = R.id.excellentText;
      TextView excellentText = ViewBindings.findChildViewById(rootView, id);
      if (excellentText == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.good;
      LinearLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = R.id.goodImage;
      ImageView goodImage = ViewBindings.findChildViewById(rootView, id);
      if (goodImage == null) {
        break missingId;
      }

      id = R.id.goodText;
      TextView goodText = ViewBindings.findChildViewById(rootView, id);
      if (goodText == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.information1;
      TextView information1 = ViewBindings.findChildViewById(rootView, id);
      if (information1 == null) {
        break missingId;
      }

      id = R.id.information2;
      TextView information2 = ViewBindings.findChildViewById(rootView, id);
      if (information2 == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayoutCompat layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_helpAndFeedback;
      LinearLayoutCompat layHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.moreAppsLayout;
      RelativeLayout moreAppsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsLayout == null) {
        break missingId;
      }

      id = R.id.pdfview;
      ImageView pdfview = ViewBindings.findChildViewById(rootView, id);
      if (pdfview == null) {
        break missingId;
      }

      id = R.id.rateClick;
      LinearLayout rateClick = ViewBindings.findChildViewById(rootView, id);
      if (rateClick == null) {
        break missingId;
      }

      id = R.id.rateText;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.rateimage;
      ImageView rateimage = ViewBindings.findChildViewById(rootView, id);
      if (rateimage == null) {
        break missingId;
      }

      id = R.id.topBar;
      // The included bar is fetched as a plain View rather than a concrete type, and it must be
      // found before it can be wrapped.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Gives the bar view to its own binding as that binding's root, and stores the result in
      // place of the view.
      ViewActionBarBinding binding_topBar = ViewActionBarBinding.bind(topBar);

      id = R.id.tvAskAboutApp;
      TextView tvAskAboutApp = ViewBindings.findChildViewById(rootView, id);
      if (tvAskAboutApp == null) {
        break missingId;
      }

      id = R.id.tvAskTitle;
      TextView tvAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      id = R.id.txt_imageDetails;
      TextView txtImageDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtImageDetails == null) {
        break missingId;
      }

      // The root itself is not looked up but cast. A root that is not a LinearLayoutCompat fails
      // here with ClassCastException even after every child was found.
      return new ActivityShareBinding((LinearLayoutCompat) rootView, adContainerView, adView, bad,
          badImage, badText, excellent, excellentImage, excellentText, feedbackLayout, good,
          goodImage, goodText, imageView, information1, information2, layBottom, layHelpAndFeedback,
          midLayout, moreAppsLayout, pdfview, rateClick, rateText, rateimage, binding_topBar,
          tvAskAboutApp, tvAskTitle, txtImageDetails);
    }
    // Turns the id into its full resource name, e.g. "com.quanerix.logoMaker:id/adView" if adView
    // was the first one absent, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the first missing id, so a layout lacking any required view fails at bind time
    // rather than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
