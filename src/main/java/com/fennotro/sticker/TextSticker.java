/*
 * Lays out and paints one text sticker from its TextInfo, which also stores the sticker's
 * position, size and rotation. resizeText builds the typeface, applies letter case, fits the size
 * to the box and builds a StaticLayout; setGeometry calls it when the box size changes, and
 * drawContent calls it when no layout exists yet. drawContent tilts the canvas and paints the
 * background, then hands either the layout or a curved path to drawLetters, which paints an
 * optional outline and then the fill through one shared TextPaint. Fonts and texture bitmaps are
 * cached in static maps shared by all instances.
 */
package com.fennotro.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A text sticker drawing what its TextInfo holds: font and style, colour or texture, opacity,
 * shadow, background colour or texture with its opacity, outer stroke, alignment, letter style,
 * single or multiple line (FIELD3), the X/Y tilt and the curve (Z_ROTATE). The text size is the
 * largest that fits the box (Utils.getOptimumTextSize), kept in TEXT_SIZE.
 */
public class TextSticker extends Sticker {

    /**
     * Keyed by the font name as given; a font that fails to load is stored as Typeface.DEFAULT, so
     * its asset is not tried again.
     */
    private static final Map<String, Typeface> FONTS = new HashMap<>();
    /**
     * Decoded texture bitmaps keyed by drawable name; a name that resolves to nothing is not
     * stored, so it is looked up again on every draw.
     */
    private static final Map<String, Bitmap> TEXTURES = new HashMap<>();

    private final Context context;
    private final TextInfo textInfo;
    /**
     * Shared by the layout and both drawing passes; drawLetters sets colour, shader, alpha, style
     * and stroke width before each pass.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private StaticLayout layout;
    /**
     * The text as it is drawn, after letter style and, in single-line mode, after non-breaking
     * spaces; the curved path measures and draws this same text.
     */
    private String shownText;
    /** Thickens the letters with a stroke of their own colour; the database has no column for it. */
    private float strokeWidth;

    public TextSticker(Context context, TextInfo textInfo) {
        this.context = context;
        this.textInfo = copyOf(textInfo);
    }

    /** The font of an asset path such as "fonts/Adinda.ttf"; the default font when it is absent. */
    public static Typeface getTypeface(Context context, String fontName) {
        Typeface typeface = FONTS.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            FONTS.put(fontName, typeface);
        }
        return typeface;
    }

    public TextInfo getTextInfo() {
        return textInfo;
    }

    public String getText() {
        return textInfo.getTEXT();
    }

    public int getAlpha() {
        return textInfo.getTEXT_OPACITY();
    }

    public int getShadow() {
        return textInfo.getSHADOW_VALUE();
    }

    public int getBgAlpha() {
        return textInfo.getBG_OPACITY();
    }

    public String getTextLetterStyle() {
        return textInfo.getTEXT_CAPS();
    }

    public int getXRotation() {
        return textInfo.getX_ROTATE();
    }

    public int getYRotation() {
        return textInfo.getY_ROTATE();
    }

    public int getZRotation() {
        return textInfo.getZ_ROTATE();
    }

    /** FIELD3: "Single" or "Multiple" line. */
    public String getLineMode() {
        return textInfo.getFIELD3();
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /** Fits the text to the box again, after a change of text, font, style or size. */
    public void resizeText() {
        int style = Typeface.NORMAL;
        try {
            // The empty default, like null, throws NumberFormatException and leaves NORMAL; a
            // number such as 3 gives bold italic.
            style = Integer.parseInt(textInfo.getTEXT_STYLE());
        } catch (NumberFormatException e) {
            // no style stored: regular
        }
        paint.setTypeface(Typeface.create(getTypeface(context, textInfo.getFONT_NAME()), style));
        shownText = letterStyle(textInfo.getTEXT() == null ? "" : textInfo.getTEXT());
        if ("Single".equals(textInfo.getFIELD3())) {
            // no break at spaces: the size shrinks until the whole text fits one line
            shownText = shownText.replace(' ', '\u00A0');
        }
        // Each side is at least 1, so a zero-size box still gives StaticLayout a positive width.
        RectF box = new RectF(0, 0, Math.max(1, getWidth()), Math.max(1, getHeight()));
        // The search covers sizes from 1 to one past the box height, so 1 to 81 for a box 80
        // pixels high; it measures with paint, whose typeface must already be set by the lines
        // above.
        int size = Utils.getOptimumTextSize(1, (int) box.height() + 1, shownText, box, paint);
        // Written back so that TEXT_SIZE holds the size of the current layout.
        textInfo.setTEXT_SIZE(size);
        paint.setTextSize(size);
        // Lines wrap at the box width, except where spaces were made non-breaking; the line
        // spacing multiplier is 1, the extra spacing 0, and font padding is on.
        layout = new StaticLayout(shownText, paint, (int) box.width(), alignment(), 1, 0, true);
    }

    private String letterStyle(String text) {
        // String.valueOf turns a null TEXT_CAPS into "null", which falls to the default branch
        // instead of throwing in the switch.
        switch (String.valueOf(textInfo.getTEXT_CAPS())) {
            case "UPPER":
                return text.toUpperCase(Locale.getDefault());
            case "LOWER":
                return text.toLowerCase(Locale.getDefault());
            case "FIRST_CAPS":
                // The whole text is lowered first, then each character at the start or after
                // whitespace is raised, so "hELLO wORLD" becomes "Hello World".
                StringBuilder builder = new StringBuilder(text.toLowerCase(Locale.getDefault()));
                for (int i = 0; i < builder.length(); i++) {
                    if (i == 0 || Character.isWhitespace(builder.charAt(i - 1))) {
                        builder.setCharAt(i, Character.toUpperCase(builder.charAt(i)));
                    }
                }
                return builder.toString();
            default:
                return text;
        }
    }

    private Layout.Alignment alignment() {
        // Uses the same null guard as letterStyle; ALIGN_NORMAL and ALIGN_OPPOSITE follow the text
        // direction, so "L" means left only for left-to-right text.
        switch (String.valueOf(textInfo.getTEXT_GRAVITY())) {
            case "L":
                return Layout.Alignment.ALIGN_NORMAL;
            case "R":
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_CENTER;
        }
    }

    @Override
    public float getX() {
        return textInfo.getX();
    }

    @Override
    public float getY() {
        return textInfo.getY();
    }

    @Override
    public int getWidth() {
        return textInfo.getWIDTH();
    }

    @Override
    public int getHeight() {
        return textInfo.getHEIGHT();
    }

    @Override
    public float getRotation() {
        return textInfo.getROTATION();
    }

    @Override
    protected boolean isFlipped() {
        return textInfo.getFLIP();
    }

    @Override
    public void setGeometry(float x, float y, int width, int height, float rotation) {
        // Compared before the setters overwrite the old size; a move or a rotation alone keeps the
        // fitted layout.
        boolean resized = width != getWidth() || height != getHeight();
        textInfo.setX(x);
        textInfo.setY(y);
        textInfo.setWIDTH(width);
        textInfo.setHEIGHT(height);
        textInfo.setROTATION(rotation);
        if (resized || layout == null) {
            resizeText();
        }
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (layout == null) {
            resizeText();
        }
        int w = getWidth(), h = getHeight();
        // The canvas is tilted before anything is painted, so the background and the text share
        // the same X/Y rotation.
        rotate3d(canvas, w, h, textInfo.getX_ROTATE(), textInfo.getY_ROTATE());
        Shader bgTexture = texture(textInfo.getBG_TEXTURE());
        if (bgTexture != null || !isEmpty(textInfo.getBG_COLOR())) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            // setAlpha must come after setColor, because setColor replaces the alpha; when a
            // texture shader is present, it supplies the pixels and BG_OPACITY still applies.
            background.setColor(parseColor(textInfo.getBG_COLOR(), Color.WHITE));
            background.setShader(bgTexture);
            background.setAlpha(textInfo.getBG_OPACITY());
            canvas.drawRect(0, 0, w, h, background);
        }
        if (textInfo.getZ_ROTATE() != 0) {
            float sweep = Math.min(Math.abs(textInfo.getZ_ROTATE()), 359);
            // Chosen so the arc's length equals the text width, since arc length is radius × sweep
            // × π / 180; text 314 pixels wide over 90 degrees gives a radius of about 200.
            float radius = (float) (paint.measureText(shownText) * 180 / (Math.PI * sweep));
            // The arc passes through the middle of the box: bulging up for a positive curve.
            float centreY = textInfo.getZ_ROTATE() > 0 ? h / 2f + radius : h / 2f - radius;
            RectF oval = new RectF(w / 2f - radius, centreY - radius, w / 2f + radius, centreY + radius);
            Path arc = new Path();
            // Angles run clockwise from the right, so 270 is the top: for a 90-degree sweep, a
            // positive curve runs from 225 to 315, and a negative one runs backwards from 135 to
            // 45, so the text reads left to right in both cases.
            if (textInfo.getZ_ROTATE() > 0) {
                arc.addArc(oval, 270 - sweep / 2, sweep);
            } else {
                arc.addArc(oval, 90 + sweep / 2, -sweep);
            }
            // Moves the text a third of its size below the path.
            float lift = paint.getTextSize() / 3;
            drawLetters(() -> canvas.drawTextOnPath(shownText, arc, 0, lift, paint));
        } else {
            // Centres the laid-out lines vertically: a 60-pixel layout in a 100-pixel box starts
            // 20 pixels down. The curved branch ignores the layout's line breaks.
            canvas.translate(0, (h - layout.getHeight()) / 2f);
            drawLetters(() -> layout.draw(canvas));
        }
    }

    /** Draws the outer stroke (when set) under the letters; the shadow falls from the first pass. */
    private void drawLetters(Runnable draw) {
        // Set before either pass; when an outline is drawn, its pass clears the shadow layer, so
        // the fill adds no second shadow.
        if (textInfo.getSHADOW_VALUE() > 0) {
            float radius = textInfo.getSHADOW_VALUE();
            paint.setShadowLayer(radius, radius / 2, radius / 2, parseColor(textInfo.getSHADOW_COLOR(), Color.BLACK));
        }
        if (textInfo.getTEXT_STOCK_VALUE() > 0 && !isEmpty(textInfo.getTEXT_STOCK_COLOR())) {
            // The texture is dropped so that the outline is a solid colour.
            paint.setShader(null);
            paint.setColor(parseColor(textInfo.getTEXT_STOCK_COLOR(), Color.BLACK));
            paint.setAlpha(textInfo.getTEXT_OPACITY());
            paint.setStyle(Paint.Style.STROKE);
            // A stroke is centred on the glyph edge, so doubling the value puts that many pixels
            // outside the letters: a value of 3 with no extra stroke gives a width of 6, with 3
            // outside.
            paint.setStrokeWidth(strokeWidth + textInfo.getTEXT_STOCK_VALUE() * 2);
            draw.run();
            paint.clearShadowLayer();
        }
        paint.setColor(parseColor(textInfo.getTEXT_COLOR(), Color.BLACK));
        paint.setShader(texture(textInfo.getTEXT_TEXTURE()));
        paint.setAlpha(textInfo.getTEXT_OPACITY());
        // When strokeWidth is set, the fill is also stroked, which thickens each letter by half
        // that width on every side.
        paint.setStyle(strokeWidth > 0 ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        draw.run();
        // Cleared so the shadow does not carry into a later draw after SHADOW_VALUE drops to zero.
        paint.clearShadowLayer();
    }

    /** A texture is a drawable named in the app, tiled. */
    private Shader texture(String name) {
        if (isEmpty(name)) {
            return null;
        }
        Bitmap bitmap = TEXTURES.get(name);
        if (bitmap == null) {
            // getIdentifier returns 0 when no drawable has that name; a failed decode also returns
            // null and leaves the cache unchanged.
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            bitmap = id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
            if (bitmap == null) {
                return null;
            }
            TEXTURES.put(name, bitmap);
        }
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
