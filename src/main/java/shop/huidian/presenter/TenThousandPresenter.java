/*
 * Loads recommended products through its own CartModel, created in the constructor, and hands only
 * the record list to the OnLoadFinishListener. Errors go to that listener's onError from BaseView,
 * and no loading indicator is toggled.
 */
package shop.huidian.presenter;

import java.util.List;

import shop.huidian.base.BaseView;
import shop.huidian.bean.BaseBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;
import shop.huidian.model.CartModel;

public class TenThousandPresenter {

    OnLoadFinishListener context;
    CartModel cartModel;

    public TenThousandPresenter(OnLoadFinishListener context) {
        this.context = context;
        cartModel = new CartModel();
    }

    public void requestGuessLikeList(int page, int pageSize) {

        cartModel.getGuessYouLike(page, pageSize, new MVPListener<ProductListBean>() {
            @Override
            public void onSuccess(ProductListBean bean) {
                // The listener receives the records list alone; the data bean around it is not
                // passed on.
                context.onGuessGoodsLoadFinished(bean.getData().getRecords());
            }

            @Override
            public void onError(BaseBean bean) {
                context.onError(bean);
            }
        });
    }

    /**
     * Implemented by the screen that shows the list; its single method receives the unwrapped
     * records.
     */
    public interface OnLoadFinishListener extends BaseView {

        void onGuessGoodsLoadFinished(List<ProductListBean.DataBean.RecordsBean> list);
    }
}
