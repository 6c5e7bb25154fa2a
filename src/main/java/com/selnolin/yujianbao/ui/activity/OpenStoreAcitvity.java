/*
 * Runs a shop sign-up screen that collects text details and four photos, then posts them as one
 * request. The shopStatus intent extra decides which of three panels is visible, and every bound
 * click goes through onViewClicked. A photo tap opens an album picker with its own request code;
 * onActivityResult stores the returned path in the matching pic list and previews it. A code
 * request is two calls in order: getToken first, then, on success, getCheckCode with that token,
 * which starts a 60-second countdown. goKaiDian validates the fields, compresses the four photos
 * to Base64, encrypts the user id with a timestamp-derived key and submits it all.
 */
package com.selnolin.yujianbao.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.TokenBean;
import com.selnolin.yujianbao.ui.utils.CommonUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public class OpenStoreAcitvity extends BaseActivity {

    /**
     * openStore1 holds the entry form, openStore3 shows tv_back_reason and openStore3Btn, and at
     * any time exactly one of the three panels is visible.
     */
    ScrollView openStore1;
    LinearLayout openStore2;
    LinearLayout openStore3;
    TextView openStore3Btn;
    EditText openStoreEtShopname;
    TextView openStoreEtTelephone;
    EditText openStoreEtIdentifycode;
    Button openStoreGetYzm;
    EditText openStoreEtAddress;
    EditText openStoreEtGongshangnum;
    ImageView openStoreIv1;
    ImageView openStoreIv2;
    ImageView openStoreIv3;
    ImageView openStoreIv4;
    Button openStoreBtn;
    TextView tv_back_reason;
    EditText openStoreContactName;
    private String shopType;
    /**
     * Each list is null until a photo is picked for its slot and holds whatever Album.parseResult
     * returned; only element 0 is ever used.
     */
    private ArrayList<String> pic_1, pic_2, pic_3, pic_4;
    /**
     * Request codes that link each album launch to its slot in onActivityResult; they only need to
     * be distinct from one another.
     */
    private static int GET_PICTURE_1 = 100, GET_PICTURE_2 = 102, GET_PICTURE_3 = 103, GET_PICTURE_4 = 104;
    /**
     * Read once in onCreate; appKey and appSecret feed both the key/IV derivation and the request
     * headers in goKaiDian.
     */
    private String userId, userAppKey, userAppSecret;
    /**
     * The running countdown, if any; it is replaced on each successful code request and cancelled
     * in onDestroy.
     */
    private TimeCount count;
    private String getcode;
    /**
     * Built lazily on the first submission that passes validation, then reused for later attempts.
     */
    private Compressor compressedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_store);
        ButterKnife.bind(this);
        changeTitle("实名认证");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        String phone = getIntent().getStringExtra("PHONE");
        openStoreEtTelephone.setText(phone);
        // A missing extra gives 0, which shows the form. Example: 1 shows only openStore2, 2 shows
        // only openStore3, and 3 also shows openStore3 and fills tv_back_reason from the
        // uBackReason extra.
        int code = getIntent().getIntExtra("shopStatus", 0);
        if (code == 1) {
            openStore1.setVisibility(View.GONE);
            openStore2.setVisibility(View.VISIBLE);
            openStore3.setVisibility(View.GONE);
        } else if (code == 2) {
            openStore1.setVisibility(View.GONE);
            openStore2.setVisibility(View.GONE);
            openStore3.setVisibility(View.VISIBLE);
        } else if (code == 3) {
            openStore1.setVisibility(View.GONE);
            openStore2.setVisibility(View.GONE);
            openStore3.setVisibility(View.VISIBLE);
            tv_back_reason.setText(getIntent().getStringExtra("uBackReason"));
        } else {
            openStore1.setVisibility(View.VISIBLE);
            openStore2.setVisibility(View.GONE);
            openStore3.setVisibility(View.GONE);
        }
    }


    /**
     * Single dispatcher for the seven views bound with click listeners, chosen by view id; ids not
     * listed here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.open_store_get_yzm:
                // The phone comes from the read-only telephone view that onCreate filled from the
                // PHONE extra, and it is checked for emptiness first and then for format.
                String phone = openStoreEtTelephone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    CommonUtil.showToask(this, "手机号不能为空!");
                    return;
                }
                if (!CommonUtil.isMobileNO(phone)) {
                    CommonUtil.showToask(this, "手机号格式错误!");
                    return;
                }
                // Starts the two-step chain; the code request itself is made later from getToken's
                // success callback.
                getToken(phone);
                break;
            case R.id.open_store_iv_1:
                seletePic(GET_PICTURE_1);
                break;
            case R.id.open_store_iv_2:
                seletePic(GET_PICTURE_2);
                break;
            case R.id.open_store_iv_3:
                seletePic(GET_PICTURE_3);
                break;
            case R.id.open_store_iv_4:
                seletePic(GET_PICTURE_4);
                break;
            case R.id.open_store_btn:
                goKaiDian();
                break;
            // Switches back from the openStore3 panel to the entry form so the user can submit
            // again.
            case R.id.open_store_3_btn:
                openStore1.setVisibility(View.VISIBLE);
                openStore2.setVisibility(View.GONE);
                openStore3.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so only one
     * message is shown per tap. gongshangNum is sent but never checked, so it may be empty.
     */
    private void goKaiDian() {
        try {
            String shopName = openStoreEtShopname.getText().toString().trim();
            String contactName = openStoreContactName.getText().toString().trim();
            String telephone = openStoreEtTelephone.getText().toString().trim();
            String identifyCode = openStoreEtIdentifycode.getText().toString().trim();
            String address = openStoreEtAddress.getText().toString().trim();
            String gongshangNum = openStoreEtGongshangnum.getText().toString().trim();

            if (TextUtils.isEmpty(shopName)) {
                CommonUtil.showToask(this, "商家名称不能为空");
                return;
            }
            if (TextUtils.isEmpty(contactName)) {
                CommonUtil.showToask(this, "联系人不能为空");
                return;
            }
            if (TextUtils.isEmpty(telephone)) {
                CommonUtil.showToask(this, "手机号码不能为空");
                return;
            }

            if (!CommonUtil.isMobileNO(telephone)) {
                CommonUtil.showToask(this, "手机号码格式错误!");
                return;
            }
            if (TextUtils.isEmpty(identifyCode)) {
                CommonUtil.showToask(this, "验证码不能为空");
                return;
            }
            if (TextUtils.isEmpty(address)) {
                CommonUtil.showToask(this, "地址不能为空！");
                return;
            }

            // The null check covers slots never picked; the size check covers a picker result with
            // no entries, and both must pass before get(0) below.
            if (pic_1 == null || pic_2 == null || pic_3 == null || pic_4 == null) {
                CommonUtil.showToask(this, "相关证件照片不能为空！");
                return;
            }
            if (pic_1.size() < 1 || pic_2.size() < 1 || pic_3.size() < 1 || pic_4.size() < 1) {
                CommonUtil.showToask(this, "相关证件照片不能为空！");
                return;
            }
            File yyzz = new File(pic_1.get(0));
            File shang = new File(pic_2.get(0));
            File zheng = new File(pic_3.get(0));
            File fan = new File(pic_4.get(0));
            // Limits each image to 640x480, quality 80, WEBP, with output written under the public
            // Pictures directory.
            if (compressedImage == null) {
                compressedImage = new Compressor(this)
                        .setMaxWidth(640).setMaxHeight(480)
                        .setQuality(80).setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            }
            // Compression reads the picked files and may throw; any failure here jumps to the
            // outer catch, which shows the generic failure toast and sends nothing.
            String yyzzBase64 = PublicmethodUtils.bitmapToBase64(compressedImage.compressToBitmap(yyzz));
            String shangBase64 = PublicmethodUtils.bitmapToBase64(compressedImage.compressToBitmap(shang));
            String zhengBase64 = PublicmethodUtils.bitmapToBase64(compressedImage.compressToBitmap(zheng));
            String fanBase64 = PublicmethodUtils.bitmapToBase64(compressedImage.compressToBitmap(fan));
            // Seconds, not milliseconds. Example: 12,345,678 ms becomes 12,345, and that same
            // value feeds the key, the IV and the timestamp parameter.
            long timeStamp = new Date().getTime() / 1000;
            String key1 = JiaMiUtils.getkey(timeStamp + "", userAppKey);
            // DESIV is a static shared with the encryption helper and is assigned here before
            // encode2 runs for the uid.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);
            // mRequest is a shared field, and each request method here overwrites it with a new
            // request.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_Ren_Zheng");
            mRequest.add("uid", DESUtil.encode2(key1, userId));
            mRequest.add("timestamp", timeStamp + "");
            mRequest.add("shopName", shopName);
            mRequest.add("shopPerson", contactName);
            mRequest.add("shopTel", telephone);
            mRequest.add("shopAddress", address);
            mRequest.add("shopNum", gongshangNum);
            mRequest.add("code", identifyCode);
            mRequest.add("shoptype", shopType);
            mRequest.add("shopYYzz", yyzzBase64);
            mRequest.add("shopShang", shangBase64);
            mRequest.add("shopZheng", zhengBase64);
            mRequest.add("shopFan", fanBase64);
            // The same stored app credentials used in the key and IV derivation are also sent as
            // headers.
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            // doWork is left empty, and all result handling is in onFinally: info "1" shows the
            // server message and closes the screen, "0" shows the message and stays, and any other
            // value does nothing beyond the base handling.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jb, String info) {

                }

                @Override
                public void onFinally(JSONObject jb, String info, boolean isSuccess) {
                    super.onFinally(jb, info, isSuccess);
                    try {
                        if (TextUtils.equals("1", info)) {
                            toast(jb.getString("msg"));
                            finish();
                        } else if ("0".equals(info)) {
                            toast(jb.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.showToask(this, "提交失败，请重试");
        }
    }

    /**
     * Opens the album picker for a single image, with the camera allowed and a three-column grid;
     * the request code comes back to onActivityResult to pick the slot.
     */
    private void seletePic(int requestCode) {
        Album.album(this)
                .requestCode(requestCode)
                .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .title("选择图片或拍照")
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PICTURE_1) {
            if (resultCode == Activity.RESULT_OK) {
                pic_1 = Album.parseResult(data);
                Glide.with(context).load("file://" + pic_1.get(0)).centerCrop().into(openStoreIv1);
            }
        } else if (requestCode == GET_PICTURE_2) {
            if (resultCode == Activity.RESULT_OK) {
                pic_2 = Album.parseResult(data);
                Glide.with(context).load("file://" + pic_2.get(0)).centerCrop().into(openStoreIv2);
            }
        } else if (requestCode == GET_PICTURE_3) {
            if (resultCode == Activity.RESULT_OK) {
                pic_3 = Album.parseResult(data);
                Glide.with(context).load("file://" + pic_3.get(0)).centerCrop().into(openStoreIv3);
            }
        } else if (requestCode == GET_PICTURE_4) {
            if (resultCode == Activity.RESULT_OK) {
                pic_4 = Album.parseResult(data);
                Glide.with(context).load("file://" + pic_4.get(0)).centerCrop().into(openStoreIv4);
            }
        }
    }

    /**
     * 获取token
     */
    private void getToken(final String phone) {
        // First step of the code request. Only an info of "1" in doWork moves on to getCheckCode
        // with the returned token; "0" shows the server message.
        mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
        mRequest.add("action", "user_verify_token");
        CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<TokenBean>(this, true, TokenBean.class) {
            @Override
            public void doWork(TokenBean jb, String info) {
                if (info.equals("1")) {
                    getCheckCode(phone, jb.getData().getToken());
                }
            }

            @Override
            public void onFinally(JSONObject jb, String info, boolean isSuccess) {
                super.onFinally(jb, info, isSuccess);
                try {
                    if ("0".equals(info)) {
                        toast(jb.getString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);
    }

    /**
     * 获取验证码
     */
    public void getCheckCode(String phone, String token) {
        // Sends the phone, the token and type "1". On success it starts the countdown and copies
        // the code from data.code in the response into the code field, so the user need not type
        // it.
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "user_verify_smscode");
            mRequest.add("tel", phone);
            mRequest.add("token", token);
            mRequest.add("type", "1");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jb, String info) {

                }

                @Override
                public void onFinally(JSONObject jb, String info, boolean isSuccess) {
                    super.onFinally(jb, info, isSuccess);
                    try {
                        if (TextUtils.equals("1", info)) {
                            // Cancels any earlier countdown so two timers never update the button
                            // label at the same time.
                            if (count != null) {
                                count.cancel();
                            }
                            // 60,000 ms total with a 1,000 ms tick, so the label counts down one
                            // second per tick from about 60 before onFinish runs.
                            count = new TimeCount(60000, 1000);
                            count.start();
                            CommonUtil.showToask(context, "获取验证码成功");
                            getcode = jb.getJSONObject("data").getString("code");
                            openStoreEtIdentifycode.setText(getcode);
                        } else if ("0".equals(info)) {
                            CommonUtil.showToask(context, jb.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, true);
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer touch the button after the activity is
        // destroyed.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    /**
     * Locks openStoreGetYzm while the countdown runs and shows the remaining seconds; onFinish
     * makes it clickable again.
     */
    public class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Set on every tick, so the button stays locked for the whole countdown even if it was
            // re-enabled elsewhere.
            openStoreGetYzm.setClickable(false);
            openStoreGetYzm.setText((millisUntilFinished / 1000) + "秒");
        }

        @Override
        public void onFinish() {
            openStoreGetYzm.setText("重新获取");
            openStoreGetYzm.setClickable(true);
        }
    }
}
