/*
 * Shows a splash screen with a skip label that counts down from 3 seconds, then opens MainActivity
 * and closes itself. initview shows the starting text and posts the first TIME_DEC message. Each
 * message handled lowers time, updates the label and posts the next message one second later,
 * until time reaches zero. Tapping the label or pressing back removes the pending message and
 * leaves at once, and onDestroy removes it as well.
 */
package com.selnolin.yujianbao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.MainActivity;

public class SplashActivity extends Activity {
    TextView tv_into_main;
    ImageView iv_bg;
    private final int TIME_DEC = 0;
    /**
     * These are the seconds left. Starting from 3, the ticks show 2S, then 1S, and the third tick
     * reaches 0 and opens MainActivity, about 3 seconds after onCreate.
     */
    private int time = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // 绑定初始化注解框架
        ButterKnife.bind(this);
        // 设置透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        initview();

    }

    private void gotoHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_DEC) {
                time--;
                // The check uses <= rather than == so that a stray extra tick still navigates
                // instead of counting below zero.
                if (time <= 0) {
                    removeMessages(TIME_DEC);
                    finish();
                    gotoHome();
                } else {
                    tv_into_main.setText("跳过" + time + "S");
                    // 一秒一调用
                    sendEmptyMessageDelayed(TIME_DEC, 1000);
                }
            }
        }
    };

    public void initview() {
        tv_into_main.setText("跳过 3S");
        // The first tick is delayed by one second so that the starting 3S text stays up for a full
        // second.
        hander.sendEmptyMessageDelayed(TIME_DEC, 1000);
        tv_into_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消倒计时
                hander.removeMessages(TIME_DEC);
                finish();
                gotoHome();
            }
        });
    }

    @Override
    public void onBackPressed() {
        hander.removeMessages(TIME_DEC);
        finish();
        gotoHome();
    }

    @Override
    protected void onDestroy() {
        // Drop pending ticks so a destroyed instance cannot open MainActivity.
        hander.removeMessages(TIME_DEC);
        super.onDestroy();
    }

}
