/*
 * Robolectric tests that drive the edit, creation and share screens through real clicks and
 * touches. Screens opens the edit screen with a given frame position and photo, and the tests then
 * check overlays, selection, saved files and ShareData. Because selectedFrame and
 * ShareData.imagePath are static, each test reads the values its own steps have just set.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MyCreationActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_ShareActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.FrameView;
import unnamed.ShareData;

@RunWith(RobolectricTestRunner.class)
public class EditTest {

    /**
     * All three events share one timestamp; when start and end points match, the move stays within
     * touch slop and the gesture is a tap, otherwise it is a drag.
     */
    static void touch(View view, float x, float y, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Renders the view as it currently draws, including any border or controls, and reads one
     * pixel.
     */
    static int pixel(View view, int x, int y) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void aFrameOpensWithThePickedPhotoInIt() throws Exception {
        BFIY_EditActivity edit = Screens.edit(1, Screens.png("photo.png", Color.GREEN));
        // Position 1 arrives as the "data" extra and selects the second frame, frame2, checked by
        // comparing a pixel of the decoded art.
        assertEquals(1, edit.getIntent().getIntExtra("data", -1));
        Bitmap photo = ((BitmapDrawable) edit.filterPreview.getDrawable()).getBitmap();
        assertEquals(Color.GREEN, photo.getPixel(0, 0));
        FrameView frame = BFIY_EditActivity.selectedFrame;
        assertSame(edit.overlayContainer, frame.getParent());
        assertEquals(BFIY_EditActivity.getOverlayViews(edit), java.util.Arrays.asList(frame));
        assertEquals(BitmapFactory.decodeResource(edit.getResources(), R.drawable.frame2).getPixel(5, 5), frame.bitmap.getPixel(5, 5));
    }

    @Test
    public void aCancelledPickLeavesTheScreenWithNoPhoto() {
        BFIY_EditActivity edit = Screens.edit(0, null);
        // With no photo, the filter list still responds: the preview ends up with a drawable whose
        // bitmap is null, and the screen does not finish.
        assertNull(edit.filterPreview.getDrawable());
        ((ListView) edit.findViewById(R.id.filter_list)).performItemClick(null, 2, 2);
        assertNull(((BitmapDrawable) edit.filterPreview.getDrawable()).getBitmap());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aFrameMovesSelectsRaisesAndDeletes() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", Color.GREEN));
        FrameView frame = BFIY_EditActivity.selectedFrame;
        // A drag from (10, 100) to (70, 130) passes touch slop in a single move, so the
        // translation becomes the full 60 by 30.
        touch(frame, 10, 100, 70, 130);
        assertEquals(60, frame.getTranslationX(), 0.1);
        assertEquals(30, frame.getTranslationY(), 0.1);
        long time = SystemClock.uptimeMillis();
        // (150, 150) lands on a see-through pixel of the frame art, so the down is refused and
        // would reach the views below.
        assertFalse(frame.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 150, 150, 0)));

        // Adding a sticker deselects the frame, so its red delete square at (5, 5) is no longer
        // drawn.
        Screens.pickSticker(edit, 0);
        assertFalse(frame.active);
        assertNotEquals(Color.RED, pixel(frame, 5, 5));
        // A tap with no movement selects the frame again and raises it to the last child and to
        // the second entry of the overlay list.
        touch(frame, 10, 100, 10, 100);
        assertTrue(frame.active);
        assertEquals(Color.RED, pixel(frame, 5, 5));
        assertSame(frame, edit.overlayContainer.getChildAt(edit.overlayContainer.getChildCount() - 1));
        assertSame(frame, BFIY_EditActivity.getOverlayViews(edit).get(1));

        // Now active, the frame takes a tap on its delete square, leaving the container and
        // leaving only the sticker in the list.
        touch(frame, 5, 5, 5, 5);
        assertEquals(-1, edit.overlayContainer.indexOfChild(frame));
        assertEquals(1, BFIY_EditActivity.getOverlayViews(edit).size());
    }

    @Test
    public void saveWritesThePictureWithNoControlsAndSharesIt() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", Color.GREEN));
        // With the interstitial destroyed, save skips the ad and writes the picture at once.
        BFIY_EditActivity.getInterstitialAd(edit).destroy();
        edit.findViewById(R.id.btn_save).performClick();
        Screens.next(edit, BFIY_ShareActivity.class);
        File saved = new File(ShareData.imagePath);
        assertEquals(BFIY_MyCreationActivity.getCreationFolder(edit), saved.getParentFile());
        Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(edit.overlayContainer.getWidth(), picture.getWidth());
        // (5, 5) is where the delete square would be, so it must be absent, while the centre shows
        // the green photo through the frame.
        assertNotEquals(Color.RED, picture.getPixel(5, 5));
        assertEquals(Color.GREEN, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void saveShowsTheLoadedAdFirst() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", Color.GREEN));
        edit.findViewById(R.id.btn_save).performClick();
        // With the ad loaded, the dialog shows and no activity starts until the 2000 ms delay has
        // passed.
        assertTrue(edit.adDialog.isShowing());
        assertNull(shadowOf(edit).getNextStartedActivity());
        Screens.wait(2000);
        assertFalse(edit.adDialog.isShowing());
        Screens.next(edit, BFIY_ShareActivity.class);
    }

    @Test
    public void saveGoesOnWhenTheAdIsLostDuringTheWait() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", Color.GREEN));
        edit.findViewById(R.id.btn_save).performClick();
        // The ad is destroyed while its dialog is up; after the delay the save must still go
        // through.
        BFIY_EditActivity.getInterstitialAd(edit).destroy();
        Screens.wait(2000);
        assertFalse(edit.adDialog.isShowing());
        Screens.next(edit, BFIY_ShareActivity.class);
    }

    @Test
    public void myCreationsListsTheSavedPicturesAndSharesOne() throws Exception {
        BFIY_Splash splash = Screens.splash(true);
        BFIY_Splash.getInterstitialAd(splash).destroy();
        splash.findViewById(R.id.mycreation).performClick();
        // The folder holds no PNG yet, so the grid has no cells.
        assertEquals(0, ((GridView) Screens.next(splash, BFIY_MyCreationActivity.class).findViewById(R.id.grid)).getCount());

        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", Color.GREEN));
        BFIY_EditActivity.getInterstitialAd(edit).destroy();
        edit.findViewById(R.id.btn_save).performClick();
        String saved = ShareData.imagePath;
        // Cleared so the later check proves that the grid tap, not the save, set the path.
        ShareData.imagePath = null;
        splash.findViewById(R.id.mycreation).performClick();
        BFIY_MyCreationActivity creations = Screens.next(splash, BFIY_MyCreationActivity.class);
        GridView grid = (GridView) creations.findViewById(R.id.grid);
        assertEquals(1, grid.getCount());
        // Tapping the only cell must hand the saved file's path to the share screen.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals(saved, ShareData.imagePath);
        Screens.next(creations, BFIY_ShareActivity.class);
    }
}
