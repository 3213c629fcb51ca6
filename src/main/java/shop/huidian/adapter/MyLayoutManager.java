/*
 * Holds two layout managers, a grid and a linear one, whose scrolling can be switched off and on.
 * Each starts with scrolling off. setScrollEnable returns the manager itself, so it can be chained
 * after construction. Each scroll check combines that flag with the orientation answer of the
 * parent class.
 */
package shop.huidian.adapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLayoutManager {

    public static class ScrollableGridLayoutManger extends GridLayoutManager {

        // 是否可以滚动
        private boolean scrollEnable = false;

        public ScrollableGridLayoutManger(Context context, int spanCount) {
            super(context,spanCount);
        }

        // 设置是否可以滚动
        public ScrollableGridLayoutManger setScrollEnable(boolean flag){
            // Only stores the flag; the change is seen at the next scroll check the RecyclerView
            // makes.
            scrollEnable = flag;
            return this;
        }

        // 重写是否可以滚动，由 scrollEnable 决定
        @Override
        public boolean canScrollHorizontally() {
            // Both conditions must hold: with the flag on, a vertical grid still answers false
            // here because the parent class does.
            return scrollEnable && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnable && super.canScrollVertically();
        }
    }

    public static class ScrollableLinearLayoutManger extends LinearLayoutManager {

        // 是否可以滚动
        private boolean scrollEnable = false;

        public ScrollableLinearLayoutManger(Context context) {
            super(context);
        }

        // 设置是否可以滚动
        public ScrollableLinearLayoutManger setScrollEnable(boolean flag){
            scrollEnable = flag;
            return this;
        }

        // 重写是否可以滚动，由 scrollEnable 决定
        @Override
        public boolean canScrollHorizontally() {
            // Same rule as the grid: a vertical linear manager with scrolling enabled still
            // reports false for horizontal.
            return scrollEnable && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnable && super.canScrollVertically();
        }
    }

}
