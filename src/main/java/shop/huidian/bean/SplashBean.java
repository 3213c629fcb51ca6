/*
 * Mutable holder for a page's image id, title, message and extra message, each with a getter and a
 * setter that stores the value without checks.
 */
package shop.huidian.bean;

/**
 * One walkthrough page.
 */
public class SplashBean {

    /**
     * Left at 0 until setImageId is called.
     */
    private int imageId;
    private String title;
    private String message;
    /**
     * Null until setMessage_more is called.
     */
    private String message_more;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_more() {
        return message_more;
    }

    public void setMessage_more(String message_more) {
        this.message_more = message_more;
    }
}
