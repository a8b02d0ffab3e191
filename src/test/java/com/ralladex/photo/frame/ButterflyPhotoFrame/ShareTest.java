/*
 * Checks the screen that shows a saved picture: its path label and preview, the share chooser, the
 * two buttons that send to one installed package, and the home and back buttons. Before each test,
 * open writes a red 40 by 30 PNG and stores its path in ShareData.imagePath, then builds the
 * activity. tap clicks a view and returns the next activity that click started, or null when it
 * started none.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_ShareActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ShareData;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Text the screen puts ahead of the user's message; a typed message is appended to it, and
     * with an empty field this text is sent alone.
     */
    private static final String SHARED = "Created by :- Butterfly Photo Frame\n"
            + "http://play.google.com/store/apps/details?id=com.ralladex.photo.frame.ButterflyPhotoFrame\n";
    private BFIY_ShareActivity share;

    @Before
    public void open() throws Exception {
        // Set before the build, so the screen has the path when it is created.
        ShareData.imagePath = Screens.png("saved.png", Color.RED).getPath();
        share = Robolectric.buildActivity(BFIY_ShareActivity.class).setup().get();
    }

    private Intent tap(int id) {
        share.findViewById(id).performClick();
        return shadowOf(share).getNextStartedActivity();
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // Registers the package with the shadow package manager so that the screen's installed
        // check finds it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void showsThePictureAndItsPath() {
        assertEquals(ShareData.imagePath, ((TextView) share.findViewById(R.id.txtPath)).getText().toString());
        // 40 is the width Screens.png writes, so the preview was decoded from the saved file.
        assertEquals(40, ((ImageView) share.findViewById(R.id.shareImg)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shareSendsTheTextTheMessageAndThePicture() {
        ((EditText) share.findViewById(R.id.edtText)).setText("Hello");
        // The share button wraps the send intent in a chooser; the send intent itself is the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = tap(R.id.sharebtn);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(SHARED + "Hello", send.getStringExtra(Intent.EXTRA_TEXT));
        // The expected stream is the bare path parsed as a Uri, with no scheme added.
        assertEquals(Uri.parse(ShareData.imagePath), send.getParcelableExtra(Intent.EXTRA_STREAM));

        ((EditText) share.findViewById(R.id.edtText)).setText("");
        send = tap(R.id.sharebtn).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SHARED, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void instagramAndFacebookSendOnlyWhenInstalled() {
        // With neither package installed, the click starts nothing and a toast names the missing
        // app.
        assertNull(tap(R.id.instagram_btn));
        assertEquals("Instagram is not installed in device.", ShadowToast.getTextOfLatestToast());
        assertNull(tap(R.id.fb_btn));
        assertEquals("Facebook is not installed in device.", ShadowToast.getTextOfLatestToast());

        // Once both packages exist, each button sends directly to its package instead of going
        // through a chooser.
        install("com.instagram.android");
        install("com.facebook.katana");
        Intent instagram = tap(R.id.instagram_btn);
        assertEquals(Intent.ACTION_SEND, instagram.getAction());
        assertEquals("com.instagram.android", instagram.getPackage());
        assertEquals(SHARED, instagram.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.facebook.katana", tap(R.id.fb_btn).getPackage());
    }

    @Test
    public void whatsappWithNoAppSaysSo() {
        // checkActivities(true) makes startActivity throw when no installed activity matches the
        // intent, so the screen shows its toast and nothing is recorded as started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(tap(R.id.whatsapp_btn));
        assertEquals("WhatsApp is not installed in device.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReturnsToTheSplash() {
        Intent home = tap(R.id.imgHome);
        assertEquals(BFIY_Splash.class.getName(), home.getComponent().getClassName());
        // getFlags is compared as a whole, so CLEAR_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(share.isFinishing());
    }

    @Test
    public void backShowsTheAdThenCloses() {
        // The ad's posted load has already run by the end of setup, so the ad starts out loaded.
        assertTrue(share.interstitialAd.isAdLoaded());
        share.findViewById(R.id.imgBack).performClick();
        // show() clears the loaded flag, so false here means back showed the ad before the screen
        // finished.
        assertFalse(share.interstitialAd.isAdLoaded());
        assertTrue(share.isFinishing());
    }
}
