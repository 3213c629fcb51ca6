package shop.huidian.custom.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * GiveUpDialog built from a context alone, with its title set through setTitle(String); the
 * message and button texts stay as dialog_give_up defines them.
 */
public class GiveUpPayDialog extends GiveUpDialog {

    private String title;

    public GiveUpPayDialog(Context context) {
        super(context, null, null, null, null);
    }

    /**
     * Sets the text of the dialog's own title view; must be called before the first show.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }
}
