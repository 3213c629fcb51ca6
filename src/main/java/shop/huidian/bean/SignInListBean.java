/*
 * Response for a sign-in calendar. code and msg report the request result, and data holds running
 * totals, today's state and a list of days with their sign-in flags. Unlike the other response
 * beans here, it declares code and msg itself instead of extending BaseBean.
 */
package shop.huidian.bean;

import java.util.List;

public class SignInListBean {

    /**
     * Result code from the response; this class gives no value a meaning.
     */
    private int code;
    private String msg;
    /**
     * Null until set, so guard it before reading its fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Money values are doubles; nothing here links incomeTotal to amount.
         */
        private double incomeTotal;
        /**
         * Dates are kept as strings in whatever format was set; nothing here parses them.
         */
        private String lastSigninDate;
        /**
         * Read through isTodayIsGignin; false until set.
         */
        private boolean todayIsGignin;
        private double amount;
        private String lastSigninStatus;
        /**
         * One entry per listed day; null until set, so check it before iterating.
         */
        private List<SigninVoListBean> signinVoList;

        public double getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(double incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public String getLastSigninDate() {
            return lastSigninDate;
        }

        public void setLastSigninDate(String lastSigninDate) {
            this.lastSigninDate = lastSigninDate;
        }

        public boolean isTodayIsGignin() {
            return todayIsGignin;
        }

        public void setTodayIsGignin(boolean todayIsGignin) {
            this.todayIsGignin = todayIsGignin;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getLastSigninStatus() {
            return lastSigninStatus;
        }

        public void setLastSigninStatus(String lastSigninStatus) {
            this.lastSigninStatus = lastSigninStatus;
        }

        public List<SigninVoListBean> getSigninVoList() {
            return signinVoList;
        }

        public void setSigninVoList(List<SigninVoListBean> signinVoList) {
            this.signinVoList = signinVoList;
        }

        /**
         * One calendar day: its date string and whether it was signed.
         */
        public static class SigninVoListBean {

            private String signinDate;
            private boolean isSignin;

            public String getSigninDate() {
                return signinDate;
            }

            public void setSigninDate(String signinDate) {
                this.signinDate = signinDate;
            }

            /**
             * The accessor names isIsSignin and setIsSignin follow from the field name isSignin.
             */
            public boolean isIsSignin() {
                return isSignin;
            }

            public void setIsSignin(boolean isSignin) {
                this.isSignin = isSignin;
            }
        }
    }
}
