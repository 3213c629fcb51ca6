/*
 * Carrier object for EventBus events. It bundles WeChat user info, a product SKU, province, city
 * and area picks, an address, a created order and a WeChat SDK response. All fields are
 * independent and start null, and nothing here marks which one a sender filled. A receiver must
 * therefore null-check the getter it relies on.
 */
package shop.huidian.bean;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * eventBus传递对象
 */
public class MessageEvent {

    /**
     * wxUserInfoBean and productDetails are public and also have accessors, so they can be set
     * either way.
     */
    public WxUserInfoBean wxUserInfoBean;

    public ProductDetailsBean.DataBean.SkuListBean productDetails;


    /**
     * Province, city and area are held separately, so a receiver can read whichever levels were
     * set.
     */
    private AreaBean provinceBean;
    private AreaBean cityBean;
    private AreaBean areaBean;

    private AddressListBean.DataBean addressDataBean;//地址对象

    private CreateOrderBean.DataBean createOrderBean;//创建订单对象

    /**
     * WeChat SDK response object; its errCode field reports the outcome.
     */
    private BaseResp baseResp;//微信支付回调

    public WxUserInfoBean getWxUserInfoBean() {
        return wxUserInfoBean;
    }

    public void setWxUserInfoBean(WxUserInfoBean wxUserInfoBean) {
        this.wxUserInfoBean = wxUserInfoBean;
    }

    public ProductDetailsBean.DataBean.SkuListBean getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetailsBean.DataBean.SkuListBean productDetails) {
        this.productDetails = productDetails;
    }

    public AreaBean getProvinceBean() {
        return provinceBean;
    }

    public void setProvinceBean(AreaBean provinceBean) {
        this.provinceBean = provinceBean;
    }

    public AreaBean getCityBean() {
        return cityBean;
    }

    public void setCityBean(AreaBean cityBean) {
        this.cityBean = cityBean;
    }

    public AreaBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(AreaBean areaBean) {
        this.areaBean = areaBean;
    }

    public AddressListBean.DataBean getAddressDataBean() {
        return addressDataBean;
    }

    public void setAddressDataBean(AddressListBean.DataBean addressDataBean) {
        this.addressDataBean = addressDataBean;
    }

    public CreateOrderBean.DataBean getCreateOrderBean() {
        return createOrderBean;
    }

    public void setCreateOrderBean(CreateOrderBean.DataBean createOrderBean) {
        this.createOrderBean = createOrderBean;
    }

    public BaseResp getBaseResp() {
        return baseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        this.baseResp = baseResp;
    }
}
