/*
 * Builds ImageCycleView and NoticeView directly and checks the position each hands to its click
 * listener. The banner test collects the ImageViews its load callback receives, then reloads with
 * fewer pages and checks that the adapter count and the click positions follow the new data. The
 * notice test feeds two news items parsed with Gson, moves to the second and checks the clicked
 * text and position.
 */
package com.selnolin.yujianbao.ui.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnolin.yujianbao.ui.bean.HomeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerNoticeTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bannerHandsClickedPageAndResetsOnReload() {
        ImageCycleView banner = new ImageCycleView(context, null);
        final List<ImageView> pages = new ArrayList<>();
        // One-element arrays let the lambdas write results back; -1 means no click has arrived
        // yet.
        final int[] clicked = {-1};
        // The test takes pages.get(i) to be page i, so the callback has to be asked for pages in
        // position order.
        ImageCycleView.LoadImageCallBack load = (iv, position) -> pages.add(iv);
        banner.loadData(3, load);
        banner.setOnPageClickListener((v, position) -> clicked[0] = position);
        pages.get(2).performClick();
        assertEquals(2, clicked[0]);

        pages.clear();
        // The click listener set before the reload still fires afterwards, now with the new
        // positions.
        banner.loadData(2, load);
        // Child 0 is the ViewPager, and its adapter count follows the reload from three pages to
        // two.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        pages.get(1).performClick();
        assertEquals(1, clicked[0]);
    }

    @Test
    public void noticeHandsShownItemPosition() {
        List<HomeBean.DataBean.NewsBean> news = new Gson().fromJson(
                "[{\"N_id\":7,\"N_title\":\"第一条\"},{\"N_id\":8,\"N_title\":\"第二条\"}]",
                new TypeToken<List<HomeBean.DataBean.NewsBean>>() {}.getType());
        NoticeView notice = new NoticeView(context, null);
        notice.setNoticeList(news);
        final Object[] clicked = new Object[2];
        notice.setOnItemClickListener((text, position) -> {
            clicked[0] = text.getText().toString();
            clicked[1] = position;
        });
        // showNext moves from item 0 to item 1, so the clicked view carries the second title and
        // position 1.
        notice.showNext();
        notice.getCurrentView().performClick();
        assertEquals("第二条", clicked[0]);
        assertEquals(1, clicked[1]);
    }
}
