/*
 * Picks a drawable from the template in setTemplate and clips it to a rounded rectangle in every
 * onDraw. A GRADIENT type builds a two-colour GradientDrawable from the JSON, a COLOR type builds
 * a ColorDrawable, and any other type or any exception ends in white.
 */
package com.fennotro.DisplayLogoView.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.fennotro.DisplayLogoView.model.TemplateInfo;

import org.json.JSONObject;

/**
 * A template's background behind its preview, with rounded corners: its colour, or its gradient
 * (the JSON {Orientation, Color1, Color2} the editor stores). Picture backgrounds show white.
 */
public class BackgroundImageView extends AppCompatImageView {
    /**
     * Reused on every draw and reset first, so rounded rectangles from earlier frames do not pile
     * up in it.
     */
    private final Path clip = new Path();

    public BackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTemplate(TemplateInfo info) {
        // A null info throws here and is caught below, so it also ends in white.
        try {
            if (info.getBG_TYPE().equals("GRADIENT")) {
                JSONObject gradientJson = new JSONObject(info.getBG_GRADIENT());
                // valueOf needs an exact constant name such as "TOP_BOTTOM"; any other text throws
                // IllegalArgumentException, which the catch turns into white.
                setImageDrawable(new GradientDrawable(GradientDrawable.Orientation.valueOf(gradientJson.getString("Orientation")),
                        new int[]{Color.parseColor(gradientJson.getString("Color1")), Color.parseColor(gradientJson.getString("Color2"))}));
                // The return skips the white fallback below; only other types or a failed parse
                // reach it.
                return;
            } else if (info.getBG_TYPE().equals("COLOR")) {
                setImageDrawable(new ColorDrawable(Color.parseColor(info.getBG_COLOR())));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setImageDrawable(new ColorDrawable(Color.WHITE));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius follows the width alone: a view 320 px wide gets 20 px corners
        // whatever its height.
        float radius = getWidth() / 16f;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the drawable would paint square corners.
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
