/*
 * Fills the splash screen's native ad slot once the ad loads. It inflates the ad layout into the
 * banner container and adds an AdChoices view. It copies the ad's title, body, social context,
 * call to action and sponsored label into the inflated views. Finally it registers the layout with
 * the ad so the title and button respond to clicks. Errors are only logged.
 */
package unnamed;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;
import com.ralladex.photo.frame.ButterflyPhotoFrame.R;

import java.util.ArrayList;
import java.util.List;

public class SplashNativeAdListener implements NativeAdListener {
    public final BFIY_Splash splash;

    public SplashNativeAdListener(BFIY_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity check: the layout is filled only for the splash activity's current native ad;
        // callbacks carrying any other ad object do nothing.
        if (BFIY_Splash.getNativeAd(splash) != null && BFIY_Splash.getNativeAd(splash) == ad) {
            // Drops any earlier view registration before the layout is rebuilt and registered
            // again at the end of this block.
            BFIY_Splash.getNativeAd(splash).unregisterView();
            BFIY_Splash.setBannerLayout(splash, splash.findViewById(R.id.native_ad_container));
            LayoutInflater inflater = LayoutInflater.from(splash.getApplicationContext());
            // Inflated with attachToRoot false so the banner layout supplies the layout params;
            // the next line then adds the content explicitly.
            BFIY_Splash.setContentLayout(splash, (LinearLayout) inflater.inflate(R.layout.bfly_native_ad_layout, BFIY_Splash.getBannerLayout(splash), false));
            BFIY_Splash.getBannerLayout(splash).addView(BFIY_Splash.getContentLayout(splash));
            // Looked up on the whole activity, whose view tree by now includes the content just
            // added.
            LinearLayout adChoicesContainer = splash.findViewById(R.id.ad_choices_container);
            // Inserted at index 0 so the AdChoices view comes before any children the container
            // already holds.
            adChoicesContainer.addView(new AdChoicesView(splash.getApplicationContext(), BFIY_Splash.getNativeAd(splash), true), 0);
            AdIconView nativeAdIcon = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = BFIY_Splash.getContentLayout(splash).findViewById(R.id.native_ad_call_to_action);
            nativeAdTitle.setText(BFIY_Splash.getNativeAd(splash).getAdvertiserName());
            nativeAdBody.setText(BFIY_Splash.getNativeAd(splash).getAdBodyText());
            nativeAdSocialContext.setText(BFIY_Splash.getNativeAd(splash).getAdSocialContext());
            // INVISIBLE keeps the button's space in the layout when the ad has no call to action,
            // unlike GONE.
            nativeAdCallToAction.setVisibility(BFIY_Splash.getNativeAd(splash).hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(BFIY_Splash.getNativeAd(splash).getAdCallToAction());
            sponsoredLabel.setText(BFIY_Splash.getNativeAd(splash).getSponsoredTranslation());
            // Only the title and the call-to-action button go in the clickable list; media and
            // icon are passed as their own arguments below.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Registration uses the inflated content layout as the ad's root view.
            BFIY_Splash.getNativeAd(splash).registerViewForInteraction(BFIY_Splash.getContentLayout(splash), nativeAdMedia, nativeAdIcon, clickableViews);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logging is the whole of error handling; the slot simply stays empty.
        Log.e("Native Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
