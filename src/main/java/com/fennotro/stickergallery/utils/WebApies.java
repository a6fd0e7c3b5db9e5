package com.fennotro.stickergallery.utils;

/**
 * The sticker server. Its address is a setting: the system property "stickers.server", by
 * default a server on this machine.
 */
public class WebApies {

    public static String BASESERVERURL = System.getProperty("stickers.server", "http://127.0.0.1:8080/");
}
