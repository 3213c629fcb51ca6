/*
 * Simple row model for a sign-in day: a day label, a time string and a signed flag, each with a
 * getter and setter.
 */
package shop.huidian.bean;

public class SignInTestBean {

    private String dayNum;
    private String time;
    private boolean isSignIn;

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Getter named isSignIn for the field isSignIn; false until set.
     */
    public boolean isSignIn() {
        return isSignIn;
    }

    public void setSignIn(boolean signIn) {
        isSignIn = signIn;
    }
}
