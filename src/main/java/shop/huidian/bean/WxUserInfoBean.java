/*
 * Read-only holder for a WeChat user's openid, nickname, sex code, headimgurl and unionid.
 */
package shop.huidian.bean;

/**
 * WeChat user info answer; field names follow that answer.
 */
public class WxUserInfoBean {

    private String openid;
    private String nickname;
    /**
     * An int code, which reads 0 when no value was set.
     */
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
