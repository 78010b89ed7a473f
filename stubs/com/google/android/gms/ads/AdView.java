// Stand-in for the Google Mobile Ads SDK, which the project's registries don't serve: like the
// SDK's banner, a FrameLayout, which holds nothing here and so takes no room. It loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
