/*
 * Handles taps in the edit screen's filter list. It records the tapped position in the filter
 * adapter and redraws the list so the highlight follows. It then runs the filter whose number
 * equals the position on the photo view, asks the photo view to redraw and passes the returned
 * bitmap to the filter preview. Positions 0 to 18 each have a branch; any other position changes
 * only the highlight.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Edit activity whose filter adapter, photo view and filter preview every tap reads.
     */
    public final BFIY_EditActivity activity;

    public FilterItemClickListener(BFIY_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is stored before any filter runs, so the highlight moves even for a
        // position with no matching branch.
        BFIY_EditActivity.getFilterAdapter(this.activity).setSelectedPosition(position);
        // Without this call the list keeps drawing the old highlight until it next rebinds its
        // rows.
        BFIY_EditActivity.getFilterAdapter(this.activity).notifyDataSetChanged();
        // Position is compared with each constant in turn. Position 0 runs applyFilter0 and
        // position 7 runs applyFilter7; position 19 matches nothing and the method returns.
        if (position == 0) {
            // Every branch does the same three steps in this order: compute the bitmap from the
            // photo view, invalidate the photo view, then pass the bitmap to the preview.
            Bitmap filteredBitmap = FilterUtils.applyFilter0(this.activity.photoView);
            // invalidate only schedules a redraw for the next frame on the UI thread; nothing is
            // drawn immediately.
            this.activity.photoView.invalidate();
            // The preview receives the bitmap returned by this tap's filter, not one left from an
            // earlier tap.
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 1) {
            Bitmap filteredBitmap = FilterUtils.applyFilter1(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 2) {
            Bitmap filteredBitmap = FilterUtils.applyFilter2(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 3) {
            Bitmap filteredBitmap = FilterUtils.applyFilter3(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 4) {
            Bitmap filteredBitmap = FilterUtils.applyFilter4(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 5) {
            Bitmap filteredBitmap = FilterUtils.applyFilter5(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 6) {
            Bitmap filteredBitmap = FilterUtils.applyFilter6(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 7) {
            Bitmap filteredBitmap = FilterUtils.applyFilter7(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 8) {
            Bitmap filteredBitmap = FilterUtils.applyFilter8(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 9) {
            Bitmap filteredBitmap = FilterUtils.applyFilter9(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 10) {
            // Position 10 runs applyFilter10 with the same three steps as above.
            Bitmap filteredBitmap = FilterUtils.applyFilter10(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 11) {
            Bitmap filteredBitmap = FilterUtils.applyFilter11(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 12) {
            Bitmap filteredBitmap = FilterUtils.applyFilter12(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 13) {
            // Position 13 runs applyFilter13, again with the same three steps.
            Bitmap filteredBitmap = FilterUtils.applyFilter13(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 14) {
            Bitmap filteredBitmap = FilterUtils.applyFilter14(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 15) {
            Bitmap filteredBitmap = FilterUtils.applyFilter15(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 16) {
            Bitmap filteredBitmap = FilterUtils.applyFilter16(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 17) {
            Bitmap filteredBitmap = FilterUtils.applyFilter17(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        } else if (position == 18) {
            // Position 18 is the last handled. A list row past it would highlight but apply
            // nothing, so each new filter needs its own branch here.
            Bitmap filteredBitmap = FilterUtils.applyFilter18(this.activity.photoView);
            this.activity.photoView.invalidate();
            this.activity.filterPreview.setFilterProgress(filteredBitmap);
        }
    }
}
