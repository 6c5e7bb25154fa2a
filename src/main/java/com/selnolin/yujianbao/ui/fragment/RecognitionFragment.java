/*
 * Lets the user pick or shoot one photo, uploads it for skin recognition and opens the detail
 * screen for the result. A button click sets the recognition type and opens the Album picker with
 * request code 100. onActivityResult takes the chosen file and passes it with that type to
 * recognition, which posts it along with the user id and app credentials that initData reads from
 * preferences. The type is kept in the saved instance state, so the value chosen before the picker
 * opened is still set if the fragment is rebuilt before the result returns.
 */
package com.selnolin.yujianbao.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.nohttp.JsonConverter;
import com.selnolin.yujianbao.ui.BaseFragment;
import com.selnolin.yujianbao.ui.activity.RecognitionDetailActivity;
import com.selnolin.yujianbao.ui.activity.RecognitionListActivity;
import com.selnolin.yujianbao.ui.bean.RecognitionResultBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.view.CustomRecognitionProgress;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;
import java.util.List;

public class RecognitionFragment extends BaseFragment {
    Unbinder unbinder;

    private String userId;
    private String userAppKey;
    private String userAppSecret;
    /**
     * Sent as the "action" URL parameter of the upload; each button click overwrites it before the
     * picker opens.
     */
    private String type = "Melanoma";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to the current default when the bundle has no saved type.
            type = savedInstanceState.getString("recognition_type", type);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("recognition_type", type);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.fragment_recognition, null);

        // The unbinder is kept so onDestroyView can release the listeners; binding needs btn1,
        // btn2 and iv_his to exist in fragment_recognition.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    protected void initData() {
        userId = PreferencesUtils.getString(mContext, "User_id");
        userAppKey = PreferencesUtils.getString(mContext, "User_appId");
        userAppSecret = PreferencesUtils.getString(mContext, "User_appSecret");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Preferences are re-read on every resume, so credentials stored while this fragment was
        // paused are used for the next upload.
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn1:
                // The type must be stored now, because the picker result arrives later in
                // onActivityResult, which reads this field and not the clicked button.
                type = "Melanoma";
                Album.album(this)
                        .requestCode(100)
                        .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                        .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .title("选择图片或拍照")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true) // Whether to display the camera entry.
                        .start();
                break;
            case R.id.btn2:
                type = "Acne";
                Album.album(this)
                        .requestCode(100)
                        .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                        .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                        .title("选择图片或拍照")
                        .selectCount(1)
                        .columnCount(3)
                        .camera(true) // Whether to display the camera entry.
                        .start();
                break;
            case R.id.iv_his:
                startActivity(new Intent(mContext, RecognitionListActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both picker launches use code 100; a cancelled pick or any other code is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {  // 判断是否成功。
            List<String> pathList = Album.parseResult(data);  // 解析返回。
            // The picker allows one selection, so only the first path is used.
            File file1 = new File(pathList.get(0));
            recognition(file1, type);
        }
    }

    private void recognition(File file, String action) {
        // The dialog cannot be cancelled, so it stays until onEnd dismisses it.
        final CustomRecognitionProgress dialog = new CustomRecognitionProgress(mContext, R.style.Custom_Progress);
        dialog.setTitle("正在识别中...");
        dialog.setContentView(R.layout.progress_custom_recognition);
        dialog.setCancelable(false);

        try {
            // The action goes in the query string, uid and the image in the body, and the app id
            // and secret as headers; JsonConverter turns the reply into a RecognitionResultBean.
            SimpleBodyRequest.Api api = Kalle.post(com.selnolin.yujianbao.constant.HttpIP.ImgUrl + "tools/upload_ajax.ashx/ProcessRequest")
                    .urlParam("action", action)
                    .param("uid", userId)
                    .file("Filedata", file)
                    .addHeader("appid", userAppKey)
                    .converter(new JsonConverter())
                    .addHeader("appsecret", userAppSecret);
            api.perform(new SimpleCallback<RecognitionResultBean>() {
                @Override
                public void onStart() {
                    dialog.show();
                }

                @Override
                public void onResponse(SimpleResponse<RecognitionResultBean, String> response) {
                    // The detail screen opens only when a bean is returned with msgcode "1" and
                    // non-null data; any other reply ends silently once the dialog closes.
                    RecognitionResultBean resultBean = response.succeed();
                    if (resultBean != null && resultBean.getMsgcode().equals("1") && resultBean.getData() != null) {
                        Intent intent = new Intent(mContext, RecognitionDetailActivity.class);
                        // p_id is turned into a String by concatenation, since the detail screen
                        // receives the id as a string extra.
                        intent.putExtra("id", "" + resultBean.getData().getPhotoRecognitionResult().getP_id());
                        mContext.startActivity(intent);
                    }
                }

                @Override
                public void onException(Exception e) {
                    // Request or conversion errors only show a toast; no screen is opened.
                    toast("暂未识别出来");
                }

                @Override
                public void onEnd() {
                    // onEnd runs after both success and error, so the dialog is always dismissed
                    // once the request starts.
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            // If building the request throws, onStart has not run, so no dialog is left showing.
            e.printStackTrace();
        }
    }
}
