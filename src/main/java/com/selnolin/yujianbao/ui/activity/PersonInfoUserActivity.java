/*
 * Shows and edits the profile of the user whose id and app credentials are stored in preferences.
 * onCreate binds the views, makes the title-bar button call upDataInfo, and calls initData, which
 * posts a User_info request and copies the reply into the fields, the three role marks and the
 * clickable state. The user edits through text fields, a sex bottom sheet, the album picker
 * (request 100), whose image is compressed and uploaded at once, and the doctor picker (request
 * 200). Both requests build a DES key and IV from the current Unix seconds and the credentials,
 * and the IV goes through a static field. onRestart reloads from the server unless the screen is
 * returning from the doctor picker.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class PersonInfoUserActivity extends BaseActivity {

    /**
     * Left non-private because PersonInfoUserActivity$$ViewBinder writes them directly; they are
     * null before ButterKnife.bind and again after unbind.
     */
    CircleImageView personInfo1Pic;

    EditText personInfo1Nicheng;

    EditText personInfo1Name;

    TextView personInfo1Sex;

    EditText personInfo1Age;

    TextView personInfo1ModPwd;
    TextView personInfo1Address;
    EditText personInfo1Info;
    TextView personInfo1Phone;
    TextView personInfoTvZhuanjia;
    EditText personInfo1Email;

    ImageView personInfoCb1;
    LinearLayout personInfoLlCb1;
    ImageView personInfoCb2;
    LinearLayout personInfoLlCb2;
    ImageView personInfoCb3;
    LinearLayout personInfoLlCb3;

    private TimePickerView pvTime;

    private PopupWindow popWindow;
    private String xSex;

    /**
     * Last compressed avatar; it stays null until an image is picked, and every save sends it in
     * the logo field.
     */
    private Bitmap bitmap;
    /**
     * Built on the first picked image and then reused for later picks.
     */
    private Compressor compressedImage;
    private ArrayList<String> pathList;

    private String userId;
    private String userAppKey;
    private String userAppSecret;

    /**
     * Null until the doctor picker first returns; then either the chosen CHECK_ID or an empty
     * string. It is sent as Zj_id on save.
     */
    private String checkDoctorId;
    /**
     * Set just before the doctor picker starts so that the next onRestart skips initData, which
     * would otherwise replace unsaved edits on screen with server values; onRestart resets it
     * after one use.
     */
    private boolean returningFromPicker;
    /**
     * One of "0", "1" or "2", set only by setTabSelection, and null until the first call to it; it
     * is sent as role on save.
     */
    private String roleType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_user);
        // Must follow setContentView, because the binder looks up every view while bind runs.
        ButterKnife.bind(this);
        changeTitle("个人资料");

        // Read before initView and initData, since both request methods sign with these values.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();
        initData();
    }

    private void upDataInfo() {
        // Sex comes from a TextView whose text is set either by the server reply or by the Finish
        // button of the bottom sheet.
        String s_nick = personInfo1Nicheng.getText().toString().trim();
        String s_name = personInfo1Name.getText().toString().trim();
        String s_sex = personInfo1Sex.getText().toString().trim();
        String s_age = personInfo1Age.getText().toString().trim();
        String s_email = personInfo1Email.getText().toString().trim();
        String s_info = personInfo1Info.getText().toString().trim();

        try {
            // Whole seconds, since integer division drops the milliseconds: 1234567890123 ms
            // becomes 1234567890. The same value feeds the key, the IV and the timestamp
            // parameter, so the server gets the seconds that the key and IV were built from.
            long model = new Date().getTime() / 1000;
            String s_DES = JiaMiUtils.getkey(model + "", userAppKey);
            // The IV goes into a static field of JiaMiUtils instead of being passed as an
            // argument, so it is assigned here, just before the encode2 call below.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(model + "", userAppSecret);

            // mRequest is an inherited field and is replaced on every request, so it always refers
            // to the most recent request.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Edit_User_info");
            mRequest.add("uid", DESUtil.encode2(s_DES, userId));
            mRequest.add("timestamp", model + "");
            // Role follows the tab mark currently on screen, which initData sets from the server,
            // so tapping a tab before saving changes the role that is sent.
            mRequest.add("role", roleType);
            mRequest.add("Zj_id", checkDoctorId);
            mRequest.add("logo", PublicmethodUtils.bitmapToBase64(bitmap));
            mRequest.add("nick", s_nick);
            mRequest.add("name", s_name);
            mRequest.add("sex", s_sex);
            mRequest.add("age", s_age);
            mRequest.add("email", s_email);
            mRequest.add("U_miaoshu", s_info);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // doWork closes the screen only when the reply flag is exactly "1"; any other flag
            // leaves the activity open with the edits still on screen.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {

                @Override
                public void doWork(JSONObject t, String isFlag) {
                    if (TextUtils.equals("1", isFlag)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject t, String isFlag, boolean isSuccess) {
                    super.onFinally(t, isFlag, isSuccess);
                }
            }, true);
        } catch (Exception e) {

        }
    }

    private void initView() {
        // tvRight1 belongs to the base layout; here it becomes the submit button, and each tap
        // sends a fresh Edit_User_info request.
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
        // The flag is consumed by one restart, so a later return from another screen reloads from
        // the server as usual.
        if (returningFromPicker) {
            returningFromPicker = false;
        } else {
            initData();
        }
    }

    private void initData() {
        try {
            long model = new Date().getTime() / 1000;
            String s_DES = JiaMiUtils.getkey(model + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(model + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "User_info");
            mRequest.add("uid", DESUtil.encode2(s_DES, userId));
            // The timestamp is added as a long here but as a string in upDataInfo; both give the
            // same decimal digits.
            mRequest.add("timestamp", model);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PersonInfoBean>(context, true, PersonInfoBean.class) {

                @Override
                public void doWork(PersonInfoBean t, String isFlag) {
                    if (TextUtils.equals("1", isFlag)) {
                        // If the logo URL fails to load, the touxiang_2x image is shown instead.
                        Glide.with(context)
                                .load(t.getData().getLogo())
                                .centerCrop()
                                .error(R.mipmap.touxiang_2x)
                                .into(personInfo1Pic);

                        // A U_Yid of 0 leaves the doctor row tappable; any other value puts the
                        // doctor name in the hint and turns taps off. This runs after the binder's
                        // setOnClickListener, which makes the view clickable, so false stays in
                        // effect until the next reload.
                        if (t.getData().getU_Yid() == 0) {
                            personInfoTvZhuanjia.setClickable(true);
                        } else {
                            personInfoTvZhuanjia.setHint(t.getData().getYsName());
                            personInfoTvZhuanjia.setClickable(false);
                        }

                        // The role maps to a tab: 0 to tab 1 ("0"), 1 to tab 2 ("1"), and any
                        // other value to tab 3 ("2"); a role of 5, for example, is shown on tab 3
                        // and saved back as "2".
                        int role = t.getData().getU_role();
                        if (role == 0) {
                            setTabSelection(1);
                        } else if (role == 1) {
                            setTabSelection(2);
                        } else {
                            setTabSelection(3);
                        }
                        // Only users with role 0 may switch tabs; for the others the three rows
                        // ignore taps, and the role stays as loaded.
                        if (role == 0) {
                            personInfoLlCb1.setClickable(true);
                            personInfoLlCb2.setClickable(true);
                            personInfoLlCb3.setClickable(true);
                        } else {
                            personInfoLlCb1.setClickable(false);
                            personInfoLlCb2.setClickable(false);
                            personInfoLlCb3.setClickable(false);
                        }
                        personInfo1Name.setText(t.getData().getName());
                        personInfo1Nicheng.setText(t.getData().getNick());
                        personInfo1Sex.setText(t.getData().getSex());
                        // Age is an int joined to an empty string, so an age of 0 shows as "0"
                        // rather than as an empty field.
                        personInfo1Age.setText(t.getData().getAge() + "");
                        personInfo1Phone.setText(t.getData().getTel());
                        personInfo1Email.setText(t.getData().getEmail());
                        personInfo1Info.setText(t.getData().getU_miaoshu());
                    }
                }

                @Override
                public void onFinally(JSONObject t, String isFlag, boolean isSuccess) {
                    super.onFinally(t, isFlag, isSuccess);
                }
            }, true);
        } catch (Exception e) {

        }
    }

    /**
     * Builds a fresh bottom sheet on each call. xSex is a field, so it keeps its value across
     * sheets. Finish writes whatever xSex holds, and before any radio tap it leaves the field as is.
     */
    private void showPopupWindow() {
        // Inflated with no parent, so the size comes from the PopupWindow arguments below: full
        // width, content height.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_layout_sex, null);
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popWindow.setContentView(view);
        popWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Dims before the sheet shows; the dismiss listener added below sets alpha back to 1,
        // whether the sheet closes through Cancel, Finish or the system.
        darkenBackgroud(0.4f);

        popWindow.setFocusable(true);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvFinish = (TextView) view.findViewById(R.id.tv_finish);
        RadioButton rbMale = (RadioButton) view.findViewById(R.id.rb_nan);
        RadioButton rbFemale = (RadioButton) view.findViewById(R.id.rb_nv);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                if (xSex != null) {
                    personInfo1Sex.setText(xSex);
                }
            }
        });

        rbMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xSex = "男";
            }
        });

        rbFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                xSex = "女";
            }
        });

        // The dismiss listener is attached after showAtLocation, which still works, because
        // nothing can dismiss the sheet before this method returns on the main thread.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
            }
        });
    }

    //设置添加屏幕的背景透明度
    private void darkenBackgroud(Float bgcolor) {
        // alpha is the opacity of the whole activity window: 0.4 makes it largely see-through
        // behind the sheet, and 1 restores it. FLAG_DIM_BEHIND is added on every call and not
        // cleared here.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgcolor;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code given to the album picker in onViewClicked.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                pathList = Album.parseResult(data);
                // The picker was started with selectCount(1), so only the first path is read.
                File actualImage = new File(pathList.get(0));

                try {
                    // Scales to fit within 640 by 480, encodes as WEBP at quality 80, and writes
                    // the file to the shared Pictures directory.
                    if (compressedImage == null) {
                        compressedImage = new Compressor(this)
                                .setMaxWidth(640)
                                .setMaxHeight(480)
                                .setQuality(80)
                                .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
                    }
                    // On IOException bitmap keeps its previous value, and nothing is uploaded.
                    bitmap = compressedImage.compressToBitmap(actualImage);
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }

                // Picking an image saves at once, sending every current field value along with the
                // new logo, and a reply flag of "1" then closes the screen.
                upDataInfo();
            }
        } else if (requestCode == 200) {
            // Only result code 201 is read as a choice, and then the CHECK_ID and DOCTOR_NAME
            // extras are taken from the intent.
            if (resultCode == 201) {
                checkDoctorId = data.getStringExtra("CHECK_ID");
                // This sets text, whereas initData set only the hint, so the picked name replaces
                // the hint on screen.
                personInfoTvZhuanjia.setText(data.getStringExtra("DOCTOR_NAME"));
            } else {
                // Any result other than 201 keeps a doctor already picked, else sets the id empty.
                if (checkDoctorId == null) {
                    checkDoctorId = "";
                }
            }
        }
    }

    /**
     * 用于初始化时间选择器
     */
    private void initTimePicker() {
        //当前时间
        Calendar now = Calendar.getInstance();

        // Calendar months count from zero, so 0 is the first month and 11 the last; set changes
        // only the date, and the time of day stays at now.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1917, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2017, 11, 31);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) { // 选中事件回调
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setTitleText("出生年月")
                .setTitleBgColor(getResources().getColor(R.color.theme))
                .setTitleColor(Color.WHITE)
                .setLabel("年", "月", "", "", "", "")
                .setDividerColor(Color.GRAY)
                .setContentSize(20)
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.white))
                .setTextColorCenter(getResources().getColor(R.color.theme))// 设置选中项的颜色
                .isCenterLabel(false)
                .setDate(now)
                .setRangDate(startDate, endDate)
                .build();
    }

    /**
     * A new formatter on each call avoids sharing a SimpleDateFormat, which is not thread-safe;
     * the output is year-month with the month padded to two digits, so the third month gives "03".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }


    /**
     * Plain navigation cases only fill intent, and one startActivity call at the end launches it;
     * cases that start for a result or change state locally leave intent null.
     */
    public void onViewClicked(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.person_info_1_pic:
                // Request code 100 and selectCount(1) match what onActivityResult expects; the
                // camera option is enabled too.
                Album.album(this)
                        .requestCode(100)
                        .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                        .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .title("选择图片或拍照")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true)
                        .start();
                break;

            case R.id.person_info_1_sex:
                showPopupWindow();
                break;

            // finish() only marks this activity to close; the method goes on, and the intent is
            // still started below.
            case R.id.person_info_1_mod_pwd:
                intent = new Intent(context, ModPwdActivity.class);
                finish();
                break;

            case R.id.person_info_1_address:
                intent = new Intent(context, ReceiveAddressActivity.class);
                // The address screen receives an inType extra of 1.
                intent.putExtra("inType", 1);
                break;

            case R.id.person_info_tv_zhuanjia:
                // Set before the launch so that the next onRestart keeps the doctor and the edits
                // on screen.
                returningFromPicker = true;
                startActivityForResult(new Intent(context, ChoiceDoctorActivity.class), 200);
                break;

            // Tab taps change only the marks and roleType on screen; the role reaches the server
            // on the next save.
            case R.id.person_info_ll_cb_1:
                setTabSelection(1);
                break;
            case R.id.person_info_ll_cb_2:
                setTabSelection(2);
                break;
            case R.id.person_info_ll_cb_3:
                setTabSelection(3);
                break;

        }

        if (intent != null)
            startActivity(intent);
    }

    /**
     * Clears all three marks first so that only one ever shows. An index outside 1 to 3 leaves all
     * three unmarked and roleType unchanged.
     */
    public void setTabSelection(int index) {
        resetBtn();

        switch (index) {
            case 1:
                personInfoCb1.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "0";
                break;
            case 2:
                personInfoCb2.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "1";
                break;
            case 3:
                personInfoCb3.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "2";
                break;
        }
    }

    private void resetBtn() {
        personInfoCb1.setImageResource(R.mipmap.weixuan_2x);
        personInfoCb2.setImageResource(R.mipmap.weixuan_2x);
        personInfoCb3.setImageResource(R.mipmap.weixuan_2x);
    }

}
