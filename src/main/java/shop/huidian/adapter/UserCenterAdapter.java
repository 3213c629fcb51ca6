/*
 * Pages through a fixed list of views the caller built: instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key, isViewFromObject matches by
 * identity, and destroyItem removes it again.
 */
package shop.huidian.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class UserCenterAdapter extends PagerAdapter {

    private List<View> views;

    public UserCenterAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }
}
