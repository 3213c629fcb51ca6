/*
 * Builds its whole layout in code: a horizontal strip of three tab TextViews, a one-pixel divider,
 * and a ListView whose inner adapter reads the shared cities list. That list and selectedTab are
 * the state everything else shares. A list tap goes through onCityClick, which labels the current
 * tab, opens the next one, empties the list and then tells the item listener. A tab tap goes
 * through onTabClick to selectTab and then the tab listener. The constructor leaves the list empty
 * on tab 0, so the caller must supply every level's entries with setCities, including the first.
 */
package shop.huidian.custom.view.addressSelect;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level region picker: a row of tabs (province, city, area) over the list of the selected
 * level. Picking an entry names its tab after it and moves on to the next level's tab, whose list
 * stays empty until setCities gives it; tapping an earlier tab goes back to that level and hides the
 * tabs after it.
 */
public class AddressSelector extends LinearLayout {
    /**
     * Levels are the tab indexes 0 to 2; index 2 is the only one whose pick does not advance to
     * another tab.
     */
    private static final int TAB_COUNT = 3;
    private static final int COLOR_SELECTED = 0xFFFF1A4A;
    private static final int COLOR_NORMAL = 0xFF333333;

    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Filled in place by setCities, so the adapter always reads this same list object.
     */
    private final List<CityInterface> cities = new ArrayList<>();
    private final CityAdapter cityAdapter = new CityAdapter();
    /**
     * Set by the constructor's openTab before any click can arrive, so it is not null when the
     * click handlers read it.
     */
    private Tab selectedTab;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);

        LinearLayout tabLay = new LinearLayout(context);
        tabLay.setOrientation(HORIZONTAL);
        addView(tabLay, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        for (int i = 0; i < TAB_COUNT; i++) {
            final Tab tab = new Tab(i, new TextView(context));
            tab.textView.setGravity(Gravity.CENTER);
            tab.textView.setPadding(dp(15), 0, dp(15), 0);
            tab.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tab is a fresh final variable in each pass, so each listener holds its own
                    // Tab.
                    onTabClick(tab);
                }
            });
            tabLay.addView(tab.textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            tabs.add(tab);
        }

        View divider = new View(context);
        divider.setBackgroundColor(0xFFEFEFF2);
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));

        ListView listView = new ListView(context);
        listView.setAdapter(cityAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows cities one row per entry with no header, so the clicked
                // position indexes cities directly.
                onCityClick(cities.get(position));
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Starts on the first level labelled "请选择", with tabs 1 and 2 hidden.
        openTab(tabs.get(0));
    }

    /**
     * Shows the given entries as the list of the selected level.
     */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // Clearing first means a null argument leaves an empty list; onCityClick relies on this to
        // empty the list after a pick.
        this.cities.clear();
        if (cities != null) {
            this.cities.addAll(cities);
        }
        cityAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.onTabSelectedListener = onTabSelectedListener;
    }

    private void onCityClick(CityInterface city) {
        // Read before openTab moves selectedTab, so the listener gets the level the pick was made
        // on. Example: a pick on tab 0 labels tab 0, opens tab 1, empties the list, then reports
        // index 0.
        Tab tab = selectedTab;
        tab.textView.setText(city.getCityName());
        // On index 2 the tab is labelled but stays selected, and the list keeps its entries.
        if (tab.index < TAB_COUNT - 1) {
            openTab(tabs.get(tab.index + 1));
            setCities(null);
        }
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, tab.index);
        }
    }

    private void onTabClick(Tab tab) {
        // A tap on the selected tab changes neither visibility nor colors; only the listener hears
        // of it.
        if (tab == selectedTab) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Going back keeps the labels and leaves the list unchanged; the tabs after it are only
        // hidden, not reset.
        selectTab(tab);
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /**
     * Shows a new, not yet picked level as "请选择" and selects it.
     */
    private void openTab(Tab tab) {
        tab.textView.setText("请选择");
        selectTab(tab);
    }

    /**
     * Highlights the tab and hides the tabs of the levels after it.
     */
    private void selectTab(Tab tab) {
        selectedTab = tab;
        for (Tab t : tabs) {
            // Example: selecting index 1 shows tabs 0 and 1 and hides tab 2.
            t.textView.setVisibility(t.index <= tab.index ? VISIBLE : GONE);
            t.textView.setTextColor(t == tab ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    private int dp(int value) {
        // Truncates: 15 dp at density 2.75 is 41.25, giving 41 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public static class Tab {
        /**
         * The tab's level and also its position in tabs.
         */
        private final int index;
        private final TextView textView;

        Tab(int index, TextView textView) {
            this.index = index;
            this.textView = textView;
        }

        public int getIndex() {
            return index;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every row here is a TextView made by this method, so a recycled convertView casts
            // safely; style is set only on creation, text on every bind.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setPadding(dp(15), dp(12), dp(15), dp(12));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTextColor(COLOR_NORMAL);
            }
            textView.setText(cities.get(position).getCityName());
            return textView;
        }
    }
}
