/*
 * Handles events from one FrameView on the edit screen. Delete removes the view from both the
 * overlay list and the overlay container. Select moves the single active highlight to the frame.
 * Bring-to-front moves the frame to the end of the overlay list.
 */
package unnamed;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class EditFrameListener implements FrameView.FrameListener {

    public final BFIY_EditActivity activity;
    public final FrameView frame;

    public EditFrameListener(BFIY_EditActivity activity, FrameView frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void onDelete() {
        BFIY_EditActivity.getOverlayViews(activity).remove(frame);
        activity.overlayContainer.removeView(frame);
    }

    @Override
    public void onSelect(FrameView item) {
        StickerView selectedSticker = BFIY_EditActivity.selectedSticker;
        if (selectedSticker != null) {
            selectedSticker.setActive(false);
        }

        // The previous sticker and the previous frame are cleared before the new frame is marked
        // active.
        BFIY_EditActivity.selectedFrame.setActive(false);
        BFIY_EditActivity.selectedFrame = item;
        BFIY_EditActivity.selectedFrame.setActive(true);
    }

    @Override
    public void onBringToFront(FrameView item) {
        int position = BFIY_EditActivity.getOverlayViews(activity).indexOf(item);
        // Example: with three overlays and the item at index 1, it is removed and appended, ending
        // at index 2. An item already last is left where it is.
        if (position != BFIY_EditActivity.getOverlayViews(activity).size() - 1) {
            FrameView v = (FrameView) BFIY_EditActivity.getOverlayViews(activity).remove(position);
            BFIY_EditActivity.getOverlayViews(activity).add(BFIY_EditActivity.getOverlayViews(activity).size(), v);
        }
    }
}
