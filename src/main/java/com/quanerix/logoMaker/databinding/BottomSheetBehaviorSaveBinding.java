/*
 * Holds typed references to every view with an id in the bottom_sheet_behavior_save layout, so
 * callers use fields instead of repeated findViewById calls. Callers get an instance from inflate,
 * which inflates the layout and hands the root to bind, or from bind directly on a view already
 * inflated from that layout. bind resolves 45 child ids in a fixed order and calls the constructor
 * only when every lookup succeeds; otherwise it throws, so a built binding never holds a null
 * field. The root LinearLayout doubles as the bottomSheetSaveId field, so getRoot and that field
 * return one view.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

/**
 * A view binding class for the layout file R.layout.bottom_sheet_behavior_save.
 *
 * Rather than instantiating this class directly, consider using {@code #inflate(LayoutInflater)}
 * and then use {@code #setContentView(View)} with {@code View#getRoot()} instead.
 */
public final class BottomSheetBehaviorSaveBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy and the value of getRoot; bind stores the same LinearLayout
   * here and in bottomSheetSaveId.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by an id lookup: bind casts the root to LinearLayout and passes it for this field as
   * well as for rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final LinearLayout bottomSheetSaveId;

  /**
   * Each public view field is assigned once in the constructor and is non-null, because bind
   * throws before construction whenever a lookup returns null.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView crossSave;

  @NonNull
  public final ImageView customEdit;

  @NonNull
  public final ImageView imgLock1;

  @NonNull
  public final ImageView imgLock2;

  @NonNull
  public final ImageView imgLock3;

  @NonNull
  public final ImageView imgLock4;

  @NonNull
  public final ImageView imgLock5;

  @NonNull
  public final RelativeLayout layBgTransparent;

  @NonNull
  public final RelativeLayout layCustom;

  @NonNull
  public final RelativeLayout layDraft;

  @NonNull
  public final RelativeLayout layHighQuality;

  @NonNull
  public final RelativeLayout layJPG;

  @NonNull
  public final LinearLayout layMainImageFormat;

  @NonNull
  public final LinearLayout layMainPdfFormat;

  @NonNull
  public final RelativeLayout layPDF;

  @NonNull
  public final RelativeLayout layPNG;

  @NonNull
  public final RelativeLayout laySave;

  @NonNull
  public final RelativeLayout laySize1;

  @NonNull
  public final RelativeLayout laySize2;

  @NonNull
  public final RelativeLayout laySize3;

  @NonNull
  public final RelativeLayout laySize4;

  @NonNull
  public final RelativeLayout laySize5;

  @NonNull
  public final RelativeLayout laySize6;

  @NonNull
  public final RelativeLayout laySize7;

  @NonNull
  public final RelativeLayout laySize8;

  @NonNull
  public final RelativeLayout laySmallSizeQuality;

  /**
   * The view with id lay_viewScroll must be a NestedScrollView or a subclass; a plain ScrollView
   * under that id would fail the cast in bind with ClassCastException.
   */
  @NonNull
  public final NestedScrollView layViewScroll;

  @NonNull
  public final TextView txtBgTransparent;

  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtHigh;

  @NonNull
  public final TextView txtJPG;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtPDF;

  @NonNull
  public final TextView txtPNG;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final TextView txtSize1;

  @NonNull
  public final TextView txtSize2;

  @NonNull
  public final TextView txtSize3;

  @NonNull
  public final TextView txtSize4;

  @NonNull
  public final TextView txtSize5;

  @NonNull
  public final TextView txtSize6;

  @NonNull
  public final TextView txtSize7;

  @NonNull
  public final TextView txtSize8;

  @NonNull
  public final TextView txtSmall;

  /**
   * Private, so bind is the only way to build an instance. It only stores references in parameter
   * order. Many adjacent parameters share a type, so a swapped argument in bind would still
   * compile and silently bind the wrong view to a field.
   */
  private BottomSheetBehaviorSaveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetSaveId, @NonNull CheckBox checkBox,
      @NonNull ImageView crossSave, @NonNull ImageView customEdit, @NonNull ImageView imgLock1,
      @NonNull ImageView imgLock2, @NonNull ImageView imgLock3, @NonNull ImageView imgLock4,
      @NonNull ImageView imgLock5, @NonNull RelativeLayout layBgTransparent,
      @NonNull RelativeLayout layCustom, @NonNull RelativeLayout layDraft,
      @NonNull RelativeLayout layHighQuality, @NonNull RelativeLayout layJPG,
      @NonNull LinearLayout layMainImageFormat, @NonNull LinearLayout layMainPdfFormat,
      @NonNull RelativeLayout layPDF, @NonNull RelativeLayout layPNG,
      @NonNull RelativeLayout laySave, @NonNull RelativeLayout laySize1,
      @NonNull RelativeLayout laySize2, @NonNull RelativeLayout laySize3,
      @NonNull RelativeLayout laySize4, @NonNull RelativeLayout laySize5,
      @NonNull RelativeLayout laySize6, @NonNull RelativeLayout laySize7,
      @NonNull RelativeLayout laySize8, @NonNull RelativeLayout laySmallSizeQuality,
      @NonNull NestedScrollView layViewScroll, @NonNull TextView txtBgTransparent,
      @NonNull TextView txtCustom, @NonNull TextView txtHigh, @NonNull TextView txtJPG,
      @NonNull TextView txtOr, @NonNull TextView txtPDF, @NonNull TextView txtPNG,
      @NonNull TextView txtSave, @NonNull TextView txtSize1, @NonNull TextView txtSize2,
      @NonNull TextView txtSize3, @NonNull TextView txtSize4, @NonNull TextView txtSize5,
      @NonNull TextView txtSize6, @NonNull TextView txtSize7, @NonNull TextView txtSize8,
      @NonNull TextView txtSmall) {
    this.rootView = rootView;
    this.bottomSheetSaveId = bottomSheetSaveId;
    this.checkBox = checkBox;
    this.crossSave = crossSave;
    this.customEdit = customEdit;
    this.imgLock1 = imgLock1;
    this.imgLock2 = imgLock2;
    this.imgLock3 = imgLock3;
    this.imgLock4 = imgLock4;
    this.imgLock5 = imgLock5;
    this.layBgTransparent = layBgTransparent;
    this.layCustom = layCustom;
    this.layDraft = layDraft;
    this.layHighQuality = layHighQuality;
    this.layJPG = layJPG;
    this.layMainImageFormat = layMainImageFormat;
    this.layMainPdfFormat = layMainPdfFormat;
    this.layPDF = layPDF;
    this.layPNG = layPNG;
    this.laySave = laySave;
    this.laySize1 = laySize1;
    this.laySize2 = laySize2;
    this.laySize3 = laySize3;
    this.laySize4 = laySize4;
    this.laySize5 = laySize5;
    this.laySize6 = laySize6;
    this.laySize7 = laySize7;
    this.laySize8 = laySize8;
    this.laySmallSizeQuality = laySmallSizeQuality;
    this.layViewScroll = layViewScroll;
    this.txtBgTransparent = txtBgTransparent;
    this.txtCustom = txtCustom;
    this.txtHigh = txtHigh;
    this.txtJPG = txtJPG;
    this.txtOr = txtOr;
    this.txtPDF = txtPDF;
    this.txtPNG = txtPNG;
    this.txtSave = txtSave;
    this.txtSize1 = txtSize1;
    this.txtSize2 = txtSize2;
    this.txtSize3 = txtSize3;
    this.txtSize4 = txtSize4;
    this.txtSize5 = txtSize5;
    this.txtSize6 = txtSize6;
    this.txtSize7 = txtSize7;
    this.txtSize8 = txtSize8;
    this.txtSmall = txtSmall;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers can add it to a container or
   * set it as content without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes are not turned into LayoutParams;
   * the container the caller later adds the root to decides its size.
   */
  @NonNull
  public static BottomSheetBehaviorSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies LayoutParams for the root even when attachToParent is false; passing true
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static BottomSheetBehaviorSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own LinearLayout root rather
    // than parent, which is what bind must receive in order to cast it.
    View root = inflater.inflate(R.layout.bottom_sheet_behavior_save, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing or mistyped view surfaces here as an exception from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Inflates nothing itself; it needs a view already inflated from this layout, and it works only
   * from what that view's subtree contains.
   */
  @NonNull
  public static BottomSheetBehaviorSaveBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it names the lookup that failed; ids after it
    // are never tried.
    int id;
    // Each null result breaks out of this labeled block to the throw below and skips construction.
    // Example: if the layout lacks lay_size3, lookups stop there, id stays R.id.lay_size3, and the
    // message names that entry even if txt_small is also absent.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException rather than with the missing-view NullPointerException.
      LinearLayout bottomSheetSaveId = (LinearLayout) rootView;

      // findChildViewById searches the views below rootView. Its result is assigned to a variable
      // of the expected class, so a view with the right id but another class throws
      // ClassCastException here instead of taking the break path.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cross_Save;
      ImageView crossSave = ViewBindings.findChildViewById(rootView, id);
      if (crossSave == null) {
        break missingId;
      }

      id = R.id.customEdit;
      ImageView customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.imgLock1;
      ImageView imgLock1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLock1 == null) {
        break missingId;
      }

      id = R.id.imgLock2;
      ImageView imgLock2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLock2 == null) {
        break missingId;
      }

      id = R.id.imgLock3;
      ImageView imgLock3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLock3 == null) {
        break missingId;
      }

      id = R.id.imgLock4;
      ImageView imgLock4 = ViewBindings.findChildViewById(rootView, id);
      if (imgLock4 == null) {
        break missingId;
      }

      id = R.id.imgLock5;
      ImageView imgLock5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLock5 == null) {
        break missingId;
      }

      id = R.id.lay_BgTransparent;
      RelativeLayout layBgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (layBgTransparent == null) {
        break missingId;
      }

      id = R.id.lay_Custom;
      RelativeLayout layCustom = ViewBindings.findChildViewById(rootView, id);
      if (layCustom == null) {
        break missingId;
      }

      id = R.id.lay_draft;
      RelativeLayout layDraft = ViewBindings.findChildViewById(rootView, id);
      if (layDraft == null) {
        break missingId;
      }

      id = R.id.lay_high_quality;
      RelativeLayout layHighQuality = ViewBindings.findChildViewById(rootView, id);
      if (layHighQuality == null) {
        break missingId;
      }

      id = R.id.lay_JPG;
      RelativeLayout layJPG = ViewBindings.findChildViewById(rootView, id);
      if (layJPG == null) {
        break missingId;
      }

      // Declared as LinearLayout, unlike the RelativeLayout lookups around it, so
      // lay_main_imageFormat and the lay_main_pdfFormat lookup next must stay LinearLayout or a
      // subclass in the layout.
      id = R.id.lay_main_imageFormat;
      LinearLayout layMainImageFormat = ViewBindings.findChildViewById(rootView, id);
      if (layMainImageFormat == null) {
        break missingId;
      }

      id = R.id.lay_main_pdfFormat;
      LinearLayout layMainPdfFormat = ViewBindings.findChildViewById(rootView, id);
      if (layMainPdfFormat == null) {
        break missingId;
      }

      id = R.id.lay_PDF;
      RelativeLayout layPDF = ViewBindings.findChildViewById(rootView, id);
      if (layPDF == null) {
        break missingId;
      }

      id = R.id.lay_PNG;
      RelativeLayout layPNG = ViewBindings.findChildViewById(rootView, id);
      if (layPNG == null) {
        break missingId;
      }

      id = R.id.lay_Save;
      RelativeLayout laySave = ViewBindings.findChildViewById(rootView, id);
      if (laySave == null) {
        break missingId;
      }

      // The eight lay_size ids and the eight txt_size ids further down are all looked up
      // separately; each one must exist, and bind stops at the first one missing from the layout.
      id = R.id.lay_size1;
      RelativeLayout laySize1 = ViewBindings.findChildViewById(rootView, id);
      if (laySize1 == null) {
        break missingId;
      }

      id = R.id.lay_size2;
      RelativeLayout laySize2 = ViewBindings.findChildViewById(rootView, id);
      if (laySize2 == null) {
        break missingId;
      }

      id = R.id.lay_size3;
      RelativeLayout laySize3 = ViewBindings.findChildViewById(rootView, id);
      if (laySize3 == null) {
        break missingId;
      }

      id = R.id.lay_size4;
      RelativeLayout laySize4 = ViewBindings.findChildViewById(rootView, id);
      if (laySize4 == null) {
        break missingId;
      }

      id = R.id.lay_size5;
      RelativeLayout laySize5 = ViewBindings.findChildViewById(rootView, id);
      if (laySize5 == null) {
        break missingId;
      }

      id = R.id.lay_size6;
      RelativeLayout laySize6 = ViewBindings.findChildViewById(rootView, id);
      if (laySize6 == null) {
        break missingId;
      }

      id = R.id.lay_size7;
      RelativeLayout laySize7 = ViewBindings.findChildViewById(rootView, id);
      if (laySize7 == null) {
        break missingId;
      }

      id = R.id.lay_size8;
      RelativeLayout laySize8 = ViewBindings.findChildViewById(rootView, id);
      if (laySize8 == null) {
        break missingId;
      }

      // Another RelativeLayout lookup; renaming the id lay_smallSizeQuality in the layout changes
      // the R.id constant used here and must be matched in this line.
      id = R.id.lay_smallSizeQuality;
      RelativeLayout laySmallSizeQuality = ViewBindings.findChildViewById(rootView, id);
      if (laySmallSizeQuality == null) {
        break missingId;
      }

      id = R.id.lay_viewScroll;
      NestedScrollView layViewScroll = ViewBindings.findChildViewById(rootView, id);
      if (layViewScroll == null) {
        break missingId;
      }

      id = R.id.txt_BgTransparent;
      TextView txtBgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (txtBgTransparent == null) {
        break missingId;
      }

      id = R.id.txt_custom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      id = R.id.txt_high;
      TextView txtHigh = ViewBindings.findChildViewById(rootView, id);
      if (txtHigh == null) {
        break missingId;
      }

      id = R.id.txt_JPG;
      TextView txtJPG = ViewBindings.findChildViewById(rootView, id);
      if (txtJPG == null) {
        break missingId;
      }

      id = R.id.txt_or;
      TextView txtOr = ViewBindings.findChildViewById(rootView, id);
      if (txtOr == null) {
        break missingId;
      }

      id = R.id.txt_PDF;
      TextView txtPDF = ViewBindings.findChildViewById(rootView, id);
      if (txtPDF == null) {
        break missingId;
      }

      id = R.id.txt_PNG;
      TextView txtPNG = ViewBindings.findChildViewById(rootView, id);
      if (txtPNG == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = ViewBindings.findChildViewById(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.txt_size1;
      TextView txtSize1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize1 == null) {
        break missingId;
      }

      id = R.id.txt_size2;
      TextView txtSize2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize2 == null) {
        break missingId;
      }

      id = R.id.txt_size3;
      TextView txtSize3 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize3 == null) {
        break missingId;
      }

      id = R.id.txt_size4;
      TextView txtSize4 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize4 == null) {
        break missingId;
      }

      id = R.id.txt_size5;
      TextView txtSize5 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize5 == null) {
        break missingId;
      }

      id = R.id.txt_size6;
      TextView txtSize6 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize6 == null) {
        break missingId;
      }

      id = R.id.txt_size7;
      TextView txtSize7 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize7 == null) {
        break missingId;
      }

      id = R.id.txt_size8;
      TextView txtSize8 = ViewBindings.findChildViewById(rootView, id);
      if (txtSize8 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 45 ids resolved to views of their
      // declared classes.
      id = R.id.txt_small;
      TextView txtSmall = ViewBindings.findChildViewById(rootView, id);
      if (txtSmall == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root appears in both of
      // the first two positions, once as rootView and once as bottomSheetSaveId.
      return new BottomSheetBehaviorSaveBinding(bottomSheetSaveId, bottomSheetSaveId, checkBox,
          crossSave, customEdit, imgLock1, imgLock2, imgLock3, imgLock4, imgLock5,
          layBgTransparent, layCustom, layDraft, layHighQuality, layJPG, layMainImageFormat,
          layMainPdfFormat, layPDF, layPNG, laySave, laySize1, laySize2, laySize3, laySize4,
          laySize5, laySize6, laySize7, laySize8, laySmallSizeQuality, layViewScroll,
          txtBgTransparent, txtCustom, txtHigh, txtJPG, txtOr, txtPDF, txtPNG, txtSave, txtSize1,
          txtSize2, txtSize3, txtSize4, txtSize5, txtSize6, txtSize7, txtSize8, txtSmall);
    }
    // Reached only through a break. getResourceName turns the stored int into the
    // package:type/entry form, so a missing lay_size3 is reported by its full resource name rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here in bind surfaces a layout mismatch at binding time instead of later through a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
