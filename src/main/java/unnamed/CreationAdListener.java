/*
 * Interstitial callbacks that DelayedAdRunnable attaches just before showing the ad. Only
 * dismissal does anything: it opens the creations screen once the user closes the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MyCreationActivity;

public class CreationAdListener implements InterstitialAdListener {

    public final DelayedAdRunnable owner;

    public CreationAdListener(DelayedAdRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Two hops: DelayedAdRunnable.owner is the SplashRunnable, and its splash field is the
        // activity that starts the next screen.
        Activity activity = owner.owner.splash;
        activity.startActivity(new Intent(activity, BFIY_MyCreationActivity.class));
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
