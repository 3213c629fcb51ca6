/*
 * Runs the bottom-sheet picker that walks the user from province to city to district and posts the
 * chosen triple on the EventBus. Each pick asks the presenter for the children of the picked area.
 * The presenter's answer comes back through area(), and the shared position field decides which
 * level list that answer fills. Tab taps rewind position and clear the deeper picks, so the next
 * answer lands on the right level. Picking a district posts a MessageEvent with all three beans
 * and closes the activity.
 */
package shop.huidian.activity;

import android.view.Gravity;
import android.view.WindowManager;

import butterknife.BindView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import shop.huidian.R;
import shop.huidian.base.BaseActivity;
import shop.huidian.bean.AreaBean;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.MessageEvent;
import shop.huidian.contract.SelectAddressContract;
import shop.huidian.custom.view.addressSelect.AddressSelector;
import shop.huidian.custom.view.addressSelect.CityInterface;
import shop.huidian.custom.view.addressSelect.OnItemClickListener;
import shop.huidian.model.SelectAddressModel;
import shop.huidian.presenter.SelectAddressPresenter;
import shop.huidian.utils.LogUtils;

public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter, SelectAddressModel> implements SelectAddressContract.SelectAddressView {


    @BindView(R.id.address_select)
    AddressSelector addressSelect;
    /**
     * Level the next area() response belongs to: 0 provinces, 1 cities, 2 districts. It must be
     * set before each requestArea call so the reply is stored and shown on the right level.
     */
    private int position;
    private ArrayList<AreaBean> cityBeans;
    private ArrayList<AreaBean> provinceBeans;
    private ArrayList<AreaBean> areaBeans;
    /**
     * Current picks per level; a tab rewind nulls the levels below it, so a stale city or district
     * is never posted with a new province.
     */
    private AreaBean provinceBean;
    private AreaBean cityBean;
    private AreaBean areaBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    public void initView() {
        // Full width, content height and bottom gravity turn the activity window into a bottom
        // sheet.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Id 0 with position still 0 makes the first response fill provinceBeans.
        mPresenter.requestArea(0L);

        addressSelect.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface data, int selectItem) {
                // Shifting position one level down makes the reply for this area's children fill
                // the next list; e.g. picking a city (selectItem 1) sets position 2, so area()
                // stores the reply as areaBeans. A district pick gives 3, which matches no case in
                // area(), so that reply is ignored.
                position = selectItem + 1;
                LogUtils.e(selectItem + "------" + data.getCityName());
                mPresenter.requestArea(data.getCityId());
                switch (selectItem) {
                    case 0:
                        // The casts hold because every list given to setCities comes from area()
                        // as AreaBean.
                        provinceBean = (AreaBean) data;
                        break;
                    case 1:
                        cityBean = (AreaBean) data;
                        break;
                    case 2:
                        areaBean = (AreaBean) data;
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setProvinceBean(provinceBean);
                        messageEvent.setCityBean(cityBean);
                        messageEvent.setAreaBean(areaBean);
                        EventBus.getDefault().post(messageEvent);
                        finish();//选中后结束选择地址的Activity
                        break;
                }
            }
        });

        addressSelect.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // The tab index equals the level shown, so a later area() reply goes to that
                // level.
                position = tab.getIndex();
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(provinceBeans);
                        cityBean = null;
                        areaBean = null;
                        break;
                    case 1:
                        selector.setCities(cityBeans);
                        areaBean = null;
                        break;
                    case 2:
                        selector.setCities(areaBeans);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    @Override
    public void onError(BaseBean bean) {
    }

    @Override
    public void area(ArrayList<AreaBean> areaBeans) {
        // Each reply is cached per level so tab switches can show it again without a new request.
        switch (position) {
            case 0:
                provinceBeans = areaBeans;
                addressSelect.setCities(areaBeans);
                break;
            case 1:
                cityBeans = areaBeans;
                addressSelect.setCities(areaBeans);
                break;
            case 2:
                this.areaBeans = areaBeans;
                addressSelect.setCities(areaBeans);
                break;
        }
    }

    @Override
    public void showLoading() {
        startLoadingDialog();
    }

    @Override
    public void hideLoading() {
        stopLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still open when the activity is torn down.
        hideLoading();
    }
}
