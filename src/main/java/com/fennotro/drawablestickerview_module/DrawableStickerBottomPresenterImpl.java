/*
 * Built through newBuilder and build. createView inflates the sticker panel and connects each
 * colour swatch, button and bar to the listener through PanelControls. setUpdateOpacity and
 * setUpdateHue move the two stored bars to the editor's values, so createView must run before them
 * and before getView.
 */
package com.fennotro.drawablestickerview_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotro.drawablestickerview_module.utils.PanelControls;
import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;

/**
 * The sticker style panel (layout layout_sticker): colour, opacity, hue, the X/Y tilt and turn,
 * and the move/size/turn/duplicate bar.
 */
public class DrawableStickerBottomPresenterImpl implements DrawableStickerBottomPresenterInterface {

    /**
     * Separate from the shape panel's enum; this listener takes only this one.
     */
    public enum StickerShift {UP, DOWN, LEFT, RIGHT, CENTER}

    private final Context context;
    private final StickerDrawableBottomViewListener listener;
    private View view;
    /**
     * Only opacity and hue are kept. The tilt and turn bars are not stored, so nothing here can
     * set them later.
     */
    private StartPointSeekBar opacityBar, hueBar;

    private DrawableStickerBottomPresenterImpl(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public static Builder newBuilder(Context context, StickerDrawableBottomViewListener listener) {
        return new Builder(context, listener);
    }

    public static class Builder {
        private final Context context;
        private final StickerDrawableBottomViewListener listener;

        private Builder(Context context, StickerDrawableBottomViewListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DrawableStickerBottomPresenterImpl build() {
            return new DrawableStickerBottomPresenterImpl(this);
        }
    }

    @Override
    public void createView() {
        view = LayoutInflater.from(context).inflate(R.layout.layout_sticker, null);
        PanelControls.colors(view, R.id.lineColorPicker, R.array.color_list, listener::onStickerDrawableColor);
        PanelControls.click(view, R.id.colorPicker_image, listener::onStickerDrawableColorPicker_Image);
        // An empty colour string tells the listener to remove the colour.
        PanelControls.click(view, R.id.cancel, () -> listener.onStickerDrawableColor(""));
        // Opacity runs 0–255 from 255, and hue runs −180 to 180 from 0.
        opacityBar = PanelControls.bar(view, R.id.sb_sticker_opacity, 0, 255, 255, listener::onStickerDrawableOpacity);
        hueBar = PanelControls.bar(view, R.id.sb_sticker_hue, -180, 180, 0, listener::onStickerDrawableHue);
        // Tilt bars run ±45 and the turn bar ±180, all starting at 0; each double value is cast to
        // float for the listener.
        PanelControls.bar(view, R.id.sb_sticker_horizontal, -45, 45, 0, value -> listener.onRotationHorizontal((float) value));
        PanelControls.bar(view, R.id.sb_sticker_vertical, -45, 45, 0, value -> listener.onRotationVertical((float) value));
        PanelControls.bar(view, R.id.sb_sticker_rotation, -180, 180, 0, value -> listener.onRotationNormal((float) value));
        PanelControls.click(view, R.id.btnMoveUp, () -> listener.onStickerShift(StickerShift.UP));
        PanelControls.click(view, R.id.btnMoveDown, () -> listener.onStickerShift(StickerShift.DOWN));
        PanelControls.click(view, R.id.btnMoveLeft, () -> listener.onStickerShift(StickerShift.LEFT));
        PanelControls.click(view, R.id.btnMoveRight, () -> listener.onStickerShift(StickerShift.RIGHT));
        PanelControls.click(view, R.id.btnCenter, () -> listener.onStickerShift(StickerShift.CENTER));
        PanelControls.click(view, R.id.btn_inc_size, listener::onSizePlus);
        PanelControls.click(view, R.id.btn_dec_size, listener::onSizeMinus);
        PanelControls.click(view, R.id.btn_left_rotate, listener::onRotateLeft);
        PanelControls.click(view, R.id.btn_right_rotate, listener::onRotateRight);
        PanelControls.click(view, R.id.btn_duplicate, listener::onDuplicate);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void setUpdateOpacity(int opacity) {
        opacityBar.setProgress(opacity);
    }

    @Override
    public void setUpdateHue(int hue) {
        hueBar.setProgress(hue);
    }
}
