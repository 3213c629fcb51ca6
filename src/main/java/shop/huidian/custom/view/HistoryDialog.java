/*
 * Shows a three-button dialog and forwards each tap to the listener set for that button. onClick
 * reads the listener field at tap time, so the setters may be called before or after the dialog is
 * shown. A button with no listener does nothing. onCreate builds the window with no title and the
 * dialog_history layout, at 90% of the screen width.
 */
package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import shop.huidian.R;
import shop.huidian.utils.ScreenUtils;

/**
 * Action dialog for one browse history item: collect, delete or cancel. Each button only calls its
 * listener; closing the dialog is up to the listener or the caller.
 */
public class HistoryDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so onCreate can measure the screen width.
     */
    private Context context;
    private OnClickCollectListener onClickCollectListener;
    private OnClickDeleteListener onClickDeleteListener;
    private OnClickCancelListener onClickCancelListener;

    public HistoryDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, because Android requires window features to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_history);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Example: on a 1080 px wide screen the dialog is (int)(1080 * 0.9) = 972 px wide; the
        // height keeps the window's current setting.
        params.width = (int) (ScreenUtils.getScreenWidth(context) * 0.9);
        getWindow().setAttributes(params);

        findViewById(R.id.bt_history_collect).setOnClickListener(this);
        findViewById(R.id.bt_history_delete).setOnClickListener(this);
        findViewById(R.id.bt_history_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case checks its listener for null, so a tap with no listener set is ignored and the
        // dialog stays open.
        switch (view.getId()) {
            case R.id.bt_history_collect:
                if (onClickCollectListener != null) {
                    onClickCollectListener.collect();
                }
                break;
            case R.id.bt_history_delete:
                if (onClickDeleteListener != null) {
                    onClickDeleteListener.delete();
                }
                break;
            case R.id.bt_history_cancel:
                if (onClickCancelListener != null) {
                    onClickCancelListener.cancel();
                }
                break;
        }
    }

    public void setOnClickCollectListener(OnClickCollectListener onClickCollectListener) {
        this.onClickCollectListener = onClickCollectListener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    public void setOnClickCancelListener(OnClickCancelListener onClickCancelListener) {
        this.onClickCancelListener = onClickCancelListener;
    }

    public interface OnClickCollectListener {
        void collect();
    }

    public interface OnClickDeleteListener {
        void delete();
    }

    public interface OnClickCancelListener {
        void cancel();
    }
}
