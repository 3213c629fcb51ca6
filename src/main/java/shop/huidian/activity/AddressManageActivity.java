/*
 * Lists the user's shipping addresses and lets them add, edit, delete or mark one as default. Each
 * request goes through the presenter. The results of add, default and delete each trigger a fresh
 * requestAddress, and its reply arrives in setAddressList. A region picked in
 * SelectAddressActivity arrives as a MessageEvent on EventBus; getMessageEvent stores its three
 * AreaBean levels, and the dialogs' submit handlers read them. When the screen is opened with
 * isSubmitOrder set to 1, tapping an item posts that address in a MessageEvent and closes the
 * screen.
 */
package shop.huidian.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import shop.huidian.R;
import shop.huidian.adapter.AddressListAdapter;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AddressListBean;
import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.AddressManageContract;
import shop.huidian.custom.view.AddAddressDialog;
import shop.huidian.model.AddressManageModel;
import shop.huidian.presenter.AddressManagePresenter;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.ToastUtils;

public class AddressManageActivity extends BaseActivity<AddressManagePresenter, AddressManageModel> implements AddressManageContract.AddressManageView, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address_tip)
    TextView tvAddressTip;
    @BindView(R.id.address_rec)
    RecyclerView addressRec;
    @BindView(R.id.iv_add_address)
    ImageView ivAddAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_select_content)
    LinearLayout llSelectContent;
    private AddressListAdapter addressListAdapter;
    private AddAddressDialog addAddressDialog;
    /**
     * Read from the "isSubmitOrder" intent extra and defaults to 0. Only the value 1 makes
     * onItemClick return the tapped address.
     */
    private int isSubmitOrder;
    /**
     * Holds the list from the last setAddressList. Adapter positions index into it, so it stays
     * null until the first reply arrives.
     */
    private List<AddressListBean.DataBean> addressDataBeans;
    /**
     * 省级对象
     */
    private AreaBean provinceBean;
    /**
     * 市级对象
     */
    private AreaBean cityBean;
    /**
     * 区级对象
     */
    private AreaBean areaBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressmanage;
    }

    @Override
    public void area(ArrayList<AreaBean> areaBeans) {

    }

    /**
     * Switches between the empty-state tip and the list. With 0 items the tip shows and the
     * RecyclerView is hidden; with 3 items it is the reverse. The adapter receives the list in
     * both cases.
     */
    @Override
    public void setAddressList(AddressListBean addressListBean) {
        addressDataBeans = addressListBean.getData();
        if (addressListBean.getData().size() > 0) {
            tvAddressTip.setVisibility(View.GONE);
            addressRec.setVisibility(View.VISIBLE);
        } else {
            tvAddressTip.setVisibility(View.VISIBLE);
            addressRec.setVisibility(View.GONE);
        }
        addressListAdapter.setList(addressDataBeans);
    }

    /**
     * After a successful add, shows the server's message text, closes the dialog and reloads the
     * list.
     */
    @Override
    public void addAddress(StringDataBean bean) {
        ToastUtils.show(bean.getData());
        addAddressDialog.dismiss();
        mPresenter.requestAddress();
    }

    /**
     * The list is reloaded from the server's reply instead of being patched locally.
     */
    @Override
    public void setDefAddress(BaseBean bean) {
        mPresenter.requestAddress();
    }

    @Override
    public void deleteAddress(BaseBean bean) {
        mPresenter.requestAddress();
    }

    @Override
    public void onError(BaseBean nullDataBean) {

    }

    /**
     * setAddressList uses addressListAdapter, which is created further down in this method, so the
     * reply to this request must not be delivered before initView returns.
     */
    @Override
    public void initView() {
        mPresenter.requestAddress();
        isSubmitOrder = getIntent().getIntExtra("isSubmitOrder", 0);
        tvTitle.setText("收货地址");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        // Pairs with the unregister call in onDestroy. While registered, getMessageEvent receives
        // region picks on the main thread.
        EventBus.getDefault().register(this);
        addressRec.setLayoutManager(new LinearLayoutManager(this));
        addressListAdapter = new AddressListAdapter(R.layout.item_address);
        // Only these ids raise onItemChildClick. Of them, tv_update, tv_delete and
        // ll_select_address have a case there.
        addressListAdapter.addChildClickViewIds(R.id.tv_stick, R.id.tv_delete, R.id.tv_update, R.id.ll_select_address);
        addressRec.setAdapter(addressListAdapter);
        addressListAdapter.setOnItemChildClickListener(this);
        addressListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    /**
     * The generated view binding routes both views here with debounced listeners; the switch tells
     * them apart by id.
     */
    @OnClick({R.id.iv_back, R.id.ll_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_add_address:
                // Each tap builds a new dialog, so its fields start empty. The reference is
                // replaced, and getMessageEvent fills whichever dialog is current.
                addAddressDialog = new AddAddressDialog(this, mPresenter);
                addAddressDialog.setTitle("添加收货地址");
                addAddressDialog.setOnClickSelectListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.startActivity(AddressManageActivity.this, SelectAddressActivity.class);
                    }
                });
                addAddressDialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checks run in the order receiver, mobile, region text, detail. Only the
                        // first empty one is reported, and nothing is sent until all four are
                        // filled.
                        if (TextUtils.isEmpty(addAddressDialog.getReceiver())) {
                            ToastUtils.show("请填写收货人姓名");
                        } else if (TextUtils.isEmpty(addAddressDialog.getMobile())) {
                            ToastUtils.show("请填写收货人手机号");
                        } else if (TextUtils.isEmpty(addAddressDialog.getSelectAddress())) {
                            ToastUtils.show("请选择地区");
                        } else if (TextUtils.isEmpty(addAddressDialog.getAddr())) {
                            ToastUtils.show("请填写详细收货地址");
                        } else {
                            // Region names and ids come from the last MessageEvent, not from the
                            // dialog text.
                            mPresenter.requestAddAddress(addAddressDialog.getReceiver(), provinceBean.getCityName(),
                                    cityBean.getCityName(), areaBean.getCityName(), addAddressDialog.getAddr(),
                                    addAddressDialog.getMobile(), String.valueOf(provinceBean.getId()), String.valueOf(cityBean.getId()),
                                    String.valueOf(areaBean.getId()), 0);
                        }
                    }
                });
                addAddressDialog.show();
                break;
        }
    }


    /**
     * Events without a province bean are ignored. City and area are used without a null check, so
     * a sender must set all three levels together.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        if (event != null && event.getProvinceBean() != null) {
            provinceBean = event.getProvinceBean();
            cityBean = event.getCityBean();
            areaBean = event.getAreaBean();
            if (addAddressDialog != null) {
                // Shows the three names joined by single spaces, such as "A B C", in the open
                // dialog. The ids stay in the fields for submit.
                addAddressDialog.setSelectAddress(provinceBean.getCityName() + " " + cityBean.getCityName() + " " + areaBean.getCityName());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from keeping and calling into this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position i comes from the adapter and indexes addressDataBeans, which is the same
        // list that was passed to setList.
        switch (view.getId()) {
            case R.id.tv_update:
                // Prefills the dialog from the tapped item. On submit the region is read from
                // provinceBean, cityBean and areaBean: the item's own until getMessageEvent sets
                // a newly picked one.
                addAddressDialog = new AddAddressDialog(this, mPresenter);
                provinceBean = new AreaBean(addressDataBeans.get(i).getProvinceId(), addressDataBeans.get(i).getProvince());
                cityBean = new AreaBean(addressDataBeans.get(i).getCityId(), addressDataBeans.get(i).getCity());
                areaBean = new AreaBean(addressDataBeans.get(i).getAreaId(), addressDataBeans.get(i).getArea());
                addAddressDialog.setReceiver(addressDataBeans.get(i).getReceiver());
                addAddressDialog.setMobile(addressDataBeans.get(i).getMobile());
                addAddressDialog.setSelectAddress(addressDataBeans.get(i).getProvince() + " " + addressDataBeans.get(i).getCity() + " " + addressDataBeans.get(i).getArea());
                addAddressDialog.setAddr(addressDataBeans.get(i).getAddr());
                addAddressDialog.setTitle("修改收货地址");
                addAddressDialog.setOnClickSelectListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityUtils.startActivity(AddressManageActivity.this, SelectAddressActivity.class);
                    }
                });
                addAddressDialog.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(addAddressDialog.getReceiver())) {
                            ToastUtils.show("请填写收货人姓名");
                        } else if (TextUtils.isEmpty(addAddressDialog.getMobile())) {
                            ToastUtils.show("请填写收货人手机号");
                        } else if (TextUtils.isEmpty(addAddressDialog.getSelectAddress())) {
                            ToastUtils.show("请选择地区");
                        } else if (TextUtils.isEmpty(addAddressDialog.getAddr())) {
                            ToastUtils.show("请填写详细收货地址");
                        } else {
                            // Keeps the item's id and commonAddr. The other fields come from the
                            // dialog and the region (the item's or a newly picked one).
                            mPresenter.requestUpdateAddress(addressDataBeans.get(i).getId(), addAddressDialog.getReceiver(), provinceBean.getCityName(),
                                    cityBean.getCityName(), areaBean.getCityName(), addAddressDialog.getAddr(),
                                    addAddressDialog.getMobile(), String.valueOf(provinceBean.getId()), String.valueOf(cityBean.getId()),
                                    String.valueOf(areaBean.getId()), addressDataBeans.get(i).getCommonAddr());
                        }
                    }
                });
                addAddressDialog.show();
                break;
            // Sends the item's id; the list refreshes in deleteAddress once the presenter replies.
            case R.id.tv_delete:
                mPresenter.requestDeleteAddress(addressDataBeans.get(i).getId());
                break;
            // Tapping this area sends the item's id as the new default. The refresh happens in
            // setDefAddress.
            case R.id.ll_select_address:
                mPresenter.requestSetDefAddress(addressDataBeans.get(i).getId());
                break;
        }
    }

    /**
     * Item taps are ignored unless isSubmitOrder is 1. When it is 1, the tapped address is posted
     * to EventBus subscribers and the screen closes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        if (isSubmitOrder == 1) {
            MessageEvent event = new MessageEvent();
            event.setAddressDataBean(addressDataBeans.get(i));
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
