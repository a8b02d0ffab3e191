package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class ThemeItemClickListener implements AdapterView.OnItemClickListener {

    public final BFIY_EditActivity activity;
    public final Dialog dialog;

    public ThemeItemClickListener(BFIY_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.getResources().getDrawable(BFIY_EditActivity.getThemeResources(activity).get(position));
        // Position indexes the activity's theme resource list, so the picker has to list themes in
        // that same order.
        activity.themeBitmap = BitmapFactory.decodeResource(activity.getResources(), BFIY_EditActivity.getThemeResources(activity).get(position));
        BFIY_EditActivity.applyTheme(activity);
        // The dialog closes only after applyTheme returns.
        dialog.dismiss();
    }
}
