package shop.huidian.custom.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import shop.huidian.R;

/**
 * Dialog holding the content panel of dialog_select_address. Address picking itself is done by
 * SelectAddressActivity.
 */
public class SelectAddressDialog extends Dialog {

    @BindView(R.id.content)
    LinearLayout content;

    public SelectAddressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        ButterKnife.bind(this);
    }
}
