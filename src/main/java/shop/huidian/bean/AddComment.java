package shop.huidian.bean;

/**
 * Review sent as the JSON body of the add-comment call.
 */
public class AddComment {

    private String orderId;
    private int score;
    private String content;
    /**
     * 1 when the review is posted anonymously, else 0.
     */
    private int isAnonymous;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }
}
