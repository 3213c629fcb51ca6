/*
 * Submits a product comment. The AddComment object is serialised to JSON and POSTed as the request
 * body with the token. The reply becomes a StringDataBean for the listener, and errors pass
 * through unchanged.
 */
package shop.huidian.model;

import shop.huidian.Request.OkGoUtils;
import shop.huidian.Request.RequestListener;
import shop.huidian.bean.AddComment;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.StringDataBean;
import shop.huidian.contract.CommentContract;
import shop.huidian.listener.MVPListener;
import shop.huidian.utils.JsonUtil;

public class CommentModel implements CommentContract.Model {
    @Override
    public void onCreateModel() {

    }

    @Override
    public void requestCommentData(String token, AddComment comment, final MVPListener<StringDataBean> listener) {
        // Serialisation happens before the request starts, so the comment's field values at call
        // time are what gets sent.
        String json = JsonUtil.objectToJson(comment);
        new OkGoUtils().postJsonWithToken("https://api.mall.example/admin/prodComm/addContent", token, json, new RequestListener() {
            @Override
            public void onSuccess(String result) {
                StringDataBean stringDataBean = JsonUtil.jsonToBean(result, StringDataBean.class);
                listener.onSuccess(stringDataBean);
            }

            @Override
            public void onError(BaseBean error) {
                listener.onError(error);
            }
        });
    }

    @Override
    public void cancelTasks() {

    }
}
