/*
 * Interstitial callbacks for the splash ad. Errors are logged with their message and code.
 * Dismissal starts loading a fresh ad into the same interstitial object, so that object can be
 * shown again later.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

public class SplashAdListener implements InterstitialAdListener {
    public final BFIY_Splash splash;

    public SplashAdListener(BFIY_Splash splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only a log entry is written here; nothing retries the load.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The interstitial is looked up from the splash activity when the ad is dismissed, not
        // stored when this listener was created.
        BFIY_Splash.getInterstitialAd(splash).loadAd();
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
