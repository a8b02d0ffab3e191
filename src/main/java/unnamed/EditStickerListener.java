/*
 * Handles events from one StickerView on the edit screen. Delete drops it from the overlay list
 * and the container. Select makes it the active overlay and shows the sticker options. Edit opens
 * the sticker edit dialog on it. Bring-to-front moves it to the end of the overlay list.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class EditStickerListener implements StickerView.StickerListener {

    public final BFIY_EditActivity activity;
    public final StickerView sticker;

    public EditStickerListener(BFIY_EditActivity activity, StickerView sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onDelete() {
        // The list and the container are separate objects, so both must drop the sticker to stay
        // in step.
        BFIY_EditActivity.getOverlayViews(this.activity).remove(sticker);
        this.activity.overlayContainer.removeView(sticker);
    }

    @Override
    public void onSelect(StickerView item) {
        FrameView selectedFrame = BFIY_EditActivity.selectedFrame;
        if (selectedFrame != null) {
            selectedFrame.setActive(false);
        }

        // The frame and the old sticker are cleared before this sticker is marked, so this call
        // leaves only the new sticker highlighted.
        BFIY_EditActivity.selectedSticker.setActive(false);
        BFIY_EditActivity.selectedSticker = item;
        BFIY_EditActivity.selectedSticker.setActive(true);
        this.activity.stickerOptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit(StickerView item) {
        // The one dialog instance is reused; the sticker is set before show() so the dialog opens
        // on this item.
        BFIY_EditActivity.getStickerEditDialog(activity).setSticker(item);
        BFIY_EditActivity.getStickerEditDialog(activity).show();
    }

    @Override
    public void onBringToFront(StickerView item) {
        int position = BFIY_EditActivity.getOverlayViews(activity).indexOf(item);
        // Example: with overlays [a, b, c] and b tapped, b is removed and appended, giving [a, c,
        // b].
        if (position != BFIY_EditActivity.getOverlayViews(activity).size() - 1) {
            StickerView v = (StickerView) BFIY_EditActivity.getOverlayViews(activity).remove(position);
            BFIY_EditActivity.getOverlayViews(activity).add(BFIY_EditActivity.getOverlayViews(activity).size(), v);
        }
    }
}
