/*
 * Edits an existing delivery address. onCreate reads the stored user id and app credentials, fills
 * the form from a serialized address passed in the intent, then loads province, city and area
 * names from province.json into three nested lists that feed a three-column picker. Choosing in
 * the picker writes the region as three names joined by ';'. The save button checks the fields in
 * order, then posts an update request carrying a DES-encoded user id, a timestamp and the
 * credentials as headers, and closes the screen when the response code is "1". initJsonData has to
 * run before initShowPickerView, because the picker is given the lists while they are being built.
 */
package com.selnolin.yujianbao.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.selnolin.yujianbao.ui.bean.ReceiveAddressBean;
import com.selnolin.yujianbao.ui.utils.GetJsonDataUtil;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.edit_address_name)
    EditText editAddressName;
    @BindView(R.id.edit_address_phone)
    EditText editAddressPhone;
    @BindView(R.id.edit_address_1)
    TextView editAddress1;
    @BindView(R.id.edit_address_2)
    EditText editAddress2;
    @BindView(R.id.btn_edit_address)
    Button btnEditAddress;

    /**
     * Taken from the intent's address and sent back as "id", so the update names the record that
     * was opened.
     */
    private int addressId;
    private String userId;
    private OptionsPickerView pvOptions;
    private ArrayList<AddressJsonBean> options1Items = new ArrayList<>();
    /**
     * Index-aligned with options1Items: entry i holds the city names of province i.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Entry [i][c] holds the area names of city c in province i; a city without areas holds a
     * single "" entry.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private InputMethodManager imm;
    /**
     * Used both to derive the DES IV and as the "appsecret" header, like userAppKey for the key
     * and the "appid" header.
     */
    private String userAppSecret;
    private String userAppKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);

        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");

        changeTitle("编辑地址");
        initView();

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换软键盘显示状态

        initJsonData();
        initShowPickerView();
    }

    private void initView() {
        // Requires the "AddressBean" extra; the region is shown as three parts joined by ';', the
        // same format the picker writes, so an unchanged region is saved in that form.
        ReceiveAddressBean.DataBean dataBean = (ReceiveAddressBean.DataBean) getIntent()
                .getSerializableExtra("AddressBean");

        addressId = dataBean.getId();
        editAddressName.setText(dataBean.getPerson());
        editAddressPhone.setText(dataBean.getTel());
        editAddress2.setText(dataBean.getU_address());
        editAddress1.setText(dataBean.getSheng() + ";" + dataBean.getCity() + ";" + dataBean.getXian());
    }

    @OnClick({R.id.edit_address_1, R.id.btn_edit_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_address_1: //地区选择
                if (pvOptions != null) {
                    pvOptions.show();
                    // Hides the soft keyboard while the picker is on screen.
                    imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                }
                break;

            case R.id.btn_edit_address: //保存修改
                upDataAddress();
                break;
        }
    }

    private void upDataAddress() {
        String person = editAddressName.getText().toString().trim();
        String phone = editAddressPhone.getText().toString().trim();
        String addressStr = editAddress1.getText().toString().trim();
        String addressDetail = editAddress2.getText().toString().trim();

        // Checks run in this order; the first failure shows a toast and returns before any request
        // is built.
        if (TextUtils.isEmpty(person)) {
            toast("请输入收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入收货人手机号码");
            return;
        }
        if (!PublicmethodUtils.checkPhone(phone)) {
            toast("手机号码格式错误");
            return;
        }
        if (TextUtils.isEmpty(addressStr)) {
            toast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(addressDetail)) {
            toast("请输入详细地址");
            return;
        }

        try {
            // Whole seconds since the epoch; the same string feeds the key, the IV and the
            // "timestamp" parameter.
            long time = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey); //相应字段进行DES加密
            // This static IV is assigned before DESUtil.encode2 runs for "uid" below, so this
            // order has to be kept.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret); //获取并设置DES加密向量

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "my_address_update");
            // Only uid is encoded; the other fields, including the name and phone, are sent as
            // typed.
            mRequest.add("uid", DESUtil.encode2(key, userId));
            mRequest.add("timestamp", time + "");
            mRequest.add("id", addressId + "");
            mRequest.add("person", person);
            mRequest.add("tel", phone);
            mRequest.add("ssx", addressStr);
            mRequest.add("address", addressDetail);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret",userAppSecret);

            // doWork closes the screen only when the code is "1"; onFinally shows the response's
            // "msg" whatever the outcome, so a failed save leaves the form open with the message.
            CallServer.getRequestInstance().add(this, mRequest,
                    new CustomHttpListener<JSONObject>(this, true, JSONObject.class) {
                        @Override
                        public void doWork(JSONObject jo, String code) {
                            if (TextUtils.equals("1", code)) {
                                finish();
                            }
                        }

                        @Override
                        public void onFinally(JSONObject jo, String code, boolean isSuccess) {
                            super.onFinally(jo, code, isSuccess);
                            toast(jo.optString("msg"));
                        }
                    }, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initShowPickerView() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 selects the province, options2 a city within it, options3 an area
                // within that city. For example, (0, 1, 2) gives options1Items[0] text + ";" +
                // options2Items[0][1] + ";" + options3Items[0][1][2]; a city with no areas gives
                // text ending in ";".
                String opt1 = options1Items.get(options1).getPickerViewText();
                String opt2 = options2Items.get(options1).get(options2);
                String opt3 = options3Items.get(options1).get(options2).get(options3);
                String tx = opt1 + ";" + opt2 + ";" + opt3;
                editAddress1.setText(tx);
            }
        }).setCancelColor(getResources().getColor(R.color.Second))
                .setSubmitColor(getResources().getColor(R.color.theme))
                .setTitleText("所在地区")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.Second))
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(14)
                .build();

        // The lists must already be filled here; initJsonData runs first in onCreate.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
    }

    private void initJsonData() {
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String JsonData = jsonDataUtil.getJson(this, "province.json");
        ArrayList<AddressJsonBean> jsonBean = parseData(JsonData);
        // Replaces the province list with the parsed one, while the city and area lists are
        // appended to, so this is called once per activity.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> AreaList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);

                ArrayList<String> area = new ArrayList<>();

                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    // A single "" keeps the third column from being empty, so index 0 is always
                    // valid when the user confirms.
                    area.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);
                        area.add(AreaName);
                    }
                }
                AreaList.add(area);
            }

            // Each province appends exactly one entry to both lists, keeping their indexes aligned
            // with options1Items.
            options2Items.add(CityList);
            options3Items.add(AreaList);
        }
    }

    /**
     * Each array element is turned into an AddressJsonBean with Gson; any exception, including one
     * from a non-object element, stops parsing and returns the entries read so far, possibly none.
     */
    public ArrayList<AddressJsonBean> parseData(String result) {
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
