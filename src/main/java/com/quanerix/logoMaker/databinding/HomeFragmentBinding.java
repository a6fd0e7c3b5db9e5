/*
 * Gives typed access to the views of the home_fragment layout under its RelativeLayout root: seven
 * RelativeLayouts, two EditTexts, three TextViews, a LinearLayout and a CheckBox. inflate builds
 * the tree and passes it to bind. bind looks up all fourteen children in a fixed order and either
 * hands them to the private constructor or throws for the first one that is missing. Once built,
 * the object never changes, and each public field refers to a view inside the tree that getRoot
 * returns.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RelativeLayout btnPremium;

  @NonNull
  public final RelativeLayout btnPrivacy;

  @NonNull
  public final RelativeLayout layIndustry;

  @NonNull
  public final RelativeLayout mCreateDesignerLogo;

  @NonNull
  public final RelativeLayout mCreatePoster;

  @NonNull
  public final EditText mEditTextCompanyName;

  @NonNull
  public final EditText mEditTextTagLine;

  @NonNull
  public final RelativeLayout mMyCreation;

  @NonNull
  public final RelativeLayout mMyTemplates;

  @NonNull
  public final TextView tvPrivacyOption;

  @NonNull
  public final TextView txtIndustryName;

  @NonNull
  public final TextView txtSubmit;

  @NonNull
  public final CheckBox userDetailsCheckBox;

  /**
   * Takes fourteen views plus the root, in the order bind finds them. Only bind calls this, so
   * none of them is null.
   */
  private HomeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RelativeLayout btnPremium, @NonNull RelativeLayout btnPrivacy,
      @NonNull RelativeLayout layIndustry, @NonNull RelativeLayout mCreateDesignerLogo,
      @NonNull RelativeLayout mCreatePoster, @NonNull EditText mEditTextCompanyName,
      @NonNull EditText mEditTextTagLine, @NonNull RelativeLayout mMyCreation,
      @NonNull RelativeLayout mMyTemplates, @NonNull TextView tvPrivacyOption,
      @NonNull TextView txtIndustryName, @NonNull TextView txtSubmit,
      @NonNull CheckBox userDetailsCheckBox) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnPremium = btnPremium;
    this.btnPrivacy = btnPrivacy;
    this.layIndustry = layIndustry;
    this.mCreateDesignerLogo = mCreateDesignerLogo;
    this.mCreatePoster = mCreatePoster;
    this.mEditTextCompanyName = mEditTextCompanyName;
    this.mEditTextTagLine = mEditTextTagLine;
    this.mMyCreation = mMyCreation;
    this.mMyTemplates = mMyTemplates;
    this.tvPrivacyOption = tvPrivacyOption;
    this.txtIndustryName = txtIndustryName;
    this.txtSubmit = txtSubmit;
    this.userDetailsCheckBox = userDetailsCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the call returns the layout's own
    // root, which bind must receive. The parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      // Runs before bind, so if bind then throws for a missing view, the root stays added to the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's ID.
    int id;
    // Each step stores the ID before its lookup, so the break at any check leaves id on the view
    // just found missing.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_premium;
      RelativeLayout btnPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnPremium == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      RelativeLayout btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.lay_Industry;
      RelativeLayout layIndustry = ViewBindings.findChildViewById(rootView, id);
      if (layIndustry == null) {
        break missingId;
      }

      id = R.id.mCreateDesignerLogo;
      RelativeLayout mCreateDesignerLogo = ViewBindings.findChildViewById(rootView, id);
      if (mCreateDesignerLogo == null) {
        break missingId;
      }

      id = R.id.mCreatePoster;
      RelativeLayout mCreatePoster = ViewBindings.findChildViewById(rootView, id);
      if (mCreatePoster == null) {
        break missingId;
      }

      // Lookup order matters only for the error. If both EditTexts were missing, the message would
      // name mEditText_companyName, since it is checked first.
      id = R.id.mEditText_companyName;
      EditText mEditTextCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextCompanyName == null) {
        break missingId;
      }

      id = R.id.mEditText_tagLine;
      EditText mEditTextTagLine = ViewBindings.findChildViewById(rootView, id);
      if (mEditTextTagLine == null) {
        break missingId;
      }

      id = R.id.mMyCreation;
      RelativeLayout mMyCreation = ViewBindings.findChildViewById(rootView, id);
      if (mMyCreation == null) {
        break missingId;
      }

      id = R.id.mMyTemplates;
      RelativeLayout mMyTemplates = ViewBindings.findChildViewById(rootView, id);
      if (mMyTemplates == null) {
        break missingId;
      }

      id = R.id.tvPrivacyOption;
      TextView tvPrivacyOption = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyOption == null) {
        break missingId;
      }

      id = R.id.txt_IndustryName;
      TextView txtIndustryName = ViewBindings.findChildViewById(rootView, id);
      if (txtIndustryName == null) {
        break missingId;
      }

      id = R.id.txt_submit;
      TextView txtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (txtSubmit == null) {
        break missingId;
      }

      id = R.id.userDetailsCheckBox;
      CheckBox userDetailsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (userDetailsCheckBox == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root that is not a ViewGroup makes
      // the first findChildViewById return null, so it is reported as a missing bottom view. A
      // ViewGroup of another type throws ClassCastException here only when every child is present.
      return new HomeFragmentBinding((RelativeLayout) rootView, bottom, btnPremium, btnPrivacy,
          layIndustry, mCreateDesignerLogo, mCreatePoster, mEditTextCompanyName, mEditTextTagLine,
          mMyCreation, mMyTemplates, tvPrivacyOption, txtIndustryName, txtSubmit, userDetailsCheckBox
          );
    }
    // Turns the numeric ID into its resource name, so the message ends in, for example,
    // id/txt_submit when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
