/*
 * Passes category-menu and category-type requests from the view to the inherited model. Each bean
 * is routed to its own setter on the view, and errors go to the view's onError. No token or
 * loading state is involved, so either request can be made once mModel and mView are set.
 */
package shop.huidian.presenter;

import shop.huidian.bean.BaseBean;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.CategoryTypeBean;
import shop.huidian.contract.CategoryContract;
import shop.huidian.listener.MVPListener;

public class CategoryPresenter extends CategoryContract.CategoryPresenter {

    /**
     * 请求分类菜单数据
     */
    @Override
    public void requestCategoryMenu(long queryCateId) {
        mModel.requestCategoryMenu(queryCateId, new MVPListener<CategoryMenuBean>() {
            @Override
            public void onSuccess(CategoryMenuBean bean) {
                mView.setCategoryMenuData(bean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
            }
        });
    }

    /**
     * 请求分类类型数据
     */
    @Override
    public void requestCategoryType(long categoryId) {
        // Calls the model's requestCateGoryType with categoryId unchanged, and the view receives
        // the bean through setCategoryTypeData.
        mModel.requestCateGoryType(categoryId, new MVPListener<CategoryTypeBean>() {
            @Override
            public void onSuccess(CategoryTypeBean bean) {
                mView.setCategoryTypeData(bean);
            }

            @Override
            public void onError(BaseBean baseBean) {
                mView.onError(baseBean);
            }
        });
    }
}
