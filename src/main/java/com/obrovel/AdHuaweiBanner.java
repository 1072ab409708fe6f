/*
 * Builds a Huawei banner ad view that starts loading as soon as it is constructed. The constructor
 * sets the ad id, a fixed 360x57 size and a listener, then requests an ad. Of the listener
 * callbacks, only a close reports anything, sending a "banner"/"close" event through App.OnEvent.
 */
package com.obrovel;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

public class AdHuaweiBanner extends BannerView {
    public AdHuaweiBanner(Context context, String adid) {
        super(context);
        setAdId(adid);
        setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        // Registered before loadAd so that callbacks from the first request reach this listener.
        setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(int errorCode) {

            }

            @Override
            public void onAdLeave()
            {

            }

            @Override
            public void onAdClosed()
            {
                App.OnEvent("banner", "close");
            }

            @Override
            public void onAdImpression()
            {
            }
        });

        // Called last so the request carries the id and size set above; the default AdParam adds
        // no extra targeting.
        loadAd(new AdParam.Builder().build());
    }
}
