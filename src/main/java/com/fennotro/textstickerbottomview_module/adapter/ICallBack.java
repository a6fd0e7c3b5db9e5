package com.fennotro.textstickerbottomview_module.adapter;

/** A texture was picked: its drawable name. */
public interface ICallBack {
    void onComplete(String textureName);
}
