/*
 * Holds the login answer: data carries the token, user id, avatar and nick name of the signed-in
 * user.
 */
package shop.huidian.bean;

public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stored as JSON under user_info after login.
     */
    public static class DataBean {

        /**
         * The token is held as plain text in this object; userId is text too, so it is compared as
         * a string, not as a number.
         */
        private String token;
        private String userId;
        private String avatarUrl;
        private String nickName;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
