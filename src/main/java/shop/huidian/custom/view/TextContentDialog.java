/*
 * Shows a simple dialog with a title, an HTML-rendered message and one confirm button, sized to
 * 90% of the screen width. Callers must set the title, message and listener before the dialog is
 * first shown, because onCreate reads them once when it builds the views. Setter calls made later
 * do not change the displayed text. The confirm click only forwards to the listener and does not
 * dismiss the dialog itself.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import shop.huidian.R;
import shop.huidian.utils.ScreenUtils;

/**
 * @Description: 普通的文字内容对话框
 */
public class TextContentDialog extends Dialog {


    public String getTitle() {
        return title;
    }

    /**
     * Overloads Dialog's setTitle(CharSequence), so a String argument lands here. It is only
     * stored for onCreate and is not shown in the window title.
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

    public DialogInterface.OnClickListener getPositiveButtonClickListener() {
        return positiveButtonClickListener;
    }

    public void setPositiveButtonClickListener(DialogInterface.OnClickListener positiveButtonClickListener) {
        this.positiveButtonClickListener = positiveButtonClickListener;
    }

    private String title, message, positiveButtonText;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    @BindView(R.id.bt_confirm)
    Button btConfirm;


    private Context context;

    private DialogInterface.OnClickListener positiveButtonClickListener = null;

    public TextContentDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TextContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_text_conten);
        // Binding must follow setContentView, since it looks up views in the installed layout.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a screen 1080 px wide gives a dialog width of 972 px.
        lp.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        getWindow().setAttributes(lp);


        // A null or empty value leaves the layout's default text in place.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(Html.fromHtml(message));
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }


    }


    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // With no listener set, the click does nothing and the dialog stays open.
        if (positiveButtonClickListener != null) {
            positiveButtonClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
