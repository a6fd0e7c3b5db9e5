/*
 * Holds one text sticker's settings as plain get/set pairs, one per stored column. Setters store
 * their argument as given, with no checks or conversions, and getters return it. String fields
 * start as empty strings rather than null, numbers start at zero and FLIP starts false.
 * TextSticker reads these values to lay out and paint the text, and writes back the fitted
 * TEXT_SIZE and the sticker's geometry.
 */
package com.fennotro.sticker;

/** One text sticker of a template, as the template database stores it. */
public class TextInfo {

    private int TEXT_ID;
    private int TEMPLATE_ID;
    private String STICKER_TYPE = "";
    private String TEXT = "";
    /**
     * X, Y, WIDTH, HEIGHT and ROTATION are what TextSticker reports as its geometry, and its
     * setGeometry overwrites all five together.
     */
    private float X;
    private float Y;
    /**
     * A change to WIDTH or HEIGHT made through setGeometry refits the text; when fitting, the box
     * is treated as at least 1 by 1.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * An asset path given to Typeface.createFromAsset; a name that fails to load draws in the
     * default font.
     */
    private String FONT_NAME = "";
    /**
     * Parsed by TextSticker's parseColor with black as the fallback; a TEXT_TEXTURE that names a
     * drawable is tiled over it as a shader.
     */
    private String TEXT_COLOR = "";
    private String TEXT_TEXTURE = "";
    /**
     * Applied with Paint.setAlpha to both the outline and the fill, so 0 to 255 is the meaningful
     * range; the default of 0 draws the letters fully transparent.
     */
    private int TEXT_OPACITY;
    private String SHADOW_COLOR = "";
    /**
     * Shadow blur radius, with the shadow offset right and down by half of it: a value of 8 gives
     * a blur of 8 at (4, 4); zero or less draws no shadow.
     */
    private int SHADOW_VALUE;
    /**
     * The background rectangle is drawn only when BG_COLOR or BG_TEXTURE is non-empty, with white
     * as parseColor's fallback colour.
     */
    private String BG_COLOR = "";
    private String BG_TEXTURE = "";
    private int BG_OPACITY;
    /**
     * "L" aligns left and "R" aligns right; any other value, including the empty default, centres
     * the lines.
     */
    private String TEXT_GRAVITY = "";
    /**
     * Holds a Typeface style number as text, such as "1" for bold; anything that does not parse as
     * an integer means regular.
     */
    private String TEXT_STYLE = "";
    private boolean FLIP;
    private float SCALE;
    /**
     * An output rather than an input: each run of resizeText overwrites it with the fitted size.
     */
    private int TEXT_SIZE;
    /**
     * "UPPER", "LOWER" or "FIRST_CAPS"; any other value leaves the text as typed.
     */
    private String TEXT_CAPS = "";
    private String TEXT_GRADIENT = "";
    /**
     * The outline colour; an outline is drawn only when this is non-empty and TEXT_STOCK_VALUE is
     * above zero.
     */
    private String TEXT_STOCK_COLOR = "";
    /**
     * Outline thickness outside the glyph edge: the stroke is drawn at twice this width plus the
     * sticker's own stroke width, and half of a stroke lies inside the letters.
     */
    private float TEXT_STOCK_VALUE;
    private float ROTATION;
    /**
     * X_ROTATE and Y_ROTATE are passed to rotate3d, which tilts the whole sticker, background
     * included.
     */
    private int X_ROTATE;
    private int Y_ROTATE;
    /**
     * Curve in degrees of arc: a positive value bulges up, a negative one bulges down and zero
     * draws straight; magnitudes above 359 are clamped to 359.
     */
    private int Z_ROTATE;
    private int ORDER;
    private String FIELD1 = "";
    private String FIELD2 = "";
    /**
     * "Single" keeps all the text on one line; any other value lets lines wrap at spaces.
     */
    private String FIELD3 = "";
    private String FIELD4 = "";
    private String FIELD5 = "";

    public int getTEXT_ID() {
        return TEXT_ID;
    }

    public void setTEXT_ID(int TEXT_ID) {
        this.TEXT_ID = TEXT_ID;
    }

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getSTICKER_TYPE() {
        return STICKER_TYPE;
    }

    public void setSTICKER_TYPE(String STICKER_TYPE) {
        this.STICKER_TYPE = STICKER_TYPE;
    }

    public String getTEXT() {
        return TEXT;
    }

    public void setTEXT(String TEXT) {
        this.TEXT = TEXT;
    }

    public float getX() {
        return X;
    }

    public void setX(float X) {
        this.X = X;
    }

    public float getY() {
        return Y;
    }

    public void setY(float Y) {
        this.Y = Y;
    }

    public int getWIDTH() {
        return WIDTH;
    }

    public void setWIDTH(int WIDTH) {
        this.WIDTH = WIDTH;
    }

    public int getHEIGHT() {
        return HEIGHT;
    }

    public void setHEIGHT(int HEIGHT) {
        this.HEIGHT = HEIGHT;
    }

    public String getFONT_NAME() {
        return FONT_NAME;
    }

    public void setFONT_NAME(String FONT_NAME) {
        this.FONT_NAME = FONT_NAME;
    }

    public String getTEXT_COLOR() {
        return TEXT_COLOR;
    }

    public void setTEXT_COLOR(String TEXT_COLOR) {
        this.TEXT_COLOR = TEXT_COLOR;
    }

    public String getTEXT_TEXTURE() {
        return TEXT_TEXTURE;
    }

    public void setTEXT_TEXTURE(String TEXT_TEXTURE) {
        this.TEXT_TEXTURE = TEXT_TEXTURE;
    }

    public int getTEXT_OPACITY() {
        return TEXT_OPACITY;
    }

    public void setTEXT_OPACITY(int TEXT_OPACITY) {
        this.TEXT_OPACITY = TEXT_OPACITY;
    }

    public String getSHADOW_COLOR() {
        return SHADOW_COLOR;
    }

    public void setSHADOW_COLOR(String SHADOW_COLOR) {
        this.SHADOW_COLOR = SHADOW_COLOR;
    }

    public int getSHADOW_VALUE() {
        return SHADOW_VALUE;
    }

    public void setSHADOW_VALUE(int SHADOW_VALUE) {
        this.SHADOW_VALUE = SHADOW_VALUE;
    }

    public String getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(String BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public String getBG_TEXTURE() {
        return BG_TEXTURE;
    }

    public void setBG_TEXTURE(String BG_TEXTURE) {
        this.BG_TEXTURE = BG_TEXTURE;
    }

    public int getBG_OPACITY() {
        return BG_OPACITY;
    }

    public void setBG_OPACITY(int BG_OPACITY) {
        this.BG_OPACITY = BG_OPACITY;
    }

    public String getTEXT_GRAVITY() {
        return TEXT_GRAVITY;
    }

    public void setTEXT_GRAVITY(String TEXT_GRAVITY) {
        this.TEXT_GRAVITY = TEXT_GRAVITY;
    }

    public String getTEXT_STYLE() {
        return TEXT_STYLE;
    }

    public void setTEXT_STYLE(String TEXT_STYLE) {
        this.TEXT_STYLE = TEXT_STYLE;
    }

    public boolean getFLIP() {
        return FLIP;
    }

    public void setFLIP(boolean FLIP) {
        this.FLIP = FLIP;
    }

    public float getSCALE() {
        return SCALE;
    }

    public void setSCALE(float SCALE) {
        this.SCALE = SCALE;
    }

    public int getTEXT_SIZE() {
        return TEXT_SIZE;
    }

    public void setTEXT_SIZE(int TEXT_SIZE) {
        this.TEXT_SIZE = TEXT_SIZE;
    }

    public String getTEXT_CAPS() {
        return TEXT_CAPS;
    }

    public void setTEXT_CAPS(String TEXT_CAPS) {
        this.TEXT_CAPS = TEXT_CAPS;
    }

    public String getTEXT_GRADIENT() {
        return TEXT_GRADIENT;
    }

    public void setTEXT_GRADIENT(String TEXT_GRADIENT) {
        this.TEXT_GRADIENT = TEXT_GRADIENT;
    }

    public String getTEXT_STOCK_COLOR() {
        return TEXT_STOCK_COLOR;
    }

    public void setTEXT_STOCK_COLOR(String TEXT_STOCK_COLOR) {
        this.TEXT_STOCK_COLOR = TEXT_STOCK_COLOR;
    }

    public float getTEXT_STOCK_VALUE() {
        return TEXT_STOCK_VALUE;
    }

    public void setTEXT_STOCK_VALUE(float TEXT_STOCK_VALUE) {
        this.TEXT_STOCK_VALUE = TEXT_STOCK_VALUE;
    }

    public float getROTATION() {
        return ROTATION;
    }

    public void setROTATION(float ROTATION) {
        this.ROTATION = ROTATION;
    }

    public int getX_ROTATE() {
        return X_ROTATE;
    }

    public void setX_ROTATE(int X_ROTATE) {
        this.X_ROTATE = X_ROTATE;
    }

    public int getY_ROTATE() {
        return Y_ROTATE;
    }

    public void setY_ROTATE(int Y_ROTATE) {
        this.Y_ROTATE = Y_ROTATE;
    }

    public int getZ_ROTATE() {
        return Z_ROTATE;
    }

    public void setZ_ROTATE(int Z_ROTATE) {
        this.Z_ROTATE = Z_ROTATE;
    }

    public int getORDER() {
        return ORDER;
    }

    public void setORDER(int ORDER) {
        this.ORDER = ORDER;
    }

    public String getFIELD1() {
        return FIELD1;
    }

    public void setFIELD1(String FIELD1) {
        this.FIELD1 = FIELD1;
    }

    public String getFIELD2() {
        return FIELD2;
    }

    public void setFIELD2(String FIELD2) {
        this.FIELD2 = FIELD2;
    }

    public String getFIELD3() {
        return FIELD3;
    }

    public void setFIELD3(String FIELD3) {
        this.FIELD3 = FIELD3;
    }

    public String getFIELD4() {
        return FIELD4;
    }

    public void setFIELD4(String FIELD4) {
        this.FIELD4 = FIELD4;
    }

    public String getFIELD5() {
        return FIELD5;
    }

    public void setFIELD5(String FIELD5) {
        this.FIELD5 = FIELD5;
    }
}
