// Stand-in for the ad service's SDK: the blank ad-options marker beside a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AdOptionsView extends ImageView {
    public AdOptionsView(Context context, NativeAd nativeAd, ViewGroup nativeAdLayout) {
        super(context);
    }
}
