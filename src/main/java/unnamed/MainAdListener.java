/*
 * Interstitial callbacks that SplashAdRunnable attaches just before showing the splash ad. Only
 * dismissal acts: it opens the main screen once the user closes the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MainActivity;

public class MainAdListener implements InterstitialAdListener {
	public final SplashAdRunnable owner;

	public MainAdListener(SplashAdRunnable owner) {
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
		Activity activity = owner.splash;
		// The intent is built from the application context, but startActivity is still called on
		// the splash activity itself.
		activity.startActivity(new Intent(activity.getApplicationContext(), BFIY_MainActivity.class));
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
