// Stand-in for the HMS ads SDK, which can't be had here: a banner's size, 360x57 dp.
package com.huawei.hms.ads;

public class BannerAdSize
{
    public static final BannerAdSize BANNER_SIZE_360_57 = new BannerAdSize();

    private BannerAdSize()
    {
    }
}
