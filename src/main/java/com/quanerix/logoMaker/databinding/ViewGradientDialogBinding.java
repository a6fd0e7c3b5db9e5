/*
 * Holds typed references to the 22 views of the view_gradient_dialog layout, including buttons,
 * cards, image views, a LinearLayout and four TextViews, with a RelativeLayout as root. Both
 * inflate overloads create the layout and hand its root to bind. bind resolves 21 children by id
 * in a fixed order and then builds the binding, so a layout that lacks any of them fails fast
 * instead of leaving a null field. The resulting object holds only final references and shares no
 * state with other instances.
 */
package com.quanerix.logoMaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quanerix.logoMaker.R;

public final class ViewGradientDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnCancel;

    @NonNull
    public final RelativeLayout btnDone;

    @NonNull
    public final CardView c1;

    @NonNull
    public final CardView c2;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img3;

    @NonNull
    public final ImageView img5;

    @NonNull
    public final ImageView img6;

    @NonNull
    public final ImageView imgEndGradient;

    @NonNull
    public final ImageButton imgFlipGradient;

    @NonNull
    public final ImageButton imgNext;

    @NonNull
    public final ImageView imgStartGradient;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    /**
     * This field refers to the root view itself, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final RelativeLayout layGradientDislog;

    @NonNull
    public final LinearLayout layOrintation;

    @NonNull
    public final TextView txtCancel;

    @NonNull
    public final TextView txtDone;

    @NonNull
    public final TextView txtEndColor;

    @NonNull
    public final TextView txtStartColor;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ViewGradientDialogBinding(@NonNull RelativeLayout rootView,
        @NonNull RelativeLayout btnCancel, @NonNull RelativeLayout btnDone, @NonNull CardView c1,
        @NonNull CardView c2, @NonNull ImageView img1, @NonNull ImageView img3,
        @NonNull ImageView img5, @NonNull ImageView img6, @NonNull ImageView imgEndGradient,
        @NonNull ImageButton imgFlipGradient, @NonNull ImageButton imgNext,
        @NonNull ImageView imgStartGradient, @NonNull ImageView iv1, @NonNull ImageView iv2,
        @NonNull ImageView iv3, @NonNull ImageView iv4,
        @NonNull RelativeLayout layGradientDislog, @NonNull LinearLayout layOrintation,
        @NonNull TextView txtCancel, @NonNull TextView txtDone, @NonNull TextView txtEndColor,
        @NonNull TextView txtStartColor) {
      this.rootView = rootView;
      this.btnCancel = btnCancel;
      this.btnDone = btnDone;
      this.c1 = c1;
      this.c2 = c2;
      this.img1 = img1;
      this.img3 = img3;
      this.img5 = img5;
      this.img6 = img6;
      this.imgEndGradient = imgEndGradient;
      this.imgFlipGradient = imgFlipGradient;
      this.imgNext = imgNext;
      this.imgStartGradient = imgStartGradient;
      this.iv1 = iv1;
      this.iv2 = iv2;
      this.iv3 = iv3;
      this.iv4 = iv4;
      this.layGradientDislog = layGradientDislog;
      this.layOrintation = layOrintation;
      this.txtCancel = txtCancel;
      this.txtDone = txtDone;
      this.txtEndColor = txtEndColor;
      this.txtStartColor = txtStartColor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewGradientDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Gives the root no parent layout params and leaves it detached; the caller must add
      // getRoot() to a hierarchy itself.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGradientDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attach is always false, so inflate returns the layout root itself; with true it would
      // return the parent, and bind would then search the wrong view.
      View root = inflater.inflate(R.layout.view_gradient_dialog, parent, false);
      // A true attachToParent with a null parent throws on this call, so the two arguments must
      // agree.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewGradientDialogBinding bind(@NonNull View rootView) {
      int id;
      // On any failed lookup, control jumps past the return to the throw below, with id set to the
      // id that was just searched.
      missingId: {
        // Each lookup is assigned to a declared type through a generic return. If a view with this
        // id exists but has another class, the assignment throws ClassCastException rather than
        // reaching the missing-id path.
        id = R.id.btn_cancel;
        RelativeLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
          break missingId;
        }

        id = R.id.btn_done;
        RelativeLayout btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone == null) {
          break missingId;
        }

        id = R.id.c1;
        CardView c1 = ViewBindings.findChildViewById(rootView, id);
        if (c1 == null) {
          break missingId;
        }

        id = R.id.c2;
        CardView c2 = ViewBindings.findChildViewById(rootView, id);
        if (c2 == null) {
          break missingId;
        }

        id = R.id.img_1;
        ImageView img1 = ViewBindings.findChildViewById(rootView, id);
        if (img1 == null) {
          break missingId;
        }

        id = R.id.img_3;
        ImageView img3 = ViewBindings.findChildViewById(rootView, id);
        if (img3 == null) {
          break missingId;
        }

        id = R.id.img_5;
        ImageView img5 = ViewBindings.findChildViewById(rootView, id);
        if (img5 == null) {
          break missingId;
        }

        id = R.id.img_6;
        ImageView img6 = ViewBindings.findChildViewById(rootView, id);
        if (img6 == null) {
          break missingId;
        }

        id = R.id.img_end_gradient;
        ImageView imgEndGradient = ViewBindings.findChildViewById(rootView, id);
        if (imgEndGradient == null) {
          break missingId;
        }

        id = R.id.img_flip_gradient;
        ImageButton imgFlipGradient = ViewBindings.findChildViewById(rootView, id);
        if (imgFlipGradient == null) {
          break missingId;
        }

        id = R.id.img_next;
        ImageButton imgNext = ViewBindings.findChildViewById(rootView, id);
        if (imgNext == null) {
          break missingId;
        }

        id = R.id.img_start_gradient;
        ImageView imgStartGradient = ViewBindings.findChildViewById(rootView, id);
        if (imgStartGradient == null) {
          break missingId;
        }

        // The resource ids end in an underscore (iv_1_ through iv_4_), while the fields drop it,
        // so the name in an error message will not match the field name exactly.
        id = R.id.iv_1_;
        ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
        if (iv1 == null) {
          break missingId;
        }

        id = R.id.iv_2_;
        ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
        if (iv2 == null) {
          break missingId;
        }

        id = R.id.iv_3_;
        ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
        if (iv3 == null) {
          break missingId;
        }

        id = R.id.iv_4_;
        ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
        if (iv4 == null) {
          break missingId;
        }

        // This cast runs only after the first 16 lookups succeed. A root of the wrong type with a
        // missing child therefore reports the missing id, and with all 16 children present it
        // throws ClassCastException here.
        RelativeLayout layGradientDislog = (RelativeLayout) rootView;

        id = R.id.lay_orintation;
        LinearLayout layOrintation = ViewBindings.findChildViewById(rootView, id);
        if (layOrintation == null) {
          break missingId;
        }

        id = R.id.txt_cancel;
        TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
        if (txtCancel == null) {
          break missingId;
        }

        // Resource names keep their mixed case (txt_Done, txt_EndColor, txt_StartColor), and that
        // exact spelling appears in the error message.
        id = R.id.txt_Done;
        TextView txtDone = ViewBindings.findChildViewById(rootView, id);
        if (txtDone == null) {
          break missingId;
        }

        id = R.id.txt_EndColor;
        TextView txtEndColor = ViewBindings.findChildViewById(rootView, id);
        if (txtEndColor == null) {
          break missingId;
        }

        id = R.id.txt_StartColor;
        TextView txtStartColor = ViewBindings.findChildViewById(rootView, id);
        if (txtStartColor == null) {
          break missingId;
        }

        // The root is cast again for the rootView parameter, so rootView and layGradientDislog end
        // up as the same RelativeLayout.
        return new ViewGradientDialogBinding((RelativeLayout) rootView, btnCancel, btnDone, c1, c2,
            img1, img3, img5, img6, imgEndGradient, imgFlipGradient, imgNext, imgStartGradient, iv1,
            iv2, iv3, iv4, layGradientDislog, layOrintation, txtCancel, txtDone, txtEndColor,
            txtStartColor);
      }
      // Example: if every view through img_next is found but img_start_gradient is not, id holds
      // R.id.img_start_gradient, and its package:type/entry name is appended to the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
