/*
 * Assigns the fragment's six view fields from views found by id in the given layout, and sets them
 * back to null on unbind. The required-view lookup throws if an id is missing or its view has a
 * different type.
 */
package shop.huidian.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import shop.huidian.R;

public class CategoryProductFragment_ViewBinding implements Unbinder {
    private CategoryProductFragment target;

    /**
     * Must run after the layout is inflated, because every lookup searches source for its id.
     */
    public CategoryProductFragment_ViewBinding(CategoryProductFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.searchHint = Utils.findRequiredViewAsType(source, R.id.search_hint, "field 'searchHint'", TextView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        target.categoryMenuRec = Utils.findRequiredViewAsType(source, R.id.category_menu, "field 'categoryMenuRec'", RecyclerView.class);
        target.categoryTypeRec = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'categoryTypeRec'", RecyclerView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        CategoryProductFragment target = this.target;
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field means the fragment no longer refers to views from the layout it was
        // bound to.
        target.tvTitle = null;
        target.searchHint = null;
        target.llSearch = null;
        target.categoryMenuRec = null;
        target.categoryTypeRec = null;
        target.toolBar = null;
    }
}
