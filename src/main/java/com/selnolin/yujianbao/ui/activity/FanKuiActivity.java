/*
 * Collects feedback text and posts it with the action "W_Fankui". onCreate reads the user's id and
 * app credentials from preferences. onViewClicked is bound to the submit button. It rejects empty
 * text and sends the request. The server's "msg" is then shown both as a toast and in a one-button
 * dialog whose confirm leaves the screen.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FanKuiActivity extends BaseActivity {
    EditText etContent;
    TextView btnSubmit;
    private String content;
    private String userId;
    private String userAppId;
    private String userAppSecret;
    private Date date;
    private String userRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeTitle("意见反馈");
        setContentView(R.layout.activity_fankui);
        ButterKnife.bind(this);
        userId = PreferencesUtils.getString(context, "User_id");
        userAppId = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        userRole = PreferencesUtils.getString(context, "User_role");
    }


    public void onViewClicked() {
        content = etContent.getText().toString().trim();
        // The text is trimmed, so blank input returns early and sends no request.
        if (TextUtils.isEmpty(content)) {
            toast("反馈内容不能为空");
            return;
        }

        try {
            date = new Date();
            long timestamp = date.getTime() / 1000;
            JiaMiUtils.getkey(timestamp + "", userAppId);
            // Sets JiaMiUtils.DESIV on the class, the same shared field EvaluateActivity also
            // assigns.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Fankui");
            // The stored id is sent as it stands, without passing through an encoder.
            mRequest.add("uid", userId);
            mRequest.add("info", content);

            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, null) {
                @Override
                public void doWork(JSONObject t, String s) {
                    try {
                        // getString throws JSONException when "msg" is absent. That exception is
                        // caught below and only logged, so neither toast nor dialog appears.
                        toast(t.getString("msg"));
                        String msg = t.getString("msg");
                        AlertView mAlertViewExt = new AlertView(msg, null, null, new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object o, int position) {
                                // Confirming runs onBackPressed, which by default finishes the
                                // activity.
                                onBackPressed();
                            }
                        });
                        mAlertViewExt.show();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFinally(JSONObject t, String s, boolean isSuccess) {
                    super.onFinally(t, s, isSuccess);

                }
            }, true);
        } catch (Exception e) {

        }

    }
}
