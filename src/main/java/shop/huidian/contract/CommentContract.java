/*
 * Sends an AddComment with a token through the model, which answers with a StringDataBean that
 * goes to the view's single setter.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.AddComment;
import shop.huidian.bean.StringDataBean;
import shop.huidian.listener.MVPListener;

public interface CommentContract {

    interface CommentView extends BaseView {
        void setCommentData(StringDataBean bean);
    }

    interface Model extends BaseModel {
        void requestCommentData(String token, AddComment addComment, MVPListener<StringDataBean> listener);
    }

    abstract class Presenter extends BasePresenter<Model, CommentView> {
        /**
         * The presenter form takes only the AddComment, with no token.
         */
        public abstract void requestCommentData(AddComment addComment);
    }
}
