/*
 * Shows a static about screen: getLayoutId supplies the layout, initView tints the status bar
 * white, and tapping the back icon closes the activity.
 */
package shop.huidian.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;

import shop.huidian.R;
import shop.huidian.base.BaseActivity;

public class AboutAppActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }


    /**
     * Called through the debounced click listener that the generated view binding attaches to the
     * back icon.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
