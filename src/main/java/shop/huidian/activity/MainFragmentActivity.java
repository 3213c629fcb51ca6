package shop.huidian.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import shop.huidian.R;
import shop.huidian.fragment.CategoryProductFragment;
import shop.huidian.fragment.HomeFragment;
import shop.huidian.fragment.HotProductFragment;
import shop.huidian.fragment.PersonalCenterFragment;
import shop.huidian.fragment.ShoppingCartFragment;

/**
 * Main shell: the five tab fragments in a ViewPager with a bottom TabLayout. The pager adapter
 * works in the user-visible-hint mode, so each fragment's lazyLoad runs when its page is shown.
 */
public class MainFragmentActivity extends AppCompatActivity {

    private static MainFragmentActivity mainFragmentActivity;

    ViewPager viewPager;
    TabLayout tabLayout;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"首页", "热销", "分类", "购物车", "我的"};
    private int[] tabIcons = {R.mipmap.tab_home, R.mipmap.tab_hot, R.mipmap.tab_category,
            R.mipmap.tab_cart, R.mipmap.tab_personal};
    private int[] tabSelectedIcons = {R.mipmap.tab_home_selected, R.mipmap.tab_hot_selected,
            R.mipmap.tab_category_selected, R.mipmap.tab_cart_selected, R.mipmap.tab_personal_selected};

    public static MainFragmentActivity getInstance() {
        return mainFragmentActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments pad their tool_bar by the status bar height, so the content is laid out
        // under a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_main_fragment);
        mainFragmentActivity = this;

        viewPager = findViewById(R.id.main_pager);
        tabLayout = findViewById(R.id.main_tabs);

        // The fragments inflate the layouts of the activity shell, whose bottom_tabs bar starts
        // those activities; here the host's own tab bar is shown instead.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                View bottomTabs = v.findViewById(R.id.bottom_tabs);
                if (bottomTabs != null) {
                    bottomTabs.setVisibility(View.GONE);
                }
            }
        }, false);

        fragments.add(new HomeFragment());
        fragments.add(new HotProductFragment());
        fragments.add(new CategoryProductFragment());
        fragments.add(new ShoppingCartFragment());
        fragments.add(new PersonalCenterFragment());

        // All five pages stay alive, so the cart fragment exists before it is first shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setIcon(i == viewPager.getCurrentItem() ? tabSelectedIcons[i] : tabIcons[i]);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setIcon(tabSelectedIcons[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons[tab.getPosition()]);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 0 home, 1 hot, 2 category, 3 cart, 4 personal.
     */
    public void setFragment(int index) {
        viewPager.setCurrentItem(index, false);
    }
}
