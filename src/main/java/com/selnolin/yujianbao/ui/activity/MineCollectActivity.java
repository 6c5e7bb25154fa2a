/*
 * Shows the user's collections in two tabs, goods and friend-circle posts, each backed by its own
 * fragment in a NoScrollViewPager. initTabLayout builds the titles and the fragments in matching
 * order and hands both lists to CollectPagerAdapter. It then links the tab strip to the pager.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.adapter.CollectPagerAdapter;
import com.selnolin.yujianbao.ui.fragment.MineColectAircleFragment;
import com.selnolin.yujianbao.ui.fragment.MineColectProFragment;
import com.selnolin.yujianbao.ui.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MineCollectActivity extends BaseActivity {

    @BindView(R.id.collect_tab_layout)
    XTabLayout collectTabLayout;
    @BindView(R.id.vp_collect_pager)
    NoScrollViewPager vpCollectPager;

    private List<Fragment> fragments;
    private List<String> tabTitleList;
    private CollectPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        changeTitle("我的收藏");
        ButterKnife.bind(this);

        initTabLayout();
    }

    public void initTabLayout() {
        tabTitleList = Arrays.asList("商品", "朋友圈");
        // More than three titles would switch to scrolling tabs; with the two titles here, the
        // tabs stay fixed.
        int tabMode = tabTitleList.size() > 3 ? XTabLayout.MODE_SCROLLABLE : XTabLayout.MODE_FIXED;
        collectTabLayout.setTabMode(tabMode);

        fragments = new ArrayList<>();
        // Fragment order must match tabTitleList, since the adapter pairs fragment i with title i.
        fragments.add(new MineColectProFragment());
        fragments.add(new MineColectAircleFragment());

        for (int i = 0; i < tabTitleList.size(); i++) {
            collectTabLayout.addTab(collectTabLayout.newTab().setText(tabTitleList.get(i)), i);
        }

        pagerAdapter = new CollectPagerAdapter(getSupportFragmentManager(), fragments, tabTitleList);
        vpCollectPager.setAdapter(pagerAdapter);
        // Linked after the adapter is set, so tab taps and page changes stay in sync.
        collectTabLayout.setupWithViewPager(vpCollectPager);
    }
}
