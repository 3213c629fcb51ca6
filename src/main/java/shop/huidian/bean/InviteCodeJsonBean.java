/*
 * Response with the BaseBean fields plus a nested DataBean holding a QR code address, a QR code
 * path and gnrztCode.
 */
package shop.huidian.bean;

public class InviteCodeJsonBean extends BaseBean {

    /**
     * Null until set, so callers must check it before reading the payload.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String qrCodeUrl;
        private String gnrztCode;
        private String qrcodePath;

        public String getQrcodePath() {
            return qrcodePath;
        }

        public void setQrcodePath(String qrcodePath) {
            this.qrcodePath = qrcodePath;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public String getGnrztCode() {
            return gnrztCode;
        }

        public void setGnrztCode(String gnrztCode) {
            this.gnrztCode = gnrztCode;
        }
    }
}
