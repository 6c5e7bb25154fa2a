/*
 * Shows a full-screen, black-backed pager with one image page per URL in the string-array extra.
 * Pages are built only when the ViewPager asks for them. Each page is an ImageView that Glide
 * fills and that closes the activity when tapped. The start page comes from the index extra,
 * clamped to the valid range before it is applied.
 */
package com.selnolin.yujianbao.ui.view.yulanpic;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Full-screen pager over the "image_urls" extra, opened at "image_index" (clamped to the array);
 * a tap closes it.
 */
public class ImagePagerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final String[] urls = getIntent().getStringArrayExtra("image_urls");
        int index = getIntent().getIntExtra("image_index", 0);
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so identity comparison
                // is enough here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(ImagePagerActivity.this);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide loads asynchronously. fitCenter scales the whole image to fit inside the
                // page, keeping its aspect ratio.
                Glide.with(ImagePagerActivity.this).load(urls[position]).fitCenter().into(iv);
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the ImageView that instantiateItem added, so removing it undoes that
                // add.
                container.removeView((View) object);
            }
        });
        // Clamps the index into 0..length-1. With 3 URLs, index 7 becomes 2 and index -4 becomes
        // 0. With an empty array, min gives -1 and max then gives 0.
        pager.setCurrentItem(Math.max(0, Math.min(index, urls.length - 1)));
        setContentView(pager);
    }
}
