package com.fennotro.drawableshapeview_module;

import android.view.View;

/** The shape style panel of the editor; its controls report to ShapeDrawableBottomViewListener. */
public interface DrawableShapeBottomPresenterInterface {

    interface ShapeDrawableBottomViewListener {
        void onStickerShift(DrawableShapeBottomPresenterImpl.StickerShift shift);

        void onBorderColor(String color);

        void onSolidColor(String color);

        /** "none", "line", "dash" or "dot". */
        void onBorderStyle(String style);

        void onBorderColor_From_Image();

        void onSolidColor_From_Image();

        void onBorderColorCancel();

        void onSolidColorCancel();

        void onBorderOpacity(double value);

        void onSolidOpacity(double value);

        /** The border width. */
        void onBorderWidth(double value);

        /** A gradient JSON {"Orientation", "Color1", "Color2"} to fill the shape. */
        void setShapeGradient(String gradient);

        void onSizeMinus();

        void onSizePlus();

        void onRotateLeft();

        void onRotateRight();

        void onDuplicate();
    }

    void createView();

    View getView();

    void setValueBorderStyle(String style);

    void setValueBorderWidth(float width);

    void setValueBorderOpacity(int opacity);

    void setValueSolidOpacity(int opacity);
}
