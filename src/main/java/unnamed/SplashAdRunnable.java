package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MainActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

/**
 * Shows the splash interstitial only if it exists and has loaded. Otherwise it closes the waiting
 * dialog and opens the main screen.
 */
public class SplashAdRunnable implements Runnable {
	public final BFIY_Splash splash;

	public SplashAdRunnable(BFIY_Splash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		if (BFIY_Splash.getInterstitialAd(splash) != null && BFIY_Splash.getInterstitialAd(splash).isAdLoaded()) {
			BFIY_Splash.getInterstitialAd(splash).setAdListener(new MainAdListener(this));
			// The waiting dialog is closed before show() so it is not left open behind the ad.
			splash.adDialog.dismiss();
			BFIY_Splash.getInterstitialAd(splash).show();
		} else {
			splash.adDialog.dismiss();
			splash.startActivity(new Intent(splash.getApplicationContext(), BFIY_MainActivity.class));
		}
	}
}
