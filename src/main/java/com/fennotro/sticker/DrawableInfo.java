/*
 * Holds one sticker's stored row as plain mutable fields with getters and setters. Text fields
 * start empty and VISIBLE starts true, so a new bean holds no null text. DrawableSticker copies it
 * through Sticker.copyOf, which needs the implicit no-argument constructor and copies every
 * instance field. The copy therefore shares the String objects, which cannot change.
 */
package com.fennotro.sticker;

/** One drawable sticker of a template, as the template database stores it. */
public class DrawableInfo {

    private int STICKER_ID;
    private int TEMPLATE_ID;
    /**
     * DrawableSticker tests this for "SHAPE" and "editImage". Any other value is decoded according
     * to the source in FIELD2.
     */
    private String STICKER_TYPE = "";
    /**
     * The source handed to the Utils decoders. With FIELD2 "Local", a path containing ":" takes a
     * different decoder.
     */
    private String STICKER_PATH = "";
    /**
     * X, Y, WIDTH, HEIGHT and ROTATION are rewritten by DrawableSticker.setGeometry on every move,
     * scale and turn.
     */
    private float X;
    private float Y;
    /**
     * Whole pixels: StickerView rounds a scaled size, so 200 × 1.26 gives 252.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * When not empty, this tints the image and overrides HUE. Text that Color.parseColor cannot
     * read gives black.
     */
    private String COLOR = "";
    /**
     * Degrees of hue rotation applied to an image. A value of 0 draws the colours unchanged.
     */
    private int HUE;
    /**
     * Passed to Paint.setAlpha for an image, so 0 is invisible and 255 is fully opaque.
     */
    private int OPACITY;
    /**
     * Mirrors the box left to right about its centre, before the rotation is applied.
     */
    private boolean FLIP;
    private float SCALE;
    /**
     * When not empty, this replaces a shape's solid fill.
     */
    private String STICKER_SHAPE_GRADIENT = "";
    /**
     * Null or "none" draws no border, "dash" and "dot" draw patterns, and any other text draws a
     * solid line.
     */
    private String STICKER_SHAPE_BORDER_TYPE = "";
    private String STICKER_SHAPE_BORDER_COLOR = "";
    /**
     * The border's alpha, from 0 to 255. It is set after the colour, so it replaces the colour's
     * own alpha.
     */
    private int STICKER_SHAPE_BORDER_VALUE;
    private String STICKER_SHAPE_SOLID_COLOR = "";
    /**
     * The alpha of the solid fill. It is also passed to the gradient bitmap.
     */
    private int STICKER_SHAPE_SOLID_VALUE;
    /**
     * Degrees about the box centre. A gesture adds its angle to the starting value without
     * wrapping.
     */
    private float ROTATION;
    /**
     * X_ROTATE and Y_ROTATE tilt an image or shape, in degrees, about the box's centre axes. When
     * both are 0, the tilt is skipped.
     */
    private int X_ROTATE;
    private int Y_ROTATE;
    private int Z_ROTATE;
    private int ORDER;
    private String FIELD1 = "";
    /**
     * FIELD2 names the image source, FIELD3 holds the mask JSON, and FIELD4 holds a shape's SVG
     * path data.
     */
    private String FIELD2 = "";
    private String FIELD3 = "";
    private String FIELD4 = "";
    private String FIELD5 = "";
    /**
     * When this reports false, StickerView skips the sticker both when drawing and when
     * hit-testing.
     */
    private boolean VISIBLE = true;

    public int getSTICKER_ID() {
        return STICKER_ID;
    }

    public void setSTICKER_ID(int STICKER_ID) {
        this.STICKER_ID = STICKER_ID;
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

    public String getSTICKER_PATH() {
        return STICKER_PATH;
    }

    public void setSTICKER_PATH(String STICKER_PATH) {
        this.STICKER_PATH = STICKER_PATH;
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

    public String getCOLOR() {
        return COLOR;
    }

    public void setCOLOR(String COLOR) {
        this.COLOR = COLOR;
    }

    public int getHUE() {
        return HUE;
    }

    public void setHUE(int HUE) {
        this.HUE = HUE;
    }

    public int getOPACITY() {
        return OPACITY;
    }

    public void setOPACITY(int OPACITY) {
        this.OPACITY = OPACITY;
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

    public String getSTICKER_SHAPE_GRADIENT() {
        return STICKER_SHAPE_GRADIENT;
    }

    public void setSTICKER_SHAPE_GRADIENT(String STICKER_SHAPE_GRADIENT) {
        this.STICKER_SHAPE_GRADIENT = STICKER_SHAPE_GRADIENT;
    }

    public String getSTICKER_SHAPE_BORDER_TYPE() {
        return STICKER_SHAPE_BORDER_TYPE;
    }

    public void setSTICKER_SHAPE_BORDER_TYPE(String STICKER_SHAPE_BORDER_TYPE) {
        this.STICKER_SHAPE_BORDER_TYPE = STICKER_SHAPE_BORDER_TYPE;
    }

    public String getSTICKER_SHAPE_BORDER_COLOR() {
        return STICKER_SHAPE_BORDER_COLOR;
    }

    public void setSTICKER_SHAPE_BORDER_COLOR(String STICKER_SHAPE_BORDER_COLOR) {
        this.STICKER_SHAPE_BORDER_COLOR = STICKER_SHAPE_BORDER_COLOR;
    }

    public int getSTICKER_SHAPE_BORDER_VALUE() {
        return STICKER_SHAPE_BORDER_VALUE;
    }

    public void setSTICKER_SHAPE_BORDER_VALUE(int STICKER_SHAPE_BORDER_VALUE) {
        this.STICKER_SHAPE_BORDER_VALUE = STICKER_SHAPE_BORDER_VALUE;
    }

    public String getSTICKER_SHAPE_SOLID_COLOR() {
        return STICKER_SHAPE_SOLID_COLOR;
    }

    public void setSTICKER_SHAPE_SOLID_COLOR(String STICKER_SHAPE_SOLID_COLOR) {
        this.STICKER_SHAPE_SOLID_COLOR = STICKER_SHAPE_SOLID_COLOR;
    }

    public int getSTICKER_SHAPE_SOLID_VALUE() {
        return STICKER_SHAPE_SOLID_VALUE;
    }

    public void setSTICKER_SHAPE_SOLID_VALUE(int STICKER_SHAPE_SOLID_VALUE) {
        this.STICKER_SHAPE_SOLID_VALUE = STICKER_SHAPE_SOLID_VALUE;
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

    /** A new sticker's colour is stored as its COLOR. */
    public void setSTC_COLOR(String STC_COLOR) {
        // Writes the same field as setCOLOR, so whichever of the two runs last wins.
        this.COLOR = STC_COLOR;
    }

    /** A hidden sticker is neither drawn, saved nor duplicated. */
    public boolean isVisible() {
        return VISIBLE;
    }
}
