// Stand-in for the Google Mobile Ads SDK: the error an ad reports when it can't be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
