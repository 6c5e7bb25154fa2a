/*
 * Shows the user's invitation QR image and offers to share an invitation link through four
 * buttons, plus a header action that opens the rule screen. The image address comes from the "YAM"
 * intent extra and is loaded with Glide. The user id comes from stored preferences and is sent as
 * the fid query value of the shared link.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.ShareUtils;

public class InvitationCodeActivity extends BaseActivity {
    ImageView invitionCode;
    LinearLayout invitionQq;
    LinearLayout invitionKongjian;
    LinearLayout invitionWeixin;
    LinearLayout invitionPengyouquan;
    private String userId;
    /**
     * The image passed to every share call alongside the link.
     */
    String imgUrl = "http://share.example/logo.png";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_code);
        ButterKnife.bind(this);
        changeTitle("我的邀请码");

        userId = PreferencesUtils.getString(context, "User_id");
        String qr = getIntent().getStringExtra("YAM");
        // centerCrop fills the view; a failed load shows the touxiang2_2x mipmap instead.
        Glide.with(context).load(qr).centerCrop().error(R.mipmap.touxiang2_2x).into(invitionCode);
        initView();
    }

    private void initView() {
        // tvRight1 comes from BaseActivity; here it is made into a visible text action that starts
        // InvitationRuleActivity.
        tvRight1.setText("邀请规则");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, InvitationRuleActivity.class));
            }
        });
    }

    public void onViewClicked(View view) {
        // Every case passes the same title, link, text, image and trailing "5", and differs only
        // in the second argument, 0 to 3. An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.invition_qq://QQ
                ShareUtils.showShare(context, 0, "愈健宝，直接与世界共享", "http://share.example/app/index.html?fid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "5");

                break;
            case R.id.invition_kongjian://QQ空间
                ShareUtils.showShare(context, 1, "愈健宝，直接与世界共享", "http://share.example/app/index.html?fid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "5");
                break;
            case R.id.invition_weixin://微信
                ShareUtils.showShare(context, 2, "愈健宝，直接与世界共享", "http://share.example/app/index.html?fid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "5");
                break;
            case R.id.invition_pengyouquan://朋友圈
                ShareUtils.showShare(context, 3, "愈健宝，直接与世界共享", "http://share.example/app/index.html?fid="+userId, "诚邀您下载安装愈健宝APP,了解更多精彩内容！", imgUrl, "5");
                break;
        }
    }
}
