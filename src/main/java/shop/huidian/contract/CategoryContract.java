/*
 * Declares the view, model and presenter roles for a category screen. Two parallel paths each
 * start from a parent product id: a menu and a type list. Each model call reports back through an
 * MVPListener typed to the bean that the matching view setter accepts.
 */
package shop.huidian.contract;

import shop.huidian.base.BaseModel;
import shop.huidian.base.BasePresenter;
import shop.huidian.base.BaseView;
import shop.huidian.bean.CategoryMenuBean;
import shop.huidian.bean.CategoryTypeBean;
import shop.huidian.listener.MVPListener;

public interface CategoryContract {

    interface CategoryView extends BaseView {

        void setCategoryMenuData(CategoryMenuBean bean);

        void setCategoryTypeData(CategoryTypeBean bean);
    }

    interface CategoryModel extends BaseModel {

        void requestCategoryMenu(long parent_product_id, MVPListener<CategoryMenuBean> listener);

        void requestCateGoryType(long parent_product_id, MVPListener<CategoryTypeBean> listener);
    }

    /**
     * The presenter methods take only the parent id. The listener parameter appears only on the
     * model side.
     */
    abstract class CategoryPresenter extends BasePresenter<CategoryModel, CategoryView> {

        public abstract void requestCategoryMenu(long parent_product_id);

        public abstract void requestCategoryType(long parent_product_id);
    }
}
