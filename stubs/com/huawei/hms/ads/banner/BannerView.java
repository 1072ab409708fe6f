// Stand-in for the HMS ads SDK, which can't be had here. No ad service is reached: a load is
// answered on the main thread with a failure (no ad), as the SDK answers when it gets none.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends FrameLayout
{
    private static final int NO_AD = 3;

    private String adId;
    private BannerAdSize bannerAdSize;
    private AdListener adListener;
    private boolean loading;

    public BannerView(Context context)
    {
        super(context);
    }

    public void setAdId(String adId) { this.adId = adId; }
    public String getAdId() { return adId; }
    public void setBannerAdSize(BannerAdSize size) { bannerAdSize = size; }
    public BannerAdSize getBannerAdSize() { return bannerAdSize; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public AdListener getAdListener() { return adListener; }
    public boolean isLoading() { return loading; }

    /**
     * This stub ignores param, unlike the SDK, which builds its ad request from it.
     */
    public void loadAd(AdParam param)
    {
        loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                loading = false;
                if (adListener != null)
                    adListener.onAdFailed(NO_AD);
            }
        });
    }
}
