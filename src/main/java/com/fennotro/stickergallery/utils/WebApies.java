package com.fennotro.stickergallery.utils;

/**
 * Addresses of the sticker server. The base comes from the system property "stickerServerUrl",
 * by default the stand-in on this machine (stubs/com/fennotro/stickerserver/StickerServer).
 */
public class WebApies {
    public static final String BASESERVERURL = System.getProperty("stickerServerUrl", "http://127.0.0.1:8765/");
    public static final String getSTICKERSData = BASESERVERURL + "getSTICKERSData";
}
