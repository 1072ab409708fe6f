// Stand-in for the HMS ads SDK, which can't be had here: an ad request, with no options.
package com.huawei.hms.ads;

public class AdParam
{
    public static class Builder
    {
        public AdParam build()
        {
            return new AdParam();
        }
    }
}
