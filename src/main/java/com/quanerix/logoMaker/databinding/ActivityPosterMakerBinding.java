/*
 * Gives typed access to the editor layout's views and nested bindings. inflate expands
 * R.layout.activity_poster_maker and passes the root to bind. bind looks up each required view by
 * id in a fixed order and builds the nested bindings as it meets them. It calls the private
 * constructor only when nothing is missing, so no field of an instance is ever null. A missing
 * view ends bind with a NullPointerException naming the first absent id.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;
import com.quanerix.logoMaker.R;

/**
 * A view binding class for the layout file R.layout.activity_poster_maker: the editor. The two
 * included layouts come as their own bindings (the gradient dialog and the save sheet).
 */
public final class ActivityPosterMakerBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding object, not a view: it is built from the view with id bottom_sheet_save_id.
   * The included layout's views are reached through its fields, and that view itself through its
   * getRoot.
   */
  @NonNull
  public final BottomSheetBehaviorSaveBinding bottomSheetSaveId;

  @NonNull
  public final ImageView btnGridLine;

  @NonNull
  public final ImageView btnLayControls;

  @NonNull
  public final RelativeLayout layBackground;

  @NonNull
  public final RelativeLayout layColor;

  @NonNull
  public final RelativeLayout layGradient;

  /**
   * Likewise holds the ViewGradientDialogBinding built from the view with id lay_Gradient_dislog;
   * the field name follows that id as spelled.
   */
  @NonNull
  public final ViewGradientDialogBinding layGradientDislog;

  @NonNull
  public final CoordinatorLayout laySave;

  @NonNull
  public final RelativeLayout layTransparent;

  @NonNull
  public final RelativeLayout mAddIcons;

  @NonNull
  public final RelativeLayout mAddLogos;

  @NonNull
  public final RelativeLayout mAddSticker;

  @NonNull
  public final RelativeLayout mAddText;

  @NonNull
  public final ImageView mBack;

  @NonNull
  public final RelativeLayout mBackground;

  @NonNull
  public final RelativeLayout mBackgroundEditLayout;

  @NonNull
  public final LinearLayout mBottom;

  @NonNull
  public final RelativeLayout mCenterTopView;

  @NonNull
  public final RelativeLayout mCorner;

  @NonNull
  public final LinearLayout mCornerRoundedLayout;

  @NonNull
  public final RelativeLayout mCross;

  @NonNull
  public final RelativeLayout mDone;

  @NonNull
  public final LinearLayout mDrawableEditLayout;

  @NonNull
  public final EditText mEditText;

  @NonNull
  public final RelativeLayout mMidView;

  @NonNull
  public final ImageView mSave;

  @NonNull
  public final RelativeLayout mSetUpView1;

  @NonNull
  public final LinearLayout mShapeEditLayout;

  @NonNull
  public final LinearLayout mTextEditLayout;

  @NonNull
  public final LinearLayout mTextView;

  /**
   * The five corner seek bars are the library's StartPointSeekBar. Each lookup result is cast to
   * that type when bind assigns it.
   */
  @NonNull
  public final StartPointSeekBar sbAllSideCorner;

  @NonNull
  public final StartPointSeekBar sbBottomLeftCorner;

  @NonNull
  public final StartPointSeekBar sbBottomRightCorner;

  @NonNull
  public final StartPointSeekBar sbTopLeftCorner;

  @NonNull
  public final StartPointSeekBar sbTopRightCorner;

  /**
   * Typed as plain View, so any view with id R.id.view satisfies bind; only its presence is
   * checked.
   */
  @NonNull
  public final View view;

  private ActivityPosterMakerBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetBehaviorSaveBinding bottomSheetSaveId,
      @NonNull ImageView btnGridLine,
      @NonNull ImageView btnLayControls,
      @NonNull RelativeLayout layBackground,
      @NonNull RelativeLayout layColor,
      @NonNull RelativeLayout layGradient,
      @NonNull ViewGradientDialogBinding layGradientDislog,
      @NonNull CoordinatorLayout laySave,
      @NonNull RelativeLayout layTransparent,
      @NonNull RelativeLayout mAddIcons,
      @NonNull RelativeLayout mAddLogos,
      @NonNull RelativeLayout mAddSticker,
      @NonNull RelativeLayout mAddText,
      @NonNull ImageView mBack,
      @NonNull RelativeLayout mBackground,
      @NonNull RelativeLayout mBackgroundEditLayout,
      @NonNull LinearLayout mBottom,
      @NonNull RelativeLayout mCenterTopView,
      @NonNull RelativeLayout mCorner,
      @NonNull LinearLayout mCornerRoundedLayout,
      @NonNull RelativeLayout mCross,
      @NonNull RelativeLayout mDone,
      @NonNull LinearLayout mDrawableEditLayout,
      @NonNull EditText mEditText,
      @NonNull RelativeLayout mMidView,
      @NonNull ImageView mSave,
      @NonNull RelativeLayout mSetUpView1,
      @NonNull LinearLayout mShapeEditLayout,
      @NonNull LinearLayout mTextEditLayout,
      @NonNull LinearLayout mTextView,
      @NonNull StartPointSeekBar sbAllSideCorner,
      @NonNull StartPointSeekBar sbBottomLeftCorner,
      @NonNull StartPointSeekBar sbBottomRightCorner,
      @NonNull StartPointSeekBar sbTopLeftCorner,
      @NonNull StartPointSeekBar sbTopRightCorner,
      @NonNull View view) {
    this.rootView = rootView;
    this.bottomSheetSaveId = bottomSheetSaveId;
    this.btnGridLine = btnGridLine;
    this.btnLayControls = btnLayControls;
    this.layBackground = layBackground;
    this.layColor = layColor;
    this.layGradient = layGradient;
    this.layGradientDislog = layGradientDislog;
    this.laySave = laySave;
    this.layTransparent = layTransparent;
    this.mAddIcons = mAddIcons;
    this.mAddLogos = mAddLogos;
    this.mAddSticker = mAddSticker;
    this.mAddText = mAddText;
    this.mBack = mBack;
    this.mBackground = mBackground;
    this.mBackgroundEditLayout = mBackgroundEditLayout;
    this.mBottom = mBottom;
    this.mCenterTopView = mCenterTopView;
    this.mCorner = mCorner;
    this.mCornerRoundedLayout = mCornerRoundedLayout;
    this.mCross = mCross;
    this.mDone = mDone;
    this.mDrawableEditLayout = mDrawableEditLayout;
    this.mEditText = mEditText;
    this.mMidView = mMidView;
    this.mSave = mSave;
    this.mSetUpView1 = mSetUpView1;
    this.mShapeEditLayout = mShapeEditLayout;
    this.mTextEditLayout = mTextEditLayout;
    this.mTextView = mTextView;
    this.sbAllSideCorner = sbAllSideCorner;
    this.sbBottomLeftCorner = sbBottomLeftCorner;
    this.sbBottomRightCorner = sbBottomRightCorner;
    this.sbTopLeftCorner = sbTopLeftCorner;
    this.sbTopRightCorner = sbTopRightCorner;
    this.view = view;
  }

  /**
   * Returns the same view bind received, whether inflate produced it or the caller supplied it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityPosterMakerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and, when asked, adds the root with parent.addView
   * afterwards. This way the method returns the layout's root rather than the parent, and the root
   * still takes layout params from parent when one is given. With attachToParent true, parent must
   * not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityPosterMakerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_poster_maker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, such as one an activity already set as its
   * content, not only on what inflate returns.
   */
  @NonNull
  public static ActivityPosterMakerBinding bind(@NonNull View rootView) {
    // The first lookup that fails leaves the block, and id still names that view for the message.
    int id;
    // A break out of this labelled block skips the return at its end and falls through to the
    // throw below.
    missingId: {
      // Lookups run in this fixed order. If several views are absent, only the first in this order
      // is named in the exception.
      id = R.id.bottom_sheet_save_id;
      View bottomSheetSaveId = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSaveId == null) {
        break missingId;
      }
      // The include's root is found as a plain View and handed straight to
      // BottomSheetBehaviorSaveBinding.bind. That nested binding is built before any later editor
      // view is checked, and any exception from that call passes straight out of this method.
      BottomSheetBehaviorSaveBinding binding_bottomSheetSaveId = BottomSheetBehaviorSaveBinding.bind(bottomSheetSaveId);

      id = R.id.btn_gridLine;
      // findChildViewById is generic, so its result is cast to the local's type here. A view with
      // this id but of another type throws ClassCastException rather than breaking out; the same
      // holds for every typed lookup below.
      ImageView btnGridLine = ViewBindings.findChildViewById(rootView, id);
      if (btnGridLine == null) {
        break missingId;
      }

      id = R.id.btn_layControls;
      ImageView btnLayControls = ViewBindings.findChildViewById(rootView, id);
      if (btnLayControls == null) {
        break missingId;
      }

      id = R.id.lay_background;
      RelativeLayout layBackground = ViewBindings.findChildViewById(rootView, id);
      if (layBackground == null) {
        break missingId;
      }

      id = R.id.lay_color;
      RelativeLayout layColor = ViewBindings.findChildViewById(rootView, id);
      if (layColor == null) {
        break missingId;
      }

      id = R.id.lay_gradient;
      RelativeLayout layGradient = ViewBindings.findChildViewById(rootView, id);
      if (layGradient == null) {
        break missingId;
      }

      // The lookup depends on the exact spelling lay_Gradient_dislog. Renaming that id in the
      // layout means renaming it here as well.
      id = R.id.lay_Gradient_dislog;
      View layGradientDislog = ViewBindings.findChildViewById(rootView, id);
      if (layGradientDislog == null) {
        break missingId;
      }
      // Built as soon as the include is found, like the save sheet's binding above, and stored in
      // place of the raw view.
      ViewGradientDialogBinding binding_layGradientDislog = ViewGradientDialogBinding.bind(layGradientDislog);

      id = R.id.lay_save;
      // laySave is the only CoordinatorLayout here, so the view with id lay_save must be one.
      CoordinatorLayout laySave = ViewBindings.findChildViewById(rootView, id);
      if (laySave == null) {
        break missingId;
      }

      id = R.id.lay_transparent;
      RelativeLayout layTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layTransparent == null) {
        break missingId;
      }

      id = R.id.mAddIcons;
      RelativeLayout mAddIcons = ViewBindings.findChildViewById(rootView, id);
      if (mAddIcons == null) {
        break missingId;
      }

      id = R.id.mAddLogos;
      RelativeLayout mAddLogos = ViewBindings.findChildViewById(rootView, id);
      if (mAddLogos == null) {
        break missingId;
      }

      id = R.id.mAddSticker;
      RelativeLayout mAddSticker = ViewBindings.findChildViewById(rootView, id);
      if (mAddSticker == null) {
        break missingId;
      }

      id = R.id.mAddText;
      RelativeLayout mAddText = ViewBindings.findChildViewById(rootView, id);
      if (mAddText == null) {
        break missingId;
      }

      id = R.id.mBack;
      ImageView mBack = ViewBindings.findChildViewById(rootView, id);
      if (mBack == null) {
        break missingId;
      }

      id = R.id.mBackground;
      RelativeLayout mBackground = ViewBindings.findChildViewById(rootView, id);
      if (mBackground == null) {
        break missingId;
      }

      id = R.id.mBackgroundEditLayout;
      RelativeLayout mBackgroundEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBackgroundEditLayout == null) {
        break missingId;
      }

      id = R.id.mBottom;
      LinearLayout mBottom = ViewBindings.findChildViewById(rootView, id);
      if (mBottom == null) {
        break missingId;
      }

      id = R.id.mCenterTopView;
      RelativeLayout mCenterTopView = ViewBindings.findChildViewById(rootView, id);
      if (mCenterTopView == null) {
        break missingId;
      }

      id = R.id.mCorner;
      RelativeLayout mCorner = ViewBindings.findChildViewById(rootView, id);
      if (mCorner == null) {
        break missingId;
      }

      id = R.id.mCornerRoundedLayout;
      LinearLayout mCornerRoundedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCornerRoundedLayout == null) {
        break missingId;
      }

      id = R.id.mCross;
      RelativeLayout mCross = ViewBindings.findChildViewById(rootView, id);
      if (mCross == null) {
        break missingId;
      }

      id = R.id.mDone;
      RelativeLayout mDone = ViewBindings.findChildViewById(rootView, id);
      if (mDone == null) {
        break missingId;
      }

      id = R.id.mDrawableEditLayout;
      LinearLayout mDrawableEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mDrawableEditLayout == null) {
        break missingId;
      }

      // The one text input in this binding: the view with id mEditText must be an EditText.
      id = R.id.mEditText;
      EditText mEditText = ViewBindings.findChildViewById(rootView, id);
      if (mEditText == null) {
        break missingId;
      }

      id = R.id.mMidView;
      RelativeLayout mMidView = ViewBindings.findChildViewById(rootView, id);
      if (mMidView == null) {
        break missingId;
      }

      id = R.id.mSave;
      ImageView mSave = ViewBindings.findChildViewById(rootView, id);
      if (mSave == null) {
        break missingId;
      }

      id = R.id.mSetUpView1;
      RelativeLayout mSetUpView1 = ViewBindings.findChildViewById(rootView, id);
      if (mSetUpView1 == null) {
        break missingId;
      }

      id = R.id.mShapeEditLayout;
      LinearLayout mShapeEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShapeEditLayout == null) {
        break missingId;
      }

      id = R.id.mTextEditLayout;
      LinearLayout mTextEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTextEditLayout == null) {
        break missingId;
      }

      id = R.id.mTextView;
      LinearLayout mTextView = ViewBindings.findChildViewById(rootView, id);
      if (mTextView == null) {
        break missingId;
      }

      // The five corner seek bars are looked up one by one. The first of them missing is the one
      // reported.
      id = R.id.sb_All_side_corner;
      StartPointSeekBar sbAllSideCorner = ViewBindings.findChildViewById(rootView, id);
      if (sbAllSideCorner == null) {
        break missingId;
      }

      id = R.id.sb_bottom_left_corner;
      StartPointSeekBar sbBottomLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (sbBottomLeftCorner == null) {
        break missingId;
      }

      id = R.id.sb_bottom_right_corner;
      StartPointSeekBar sbBottomRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (sbBottomRightCorner == null) {
        break missingId;
      }

      id = R.id.sb_top_left_corner;
      StartPointSeekBar sbTopLeftCorner = ViewBindings.findChildViewById(rootView, id);
      if (sbTopLeftCorner == null) {
        break missingId;
      }

      id = R.id.sb_top_right_corner;
      StartPointSeekBar sbTopRightCorner = ViewBindings.findChildViewById(rootView, id);
      if (sbTopRightCorner == null) {
        break missingId;
      }

      // Last lookup. Because the local is a plain View, any type passes, and only a missing view
      // with this id can fail it.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // RelativeLayout happens here, after all lookups, so a wrong root type is reported only once
      // every id resolves.
      return new ActivityPosterMakerBinding((RelativeLayout) rootView, binding_bottomSheetSaveId, btnGridLine, btnLayControls, layBackground, layColor, layGradient, binding_layGradientDislog, laySave, layTransparent, mAddIcons, mAddLogos, mAddSticker, mAddText, mBack, mBackground, mBackgroundEditLayout, mBottom, mCenterTopView, mCorner, mCornerRoundedLayout, mCross, mDone, mDrawableEditLayout, mEditText, mMidView, mSave, mSetUpView1, mShapeEditLayout, mTextEditLayout, mTextView, sbAllSideCorner, sbBottomLeftCorner, sbBottomRightCorner, sbTopLeftCorner, sbTopRightCorner, view);
    }
    // id holds the failed lookup's id, which is defined in R. getResourceName therefore yields a
    // full name in the form package:id/entry, which the NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
