/*
 * Click handler that closes the dialog it was built with when the attached view is tapped. The
 * edit activity is kept alongside it.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class DialogDismissClickListener implements View.OnClickListener {
    public final BFIY_EditActivity activity;
    public final Dialog dialog;

    public DialogDismissClickListener(BFIY_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
