/*
 * Stores one template's values with a plain getter and setter per field, none of which checks or
 * converts anything. String fields start as "", so their getters return "" rather than null unless
 * a setter stores null, and int fields start at 0.
 */
package com.fennotro.DisplayLogoView.model;

/** One template of the template database: its size, background, corners or mask. */
public class TemplateInfo {

    /**
     * Stays 0 until setTEMPLATE_ID is called.
     */
    private int TEMPLATE_ID;
    private String THUMB_NAME = "";
    private String TEMPLATE_CATEGORY = "";
    /**
     * WIDTH and HEIGHT take any int; nothing here keeps them positive.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * BackgroundImageView compares this with "GRADIENT" and "COLOR"; any other value, "" included,
     * gives a white background.
     */
    private String BG_TYPE = "";
    private String BG_PATH = "";
    /**
     * Read only when BG_TYPE is "COLOR" and passed to Color.parseColor, so it needs a form like
     * "#RRGGBB" or "#AARRGGBB"; text that fails to parse gives white.
     */
    private String BG_COLOR = "";
    /**
     * Read only when BG_TYPE is "GRADIENT": a JSON object whose Orientation is a
     * GradientDrawable.Orientation constant name and whose Color1 and Color2 are colour strings.
     */
    private String BG_GRADIENT = "";
    private String USER_IMAGE_PATH = "";
    /**
     * BLUR_VALUE and OVERLAY_VALUE are plain ints with no range kept here.
     */
    private int BLUR_VALUE;
    private String OVERLAY_NAME = "";
    private int OVERLAY_VALUE;
    private String SHAPE_NAME = "";
    /**
     * Held as a String rather than a number, so a reader must parse it itself.
     */
    private String CORNER_VALUE = "";
    /**
     * FIELD1 to FIELD5 hold whatever a caller stores; nothing here reads them or gives them a
     * meaning.
     */
    private String FIELD1 = "";
    private String FIELD2 = "";
    private String FIELD3 = "";
    private String FIELD4 = "";
    private String FIELD5 = "";

    public int getTEMPLATE_ID() {
        return TEMPLATE_ID;
    }

    public void setTEMPLATE_ID(int TEMPLATE_ID) {
        this.TEMPLATE_ID = TEMPLATE_ID;
    }

    public String getTHUMB_NAME() {
        return THUMB_NAME;
    }

    public void setTHUMB_NAME(String THUMB_NAME) {
        this.THUMB_NAME = THUMB_NAME;
    }

    public String getTEMPLATE_CATEGORY() {
        return TEMPLATE_CATEGORY;
    }

    public void setTEMPLATE_CATEGORY(String TEMPLATE_CATEGORY) {
        this.TEMPLATE_CATEGORY = TEMPLATE_CATEGORY;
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

    public String getBG_TYPE() {
        return BG_TYPE;
    }

    public void setBG_TYPE(String BG_TYPE) {
        this.BG_TYPE = BG_TYPE;
    }

    public String getBG_PATH() {
        return BG_PATH;
    }

    public void setBG_PATH(String BG_PATH) {
        this.BG_PATH = BG_PATH;
    }

    public String getBG_COLOR() {
        return BG_COLOR;
    }

    public void setBG_COLOR(String BG_COLOR) {
        this.BG_COLOR = BG_COLOR;
    }

    public String getBG_GRADIENT() {
        return BG_GRADIENT;
    }

    public void setBG_GRADIENT(String BG_GRADIENT) {
        this.BG_GRADIENT = BG_GRADIENT;
    }

    public String getUSER_IMAGE_PATH() {
        return USER_IMAGE_PATH;
    }

    public void setUSER_IMAGE_PATH(String USER_IMAGE_PATH) {
        this.USER_IMAGE_PATH = USER_IMAGE_PATH;
    }

    public int getBLUR_VALUE() {
        return BLUR_VALUE;
    }

    public void setBLUR_VALUE(int BLUR_VALUE) {
        this.BLUR_VALUE = BLUR_VALUE;
    }

    public String getOVERLAY_NAME() {
        return OVERLAY_NAME;
    }

    public void setOVERLAY_NAME(String OVERLAY_NAME) {
        this.OVERLAY_NAME = OVERLAY_NAME;
    }

    public int getOVERLAY_VALUE() {
        return OVERLAY_VALUE;
    }

    public void setOVERLAY_VALUE(int OVERLAY_VALUE) {
        this.OVERLAY_VALUE = OVERLAY_VALUE;
    }

    public String getSHAPE_NAME() {
        return SHAPE_NAME;
    }

    public void setSHAPE_NAME(String SHAPE_NAME) {
        this.SHAPE_NAME = SHAPE_NAME;
    }

    public String getCORNER_VALUE() {
        return CORNER_VALUE;
    }

    public void setCORNER_VALUE(String CORNER_VALUE) {
        this.CORNER_VALUE = CORNER_VALUE;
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
