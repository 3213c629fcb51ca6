// Stand-in for com.ms.banner's Banner: a ViewPager (id "bannerViewPager", looked up among the app's
// resource ids) showing one page per item from a BannerViewHolder, with page clicks and optional
// auto paging once started.
package com.ms.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.holder.BannerViewHolder;
import com.ms.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long DELAY = 3000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List datas = new ArrayList();
    private BannerViewHolder holder;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnBannerClickListener bannerClickListener;
    /**
     * False until setAutoPlay(true) is called, while the library's banner plays on its own by
     * default.
     */
    private boolean autoPlay;
    private boolean running;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = datas.size();
            if (running && count > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Callers find the pager with the app's R.id.bannerViewPager.
        int id = context.getResources().getIdentifier("bannerViewPager", "id", context.getPackageName());
        viewPager.setId(id != 0 ? id : View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setPages(List datas, BannerViewHolder holder) {
        this.datas = datas == null ? new ArrayList() : datas;
        this.holder = holder;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = listener;
        if (listener != null) viewPager.addOnPageChangeListener(listener);
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        bannerClickListener = listener;
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** Shows the pages given to setPages and, with auto play on, pages through them. */
    public Banner start() {
        final List pages = datas;
        final BannerViewHolder pageHolder = holder;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pageHolder == null ? 0 : pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = pageHolder.createView(container.getContext(), position, pages.get(position));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bannerClickListener != null) bannerClickListener.onBannerClick(pages, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // The pager reports no selection for the page it opens on, so the listener hears it here.
        if (pageChangeListener != null && !pages.isEmpty()) {
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }
        running = autoPlay;
        restartLoop();
        return this;
    }

    private void restartLoop() {
        handler.removeCallbacks(next);
        if (running) handler.postDelayed(next, DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto paging waits while the user holds a page and resumes after release.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
