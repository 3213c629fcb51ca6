/*
 * Screen for the one-buy promotion. initView wires a list of activities with circular images and a
 * flipper of join records, then asks the presenter for the deadline, the records and the activity
 * list. The presenter answers through the set methods of OneBuyContract.OneBuyView, and each of
 * them fills only its own view. setDeadline drives a CountDownTimer that rewrites the hour, minute
 * and second labels; that timer is cancelled whenever a new deadline arrives and in onDestroy.
 * Clicks go through one handler that closes the screen, fetches win records into a dialog or opens
 * the invite page.
 */
package shop.huidian.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.HuidianApp;
import shop.huidian.R;
import shop.huidian.adapter.ActivityListAdapter;
import shop.huidian.adapter.FlipperAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.ActivityListBean;
import shop.huidian.bean.AllActivityRecordBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.DeadlineBean;
import shop.huidian.bean.WinRecordBean;
import shop.huidian.contract.OneBuyContract;
import shop.huidian.custom.view.ViewsFlipper;
import shop.huidian.model.OneBuyModel;
import shop.huidian.presenter.OneBuyPresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.ToastUtils;

/**
 * One-buy activities: the countdown to the end time, a rolling list of join records and the
 * activity list.
 */
public class OneBuyActivity extends BaseActivity<OneBuyPresenter, OneBuyModel> implements OneBuyContract.OneBuyView {

    /**
     * Public: ActivityListAdapter anchors its share popup on it.
     */
    @BindView(R.id.parent)
    public CoordinatorLayout parentLay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.rec_product)
    RecyclerView recProduct;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    @BindView(R.id.view_flipper)
    ViewsFlipper viewFlipper;

    /**
     * Given to the adapter at creation; later data reaches the adapter through setList.
     */
    private List<ActivityListBean.DataBean.RecordsBean> activityList = new ArrayList<>();
    /**
     * The same list object the FlipperAdapter holds, so setActivityRecord edits it in place
     * instead of replacing the adapter.
     */
    private List<AllActivityRecordBean.DataBean> recordList = new ArrayList<>();
    private ActivityListAdapter activityListAdapter;
    private FlipperAdapter flipperAdapter;
    /**
     * Null until the first setDeadline; since each new deadline cancels the previous timer, at
     * most one runs.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_buy;
    }

    @Override
    public void initView() {
        // StatusBarUtil paints the status bar white on this screen.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));

        // RoundingParams.asCircle makes the hierarchy handed to the adapter crop its images to
        // circles.
        activityListAdapter = new ActivityListAdapter(this, activityList,
                new GenericDraweeHierarchyBuilder(getResources())
                        .setRoundingParams(RoundingParams.asCircle()).build());
        recProduct.setLayoutManager(new LinearLayoutManager(this));
        recProduct.setAdapter(activityListAdapter);

        flipperAdapter = new FlipperAdapter(recordList);
        viewFlipper.setAdapter(flipperAdapter);

        // Each reply touches only its own view, so the order in which the three answers come back
        // does not matter.
        mPresenter.requestDeadline();
        mPresenter.requestActivityRecord();
        // The token names the viewer, so the server can tell which activities this user joined.
        mPresenter.requestActivityList(HuidianApp.getInstance().getToken(), 1, 30);
    }

    @OnClick({R.id.tv_tip, R.id.tv_record, R.id.iv_back, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record:
                // The answer comes back later through setWinRecord, which opens the dialog.
                mPresenter.requestWinRecord(1, 10);
                break;
            case R.id.tv_invite:
                ActivityUtils.startActivity(this, InviteFriendActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setActivityList(ActivityListBean bean) {
        activityListAdapter.setList(bean.getData().getRecords());
    }

    @Override
    public void setActivityRecord(AllActivityRecordBean bean) {
        // Cleared first so a repeated reply replaces the records instead of appending; a null data
        // field leaves the flipper empty.
        recordList.clear();
        if (bean.getData() != null) {
            recordList.addAll(bean.getData());
        }
        flipperAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWinRecord(WinRecordBean bean) {
        List<WinRecordBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        String[] items = new String[records.size()];
        for (int i = 0; i < records.size(); i++) {
            // Each line is nickName, two spaces, then name; nickName A and name B give A  B.
            items[i] = records.get(i).getNickName() + "  " + records.get(i).getName();
        }
        // The items get no click listener, so tapping a line triggers no action; an empty list
        // shows only the title and the button.
        new AlertDialog.Builder(this)
                .setTitle("中奖记录")
                .setItems(items, null)
                .setPositiveButton("我知道了", null)
                .show();
    }

    @Override
    public void setDeadline(DeadlineBean bean) {
        // Cancelled first so a second deadline reply does not leave two timers writing to the same
        // labels.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getData() is subtracted from System.currentTimeMillis, so it is an end time in the same
        // milliseconds; a deadline already past clamps to 0, e.g. an end time 5000 ms ago gives
        // left 0 and 00:00:00.
        long left = Math.max(0, bean.getData() - System.currentTimeMillis());
        // Shown at once so the labels are right before the first tick arrives.
        showLeftTime(left);
        countDownTimer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showLeftTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Forces 00:00:00, since the last onTick can fire with up to a second still left.
                showLeftTime(0);
            }
        };
        countDownTimer.start();
    }

    /**
     * Hours are not capped at 24: 90061000 ms shows 25:01:01.
     */
    private void showLeftTime(long millis) {
        // Integer division drops the fraction: 3725999 ms gives 3725 s, shown as 01:02:05.
        long seconds = millis / 1000;
        tvHour.setText(String.format("%02d", seconds / 3600));
        tvMinute.setText(String.format("%02d", seconds % 3600 / 60));
        tvSecond.setText(String.format("%02d", seconds % 60));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(BaseBean baseBean) {
        // A null bean shows no toast.
        if (baseBean != null) {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
