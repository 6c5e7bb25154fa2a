// Stand-in for XTabLayout (com.androidkun:XTabLayout), written from the app's calls.
// A row of TextView tabs in a HorizontalScrollView; the selected tab is bold and theme green.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    /**
     * A plain LinearLayout, so no indicator line is drawn under the selected tab in this stub,
     * unlike XTabLayout, whose tab strip draws one.
     */
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selected;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private int mode = MODE_FIXED;
    private int displayNum;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    public void setxTabDisplayNum(int num) {
        displayNum = num;
        requestLayout();
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab, int position) {
        tabs.add(position, tab);
        strip.addView(tab.view, position, tabParams());
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).position = i;
        }
        if (selected == null) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setupWithViewPager(ViewPager pager) {
        // Tabs come from the adapter's titles; pager and tabs follow each other from here on.
        viewPager = null;
        removeAllTabs();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), i);
            }
            if (pager.getCurrentItem() < tabs.size()) {
                tabs.get(pager.getCurrentItem()).select();
            }
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < tabs.size()) {
                    tabs.get(position).select();
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        if (tab == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selected;
        selected = tab;
        if (old != null) {
            style(old, false);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        style(tab, true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
        if (mode == MODE_SCROLLABLE) {
            smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
        }
    }

    /**
     * Colours, bold selection and the text size and padding set in Tab are fixed in this stub;
     * XTabLayout takes them from its xTab layout attributes, which this stub ignores.
     */
    private static void style(Tab tab, boolean on) {
        tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
        tab.view.setTextColor(on ? 0xFF2BB573 : 0xFF333333);
    }

    private LinearLayout.LayoutParams tabParams() {
        return mode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scrollable tabs share the width among displayNum of them, as many fit at once.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mode == MODE_SCROLLABLE && displayNum > 0 && width > 0) {
            for (Tab tab : tabs) {
                tab.view.getLayoutParams().width = width / displayNum;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private int position = -1;

        Tab(final XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine();
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, 0, pad, 0);
            style(this, false);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
