package com.obvizo.v2.modules.ads.data;

/** A native ad, handed to AdsHandlerListener.didGetNativeAd. */
public class GBNativeAd
{
}
