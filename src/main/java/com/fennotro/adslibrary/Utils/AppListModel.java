/*
 * Holds one app's name, package name, icon URL and account name, all set once in the constructor.
 * Every field is final and has only a getter, so an entry never changes after it is built; nulls
 * are kept as given.
 */
package com.fennotro.adslibrary.Utils;

/** One app of the "more apps" list. */
public class AppListModel {
    private final String appName;
    private final String appPackageName;
    private final String appIconUrl;
    private final String appAccountName;

    public AppListModel(String appName, String appPackageName, String appIconUrl, String appAccountName) {
        this.appName = appName;
        this.appPackageName = appPackageName;
        this.appIconUrl = appIconUrl;
        this.appAccountName = appAccountName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppAccountName() {
        return appAccountName;
    }
}
