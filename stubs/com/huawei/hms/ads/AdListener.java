// Stand-in for the HMS ads SDK, which can't be had here: the ad events a banner reports.
package com.huawei.hms.ads;

public abstract class AdListener
{
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdLoaded() {}
    public void onAdFailed(int errorCode) {}
    public void onAdLeave() {}
    public void onAdClosed() {}
    public void onAdImpression() {}
}
