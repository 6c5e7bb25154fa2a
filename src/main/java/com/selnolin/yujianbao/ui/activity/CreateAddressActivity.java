/*
 * Lets the user enter a shipping address (name, phone, a region chosen from a three-level picker,
 * a detail line and a default flag) and posts it to the server. onCreate reads the stored user id
 * and app credentials, then loads province.json into three parallel lists that feed the picker.
 * Choosing a region writes "province;city;area" into the region text view. Submitting checks the
 * fields in a fixed order, then sends the form with an encoded uid and a seconds timestamp. A
 * response code of "1" closes the screen, and the server's msg is shown as a toast.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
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
import com.selnolin.yujianbao.ui.utils.GetJsonDataUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class CreateAddressActivity extends BaseActivity {

    @BindView(R.id.creat_address_name)
    EditText creatAddressName;
    @BindView(R.id.creat_address_phone)
    EditText creatAddressPhone;
    @BindView(R.id.creat_address_1)
    TextView creatAddress1;
    @BindView(R.id.creat_address_2)
    EditText creatAddress2;
    @BindView(R.id.receiver_add_moren_icon)
    CheckBox receiverAddMorenIcon;
    @BindView(R.id.btn_new_address)
    Button btnNewAddress;

    /**
     * Read from preferences in onCreate; used to derive the key and IV for the uid and sent as
     * request headers.
     */
    private String userId, userAppKey, userAppSecret;
    /**
     * "1" when the default checkbox is ticked and "0" otherwise; recomputed on every submit.
     */
    private String isMoren = "0";

    private InputMethodManager imm;

    /**
     * Parallel lists indexed by picker position: options2Items.get(i) holds the city names of
     * province i, and options3Items.get(i).get(c) holds the area names of city c in province i.
     */
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Stays null until initShowPickerView runs; the click handler checks for null before showing
     * it.
     */
    private OptionsPickerView pvOptions;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_address);
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        changeTitle("添加地址");
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard on entry unless it was forced open.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        // Order matters: initJsonData replaces options1Items with a new list, so the picker must
        // be built afterwards or setPicker would receive the old empty list.
        initJsonData();
        initShowPickerView();
    }

    @OnClick({R.id.creat_address_1, R.id.btn_new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.creat_address_1:
                if (pvOptions != null) {
                    pvOptions.show();
                    // Hides the keyboard so it does not cover the picker, which opens over the
                    // form.
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                break;
            case R.id.btn_new_address:
                creatAddress();
                break;
        }
    }

    private void creatAddress() {
        String name = creatAddressName.getText().toString().trim();
        String phone = creatAddressPhone.getText().toString().trim();
        String address1 = creatAddress1.getText().toString().trim();
        String address2 = creatAddress2.getText().toString().trim();

        // Checks run in order and the first one that fails shows its toast and returns, so nothing
        // is sent; for example, a filled name with an empty phone stops at the phone message.
        if (TextUtils.isEmpty(name)) {
            toast("请输入收货人姓名");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            toast("请输入收货人手机号码");
            return;
        } else if (!PublicmethodUtils.checkPhone(phone)) {
            toast("手机号码格式错误");
            return;
        } else if (TextUtils.isEmpty(address1)) {
            toast("请选择地区");
            return;
        } else if (TextUtils.isEmpty(address2)) {
            toast("请输入详细地址");
            return;
        }

        if (receiverAddMorenIcon.isChecked()) {
            isMoren = "1";
        } else {
            isMoren = "0";
        }

        try {
            // Milliseconds divided by 1000 give whole seconds, e.g. 12345678 ms becomes 12345.
            long l = new Date().getTime() / 1000;
            // The key comes from the timestamp string and the app key, and the IV from the same
            // string and the app secret; the IV is stored in the static JiaMiUtils.DESIV ahead of
            // the encode call below.
            String ms = JiaMiUtils.getkey(l + "", userAppKey);
            JiaMiUtils.DESIV = JiaMiUtils.getiv(l + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "my_address_add");
            mRequest.add("uid", DESUtil.encode2(ms, userId));
            // The same timestamp string used for the key and IV is sent, so the key and IV can be
            // derived again from the request.
            mRequest.add("timestamp", l + "");
            mRequest.add("person", name);
            mRequest.add("tel", phone);
            mRequest.add("ssx", address1);
            mRequest.add("address", address2);
            mRequest.add("ismoren", isMoren);

            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);

            // doWork closes the screen only when the code is "1"; onFinally shows the server's msg
            // as a toast, whatever the outcome.
            CallServer.getRequestInstance().add(this, mRequest, new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject response, String code) {
                    if (TextUtils.equals("1", code)) {
                        finish();
                    }
                }

                @Override
                public void onFinally(JSONObject response, String code, boolean isSuccess) {
                    super.onFinally(response, code, isSuccess);
                    toast(response.optString("msg"));
                }
            }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 弹出选择器
    private void initShowPickerView() {
        // 设置三级联动效果
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Joins the names at the three selected positions with ";", e.g. province 0, city 1,
            // area 2 gives "P0;C1;A2"; a city without areas holds one empty string, giving
            // "P0;C1;".
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + ";" + options2Items.get(options1).get(option2)
                        + ";" + options3Items.get(options1).get(option2).get(options3);
                creatAddress1.setText(tx);
            }
        })
                .setCancelColor(getResources().getColor(R.color.Second))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setTitleText("所在地区")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.Second))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        // The three lists must share the same nesting shape, because the picker reads the lower
        // levels at the upper-level positions it has selected.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // parseData returns an empty or partial list on bad input, in which case the loops below
        // run fewer times and the picker offers fewer provinces.
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // For each province, builds one list of city names and one list of area lists, then
        // appends them at the same index i in options2Items and options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数组越界
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // The single empty entry keeps options3Items.get(i).get(c).get(0) valid for
                    // cities that have no areas.
                    city_AreaList.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        city_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Converts each element of the JSON array to an AddressJsonBean with Gson; if any step throws,
     * the entities parsed before it are kept and returned, and a string that is not a JSON array
     * yields an empty list.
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
