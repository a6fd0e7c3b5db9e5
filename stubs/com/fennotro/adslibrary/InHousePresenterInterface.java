// Stand-in for the in-house ads library's presenter (a network "more apps" and interstitial ad
// service, not served here): the type alone. Nothing creates one, so MainActivity's field stays
// null, and every use checks for that.
package com.fennotro.adslibrary;

import android.view.View;

public interface InHousePresenterInterface {
    View getView();

    boolean getMoreNewtorkCallStatus();

    void loadMoreAppAds();

    void loadInterstitialAds();
}
