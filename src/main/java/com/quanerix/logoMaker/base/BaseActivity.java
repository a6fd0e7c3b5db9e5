package com.quanerix.logoMaker.base;

import androidx.appcompat.app.AppCompatActivity;

import com.quanerix.logoMaker.utility.ImageUtils;

/** Base of the app's screens: the interstitial that free users see after an action. */
public class BaseActivity extends AppCompatActivity {

    public void showInterstitialAd() {
        if (ImageUtils.isPaid(this)) {
            return;
        }
        // The ads SDK is a stand-in (stubs/): it has no interstitial to show.
    }
}
