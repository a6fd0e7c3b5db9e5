package com.fennotro.adslibrary.Utils;

/** A tap on an app of the "more apps" list: its package name (the view's tag), name and account. */
public interface ICallBack {
    void onItemClick(Object packageName, String appName, String appAccountName);
}
