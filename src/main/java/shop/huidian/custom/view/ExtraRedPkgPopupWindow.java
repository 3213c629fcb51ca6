/*
 * Popup that shows product records in a two-column scrollable grid above two text buttons, and
 * either button closes it. The constructor inflates the layout, binds the fields, wires up the
 * list and buttons, and then sizes the window to 320 by 500 dp, converted to pixels for the
 * inflater's context. It is focusable and has a white background.
 */
package shop.huidian.custom.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import shop.huidian.R;
import shop.huidian.adapter.MyLayoutManager;
import shop.huidian.adapter.ProductGirdAdapter;
import shop.huidian.bean.ProductListBean;
import shop.huidian.utils.ViewUtil;

public class ExtraRedPkgPopupWindow extends PopupWindow {
    @BindView(R.id.extra_redpkg_list)
    RecyclerView recyclerView;
    @BindView(R.id.no_justsee)
    TextView nojustseeTV;
    @BindView(R.id.shopget_redpkg)
    TextView shop4redpkgTV;
    MyLayoutManager.ScrollableGridLayoutManger layoutManger;
    ProductGirdAdapter productGirdAdapter;
    List<ProductListBean.DataBean.RecordsBean> datas;

    public ExtraRedPkgPopupWindow(LayoutInflater inflater, List<ProductListBean.DataBean.RecordsBean> datas) {
        this.datas = datas;
        View view = inflater.inflate(R.layout.popup_extra_redpkg, null);
        // Binding must come before any use of the annotated fields, which stay null until it runs.
        ButterKnife.bind(this, view);
        layoutManger = new MyLayoutManager.ScrollableGridLayoutManger(inflater.getContext(), 2);
        recyclerView.setLayoutManager(layoutManger);
        productGirdAdapter = new ProductGirdAdapter(datas);
        productGirdAdapter.setType(1);
        recyclerView.setAdapter(productGirdAdapter);

        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Either button dismisses the popup.
                dismiss();
                switch (view.getId()){
                    case R.id.no_justsee:
                        break;
                    case R.id.shopget_redpkg:
                        break;
                }
            }
        };

        nojustseeTV.setOnClickListener(click);
        shop4redpkgTV.setOnClickListener(click);

        setContentView(view);
        setWidth(ViewUtil.dp2px(inflater.getContext(), 320));
        setHeight(ViewUtil.dp2px(inflater.getContext(), 500));
        // Focusable, so the popup takes input focus and receives key events such as back.
        setFocusable(true);
        this.setBackgroundDrawable(inflater.getContext().getResources().getDrawable(R.color.white));
    }
}
