/*
 * Shows a sign-up form for the item whose id arrives in the COMMON_WEAL_ID intent extra. Province,
 * city and county are chosen from a three-level picker built from a JSON asset, and the form is
 * posted to the server. onCreate loads the address data with initJsonData and then builds the
 * picker from it. onViewClicked either opens that picker or, for a logged-in user, validates and
 * submits the form. The picker's selection callback fills sheng, city and xian, which the submit
 * path reads.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.constant.Const;
import com.selnolin.yujianbao.constant.HttpIP;
import com.selnolin.yujianbao.nohttp.CallServer;
import com.selnolin.yujianbao.nohttp.CustomHttpListener;
import com.selnolin.yujianbao.ui.BaseActivity;
import com.selnolin.yujianbao.ui.bean.AddressJsonBean;
import com.selnolin.yujianbao.ui.bean.CommonWealDetailBean;
import com.selnolin.yujianbao.ui.utils.GetJsonDataUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignUpCommonwealActivity extends BaseActivity {

    EditText signUpName;
    EditText signUpPhone;
    TextView signUpAreal;
    EditText signUpAddress;
    EditText signUpInfo;
    Button signUpBtn;

    private OptionsPickerView pvOptions;
    /**
     * These are parallel picker lists: options1Items holds provinces, options2Items.get(p) the
     * city names of province p, and options3Items.get(p).get(c) the area names of city c in
     * province p. The picker's indexes line up only while all three keep that shape.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * These are set only by the picker callback and stay null until the user confirms a selection.
     */
    private String sheng;
    private String city;
    private String xian;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_commonweal);
        ButterKnife.bind(this);

        changeTitle("报名");

        // initJsonData must run first: it assigns options1Items a new list and fills the other
        // two, and initShowPickerView passes whatever those fields hold to setPicker.
        initJsonData();
        initShowPickerView();

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current visibility rather than setting a fixed
        // state.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sign_up_areal:
                if (pvOptions != null) {
                    pvOptions.show();
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0); //强制隐藏键盘
                }
                break;
            case R.id.sign_up_btn:
                // An empty or null User_id counts as logged out. The login screen opens and
                // nothing is submitted, so the user must tap again after logging in.
                if (TextUtils.isEmpty(PreferencesUtils.getString(context, "User_id"))) {
                    startActivity(new Intent(context, LoginActivity.class));

                    return;
                }
                cimmitSignUp();
                break;
        }
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a toast, so only one
     * message shows per tap. For example, an empty name toasts and returns before the phone is
     * checked. The remark field info is optional and is sent even when empty.
     */
    private void cimmitSignUp() {
        String name = signUpName.getText().toString().trim();
        String phone = signUpPhone.getText().toString().trim();
        String address = signUpAddress.getText().toString().trim();
        String info = signUpInfo.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号码");
            return;
        }
        if (!PublicmethodUtils.checkPhone(phone)) {
            toast("请输入正确手机号码");
            return;
        }
        // Only sheng and xian are tested, and the picker callback sets both together. xian is the
        // empty string for a city without areas, and that passes, because only null is rejected.
        if (TextUtils.isEmpty(sheng) || xian == null) {
            toast("请选择省市县");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }

        try {
            // Every field goes into one POST to HttpIP.IP, with action naming the server
            // operation. aid comes from the COMMON_WEAL_ID extra of the launching intent.
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "GongYi_BaoMing");
            mRequest.add("uid", PreferencesUtils.getString(context, "User_id"));
            mRequest.add("name", name);
            mRequest.add("tel", phone);
            mRequest.add("sheng", sheng);
            mRequest.add("city", city);
            mRequest.add("xian", xian);
            mRequest.add("adress", address);
            mRequest.add("beizhu", info);
            mRequest.add("aid", getIntent().getStringExtra("COMMON_WEAL_ID"));

            // The reply is parsed as a CommonWealDetailBean, and the screen closes only when the
            // result code is the string "1".
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<CommonWealDetailBean>(context, true, CommonWealDetailBean.class) {
                @Override
                public void doWork(CommonWealDetailBean result, String resultCode) {
                    if (TextUtils.equals("1", resultCode)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject jsonObject, String jsonStr, boolean isSuccess) {
                    super.onFinally(jsonObject, jsonStr, isSuccess);

                    toast(jsonObject.optString("msg"));
                }
            }, true);

        } catch (Exception e) {
            // Any exception while building or queuing the request is only printed, and the user
            // gets no toast.
            e.printStackTrace();
        }
    }


    /**
     * Builds the address picker. On confirm it looks up names by the three selected indexes:
     * indexes 0, 1, 2 give the name of options1Items.get(0), options2Items.get(0).get(1) and
     * options3Items.get(0).get(1).get(2). These are shown joined as "province;city;area".
     */
    private void initShowPickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                sheng = options1Items.get(options1).getPickerViewText();
                city = options2Items.get(options1).get(option2);
                xian = options3Items.get(options1).get(option2).get(options3);

                String tx = sheng + ";" + city + ";" + xian;
                signUpAreal.setText(tx);
            }
        })
                .setCancelColor(getResources().getColor(R.color.Second))
                .setSubmitColor(getResources().getColor(R.color.red_1))
                .setTitleText("所在地区")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.Second))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Flattens the parsed provinces into the three picker lists, giving each city exactly one area
     * list. A province with city A (areas a1, a2) and city B (no areas) yields the options2Items
     * entry [A, B] and the options3Items entry [[a1, a2], [""]].
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);

        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

        /*
         * 添加城市数据
         */
            options2Items.add(cityList);

        /*
         * 添加地区数据
         */
            options3Items.add(province_AreaList);

        }


    }

    /**
     * Parses the text as a JSON array and maps each element to an AddressJsonBean with Gson. Any
     * exception, such as text that is not an array or an element that is not an object, ends
     * parsing and is printed. The provinces read so far are still returned, so the result may be
     * empty but is never null.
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

}
