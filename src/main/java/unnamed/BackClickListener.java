/*
 * Forwards a click on whatever view it is attached to into the sticker screen's back handling,
 * exactly as a system back press would.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_AddStickerActivity;

public class BackClickListener implements View.OnClickListener {
	public final BFIY_AddStickerActivity activity;

	public BackClickListener(BFIY_AddStickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
