/*
 * Submits a new comment. requestCommentData shows the loading state, reads the login token from
 * the stored user_info JSON, and passes it with the AddComment bean to the inherited model. On
 * either callback it updates the view before hiding the loading state. A missing token opens
 * LoginActivity and yields null.
 */
package shop.huidian.presenter;

import shop.huidian.HuidianApp;
import shop.huidian.activity.LoginActivity;
import shop.huidian.bean.AddComment;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.LoginBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.CommentContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.ActivityUtils;
import shop.huidian.utils.JsonUtil;

public class CommentPresenter extends CommentContract.Presenter {

    /**
     * 获取Token
     */
    public String getToken() {
        LoginBean.DataBean dataBean = JsonUtil.jsonToBean(HuidianApp.spUtils.getString("user_info"), LoginBean.DataBean.class);

        if (dataBean != null && dataBean.getToken() != null) {
            return dataBean.getToken();
        } else {
            ActivityUtils.startActivity(HuidianApp.getInstance(), LoginActivity.class);
            return null;
        }
    }

    /**
     * 加入评论
     */
    @Override
    public void requestCommentData(AddComment addComment) {
        mView.showLoading();
        // The AddComment bean is forwarded as given. The reply is a StringDataBean handed to
        // setCommentData.
        mModel.requestCommentData(getToken(), addComment, new MVPListener<StringDataBean>() {
            @Override
            public void onSuccess(StringDataBean bean) {
                mView.setCommentData(bean);
                mView.hideLoading();
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
                mView.hideLoading();
            }
        });
    }
}
