/*
 * Lets the user submit a new nickname through the server's "W_Update_info" action. The confirm
 * button stays light and unclickable until the input holds non-blank text, which onTextChanged
 * tracks. A click sends the trimmed text through upDataInfo. On code "1" the screen closes, and in
 * every case the server's "msg" is shown as a toast.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.Date;

import org.json.JSONObject;

public class ModNameActivity extends BaseActivity {

    @BindView(R.id.mod_new_name)
    EditText modNewName;
    @BindView(R.id.btn_modname_sure)
    Button btnModnameSure;
    private String userId, userAppKey, userAppSecret;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mod_name);
        ButterKnife.bind(this);
        changeTitle("昵称");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        // Starts disabled because the input begins empty; onTextChanged enables it once text is
        // typed.
        btnModnameSure.setBackgroundResource(R.drawable.rec_btbg_light);
        btnModnameSure.setClickable(false);
        // Passing this requires BaseActivity to be a TextWatcher; the onTextChanged override below
        // does the check.
        modNewName.addTextChangedListener(this);
    }

    @OnClick(R.id.btn_modname_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_modname_sure:
                // Trimmed so surrounding spaces are not sent; onTextChanged only lets the button
                // be clicked while the trimmed text is non-empty.
                upDataInfo(modNewName.getText().toString().trim());
                break;
        }
    }

    private void upDataInfo(String nickname) {
        try {
            // Kept as a long here: it is sent as a number and appended to "" for key and IV
            // derivation, e.g. 1234567 ms gives 1234.
            long time = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Update_info");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time);
            // uhead and uSex are sent as empty strings, so uNick is the only field that carries
            // input.
            mRequest.add("uhead", "");
            mRequest.add("uNick", nickname);
            mRequest.add("uSex", "");
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject object, String code) {
                    if (TextUtils.equals("1", code)) {
                        // finish runs only for code "1"; otherwise the screen stays open for
                        // another try.
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject object, String results, boolean isSuccess) {
                    super.onFinally(object, results, isSuccess);
                    // Runs after the super call for success and failure alike, so the server's
                    // message is always shown.
                    toast(object.optString("msg"));
                }
            }, true);
        } catch (Exception e) {

        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Checks the input's trimmed text rather than s, so a field holding only spaces counts as
        // empty; for example, "  " keeps the button light and unclickable.
        if (!TextUtils.isEmpty(modNewName.getText().toString().trim())) {
            btnModnameSure.setBackgroundResource(R.drawable.rec_btbg_main);
            btnModnameSure.setClickable(true);
        } else {
            btnModnameSure.setBackgroundResource(R.drawable.rec_btbg_light);
            btnModnameSure.setClickable(false);
        }
    }
}
