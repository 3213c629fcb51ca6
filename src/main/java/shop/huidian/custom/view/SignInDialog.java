/*
 * Shows a dialog with a title, a message and one confirm button. The setters only store text;
 * onCreate applies each non-empty value over the layout's own text, and empty or null values leave
 * that text as it is. Text set after the dialog is first created is therefore not shown. Confirm
 * forwards to the listener set through setPositiveButtonClickListener and does not dismiss the
 * dialog itself. setDialogWidth is a static helper that sets any dialog's window width to 90% of
 * the screen width.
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

public class SignInDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    private String title;
    private String message;
    private String positiveButtonText;
    private DialogInterface.OnClickListener positiveButtonClickListener;//定义确认按钮点击事件监听

    public String getTitle() {
        return title;
    }

    /**
     * Overloads Dialog.setTitle(CharSequence): a String argument selects this method, which only
     * stores the text for onCreate and does not set the window title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    public SignInDialog(Context context) {
        super(context);
    }

    public SignInDialog(Context context, int themeId) {
        super(context, themeId);
    }

    protected SignInDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_in);
        // Binding looks the views up in the window, so it must follow setContentView or the
        // required views are not found.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        if (!TextUtils.isEmpty(positiveButtonText)) {
            btConfirm.setText(positiveButtonText);
        }
    }

    @OnClick({R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (positiveButtonClickListener != null) {
                    // The listener receives this dialog and BUTTON_POSITIVE, so one
                    // DialogInterface.OnClickListener can serve several dialogs.
                    positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
        }
    }

    /**
     * 设置确定按钮的点击事件
     *
     * @param listener 点击事件监听
     */
    public void setPositiveButtonClickListener(
            DialogInterface.OnClickListener listener) {
        this.positiveButtonClickListener = listener;
    }

    public static void setDialogWidth(Dialog dialog, Context context) {
        // The dialog's window must exist, since its attributes are read and written directly.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        int windowWidth = ScreenUtils.getScreenWidth(context);

        // The cast truncates, so a 1080 px screen gives 972 and a 1081 px screen gives 972 as
        // well.
        lp.width = (int) (0.9 * windowWidth);

        dialog.getWindow().setAttributes(lp);
    }
}
