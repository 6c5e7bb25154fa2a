/*
 * Lets a doctor view and edit profile data. onCreate reads the stored user id, app key and secret,
 * then initDada posts a request whose successful reply fills the picture and text fields, and
 * onRestart repeats that load on each return. Tapping the picture opens an album picker, and
 * onActivityResult compresses the chosen image into the bitmap field. When the right-hand title
 * button is pressed, upDataInfo sends that bitmap base64-encoded with the edited texts. Both
 * requests derive a key and the shared JiaMiUtils.DESIV from one seconds timestamp before encoding
 * the user id.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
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
import com.selnolin.yujianbao.ui.bean.PersonInfoBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.selnolin.yujianbao.ui.view.CircleImageView;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 功能：个人资料
 */

public class PersonInfoDoctorActivity extends BaseActivity {
    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate and set back to null on
     * unbind, so they are usable only between those calls.
     */
    CircleImageView personInfo2Pic;
    EditText personInfo2Nicheng;
    EditText personInfo2Name;
    EditText personInfo2Keshi;
    EditText personInfo2Zhiwei;
    EditText personInfo2From;
    TextView personInfo2Phone;
    TextView personInfo2ModPwd;
    TextView personInfo2Address;
    EditText personInfo2Info;
    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * Created on the first picked image and reused for later picks.
     */
    private Compressor compressedImage;
    private PopupWindow popWindow;
    /**
     * Holds the last compressed image, which upDataInfo encodes as the logo. It stays null until
     * an image is picked.
     */
    private Bitmap bitmap;
    private ArrayList<String> pathList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_doctor);
        // Must run before initDada, whose reply handler writes to the bound fields.
        ButterKnife.bind(this);
        changeTitle("个人资料");

        // Read before initDada, which uses all three for key derivation and the request headers.
        userId = PreferencesUtils.getString(context, "User_id");// 获取用户ID
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initDada();
    }


    /**
     * 更新个人信息数据
     */
    private void upDataInfo() {
        // Values are trimmed, so a field holding only spaces is sent as an empty string.
        String nikename = personInfo2Nicheng.getText().toString().trim();
        String name = personInfo2Name.getText().toString().trim();
        String keshi = personInfo2Keshi.getText().toString().trim();
        String zhiwei = personInfo2Zhiwei.getText().toString().trim();
        String from = personInfo2From.getText().toString().trim();
        String info = personInfo2Info.getText().toString().trim();

        try {
            // Integer division gives whole seconds, so 5,999 ms becomes 5. This single value feeds
            // the key, the IV and the timestamp parameter so they agree.
            long timeStamp = new Date().getTime() / 1000;// 获取时间戳
            String PHPSESSID = JiaMiUtils.getkey(timeStamp + "", userAppKey);// 加密后的密钥
            // Sets a static field shared by every user of JiaMiUtils, and it is assigned before
            // the uid is encoded below.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Edit_User_info");// 修改个人信息接口
            mRequest.add("uid", DESUtil.encode2(PHPSESSID, userId));// 用户ID加密
            mRequest.add("timestamp", timeStamp + "");//时间戳
            mRequest.add("logo", PublicmethodUtils.bitmapToBase64(bitmap));//头像base64编码
            mRequest.add("nick", nikename);// 昵称
            mRequest.add("name", name);// 姓名
            mRequest.add("keshi", keshi);// 科室
            mRequest.add("zhiwei", zhiwei);// 职位
            mRequest.add("hospital", from);// 医院
            mRequest.add("GoodAt", info);// 简介

            mRequest.addHeader("appid", userAppKey);// 应用ID
            mRequest.addHeader("appsecret", userAppSecret);// 应用密钥

            // A result code of "1" closes the screen. onFinally shows the msg text of the reply as
            // a toast.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject t, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject o, String s, boolean isNetLoadingSuccess) {
                    super.onFinally(o, s, isNetLoadingSuccess);
                    toast(o.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            // Any exception while building or queuing the request shows a save-failed toast
            // instead.
            e.printStackTrace();
            toast("保存失败");
        }
    }

    private void initView() {
        // The title bar's right button becomes the save button, and it is the only caller of
        // upDataInfo.
        tvRight1.setText("确定");
        tvRight1.setVisibility(View.VISIBLE);
        tvRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDataInfo();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on each return to the screen, so unsaved edits in the text fields are
        // overwritten when the reply arrives.
        initDada();
    }

    /**
     * 初始化个人资料数据
     */
    private void initDada() {
        try {
            long timeStamp = new Date().getTime() / 1000;// 获取时间戳
            String PHPSESSID = JiaMiUtils.getkey(timeStamp + "", userAppKey);// 加密后的密钥
            JiaMiUtils.DESIV = JiaMiUtils.getiv(timeStamp + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_User_Info");// 医生进入个人信息接口
            mRequest.add("uid", DESUtil.encode2(PHPSESSID, userId));// 用户ID加密
            mRequest.add("timestamp", timeStamp);//时间戳
            mRequest.addHeader("appid", userAppKey);// 应用ID
            mRequest.addHeader("appsecret", userAppSecret);// 应用密钥

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PersonInfoBean>(context, true, PersonInfoBean.class) {
                @Override
                public void doWork(PersonInfoBean bean, String resultCode) {
                    // Only a result code of "1" fills the views. Glide shows the default avatar
                    // when the logo cannot be loaded.
                    if (TextUtils.equals("1", resultCode)) {
                        Glide.with(context)
                                .load(bean.getData().getLogo())
                                .centerCrop()
                                .error(R.mipmap.touxiang2_2x)
                                .into(personInfo2Pic);
                        personInfo2Nicheng.setText(bean.getData().getNick());//昵称
                        personInfo2Name.setText(bean.getData().getName());// 姓名
                        personInfo2Keshi.setText(bean.getData().getKeshi());// 科室
                        personInfo2Zhiwei.setText(bean.getData().getZhiwei());// 职位
                        personInfo2From.setText(bean.getData().getHospital());// 医院
                        personInfo2Phone.setText(bean.getData().getTel());// 电话
                        personInfo2Info.setText(bean.getData().getU_miaoshu());// 介绍
                    }
                }

                @Override
                public void onFinally(JSONObject object, String s, boolean isNetLoadingSuccess) {
                    super.onFinally(object, s, isNetLoadingSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure before the request is queued leaves the fields unchanged.
            toast("加载失败");
        }
    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

         // 100 matches the requestCode given to the album picker in onViewClicked, so other
         // results are ignored.
         if (requestCode == 100 && resultCode == RESULT_OK) {
             pathList = Album.parseResult(intent);
             // The picker allows one selection, so only the first path is used.
             File file = new File(pathList.get(0));
             try {
                 if (compressedImage == null) {
                     // Output is capped at 640x480 as WEBP at quality 80 and written under the
                     // public Pictures directory.
                     compressedImage = new Compressor(this)
                             .setMaxWidth(640)
                             .setMaxHeight(480)
                             .setQuality(80)
                             .setCompressFormat(Bitmap.CompressFormat.WEBP)
                             .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                 }

                 bitmap = compressedImage.compressToBitmap(file);
                 personInfo2Pic.setImageBitmap(bitmap);
             } catch (IOException e) {
                 // On IOException the previous bitmap and picture stay as they were.
                 e.printStackTrace();
             }
         }
     }


    public void onViewClicked(View view) {
        // Only the two navigation cases set intent. The picture case starts the picker itself and
        // leaves it null, so nothing more is started.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.person_info_2_pic:
                Album.album(this).requestCode(100)
                        .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                        .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .title("选择图片或拍照")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)// Set have camera function.
                        .start();
                break;
            case R.id.person_info_2_mod_pwd:
                intent = new Intent(context, ModPwdActivity.class);
                // The screen closes, and because intent is set, the password screen is still
                // started below.
                finish();
                break;
            case R.id.person_info_2_address:
                intent = new Intent(context, ReceiveAddressActivity.class);// 收货地址
                // inType 1 is passed to the address screen as an extra.
                intent.putExtra("inType", 1);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }
}
