package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * An alert dialog that shows one custom view, built with its Builder.
 */
public class CompatAlertDialog extends AlertDialog {

    public CompatAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CompatAlertDialog create() {
            CompatAlertDialog dialog = new CompatAlertDialog(context);
            dialog.setView(view);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
