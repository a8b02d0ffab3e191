/*
 * Checks the edit screen's tools on a photo of one known colour: the filter list and its preview,
 * each filter method, the theme dialog, adding and selecting stickers, and resizing and
 * deselecting one. Each test reaches the edit screen through Screens.edit, which first runs the
 * splash, the frame list and the photo pick. Because the test photo is a single colour, pixel
 * (0,0) is enough to tell a result apart. selectedSticker and selectedFrame are static fields of
 * the edit activity, read right after the action that sets them.
 */
package com.ralladex.photo.frame.ButterflyPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import unnamed.FilterUtils;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    /**
     * rgb(200, 100, 50); its inverse, rgb(55, 155, 205), is what the Invert check expects.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    private static int previewPixel(BFIY_EditActivity edit) {
        return ((BitmapDrawable) edit.filterPreview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void aFilterShowsTheUnfilteredPhotoThroughItsTransform() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", PHOTO));
        ListView filters = (ListView) edit.findViewById(R.id.filter_list);
        // 19 filters, the same count as the applyFilter0 to applyFilter18 methods called in the
        // next test.
        assertEquals(19, filters.getCount());
        // The view is null and only positions reach the item listener; position 1 gives a grey
        // preview, with equal red and blue, that differs from the photo.
        filters.performItemClick(null, 1, 1);
        int grey = previewPixel(edit);
        assertEquals(Color.red(grey), Color.blue(grey));
        assertNotEquals(PHOTO, grey);
        filters.performItemClick(null, 3, 3);
        // Each channel is 255 minus the photo's: 255-200=55, 255-100=155, 255-50=205.
        assertEquals(Color.rgb(55, 155, 205), previewPixel(edit));
        // The filter changes only the preview; photoView keeps the unfiltered pixel.
        assertEquals(PHOTO, ((BitmapDrawable) edit.photoView.getDrawable()).getBitmap().getPixel(0, 0));
        TextView marked = (TextView) filters.getAdapter().getView(3, null, filters);
        assertEquals("Invert", marked.getText().toString());
        // The picked row's background colour differs from another row's, which marks the choice.
        assertNotEquals(((ColorDrawable) marked.getBackground()).getColor(),
                ((ColorDrawable) filters.getAdapter().getView(1, null, filters).getBackground()).getColor());
    }

    @Test
    public void everyFilterGivesItsOwnColour() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", PHOTO));
        Set<Integer> colours = new HashSet<>();
        for (int i = 0; i < 19; i++) {
            // Each method is looked up by name, is static, takes the photo's ImageView and returns
            // the filtered Bitmap.
            Bitmap filtered = (Bitmap) FilterUtils.class.getMethod("applyFilter" + i, android.widget.ImageView.class).invoke(null, edit.photoView);
            colours.add(filtered.getPixel(0, 0));
        }
        // All 19 first pixels differ, and one of them equals the photo's colour, so one filter
        // leaves the colour unchanged.
        assertEquals(19, colours.size());
        assertTrue(colours.contains(PHOTO));
    }

    @Test
    public void aThemeGoesBehindThePhoto() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", PHOTO));
        edit.findViewById(R.id.btn_theme).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView themes = (GridView) dialog.findViewById(R.id.grid);
        // Three themes; tapping the second closes the dialog and sets its bitmap as the overlay
        // container's background.
        assertEquals(3, themes.getCount());
        themes.performItemClick(themes.getChildAt(1), 1, 1);
        assertFalse(dialog.isShowing());
        assertEquals(edit.themeBitmap, ((BitmapDrawable) edit.overlayContainer.getBackground()).getBitmap());
        // The expected pixel is the second theme's colour at (0,0).
        assertEquals(Color.rgb(0xB3, 0xE5, 0xFC), edit.themeBitmap.getPixel(0, 0));

        edit.findViewById(R.id.btn_theme).performClick();
        // The close button dismisses the dialog without a pick; the latest dialog is the second
        // one opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPickedStickerIsAddedAndSelected() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", PHOTO));
        // Picking position 2 finishes the picker, and its result puts the sticker into the overlay
        // container at index 1, selected, with the frame deselected and the sticker options shown.
        assertTrue(Screens.pickSticker(edit, 2).isFinishing());
        StickerView sticker = BFIY_EditActivity.selectedSticker;
        assertSame(edit.overlayContainer, sticker.getParent());
        assertSame(sticker, BFIY_EditActivity.getOverlayViews(edit).get(1));
        assertTrue(sticker.active);
        assertFalse(BFIY_EditActivity.selectedFrame.active);
        assertEquals(View.VISIBLE, edit.stickerOptions.getVisibility());

        // A second pick deselects the first sticker, selects the new one and brings the overlay
        // list to three views.
        Screens.pickSticker(edit, 0);
        assertFalse(sticker.active);
        assertTrue(BFIY_EditActivity.selectedSticker.active);
        assertEquals(3, BFIY_EditActivity.getOverlayViews(edit).size());
    }

    @Test
    public void backFromTheStickerPickerAddsNothing() {
        BFIY_EditActivity edit = Screens.edit(0, null);
        // Back leaves the result cancelled, and the overlay list keeps only its one starting view.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(Screens.pickSticker(edit, -1)).getResultCode());
        assertEquals(1, BFIY_EditActivity.getOverlayViews(edit).size());
    }

    @Test
    public void aStickerIsResizedFromItsEditControlAndDeselectedFromItsPanel() throws Exception {
        BFIY_EditActivity edit = Screens.edit(0, Screens.png("photo.png", PHOTO));
        Screens.pickSticker(edit, 1);
        StickerView sticker = BFIY_EditActivity.selectedSticker;
        // Presses and releases 5 px in from the sticker's right edge and 5 px down, which opens
        // the sticker edit dialog.
        EditTest.touch(sticker, sticker.getWidth() - 5, 5, sticker.getWidth() - 5, 5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Setting the size bar's progress resizes the sticker: a progress of 200 gives a width and
        // height of 200.
        BFIY_EditActivity.getStickerEditDialog(edit).sizeBar.setProgress(200);
        assertEquals(200, sticker.getLayoutParams().width);
        assertEquals(200, sticker.getLayoutParams().height);

        // Done deselects the sticker and hides its option panel.
        edit.findViewById(R.id.btn_sticker_done).performClick();
        assertFalse(sticker.active);
        assertEquals(View.GONE, edit.stickerOptions.getVisibility());
    }
}
