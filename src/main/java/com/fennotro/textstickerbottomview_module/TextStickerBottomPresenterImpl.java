/*
 * Builds the text panel from text_layout and forwards every control to the
 * StickerTextBottomViewListener. Taps become listener calls, seek bars report their values, colour
 * grids report colour strings, texture and font lists report names, and button groups report an
 * enum constant. The setters work the other way, moving the panel's controls to match a sticker
 * without building anything. createView must therefore run first, because before it the view and
 * the bar fields are null. Small helpers wrap PanelControls so each control takes one line in
 * createView.
 */
package com.fennotro.textstickerbottomview_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennotro.drawablestickerview_module.utils.PanelControls;
import com.fennotro.drawablestickerview_module.utils.StartPointSeekBar;
import com.fennotro.sticker.TextSticker;
import com.fennotro.textstickerbottomview_module.adapter.ICallBack;
import com.fennotro.textstickerbottomview_module.adapter.TexturesListAdapter;
import com.fennotro.textstickerbottomview_module.utils.FontsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

/**
 * The text style panel (layout text_layout): line mode, font, colour, texture, opacity, shadow,
 * background, stroke, style, letter case, alignment, tilt and curve, and the move/size/turn bar.
 */
public class TextStickerBottomPresenterImpl implements TextStickerBottomPresenterInterface {

    /**
     * The order of values() is what choices pairs with the button ids, so the constants and the
     * ids passed with them must stay in the same order.
     */
    public enum Alignment {LEFT, CENTER, RIGHT}

    /** In the order of Typeface's styles: NORMAL 0, BOLD 1, ITALIC 2. */
    public enum TextType {REGULAR, BOLD, ITALIC}

    public enum StickerShift {UP, DOWN, LEFT, RIGHT, CENTER}

    /**
     * The order matches the four letter buttons. setTextLetterStyle compares these names, e.g.
     * "UPPER", against its argument to pick a button.
     */
    public enum TextLetterStyle {NORMAL, UPPER, LOWER, FIRST_CAPS}

    private final Context context;
    private final StickerTextBottomViewListener listener;
    private View view;
    /**
     * Kept so the setters can move them to a sticker's values. The stroke bars are not kept and
     * have no setter.
     */
    private StartPointSeekBar opacityBar, shadowBar, bgOpacityBar, horizontalBar, verticalBar, curveBar;
    /**
     * The letter-case buttons in TextLetterStyle order, used by setTextLetterStyle.
     */
    private View[] letterViews;

    /**
     * Only the Builder constructs it, and nothing is inflated until createView.
     */
    private TextStickerBottomPresenterImpl(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public static Builder newBuilder(Context context, StickerTextBottomViewListener listener) {
        return new Builder(context, listener);
    }

    public static class Builder {
        private final Context context;
        private final StickerTextBottomViewListener listener;

        private Builder(Context context, StickerTextBottomViewListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public TextStickerBottomPresenterImpl build() {
            return new TextStickerBottomPresenterImpl(this);
        }
    }

    @Override
    public void createView() {
        // Inflated with no parent; the caller of getView attaches it.
        view = LayoutInflater.from(context).inflate(R.layout.text_layout, null);
        click(R.id.tab_SingleLine, () -> {
            listener.setDrawingMode("Single");
            setActiveBottomBar("Single");
        });
        click(R.id.tab_MultipleLine, () -> {
            listener.setDrawingMode("Multiple");
            setActiveBottomBar("Multiple");
        });
        click(R.id.iv_edit, listener::onTextEdit);
        click(R.id.iv_duplicate, listener::onDuplicate);

        RecyclerView fonts = view.findViewById(R.id.rv_font);
        fonts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        fonts.setAdapter(new FontsAdapter());
        // Both texture lists show the same names. Only the callback differs: text fill or text
        // background.
        textures(R.id.rvTextures, listener::onStickerTexture);
        textures(R.id.rv_Bg_Textures, listener::onStickerTextBgTexture);

        colors(R.id.textColorPicker, listener::onStickerTextColor);
        colors(R.id.textShadowColorPicker, listener::onStickerTextShadowColor);
        colors(R.id.textBgColorPicker, listener::onStickerTextBgColor);
        colors(R.id.textStrokeOuterColorPicker, listener::onStickerTextStrokeOuterColor);
        click(R.id.colorPicker_text_image, listener::onStickerTextColorPicker_Image);
        click(R.id.colorPicker_text_shadow_image, listener::onStickerTextShadowColorPicker_Image);
        click(R.id.colorPicker_text_bg_image, listener::onStickerTextBgColorPicker_Image);
        click(R.id.cancel4, listener::onStickerTextShadowColorCancel);
        // These cancel buttons send "" through the same callbacks their pickers use.
        click(R.id.cancel_Bg_Color, () -> listener.onStickerTextBgColor(""));
        click(R.id.cancel_bg_texture, () -> listener.onStickerTextBgTexture(""));

        // Opacity runs 0 to 255 and starts full at 255. Shadow runs 0 to 25 and is reported as an
        // int. Background opacity runs 0 to 255 and starts at 0.
        opacityBar = bar(R.id.sb_text_opacity, 0, 255, 255, listener::onStickerTextOpacity);
        shadowBar = bar(R.id.sb_text_shadow, 0, 25, 0, value -> listener.setTextShadow((int) value));
        bgOpacityBar = bar(R.id.sb_text_bg_opacity, 0, 255, 0, listener::onStickerTextBgOpacity);
        bar(R.id.sb_sticker_stroke, 0, 10, 0, value -> listener.onStickerTextStrokeValue((float) value));
        bar(R.id.sb_sticker_stroke_outer, 0, 10, 0, value -> listener.setTextStrokeOuterValue((float) value));
        // The tilts span -45 to 45 degrees and the curve -180 to 180, each starting at 0, the
        // middle of its range.
        horizontalBar = bar(R.id.sb_sticker_horizontal, -45, 45, 0, value -> listener.setHorizontalRotation((float) value));
        verticalBar = bar(R.id.sb_sticker_vertical, -45, 45, 0, value -> listener.setVerticalRotation((float) value));
        curveBar = bar(R.id.sb_sticker_curve_rotation, -180, 180, 0, value -> listener.setCurveRotation((float) value));

        // Each group pairs ids with enum values by index, so ids[i] reports values()[i]; for
        // example, R.id.iv_bold reports TextType.BOLD.
        choices(new int[]{R.id.left_, R.id.center_, R.id.right_}, Alignment.values(), listener::onStickerTextAlignment);
        choices(new int[]{R.id.iv_regular, R.id.iv_bold, R.id.iv_italic}, TextType.values(), listener::onStickerTextType);
        letterViews = choices(new int[]{R.id.lay_normal_letter, R.id.lay_upper, R.id.lay_lower, R.id.lay_first_letter},
                TextLetterStyle.values(), listener::onTextLetter);

        click(R.id.btnMoveUp, () -> listener.onStickerShift(StickerShift.UP));
        click(R.id.btnMoveDown, () -> listener.onStickerShift(StickerShift.DOWN));
        click(R.id.btnMoveLeft, () -> listener.onStickerShift(StickerShift.LEFT));
        click(R.id.btnMoveRight, () -> listener.onStickerShift(StickerShift.RIGHT));
        click(R.id.btnCenter, () -> listener.onStickerShift(StickerShift.CENTER));
        click(R.id.btn_inc_size, listener::onSizePlus);
        click(R.id.btn_dec_size, listener::onSizeMinus);
        click(R.id.btn_left_rotate, listener::onRotateLeft);
        click(R.id.btn_right_rotate, listener::onRotateRight);
        // Starts in multi-line mode, showing its tools and hiding the single-line ones. The
        // listener is not told about this initial mode.
        setActiveBottomBar("Multiple");
    }

    private void click(int id, Runnable action) {
        PanelControls.click(view, id, action);
    }

    private StartPointSeekBar bar(int id, double min, double max, double start, DoubleConsumer change) {
        return PanelControls.bar(view, id, min, max, start, change);
    }

    private void colors(int id, Consumer<String> pick) {
        PanelControls.colors(view, id, R.array.color_list, pick);
    }

    /**
     * Seven groups of ten names, e.g. "abstract1" to "abstract10", minus the three Christmas
     * entries removed below, leave 67 textures.
     */
    private void textures(int id, ICallBack pick) {
        ArrayList<String> names = new ArrayList<>();
        for (String group : new String[]{"abstract", "christmas", "dot", "emojiz", "lovely", "pattern", "thanksgiving"}) {
            for (int i = 1; i <= 10; i++) {
                names.add(group + i);
            }
        }
        names.removeAll(Arrays.asList("christmas5", "christmas7", "christmas9"));
        RecyclerView list = view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        TexturesListAdapter adapter = new TexturesListAdapter(context, names);
        adapter.setListener(pick);
        list.setAdapter(adapter);
    }

    /** One of a group of buttons: the tapped one is shown selected and its value reported. */
    private <E> View[] choices(int[] ids, E[] values, Consumer<E> pick) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            E value = values[i];
            views[i] = view.findViewById(ids[i]);
            // The array is fully filled before any tap can happen, so the handler reaches every
            // button and deselects all but the tapped one.
            views[i].setOnClickListener(v -> {
                for (View other : views) {
                    other.setSelected(other == v);
                }
                // Reports the value captured for this button; the loop index itself cannot be used
                // inside the lambda.
                pick.accept(value);
            });
        }
        return views;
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
    public void setUpdateShadow(int shadow) {
        shadowBar.setProgress(shadow);
    }

    @Override
    public void setUpdateBgOpacity(int opacity) {
        bgOpacityBar.setProgress(opacity);
    }

    @Override
    public void setTextLetterStyle(String letterStyle) {
        // Selects the button whose TextLetterStyle name equals letterStyle and clears the rest. A
        // string that matches no name clears them all.
        for (int i = 0; i < letterViews.length; i++) {
            letterViews[i].setSelected(TextLetterStyle.values()[i].name().equals(letterStyle));
        }
    }

    @Override
    public void setHorizontalRotation(int degrees) {
        horizontalBar.setProgress(degrees);
    }

    @Override
    public void setVerticalRotation(int degrees) {
        verticalBar.setProgress(degrees);
    }

    @Override
    public void setCurveRotation(int degrees) {
        curveBar.setProgress(degrees);
    }

    @Override
    public void setActiveBottomBar(String mode) {
        // Any mode other than "Single", null included, counts as multiple-line.
        boolean single = "Single".equals(mode);
        view.findViewById(R.id.tab_SingleLine).setSelected(single);
        view.findViewById(R.id.tab_MultipleLine).setSelected(!single);
        // a single line can curve; lines can be aligned
        view.findViewById(R.id.llTextTools_singleLine).setVisibility(single ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.llTextTools_multipleLine).setVisibility(single ? View.GONE : View.VISIBLE);
    }

    /** Each font's name written in that font; a tap picks it. */
    private class FontsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Index of the highlighted font; -1 means none is highlighted until the first tap.
         */
        private int selected = -1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_text_font, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String font = FontsHelper.fonts.get(position);
            TextView name = holder.itemView.findViewById(R.id.txt);
            // Drops the first FONTS_PREFIX.length() characters and everything from the last '.'
            // on.
            name.setText(font.substring(FontsHelper.FONTS_PREFIX.length(), font.lastIndexOf('.')));
            name.setTypeface(TextSticker.getTypeface(context, font));
            name.setSelected(position == selected);
            holder.itemView.setOnClickListener(v -> {
                // Read from the holder at tap time. The full rebind that follows clears the old
                // highlight and marks the new one.
                selected = holder.getAdapterPosition();
                notifyDataSetChanged();
                listener.onStickerTextFont(font);
            });
        }

        @Override
        public int getItemCount() {
            return FontsHelper.fonts.size();
        }
    }
}
