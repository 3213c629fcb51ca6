/*
 * Shows cash earnings: totals in a header and a paged list under one TabLayout. The two tabs mean
 * income and expense in balance mode (selectTabType 0), or two reward-record states in recorded
 * mode (selectTabType 1). initView requests the totals, and setBalanceTotal fills the header and
 * then requests the first income page, so the list loads only after the totals arrive. Selecting a
 * tab reuses that tab's stored list when it has data and otherwise asks the presenter, whose
 * callbacks setBalance and setRecorded append each page to that tab's list. In recorded mode,
 * onLoadMore moves the shown tab's page counter forward until it passes the server's page count.
 */
package shop.huidian.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.tabs.TabLayout;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.BalanceAdapter;
import shop.huidian.adapter.RecordAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.BalanceBean;
import shop.huidian.bean.BalanceTotalBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.RecordedBean;
import shop.huidian.contract.EarningContract;
import shop.huidian.model.EarningModel;
import shop.huidian.presenter.EarningPresenter;
import shop.huidian.utils.ActivityUtils;

public class EarningsActivity extends BaseActivity<EarningPresenter, EarningModel>
    implements EarningContract.EarningView, TabLayout.BaseOnTabSelectedListener, OnLoadMoreListener {
  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_account_balance)
  TextView tvAccountBalance;
  @BindView(R.id.tv_money_num)
  TextView tvMoneyNum;
  @BindView(R.id.tv_not_get)
  TextView tvNotGet;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.earnings_rec)
  RecyclerView earningsRec;
  @BindView(R.id.tv_withdraw)
  TextView tvWithdraw;
  @BindView(R.id.rl_account_balance)
  RelativeLayout rlAccountBalance;
  @BindView(R.id.rl_not_get)
  RelativeLayout rlNotGet;
  /**
   * Recorded-mode titles: position 0 is sent as recorded code 0 and position 1 as code 2.
   */
  private String[] tabRecordedTitle = {"待入帐", "已失效"};
  /**
   * Balance-mode titles: the tab position is sent as the subject type as it stands (0 income, 1
   * expense).
   */
  private String[] tabBalanceTitle = {"收入", "支出"};
  /**
   * Tells onTabSelected how to read a tab position; the header clicks set it to 0 for balance mode
   * or 1 for recorded mode.
   */
  private int selectTabType = 0;
  /**
   * Each list holds every page loaded so far for one tab, and that tab's adapter is given the
   * whole list.
   */
  private List<RecordedBean.DataBean.RecordsBean> recordsBeans = new ArrayList<>();
  private List<RecordedBean.DataBean.RecordsBean> loseRecordsBeans = new ArrayList<>();
  private List<BalanceBean.DataBean.RecordsBean> balanceBeans = new ArrayList<>();
  private List<BalanceBean.DataBean.RecordsBean> expandBeans = new ArrayList<>();
  private RecordAdapter recordAdapter;
  private RecordAdapter loseRecordAdapter;
  private BalanceAdapter balanceAdapter;
  private BalanceAdapter expandAdapter;
  /**
   * One-based page counters, one per tab; only recordCurrent and loseCurrent advance, in
   * onLoadMore.
   */
  private int recordCurrent = 1;
  private int loseCurrent = 1;
  private int inCurrent = 1;
  private int expendCurrent = 1;
  /**
   * Recorded status code (0 or 2) last chosen in onTabSelected; setRecorded and onLoadMore read it
   * to pick the tab's list, counter and adapter.
   */
  private int recorded;
  /**
   * Subject type last chosen in balance mode; setBalance reads it to pick the income or expense
   * list.
   */
  private int balanceType;
  /**
   * Page size sent with every request.
   */
  private int size = 10;
  /**
   * Last response per recorded tab, kept so onLoadMore can compare its counter with getPages.
   */
  private RecordedBean.DataBean recordsBean;
  private RecordedBean.DataBean loseRecordsBean;
  private BalanceBean.DataBean balanceBean;
  private BalanceBean.DataBean expandBean;

  @Override
  public void initView() {
    tvTitle.setText("现金收益");
    StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    tabLayout.addTab(tabLayout.newTab().setText(tabBalanceTitle[0]));
    tabLayout.addTab(tabLayout.newTab().setText(tabBalanceTitle[1]));
    tabLayout.addOnTabSelectedListener(this);
    // Only the totals are requested here; the first balance page follows from setBalanceTotal.
    mPresenter.requestBalanceTotal();
    // The income adapter is built at once; the expense and record adapters are built in the
    // callbacks when their first data arrives.
    balanceAdapter = new BalanceAdapter(R.layout.item_earning);
    earningsRec.setLayoutManager(new LinearLayoutManager(this));
    earningsRec.setAdapter(balanceAdapter);
  }

  @Override
  public void showLoading() {
    startLoadingDialog();
  }

  @Override
  public void hideLoading() {
    stopLoadingDialog();
  }

  @OnClick({R.id.iv_back, R.id.tv_withdraw, R.id.rl_account_balance, R.id.rl_not_get})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_withdraw:
        ActivityUtils.startActivity(this, WithdrawActivity.class);
        break;
      case R.id.rl_account_balance:
        // The mode is set before the tabs are rebuilt, because adding the first tab to an emptied
        // TabLayout selects it and calls onTabSelected, which reads selectTabType.
        selectTabType = 0;
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(tabBalanceTitle[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabBalanceTitle[1]));
        break;
      case R.id.rl_not_get:
        selectTabType = 1;
        tabLayout.removeAllTabs();
        tabLayout.addTab(tabLayout.newTab().setText(tabRecordedTitle[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabRecordedTitle[1]));
        break;
    }
  }

  @Override
  public void setRecorded(RecordedBean bean) {
    // recorded still holds the code of the tab that sent the request, so each page is appended to
    // the right list; with code 0 and two pages of 10, loseRecordsBeans holds 20 items.
    if (recorded == 0) {
      loseRecordsBeans.addAll(bean.getData().getRecords());
      loseRecordsBean = bean.getData();
      // Each response builds a new adapter, registers load-more on it, and shows the whole
      // accumulated list.
      loseRecordAdapter = new RecordAdapter(R.layout.item_earning);
      loseRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
      earningsRec.setAdapter(loseRecordAdapter);
      loseRecordAdapter.setList(loseRecordsBeans);
    } else if (recorded == 2) {
      recordsBeans.addAll(bean.getData().getRecords());
      recordsBean = bean.getData();
      recordAdapter = new RecordAdapter(recordsBeans);
      recordAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
      earningsRec.setAdapter(recordAdapter);
      recordAdapter.setList(recordsBeans);
    }
  }

  //科目类型 0收入 1支出
  @Override
  public void setBalance(BalanceBean bean) {
    // Income pages go to the reused balanceAdapter; each expense response builds a new adapter
    // over expandBeans. Neither list registers load-more, so only their first pages are requested.
    if (balanceType == 0) {
      balanceBeans.addAll(bean.getData().getRecords());
      earningsRec.setAdapter(balanceAdapter);
      balanceAdapter.setList(balanceBeans);
    } else if (balanceType == 1) {
      expandBeans.addAll(bean.getData().getRecords());
      expandAdapter = new BalanceAdapter(expandBeans);
      earningsRec.setAdapter(expandAdapter);
    }
  }

  @Override
  public void setBalanceTotal(BalanceTotalBean bean) {
    // Balance is shown both here and in tvMoneyNum; a balance of 12.5 reads "￥12.5".
    tvAccountBalance.setText("￥" + bean.getData().getBalance());
    tvMoneyNum.setText("￥" + bean.getData().getBalance());
    tvNotGet.setText("￥" + bean.getData().getRewardAmount());
    // Chains the first list request: balanceType starts at 0 and inCurrent at 1, so this asks for
    // income page 1 with 10 rows.
    mPresenter.requestBalance(balanceType, inCurrent, size);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // In balance mode the position becomes the subject type; in recorded mode position 0 maps to
    // code 0 and position 1 maps to code 2.
    if (selectTabType == 0) {
      balanceType = tab.getPosition();
      if (balanceType == 0) {
        if (balanceAdapter != null) {
          // An income adapter with no rows asks the server again; one with rows is reattached with
          // its stored list and sends no request.
          if (balanceAdapter.getData().size() <= 0) {
            mPresenter.requestBalance(balanceType, inCurrent, size);
          } else {
            earningsRec.setAdapter(balanceAdapter);
            balanceAdapter.setList(balanceBeans);
          }
        }
      } else {
        if (expandAdapter != null) {
          if (expandAdapter.getData().size() <= 0) {
            mPresenter.requestBalance(balanceType, expendCurrent, size);
          } else {
            earningsRec.setAdapter(expandAdapter);
            expandAdapter.setList(expandBeans);
          }
        } else {
          // expandAdapter is null until the first expense response, so the first expense selection
          // always requests.
          mPresenter.requestBalance(balanceType, expendCurrent, size);
        }
      }
    } else {
      if (tab.getPosition() == 0) {
        recorded = 0;
        if (loseRecordAdapter != null) {
          if (loseRecordAdapter.getData().size() <= 0) {
            mPresenter.requestRecorded(recorded, loseCurrent, size);
          } else {
            earningsRec.setAdapter(loseRecordAdapter);
            loseRecordAdapter.setList(loseRecordsBeans);
          }
        } else {
          // No adapter yet means this tab has never loaded, so page loseCurrent (1 at first) is
          // requested.
          mPresenter.requestRecorded(recorded, loseCurrent, size);
        }
      } else {
        recorded = 2;
        if (recordAdapter != null) {
          if (recordAdapter.getData().size() <= 0) {
            mPresenter.requestRecorded(recorded, recordCurrent, size);
          } else {
            earningsRec.setAdapter(recordAdapter);
            recordAdapter.setList(recordsBeans);
          }
        } else {
          mPresenter.requestRecorded(recorded, recordCurrent, size);
        }
      }
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {

  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {

  }

  @Override
  public void onLoadMore() {
    // Code 0 uses the loseCurrent counter, and any other code uses recordCurrent. With getPages 3
    // and loseCurrent at 1, two calls request pages 2 and 3, and the third raises the counter to 4
    // and ends load-more.
    if (recorded == 0) {
      loseCurrent++;
      if (loseCurrent <= loseRecordsBean.getPages()) {
        mPresenter.requestRecorded(recorded, loseCurrent, size);
      } else {
        loseRecordAdapter.getLoadMoreModule().loadMoreEnd();
      }
    } else {
      recordCurrent++;
      if (recordCurrent <= recordsBean.getPages()) {
        mPresenter.requestRecorded(recorded, recordCurrent, size);
      } else {
        recordAdapter.getLoadMoreModule().loadMoreEnd();
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_earnings;
  }

  @Override
  public void onError(BaseBean bean) {

  }

}
