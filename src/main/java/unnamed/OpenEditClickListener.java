/*
 * Click handler for one FrameAdapter row that opens the edit screen and passes it the row's
 * position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralladex.photo.frame.ButterflyPhotoFrame.BFIY_activity.BFIY_EditActivity;

public class OpenEditClickListener implements View.OnClickListener {
    public final FrameAdapter owner;
    public final int position;

    public OpenEditClickListener(FrameAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, BFIY_EditActivity.class);
        // The position travels as an int extra under the key "data", so the receiving screen has
        // to read it with that key and type.
        intent.putExtra("data", position);
        owner.context.startActivity(intent);
    }
}
