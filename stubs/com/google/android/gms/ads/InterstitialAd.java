// Stand-in for Google's ads SDK (play-services-ads), which no package registry serves here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * There is no ad server: every load fails with no fill, so there is never an ad to show.
 */
public class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
    }
}
