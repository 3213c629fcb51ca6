/*
 * Fans screen whose layout binds a tab bar, three count groups (all fans, placed order, not placed
 * order), each with a question icon, and a list. This code sets the status bar color and lets the
 * back button close the screen. It does not fill the counts, add tabs or set an adapter. The
 * loading and error callbacks do nothing.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BaseBean;
import shop.huidian.contract.FansContract;
import shop.huidian.model.FansModel;
import shop.huidian.presenter.FansPresenter;

public class FansActivity extends BaseActivity<FansPresenter, FansModel> implements FansContract.FansView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_all_fans_question)
    ImageView ivAllFansQuestion;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.ll_all_fans)
    LinearLayout llAllFans;
    @BindView(R.id.iv_place_order_question)
    ImageView ivPlaceOrderQuestion;
    @BindView(R.id.tv_place_order_num)
    TextView tvPlaceOrderNum;
    @BindView(R.id.ll_place_order)
    LinearLayout llPlaceOrder;
    @BindView(R.id.iv_not_place_order_question)
    ImageView ivNotPlaceOrderQuestion;
    @BindView(R.id.tv_not_place_order_num)
    TextView tvNotPlaceOrderNum;
    @BindView(R.id.ll_not_place_order)
    LinearLayout llNotPlaceOrder;
    @BindView(R.id.fans_rec)
    RecyclerView fansRec;

    @Override
    public void initView() {
        // Only the status bar is styled; the bound views keep whatever the layout gives them.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean bean) {

    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id bound above, or the binding step fails.
        return R.layout.activity_fans;
    }

    /**
     * Seven views send clicks here, but only the back button has an effect; clicks on the other
     * six return without doing anything.
     */
    @OnClick({R.id.iv_back, R.id.iv_all_fans_question, R.id.ll_all_fans, R.id.iv_place_order_question, R.id.ll_place_order, R.id.iv_not_place_order_question, R.id.ll_not_place_order})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
