/*
 * Drives the app's activities under Robolectric the way a user would, so each test can start from
 * a given screen. splash builds the first activity, optionally with the storage and camera
 * permissions granted. next reads the intent the previous activity started, checks its target
 * class and builds that activity from it. edit chains these steps through the start button, the ad
 * delay, a grid tap and the photo pick, and pickSticker runs the sticker picker and hands its
 * result back by hand. Delayed posts on the main looper run only when wait moves its clock
 * forward.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_AddStickerActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_MainActivity;
import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_Splash;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Walks the app from screen to screen as a user would.
 */
final class Screens {
    /**
     * The splash's request is compared with this array by assertArrayEquals, so the order of the
     * two entries matters.
     */
    static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static BFIY_Splash splash(boolean granted) {
        if (granted) {
            // Granting before the build lets the start button go on without a permission request;
            // with false, the click asks first, as SplashTest checks.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out and clickable on return.
        return Robolectric.buildActivity(BFIY_Splash.class).setup().get();
    }

    /** The screen that from started last, which must be of the given type, opened from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the next intent the shadow recorded from a startActivity call; if there is none,
        // getComponent below throws a NullPointerException instead of failing the assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class names are compared, so a wrong target fails here with both names in the message.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the intent lets the new screen read the extras the previous screen put on
        // it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void wait(int millis) {
        // idleFor advances the looper clock and runs every task that falls due within that span: a
        // task posted 3000 ms ahead runs on wait(3000) but not on wait(2000).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Splash, start (past its ad), the frame list, frame position, with the photo picked. */
    static BFIY_EditActivity edit(int position, File photo) {
        BFIY_Splash splash = splash(true);
        // With permissions granted, the click shows the ad dialog and defers opening the frame
        // list; the 3000 ms wait lets that deferred step run.
        splash.findViewById(R.id.start).performClick();
        wait(3000);
        BFIY_MainActivity main = next(splash, BFIY_MainActivity.class);
        ((GridView) main.findViewById(R.id.grid)).getChildAt(position).performClick();
        BFIY_EditActivity edit = next(main, BFIY_EditActivity.class);
        // The edit screen asks for an image as soon as it opens; the assert checks that this
        // request is an image pick.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals("image/*", pick.getType());
        // Clears the recorded starts so that later calls to next or getNextStartedActivity do not
        // pick up what the edit screen started while opening.
        shadowOf(edit).clearNextStartedActivities();
        // A null photo answers the pick as cancelled with no data; otherwise it answers RESULT_OK
        // with the file's Uri as the data.
        shadowOf(edit).receiveResult(pick, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                photo == null ? null : new Intent().setData(Uri.fromFile(photo)));
        return edit;
    }

    /** Sticker button, picker, a tap on sticker position or back (-1), result to the edit screen. */
    static BFIY_AddStickerActivity pickSticker(BFIY_EditActivity edit, int position) {
        edit.findViewById(R.id.btn_sticker).performClick();
        // Kept so its intent can build the picker and then serve as the request that the result
        // answers.
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        BFIY_AddStickerActivity picker = Robolectric.buildActivity(BFIY_AddStickerActivity.class, request.intent).setup().get();
        // A negative position presses the close button instead of a grid item; ToolsTest expects
        // this to leave the result cancelled.
        if (position < 0) {
            picker.findViewById(R.id.btn_close).performClick();
        } else {
            GridView grid = (GridView) picker.findViewById(R.id.grid);
            // performItemClick hands the child, its position and an id equal to the position to
            // the grid's item listener, so the picker's selection code runs as it would for a tap.
            grid.performItemClick(grid.getChildAt(position), position, position);
        }
        // Passes the picker's result code and data to the edit screen's onActivityResult, linking
        // the two activities by hand.
        shadowOf(edit).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** A small PNG of one colour. */
    static File png(String name, int color) throws IOException {
        // 40 by 30 pixels; ShareTest checks the width of 40 through the preview drawable's
        // intrinsic width.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Written to the app's cache dir, so a second call with the same name overwrites the file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoded file keeps exactly the colour the tests compare
            // pixels against.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
