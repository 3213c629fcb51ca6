package shop.huidian.bean;

/**
 * One cancel reason of CancelOrderDialog and whether it is picked.
 */
public class CancelOrderBean {

    private String content;
    private boolean select;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
