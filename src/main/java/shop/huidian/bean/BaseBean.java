package shop.huidian.bean;

/**
 * Wrapper fields of every server answer: code and msg. The response beans extend it.
 */
public class BaseBean {

    private int code;
    private String msg;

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

    /**
     * The message, as shown in toasts.
     */
    @Override
    public String toString() {
        return msg;
    }
}
