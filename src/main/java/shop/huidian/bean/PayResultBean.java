/*
 * Carries the parameters a WeChat app payment request needs, all as strings under
 * data.wxPayMpOrderResult.
 */
package shop.huidian.bean;

/**
 * Answer of payOrder: the WeChat prepay fields.
 */
public class PayResultBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private WxPayMpOrderResultBean wxPayMpOrderResult;

        public WxPayMpOrderResultBean getWxPayMpOrderResult() {
            return wxPayMpOrderResult;
        }

        /**
         * paySign is a signature over the other values, so they must reach the payment SDK
         * unchanged or verification fails.
         */
        public static class WxPayMpOrderResultBean {

            private String appId;
            private String partnerId;
            private String prepayId;
            private String packageValue;
            private String nonceStr;
            /**
             * timeStamp is text, not a number, matching the string form the payment request takes.
             */
            private String timeStamp;
            private String paySign;

            public String getAppId() {
                return appId;
            }

            public String getPartnerId() {
                return partnerId;
            }

            public String getPrepayId() {
                return prepayId;
            }

            public String getPackageValue() {
                return packageValue;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }
        }
    }
}
