/*
 * Lets the user post a new circle entry with a category, title, text and up to three pictures.
 * onCreate binds views, reads the stored user credentials, builds the picture grid and fetches the
 * category list, which becomes a drop-down once it arrives. picList backs the grid and holds the
 * chosen file paths. While fewer than three are held, it also holds an empty-string placeholder
 * that renders as the add tile, and the picker, result, delete and publish paths each remove and
 * re-add it. Publishing checks the inputs, compresses the pictures, signs the request with a
 * timestamp-derived key and closes the screen when the server answers code 1.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selnolin.yujianbao.ui.bean.TitleTypeBean;
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.selnolin.yujianbao.ui.view.SpinerPopWindow;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class PublishActivity extends BaseActivity {

    TextView publishCircleType;
    EditText publishCircleTitle;
    EditText publishCircleContent;
    RecyclerView publishCircleRecyPic;
    Button publishCircleBtn;
    /**
     * Request code that ties the album picker's result back to onActivityResult.
     */
    private static final int GET_PICTURE = 100;
    private RotateAnimation animation2;
    /**
     * classId is set only when a category is picked from the drop-down; publishing checks the
     * label text, not this field.
     */
    private String classId,userId,userAppKey,userAppSecret;
    private SpinerPopWindow mSpinerPopWindow;
    private ImageGridAdapter adapter;
    /**
     * Picture paths in grid order, with the empty-string placeholder kept after them, so each real
     * picture's position equals its index among the previews.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * Filled by initData and read by position when a drop-down item is clicked, so its order must
     * match the popup built from it.
     */
    List<TitleTypeBean.DataBean.ArtileClassBean> artileClass = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        changeTitle("发布");
        userId = PreferencesUtils.getString(context, "User_id");
        userAppKey = PreferencesUtils.getString(context, "User_appId");
        userAppSecret = PreferencesUtils.getString(context, "User_appSecret");
        initView();
        initData();
    }

    private void initData() {

        // Cleared before the request so a repeat call does not duplicate categories.
        artileClass.clear();
        try {
            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "W_class");
            mRequest.add("type", "2");
            mRequest.add("show_all", "0");
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<TitleTypeBean>(context, true, TitleTypeBean.class) {
                @Override
                public void doWork(TitleTypeBean titleTypeBean, String code) {
                    if (TextUtils.equals("1", code)) {
                        artileClass.addAll(titleTypeBean.getData().getArtile_class());
                    }


                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    // The popup is created only when categories arrived; until then
                    // mSpinerPopWindow stays null and clicking the label does nothing.
                    if (artileClass.size() > 0) {
                        mSpinerPopWindow = new SpinerPopWindow(context, artileClass, itemClickListener1);
                        mSpinerPopWindow.setOnDismissListener(dismissListener);

                    }
                }

            }, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private void initView() {

        // Starts with only the placeholder, so an empty grid shows one add tile.
        picList.add("");
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        publishCircleRecyPic.setLayoutManager(manager);
        adapter = new ImageGridAdapter(context, R.layout.layout_pic_grid, picList);
        publishCircleRecyPic.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The placeholder tile opens the picker; any other tile opens the full-screen
                // preview.
                if (picList.get(position).equals("")) {
                    seletePic();
                } else {
                    String[] strings = picList.toArray(new String[picList.size()]);
                    List<String> list = new LinkedList<>();
                    // skip the empty "add picture" placeholder
                    for (String uri : strings) {
                        if (!uri.equals("")) {
                            list.add("file://" + uri);
                        }
                    }
                    String[] urls = list.toArray(new String[list.size()]);

                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", urls);
                    // Because the placeholder sits after the real pictures, the tapped position is
                    // also that picture's index in urls.
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    private void seletePic() {
        // The placeholder is removed first so the size counts only real pictures; with one picture
        // held, selectCount allows at most 3 - 1 = 2 more.
        picList.remove("");

        Album.album(this)
                .requestCode(GET_PICTURE)
                .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .title("选择图片或拍照")
                .selectCount(3 - picList.size())
                .columnCount(3)
                .camera(true)
                .start();
    }

    /**
     * 处理返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PICTURE) {
            if (resultCode == RESULT_OK) {

                // New paths are appended after the existing ones. The placeholder is then stripped
                // and re-added at the end only while fewer than three pictures are held, so three
                // pictures leave no add tile.
                picList.addAll(Album.parseResult(data));
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).equals("")) {
                        picList.remove("");
                    }
                }
                if (picList.size() < 3) {
                    picList.add("");
                }

                adapter.notifyDataSetChanged();
            } else if (resultCode == RESULT_CANCELED) {
                for (int i = 0; i < picList.size(); i++) {
                    if (picList.get(i).equals("")) {
                        picList.remove("");
                    }
                }
                if (picList.size() < 3) {
                    picList.add("");
                }

                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Renders each picList entry as a grid tile; as an inner class, its delete handler can edit
     * picList and refresh the outer adapter.
     */
    public class ImageGridAdapter extends CommonAdapter<String> {
        private Context mContext;

        public ImageGridAdapter(Context context, int layoutId, List<String> datas) {
            super(context, layoutId, datas);
            mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, final String path, int position) {
            ImageView image = holder.getView(R.id.iv);
            ImageView ivDel = holder.getView(R.id.iv_delete);

            // The empty string is the placeholder: it shows the upload icon and hides the delete
            // button.
            if (path.equals("")) {
                image.setImageResource(R.mipmap.shangchuan);
                ivDel.setVisibility(View.GONE);
            } else {


                // Paths containing http are treated as server images and prefixed with the image
                // base URL; anything else is loaded as a local file.
                if(path.contains("http")){
                    Glide.with(mContext)
                            .load(HttpIP.ImgUrl + path)
                            .centerCrop()
                            .into(image);
                }else{
                    Glide.with(mContext)
                            .load("file://" + path)
                            .centerCrop()
                            .into(image);
                }

                ivDel.setVisibility(View.VISIBLE);
            }
            // Deleting strips the placeholder, removes the tapped path and appends one
            // placeholder; for example, [a, b, c] with b deleted becomes [a, c, ""].
            ivDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int i = 0; i < picList.size(); i++) {
                        if (picList.get(i).equals("")) {
                            picList.remove(i);
                        }
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        if (picList.get(i).equals(path)) {
                            picList.remove(i);
                        }
                    }
                    picList.add("");
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Receives clicks routed by the view binder and branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish_circle_type:
                if (mSpinerPopWindow == null) {
                    break;
                }
                // The popup is sized to the label's width before it opens beneath it.
                mSpinerPopWindow.setWidth(publishCircleType.getWidth());
                mSpinerPopWindow.showAsDropDown(publishCircleType);
                break;
            case R.id.publish_circle_btn:
                publishCircle();
                break;
        }
    }

    private void publishCircle() {
        String type = publishCircleType.getText().toString().trim();
        String title = publishCircleTitle.getText().toString().trim();
        String content = publishCircleContent.getText().toString().trim();

        // Checks run in order and stop at the first empty field with a toast, before any picture
        // is touched.
        if (TextUtils.isEmpty(type)) {
            toast("请选择圈子！");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            toast("请输入标题！");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入内容！");
            return;
        }
        // The placeholder is stripped so picList holds only real paths, and their count decides
        // how many img fields are sent.
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).equals("")) {
                picList.remove("");
            }
        }
        try {
            List<Bitmap> fileList = new ArrayList<>();
            if (picList.size() != 0) {
                for (int i = 0; i < picList.size(); i++) {
                    File file = new File(picList.get(i));
                    // Each picture is compressed into a Bitmap in picList order, so index i in
                    // fileList matches index i in picList.
                    Bitmap compressBitmap = new Compressor(this).compressToBitmap(file);
                    fileList.add(compressBitmap);
                }

            }
            // Seconds since the epoch. The same value is sent as timestamp and is combined with
            // the app key and secret to get the key and the IV.
            long time = new Date().getTime() / 1000;
            String key = JiaMiUtils.getkey(time + "", userAppKey);
            // The IV goes into a shared static field and is assigned before the uid is encoded
            // below.
            JiaMiUtils.DESIV = JiaMiUtils.getiv(time + "", userAppSecret);

            mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
            mRequest.add("action", "Add_Friends_Q");
            mRequest.add("uid", DESUtil.encode2(key,userId));
            mRequest.add("type", classId);
            mRequest.add("title", title);
            mRequest.add("info", content);
            // One to three pictures map to img1 through img3 in order; with none, no image field
            // is added.
            if (picList.size() == 1) {
                mRequest.add("img1", PublicmethodUtils.bitmapToBase64(fileList.get(0)));
            } else if (picList.size() == 2) {
                mRequest.add("img1", PublicmethodUtils.bitmapToBase64(fileList.get(0)));
                mRequest.add("img2", PublicmethodUtils.bitmapToBase64(fileList.get(1)));
            } else if (picList.size() == 3) {
                mRequest.add("img1", PublicmethodUtils.bitmapToBase64(fileList.get(0)));
                mRequest.add("img2", PublicmethodUtils.bitmapToBase64(fileList.get(1)));
                mRequest.add("img3", PublicmethodUtils.bitmapToBase64(fileList.get(2)));
            }
            mRequest.add("timestamp", time);
            mRequest.addHeader("appid", userAppKey);
            mRequest.addHeader("appsecret", userAppSecret);
            CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context, true, JSONObject.class) {
                @Override
                public void doWork(JSONObject jsonObject, String code) {
                    // Only code 1 closes the screen; the server's msg is shown for success and
                    // failure alike.
                    if (TextUtils.equals("1", code)) {
                        finish();
                    }


                }

                @Override
                public void onFinally(JSONObject object, String code, boolean isSuccess) {
                    super.onFinally(object, code, isSuccess);
                    if (!TextUtils.equals("1", code)) {
                        // Any code other than 1 puts the placeholder back so the user can still
                        // add pictures and retry.
                        restorePicPlaceholder();
                    }
                    toast(object.optString("msg"));
                }

            }, true);
        } catch (Exception e) {
            e.printStackTrace();
            // A compression or request-building failure also restores the placeholder that was
            // stripped above.
            restorePicPlaceholder();
            toast("图片处理失败！");
        }
    }

    private void restorePicPlaceholder() {
        // Adds the placeholder only if it is absent and fewer than three pictures are held, so
        // repeated calls never add a second one.
        if (!picList.contains("") && picList.size() < 3) {
            picList.add("");
        }
        adapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener itemClickListener1 = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

            mSpinerPopWindow.dismiss();
            // Stores the chosen category id as a string for the type field and shows its name in
            // the label that publishing checks.
            classId = artileClass.get(pos).getClass_id() + "";

            publishCircleType.setText(artileClass.get(pos).getClass_name());
        }

    };

    /**
     * Attached to the popup in initData, but it does nothing on dismiss.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
        }
    };
}
