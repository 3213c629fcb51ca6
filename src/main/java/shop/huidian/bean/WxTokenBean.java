package shop.huidian.bean;

/**
 * WeChat OAuth token answer; field names follow that answer.
 */
public class WxTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
