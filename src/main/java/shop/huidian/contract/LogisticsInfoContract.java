/*
 * Combines a paged product list with logistics details for one order. Each arrives through its own
 * model call and view setter.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.LogisticsInfoBean;
import shop.huidian.bean.ProductListBean;
import shop.huidian.listener.MVPListener;

public interface LogisticsInfoContract {

	interface LogisticsInfoView extends BaseView {
		void setProductYouLike(ProductListBean bean);

		void setLogisticsInfoData(LogisticsInfoBean bean);
	}

	interface Model extends BaseModel {
		void requestYouLike(long page, long pageSize, MVPListener<ProductListBean> listener);

		/**
		 * The logistics call needs a token and an order id, while the product list call takes
		 * neither a token nor an id.
		 */
		void requestLogisticsInfo(String token, long order_id, MVPListener<LogisticsInfoBean> listener);
	}

	abstract class Presenter extends BasePresenter<Model, LogisticsInfoView> {
		public abstract void requestYouLike(long page, long pageSize);

		public abstract void requestLogisticsInfo(long order_id);
	}

}
