/*
 * Two-button confirmation dialog whose title, message and button labels can be replaced by strings
 * passed to the constructor. Each text keeps the layout's version when its string is null or
 * empty. onCreate widens the window to 90% of the screen, binds the views and applies the texts.
 * Clicks on either button reach onViewClicked, which calls the matching listener; cancel then
 * dismisses the dialog, while confirm leaves it open.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.huidian.R;
import shop.huidian.utils.ScreenUtils;

public class GiveUpDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Set by every constructor; used only to read the screen width in onCreate.
     */
    private Context context;

    private String title;
    private String message;
    private String negativeButtonText;
    private String positiveButtonText;

    private DialogInterface.OnClickListener negativeButtonClickListener;
    private DialogInterface.OnClickListener positiveButtonClickListener;

    /**
     * Only this constructor sets the texts. With the other constructors every text stays as the
     * layout defines it.
     */
    public GiveUpDialog(Context context, String title, String message,
                        String positiveButtonText, String negativeButtonText) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    public GiveUpDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected GiveUpDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_give_up);

        // The width is 90% of the screen width, truncated; for example, a 720 px screen gives 648
        // px.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        getWindow().setAttributes(params);

        // Binding must follow setContentView because the views are looked up in the content view
        // that was just set.
        ButterKnife.bind(this);
        // TextUtils.isEmpty is true for both null and "", so a missing string leaves the layout's
        // own text in place.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }

        if (!TextUtils.isEmpty(negativeButtonText)) {
            btCancel.setText(negativeButtonText);
        }

        if (!TextUtils.isEmpty(positiveButtonText)) {
            btConfirm.setText(positiveButtonText);
        }
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                if (negativeButtonClickListener != null) {
                    // The listener, if any, runs before dismiss, so it still sees the dialog
                    // showing.
                    negativeButtonClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
                break;
            case R.id.bt_confirm:
                if (positiveButtonClickListener != null) {
                    // Confirm does not dismiss the dialog.
                    positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }

    }

    /**
     * Listener for confirm; it receives this dialog and BUTTON_POSITIVE.
     */
    public void setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    public void setNegativeButtonClickListener(DialogInterface.OnClickListener negativeButtonClickListener) {
        this.negativeButtonClickListener = negativeButtonClickListener;
    }

    public static void setDialogWidth(Dialog dialog, Context mContext) {

    }
}
