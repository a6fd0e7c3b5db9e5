/*
 * Built through newBuilder and build with a context and a listener. createView then inflates the
 * panel and wires every control to the listener through PanelControls, while the setValue methods
 * push the selected shape's values back into the controls. createView must run before getView or
 * any setValue call, since the view, style buttons and bars stay null until then.
 */
package com.fennotro.drawableshapeview_module;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.fennotro.drawablestickerview_module.utils.PanelControls;
import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;
// This module's own R.java numbers its types one above the resource table, so its ids resolve
// nothing: the ids come from the R that the build generates from the table.
import com.fennotro.sticker.R;

/**
 * The shape style panel (layout layout_shape): border colour, style, width and opacity, fill
 * colour or gradient and opacity, and the move/size/turn/duplicate bar.
 */
public class DrawableShapeBottomPresenterImpl implements DrawableShapeBottomPresenterInterface {

    /**
     * Kept apart from the sticker panel's enum of the same name; this listener takes this one.
     */
    public enum StickerShift {UP, DOWN, LEFT, RIGHT, CENTER}

    /**
     * Index i matches btn_style(i+1); setValueBorderStyle relies on the same order.
     */
    private static final String[] BORDER_STYLES = {"none", "line", "dash", "dot"};
    /**
     * Each row holds an orientation constant name, a start colour and an end colour, for
     * gradient_1 to gradient_4 in order.
     */
    private static final String[][] GRADIENTS = {
            {"TOP_BOTTOM", "#FF5722", "#FFC107"}, {"LEFT_RIGHT", "#3F51B5", "#00BCD4"},
            {"TL_BR", "#4CAF50", "#CDDC39"}, {"BL_TR", "#9C27B0", "#E91E63"}};

    private final Context context;
    private final ShapeDrawableBottomViewListener listener;
    private View view;
    private View[] styleViews;
    private StartPointSeekBar widthBar, borderOpacityBar, solidOpacityBar;

    /**
     * Private, so instances come only from Builder.build.
     */
    private DrawableShapeBottomPresenterImpl(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public static Builder newBuilder(Context context, ShapeDrawableBottomViewListener listener) {
        return new Builder(context, listener);
    }

    public static class Builder {
        private final Context context;
        private final ShapeDrawableBottomViewListener listener;

        private Builder(Context context, ShapeDrawableBottomViewListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DrawableShapeBottomPresenterImpl build() {
            return new DrawableShapeBottomPresenterImpl(this);
        }
    }

    @Override
    public void createView() {
        // A null parent means the layout's root params are not applied until the caller attaches
        // the view.
        view = LayoutInflater.from(context).inflate(R.layout.layout_shape, null);
        PanelControls.colors(view, R.id.lineColorPicker_Border, R.array.color_list, listener::onBorderColor);
        PanelControls.colors(view, R.id.lineColorPicker_Solid, R.array.color_list, listener::onSolidColor);
        PanelControls.click(view, R.id.border_Color_From_Image, listener::onBorderColor_From_Image);
        PanelControls.click(view, R.id.solid_Color_From_Image, listener::onSolidColor_From_Image);
        PanelControls.click(view, R.id.border_color_cancel, listener::onBorderColorCancel);
        PanelControls.click(view, R.id.solid_color_cancel, listener::onSolidColorCancel);
        styleViews = new View[]{view.findViewById(R.id.btn_style1), view.findViewById(R.id.btn_style2),
                view.findViewById(R.id.btn_style3), view.findViewById(R.id.btn_style4)};
        for (int i = 0; i < styleViews.length; i++) {
            String style = BORDER_STYLES[i];
            // The button is selected before the listener is told, so the panel shows the new style
            // whatever the listener does.
            styleViews[i].setOnClickListener(v -> {
                setValueBorderStyle(style);
                listener.onBorderStyle(style);
            });
        }
        // Border width runs 0–30 from 0. Both opacities run 0–255 from 255, a fully opaque alpha.
        widthBar = PanelControls.bar(view, R.id.sb_border_radius, 0, 30, 0, listener::onBorderWidth);
        borderOpacityBar = PanelControls.bar(view, R.id.sb_border_opacity, 0, 255, 255, listener::onBorderOpacity);
        solidOpacityBar = PanelControls.bar(view, R.id.sb_solid_opacity, 0, 255, 255, listener::onSolidOpacity);
        int[] gradientIds = {R.id.gradient_1, R.id.gradient_2, R.id.gradient_3, R.id.gradient_4};
        for (int i = 0; i < gradientIds.length; i++) {
            String[] gradient = GRADIENTS[i];
            View button = view.findViewById(gradientIds[i]);
            // The button previews the same colours and orientation that its tap sends.
            button.setBackground(new GradientDrawable(GradientDrawable.Orientation.valueOf(gradient[0]),
                    new int[]{Color.parseColor(gradient[1]), Color.parseColor(gradient[2])}));
            // For row 0 this gives
            // {"Orientation":"TOP_BOTTOM","Color1":"#FF5722","Color2":"#FFC107"}, the keys
            // BackgroundImageView and the gallery read.
            String json = "{\"Orientation\":\"" + gradient[0] + "\",\"Color1\":\"" + gradient[1] + "\",\"Color2\":\"" + gradient[2] + "\"}";
            button.setOnClickListener(v -> listener.setShapeGradient(json));
        }
        // An empty string tells the listener to remove the gradient.
        PanelControls.click(view, R.id.gradient_cancel, () -> listener.setShapeGradient(""));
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
    public void setValueBorderStyle(String style) {
        for (int i = 0; i < styleViews.length; i++) {
            // A style outside BORDER_STYLES leaves all four buttons unselected.
            styleViews[i].setSelected(BORDER_STYLES[i].equals(style));
        }
    }

    @Override
    public void setValueBorderWidth(float width) {
        widthBar.setProgress(width);
    }

    @Override
    public void setValueBorderOpacity(int opacity) {
        borderOpacityBar.setProgress(opacity);
    }

    @Override
    public void setValueSolidOpacity(int opacity) {
        solidOpacityBar.setProgress(opacity);
    }
}
