/*
 * Supplies a common base screen: it installs a shared layout with a title bar and sends
 * subclasses' setContentView calls into the title_layout container under that bar. It also offers
 * a reusable toast, a title setter, an empty TextWatcher for subclasses to override, and
 * cancellation of mRequest on destroy. Subclasses must call super.onCreate before setContentView,
 * because the container is looked up there.
 */
package com.selnolin.yujianbao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.yolanda.nohttp.rest.Request;

public class BaseActivity extends AppCompatActivity implements TextWatcher {
    public Activity context;
    /**
     * Only one request per screen is tracked; assigning a new one changes which request onDestroy
     * cancels.
     */
    public Request<String> mRequest;
    public Toast toast = null;
    private LinearLayout rootLayout;
    public TextView back, tvRight1;
    public ImageView tvRight2;
    public TextView title;
    public AppBarLayout appToolbar;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes to the superclass directly, because the override below would drop the view while
        // rootLayout is still null.
        super.setContentView(R.layout.activity_base);
        context = this;
        initview();
        if (mRequest != null) {
            // 25 * 60 * 1000 = 1,500,000 ms, a 25-minute connect timeout, applied only if a
            // request is already assigned at this point.
            mRequest.setConnectTimeout(25 * 60 * 1000);
        }
        // Static shared reference that holds whichever BaseActivity was created most recently.
        Const.context = BaseActivity.this;
    }

    public void toast(String msg) {
        // One Toast is reused, so rapid messages replace the shown text instead of queuing
        // separate toasts.
        if (toast == null) {
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    private void initview() {
        rootLayout = (LinearLayout) findViewById(R.id.title_layout);
        appToolbar = (AppBarLayout) findViewById(R.id.app_toolbar);
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tvRight1 = (TextView) findViewById(R.id.tvRight1);
        tvRight2 = (ImageView) findViewById(R.id.tvRight2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void changeTitle(String str) {
        if (str != null) {
            title.setText(str);
        }
    }

    /**
     * When the activity is destroyed, cancel the pending request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mRequest != null)
            mRequest.cancel();
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Until initview has run the container is missing, and the view is silently discarded.
        if (rootLayout == null) {
            return;
        }

        rootLayout.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
