/*
 * Shows the details of one bean passed in the special_bean intent extra. It fills a Glide-loaded
 * logo, four text fields and two HTML fragments, each fragment rendered in its own WebView.
 * onCreate binds the views, reads the extra and fills everything through initView. onDestroy
 * destroys both WebViews.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.SpecialTypeBean;
import com.selnolin.yujianbao.ui.view.CircleImageView;

public class SpecialDetailActivity extends BaseActivity {

    CircleImageView specialDetailPic;
    TextView specialDetailName;
    TextView specialDetailType;
    TextView specialDetailFrom;
    TextView specialDetailDesc;
    WebView specialDetailWeb1;
    WebView specialDetailWeb2;

    private SpecialTypeBean.DataBean specialBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail);
        ButterKnife.bind(this);

        changeTitle("代言详情");

        // getSerializableExtra returns null when the extra is absent, and initView then leaves
        // every view empty.
        specialBean = (SpecialTypeBean.DataBean) getIntent().getSerializableExtra("special_bean");
        initView();
    }

    /**
     * The type line joins getZj_KeShi and getZj_ZhiCheng with one space, so "X" and "Y" give "X
     * Y". The desc line prefixes getTui_Reson with a fixed label.
     */
    private void initView() {
        if (specialBean == null) return;

        // Glide loads getZj_logo center-cropped and shows R.mipmap.zixun_2x if the load fails.
        Glide.with(context).load(specialBean.getZj_logo()).centerCrop().error(R.mipmap.zixun_2x)
                .into(specialDetailPic);
        specialDetailName.setText(specialBean.getZj_name());
        specialDetailType.setText(specialBean.getZj_KeShi() + " " + specialBean.getZj_ZhiCheng());
        specialDetailFrom.setText(specialBean.getZj_hospital());
        specialDetailDesc.setText("推荐产品理由：" + specialBean.getTui_Reson());

        // setMixedContentMode exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            specialDetailWeb1.getSettings().setMixedContentMode(0);
        }
        // Wraps the getZj_Detile HTML in a page whose .con rule narrows content to 90% width and
        // caps images at the container's width, so wide images scale down.
        String herf = "<!doctype html><html>\n"
                + "<meta charset=\"utf-8\"><style type=\"text/css\">body{padding:0; margin:0;}\n"
                + ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n"
                + ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n"
                + ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n"
                + ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n .con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n"
                + "</style>\n"
                + "<body style=\"padding:0; margin:0; \"><div class=\"con\">" + specialBean.getZj_Detile() + "</div></body></html>";
        // With a null base URL, the page loads as about:blank.
        specialDetailWeb1.loadDataWithBaseURL(null, herf, "text/html", "utf-8", null);
        specialDetailWeb1.getSettings().setJavaScriptEnabled(true);    //支持JavaScript
        specialDetailWeb1.setWebChromeClient(new WebChromeClient());

        if (Build.VERSION.SDK_INT >= 21) {
            specialDetailWeb2.getSettings().setMixedContentMode(0);
        }
        // Uses the same page template as above, filled from getZt_pInfo for the second WebView.
        String herf2 = "<!doctype html><html>\n"
                + "<meta charset=\"utf-8\"><style type=\"text/css\">body{padding:0; margin:0;}\n"
                + ".view_h1{ width:90%%;display:block; overflow:hidden; margin:0 auto; font-size:1.2em; color:#333; padding:1em 0; line-height:1.2em; text-align:center;}\n"
                + ".view_time{ width:90%; display:block; text-align:center;overflow:hidden; margin:0 auto; font-size:1em; color:#999;}\n"
                + ".con{width:90%; margin:0 auto; color:#fff; color:#333; padding:0.5em 0; overflow:hidden; display:block; font-size:0.92em; line-height:1.8em;}\n"
                + ".con h1,h2,h3,h4,h5,h6{ font-size:1em;}\n .con img{width: auto; max-width: 100%;height: auto;margin:0 auto;}\n"
                + "</style>\n"
                + "<body style=\"padding:0; margin:0; \"><div class=\"con\">" + specialBean.getZt_pInfo() + "</div></body></html>";
        specialDetailWeb2.loadDataWithBaseURL(null, herf2, "text/html", "utf-8", null);
        specialDetailWeb2.getSettings().setJavaScriptEnabled(true);    //支持JavaScript
        specialDetailWeb2.setWebChromeClient(new WebChromeClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both WebViews are destroyed even when initView returned early, since onCreate binds them
        // either way.
        specialDetailWeb1.destroy();
        specialDetailWeb2.destroy();
    }

}
