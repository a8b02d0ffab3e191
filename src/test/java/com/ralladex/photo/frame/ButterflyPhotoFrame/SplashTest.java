/*
 * Checks the splash screen: its buttons and native ad, the ad area hidden offline, the start and
 * my-creation buttons with their ad dialog and delay, the permission request, the two runnables
 * the splash schedules, reloading a failed ad, the rate link and the double back press. Time moves
 * only through Screens.wait or a single runOneTask, so each test decides when the posted ad load
 * and the delayed screen change run. Destroying the interstitial clears its loaded flag and drops
 * a pending load, which the tests use to take the path with no ad.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.facebook.ads.InterstitialAd;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MainActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MyCreationActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.SplashAdRunnable;
import unnamed.SplashRunnable;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void opensWithItsButtonsAndTheNativeAdWhenOnline() {
        BFIY_Splash splash = Screens.splash(false);
        assertTrue(splash.findViewById(R.id.start).isShown());
        assertTrue(splash.findViewById(R.id.mycreation).isShown());
        assertTrue(splash.findViewById(R.id.rate).isShown());
        assertNotNull(splash.findViewById(R.id.native_ad_container).findViewById(R.id.native_ad_call_to_action));
    }

    @Test
    public void hidesTheAdAreaOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash sets its bottom ad area to GONE.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(View.GONE, Screens.splash(false).findViewById(R.id.bottom).getVisibility());
    }

    @Test
    public void startShowsTheAdThenOpensTheFrameList() {
        BFIY_Splash splash = Screens.splash(true);
        splash.findViewById(R.id.start).performClick();
        // The dialog is up and no screen has started yet, because the frame list opens only after
        // the delay.
        assertTrue(splash.adDialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing 3000 ms runs the delayed step, which closes the dialog and starts the frame
        // list.
        Screens.wait(3000);
        assertFalse(splash.adDialog.isShowing());
        Screens.next(splash, BFIY_MainActivity.class);
    }

    @Test
    public void startWithNoAdLoadedOpensTheFrameListAtOnce() {
        BFIY_Splash splash = Screens.splash(true);
        // Destroying the ad clears isAdLoaded, so the click skips the dialog entirely and adDialog
        // is never created.
        BFIY_Splash.getInterstitialAd(splash).destroy();
        splash.findViewById(R.id.start).performClick();
        assertNull(splash.adDialog);
        Screens.next(splash, BFIY_MainActivity.class);
    }

    @Test
    public void startAsksForPermissionsAndFollowsTheAnswer() {
        BFIY_Splash splash = Screens.splash(false);
        splash.findViewById(R.id.start).performClick();
        assertArrayEquals(Screens.PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // Drops anything recorded so far, so the null check after the denial sees only what the
        // denial started.
        shadowOf(splash).clearNextStartedActivities();

        // Request code 1 with one permission granted (0) and one denied (-1): a single denial is
        // enough for the splash to refuse and start nothing.
        splash.onRequestPermissionsResult(1, Screens.PERMISSIONS, new int[]{0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With the ad destroyed first, the granted answer opens the frame list at once instead of
        // through the dialog and delay.
        BFIY_Splash.getInterstitialAd(splash).destroy();
        splash.onRequestPermissionsResult(1, Screens.PERMISSIONS, new int[]{0, 0});
        Screens.next(splash, BFIY_MainActivity.class);
    }

    @Test
    public void myCreationShowsTheAdThenOpensTheCreations() {
        BFIY_Splash splash = Screens.splash(true);
        splash.findViewById(R.id.mycreation).performClick();
        assertTrue(splash.adDialog.isShowing());
        // The my-creation path has opened its screen by 2000 ms after the click.
        Screens.wait(2000);
        Screens.next(splash, BFIY_MyCreationActivity.class);
    }

    @Test
    public void theCreationRunnableWaitsWithItsDialogAndOpensTheCreationsIfTheAdIsLost() {
        BFIY_Splash splash = Screens.splash(true);
        splash.showAdDialog();
        // Run by hand while the ad is still loaded, the runnable leaves the dialog showing and
        // starts nothing.
        new SplashRunnable(splash).run();
        assertTrue(splash.adDialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        BFIY_Splash.getInterstitialAd(splash).destroy();
        // Once the ad is destroyed, advancing 3000 ms lets the pending work close the dialog and
        // open the creations screen.
        Screens.wait(3000);
        assertFalse(splash.adDialog.isShowing());
        Screens.next(splash, BFIY_MyCreationActivity.class);
    }

    @Test
    public void theMainRunnableClosesItsDialogAndOpensTheFrameListWithNoAd() {
        BFIY_Splash splash = Screens.splash(true);
        splash.showAdDialog();
        BFIY_Splash.getInterstitialAd(splash).destroy();
        // With no ad loaded, a single run closes the dialog and starts the frame list, with no
        // further wait.
        new SplashAdRunnable(splash).run();
        assertFalse(splash.adDialog.isShowing());
        Screens.next(splash, BFIY_MainActivity.class);
    }

    @Test
    public void aFailedAdIsDestroyedAndLoadedAgainOnlyAfterAWait() {
        BFIY_Splash splash = Screens.splash(true);
        InterstitialAd failed = BFIY_Splash.getInterstitialAd(splash);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, the posted load reports an error instead of a load.
        failed.loadAd();
        // Runs one queued task, the load, without advancing the clock, so a delayed reload cannot
        // run yet.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Right after the error the same instance is kept; a new instance appears only after the
        // 3000 ms wait.
        assertSame(failed, BFIY_Splash.getInterstitialAd(splash));
        assertFalse(failed.isAdLoaded());
        Screens.wait(3000);
        assertNotSame(failed, BFIY_Splash.getInterstitialAd(splash));
    }

    @Test
    public void rateOpensTheStorePage() {
        BFIY_Splash splash = Screens.splash(false);
        splash.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // A market: URI for this package, so the store app handles the intent rather than a
        // browser.
        assertEquals("market://details?id=com.ralladex.photo.frame.ButterflyPhotoFrame", intent.getDataString());
    }

    @Test
    public void backClosesOnlyOnTheSecondPress() {
        BFIY_Splash splash = Screens.splash(false);
        // The first press only shows a toast; the screen finishing on the second press shows the
        // first press is remembered between calls.
        splash.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
