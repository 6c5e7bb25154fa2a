/*
 * Shows and edits a merchant profile: avatar, shop name, contact person, phone, region, address,
 * description, a linked expert and one of three role types. onCreate builds a three-level region
 * picker from the bundled province.json, reads the stored user id, app key and app secret, and
 * then fetches the current profile, which fills the form and selects a role. Picking an avatar or
 * an expert opens another screen whose result comes back in onActivityResult. The
 * returningFromPicker flag stops onRestart from reloading the profile over those unsaved choices.
 * The title bar's right button posts every field back and closes the screen when the reply code is
 * "1".
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selnolin.yujianbao.DESUtils.DESUtil;
import com.selnolin.yujianbao.DESUtils.JiaMiUtils;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.AddressJsonBean;
import com.selnolin.yujianbao.ui.bean.PersonInfoBean;
import com.selnolin.yujianbao.ui.utils.GetJsonDataUtil;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonInfoBusinessActivity extends BaseActivity {

    /**
     * Compressed avatar from onActivityResult. It stays null until the user picks an image, and
     * upDataInfo sends it as base64.
     */
    private Bitmap bitmap;
    private InputMethodManager imm;
    private PopupWindow popWindow;
    private String userId;
    private String userAppKey;
    private String userAppSecret;

    CircleImageView personInfo3Pic;
    EditText personInfo3Nicheng;
    EditText personInfo3Name;
    EditText personInfo3Phone;
    TextView personInfo3Area;
    EditText personInfo3Address;
    TextView personInfo3ModPwd;
    EditText personInfo3Info;
    TextView businessInfoTvZhuanjia;
    ImageView businessInfoCb1;
    LinearLayout businessInfoLlCb1;
    ImageView businessInfoCb2;
    LinearLayout businessInfoLlCb2;
    ImageView businessInfoCb3;
    LinearLayout businessInfoLlCb3;

    /**
     * These three lists run in parallel: options2Items.get(i) holds the city names of province i,
     * and options3Items.get(i).get(c) holds the areas of city c in province i.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private ArrayList<String> pathList;
    /**
     * Region chosen in the picker. These are set only in onOptionsSelect, not from the loaded
     * profile, and upDataInfo sends them as they stand.
     */
    private String sheng;
    private String city;
    private String xian;
    /**
     * Role code "0", "1" or "2", set only by setTabSelection.
     */
    private String roleType;
    private String checkDoctorId;
    /**
     * True while the album or expert chooser is open, so the onRestart that follows its return
     * skips the reload.
     */
    private boolean returningFromPicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_business);
        // Must run after setContentView, because the binder looks up views in the layout just
        // inflated.
        ButterKnife.bind(this);
        changeTitle("个人资料");
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        // The JSON has to be loaded before initShowPickerView, which hands the three lists to the
        // picker.
        initJsonData();
        initShowPickerView();

        // The credentials are read before initDada, which needs all three to build its request.
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        initView();

        initDada();
    }

    /**
     * Posts the whole form with action Edit_User_info. One timestamp in seconds is used to derive
     * both the key that encodes the user id and the IV, and the same timestamp is sent as a
     * parameter.
     */
    private void upDataInfo() {
        String shopName = personInfo3Nicheng.getText().toString().trim();
        String shopPerson = personInfo3Name.getText().toString().trim();
        String shopTel = personInfo3Phone.getText().toString().trim();
        String address = personInfo3Address.getText().toString().trim();
        String shopMS = personInfo3Info.getText().toString().trim();

        try {
            // Converts milliseconds to whole seconds, for example 1700000000123 becomes
            // 1700000000.
            long timestamp = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
            String iv = JiaMiUtils.getiv(timestamp + "", userAppSecret);
            // The IV goes into a static field on JiaMiUtils rather than being passed along with
            // the request.
            JiaMiUtils.DESIV = iv;

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Edit_User_info");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            // Sent as a string here, while initDada adds the same parameter as a long.
            mRequest.add("timestamp", timestamp + "");
            mRequest.add("logo", PublicmethodUtils.bitmapToBase64(bitmap));
            mRequest.add("role", roleType);
            mRequest.add("Zj_id", checkDoctorId);
            mRequest.add("shopName", shopName);
            mRequest.add("shopTel", shopTel);
            mRequest.add("shopPerson", shopPerson);
            mRequest.add("sheng", sheng);
            mRequest.add("city", city);
            mRequest.add("xian", xian);
            mRequest.add("address", address);
            mRequest.add("shopMS", shopMS);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            // The listener parses the reply into a JSONObject. Code "1" closes the screen, and
            // onFinally toasts the reply's msg field.
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jb, String c) {
                    if (TextUtils.equals("1", c)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jb, String c, boolean isSuccess) {
                    super.onFinally(jb, c, isSuccess);
                    toast(jb.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            // Any exception while building or encoding the request ends in a generic failure
            // toast, and nothing is sent.
            e.printStackTrace();
            toast("提交失败");
        }
    }

    private void initView() {
        // tvRight1 comes from BaseActivity and acts as the submit button for this screen.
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
        // Coming back from the album or expert chooser keeps the form as the user left it. Any
        // other restart, for example returning from the background, reloads the profile and
        // overwrites edits that were not submitted.
        if (returningFromPicker) {
            returningFromPicker = false;
        } else {
            initDada();
        }
    }

    /**
     * Fetches the profile with action User_info, using the same timestamp-derived key and IV as
     * upDataInfo, and fills the form only when the reply code is "1".
     */
    private void initDada() {
        try {
            long timestamp = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
            String iv = JiaMiUtils.getiv(timestamp + "", userAppSecret);
            JiaMiUtils.DESIV = iv;

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "User_info");
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", timestamp);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<PersonInfoBean>(context, true, PersonInfoBean.class) {
                @Override
                public void doWork(PersonInfoBean jb, String c) {
                    if (TextUtils.equals("1", c)) {
                        Glide.with(context).load(jb.getData().getLogo()).centerCrop()
                                .error(R.mipmap.touxiang2_2x)
                                .into(personInfo3Pic);

                        // A U_Yid of 0 leaves the expert field clickable. Any other value shows
                        // YsName as the hint and locks the field.
                        if (jb.getData().getU_Yid() == 0) {
                            businessInfoTvZhuanjia.setClickable(true);
                        } else {
                            businessInfoTvZhuanjia.setHint(jb.getData().getYsName());
                            businessInfoTvZhuanjia.setClickable(false);
                        }

                        // Role 0 maps to tab 1, role 1 to tab 2, and any other value to tab 3.
                        // setTabSelection also sets roleType to "0", "1" or "2" to match.
                        if (jb.getData().getU_role() == 0) {
                            setTabSelection(1);
                        } else if (jb.getData().getU_role() == 1) {
                            setTabSelection(2);
                        } else {
                            setTabSelection(3);
                        }

                        // Only role 0 keeps the three role rows clickable. For any other role the
                        // rows are made unclickable.
                        if (jb.getData().getU_role() == 0) {
                            businessInfoLlCb1.setClickable(true);
                            businessInfoLlCb2.setClickable(true);
                            businessInfoLlCb3.setClickable(true);
                        } else {
                            businessInfoLlCb1.setClickable(false);
                            businessInfoLlCb2.setClickable(false);
                            businessInfoLlCb3.setClickable(false);
                        }

                        personInfo3Nicheng.setText(jb.getData().getShopName());
                        personInfo3Name.setText(jb.getData().getShopPerson());
                        // Shows the three region names joined with no separator, whereas a pick
                        // from the picker joins them with semicolons.
                        personInfo3Area.setText(jb.getData().getSheng() + jb.getData().getCity() + jb.getData().getXian());
                        personInfo3Address.setText(jb.getData().getAddress());
                        personInfo3Phone.setText(jb.getData().getShopTel());
                        personInfo3Info.setText(jb.getData().getShopMS());
                    }
                }

                @Override
                public void onFinally(JSONObject jb, String c, boolean isSuccess) {
                    super.onFinally(jb, c, isSuccess);
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            toast("加载失败");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 100 is the album chooser started for the avatar. Only the first path is read,
        // and the chooser is limited to one image.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                pathList = Album.parseResult(data);

                // Display the picture where the path is at.
                File file = new File(pathList.get(0));
                try {
                    // The compressed bitmap is both shown and kept for upload. If compression
                    // throws, the previous bitmap and image stay in place.
                    bitmap = new Compressor(this).compressToBitmap(file);
                    personInfo3Pic.setImageBitmap(bitmap);   // method to set bitmap to imageview
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 200) {
            // Request 200 is the expert chooser. Result code 201 carries CHECK_ID and DOCTOR_NAME,
            // and any other result only turns a null checkDoctorId into an empty string.
            if (resultCode == 201) {
                checkDoctorId = data.getStringExtra("CHECK_ID");
                businessInfoTvZhuanjia.setText(data.getStringExtra("DOCTOR_NAME"));
            } else if (checkDoctorId == null) {
                checkDoctorId = "";
            }
        }
    }

    /**
     * Receives the clicks forwarded by the binder and branches on the id of the clicked view.
     */
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.person_info_3_pic:
                // Set before the chooser starts so the reload in onRestart is skipped once the
                // chooser returns.
                returningFromPicker = true;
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
            case R.id.person_info_3_area:
                if (pvOptions != null) {
                    pvOptions.show();
                    // Hides the soft keyboard once the region picker is shown.
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0); //强制隐藏键盘
                }
                break;
            case R.id.person_info_3_mod_pwd:
                // finish only schedules the close, so the startActivity at the end of this method
                // still opens the password screen.
                intent = new Intent(context, ModPwdActivity.class);
                finish();
                break;
            case R.id.business_info_tv_zhuanjia:
                returningFromPicker = true;
                startActivityForResult(new Intent(context, ChoiceDoctorActivity.class), 200);
                break;
        }
        if (intent != null) startActivity(intent);
    }

    /** 显示地址选择器 */
    private void initShowPickerView() {
        // The three indexes address the parallel lists. For example, (2, 0, 3) gives province 2,
        // its first city and that city's fourth area. A city that had no areas yields its single
        // empty-string entry.
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sheng = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                xian = options3Items.get(options1).get(option2).get(options3);

                // Displayed with semicolons between the names, for example "A;B;C".
                String tx = options1Items.get(options1).getPickerViewText()
                        + ";" + options2Items.get(options1).get(option2)
                        + ";" + options3Items.get(options1).get(option2).get(options3);//暂且是个String类型的字符串
                personInfo3Area.setText(tx);
            }
        }).setCancelColor((getResources().getColor(R.color.Second)))//设置取消按钮的颜色
                .setSubmitColor((getResources().getColor(R.color.theme)))//设置确定按钮的颜色
                .setTitleText("所在地区")//标题
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.Second))
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(14)
                .build();

        //三级联动效果
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /** 读取json文件 */
    private void initJsonData() {
        //获取json文件数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        // parseData returns an empty or partial list on error, and the loops below simply cover
        // whatever entries it returned.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // Replaces the field's initial empty list. The picker is built after this call and
        // receives this list.
        options1Items = jsonBean;

        //省
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            //城市
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，则建议添加的地区为空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        //该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        City_AreaList.add(AreaName);
                    }
                }
                Province_AreaList.add(City_AreaList);
            }

            /*添加城市数据*/
            options2Items.add(CityList);
            /*添加地区数据*/
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Parses a JSON array one element at a time with Gson. Any error stops parsing and returns the
     * entries read so far, or an empty list.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {//Gson 解析
        ArrayList<AddressJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AddressJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), AddressJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /** 设置选中的tab */
    public void setTabSelection(int index) {
        // All three images are reset first, so after index 1 to 3 exactly one is highlighted. Any
        // other index leaves none highlighted and roleType unchanged.
        resetBtn();
        // 把选中tab的图标设置为高亮
        switch (index) {
            case 1:
                businessInfoCb1.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "0";
                break;
            case 2:
                businessInfoCb2.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "1";
                break;
            case 3:
                businessInfoCb3.setImageResource(R.mipmap.xuanzhong2_2x);
                roleType = "2";
                break;
        }
    }

    /** 清除掉所有的选中状态。 */
    private void resetBtn() {
        // Shows all three options as unselected without touching roleType.
        businessInfoCb1.setImageResource(R.mipmap.weixuan_2x);
        businessInfoCb2.setImageResource(R.mipmap.weixuan_2x);
        businessInfoCb3.setImageResource(R.mipmap.weixuan_2x);
    }
}
