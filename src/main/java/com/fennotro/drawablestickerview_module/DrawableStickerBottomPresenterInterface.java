/*
 * Sets the contract between the sticker panel and the editor. The presenter creates and returns
 * the panel and takes opacity and hue from the editor, while the editor implements the nested
 * listener to hear each control. Only opacity and hue flow back into the panel.
 */
package com.fennotro.drawablestickerview_module;

import android.view.View;

/** The sticker style panel of the editor; its controls report to StickerDrawableBottomViewListener. */
public interface DrawableStickerBottomPresenterInterface {

    /**
     * Bar values arrive as doubles, except the three rotation ones, which the presenter casts to
     * float.
     */
    interface StickerDrawableBottomViewListener {
        void onStickerShift(DrawableStickerBottomPresenterImpl.StickerShift shift);

        void onStickerDrawableColorPicker_Image();

        void onStickerDrawableColor(String color);

        void onStickerDrawableOpacity(double value);

        void onStickerDrawableHue(double value);

        void onRotationHorizontal(float value);

        void onRotationVertical(float value);

        void onRotationNormal(float value);

        void onSizeMinus();

        void onSizePlus();

        void onRotateLeft();

        void onRotateRight();

        void onDuplicate();
    }

    void createView();

    View getView();

    void setUpdateOpacity(int opacity);

    void setUpdateHue(int hue);
}
