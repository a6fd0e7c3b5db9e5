package com.fennotro.stickergallery.interfaces;

/**
 * A tap on a sticker or mask: its position in the list and its name, or the local path of a
 * downloaded server sticker ("" when the download failed).
 */
public interface ICallBackInterface {
    void onComplete(int position, String value);
}
