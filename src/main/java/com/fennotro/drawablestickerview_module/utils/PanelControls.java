package com.fennotro.drawablestickerview_module.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;

/** Wiring shared by the three style panels (text, sticker, shape): each control calls its action. */
public final class PanelControls {

    private PanelControls() {
    }

    public static void click(View root, int id, Runnable action) {
        root.findViewById(id).setOnClickListener(v -> action.run());
    }

    public static StartPointSeekBar bar(View root, int id, double min, double max, double start, DoubleConsumer change) {
        StartPointSeekBar bar = root.findViewById(id);
        bar.setAbsoluteMinMaxValue(min, max);
        bar.setProgress(start);
        bar.setOnSeekBarChangeListener((seekBar, value) -> change.accept(value));
        return bar;
    }

    /** Fills a row with a swatch for each colour of the array; a tap picks it as "#rrggbb". */
    public static void colors(View root, int id, int colorListId, Consumer<String> pick) {
        LinearLayout row = root.findViewById(id);
        int side = (int) (32 * root.getResources().getDisplayMetrics().density);
        for (String color : root.getResources().getStringArray(colorListId)) {
            View swatch = new View(root.getContext());
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setOnClickListener(v -> pick.accept(color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            row.addView(swatch, params);
        }
    }
}
