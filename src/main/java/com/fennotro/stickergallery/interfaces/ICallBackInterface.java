package com.fennotro.stickergallery.interfaces;

/**
 * A choice made in a list: its position and its value (a name or a path).
 */
public interface ICallBackInterface {
    void onComplete(int position, String value);
}
