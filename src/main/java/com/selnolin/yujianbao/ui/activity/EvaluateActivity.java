/*
 * Lets a user rate a product in stars, write a review and attach up to three photos, then posts
 * the review to the server. picList drives the photo grid. It holds the chosen file paths plus an
 * empty-string placeholder that is drawn as the add-picture tile while fewer than three photos are
 * held. Tapping the tile opens the album, onActivityResult merges the returned paths and puts the
 * tile back, and each photo's delete button removes its entry. On submit the placeholder is
 * stripped, each photo is decoded and converted to text, and the user id is encoded with a key
 * derived from the current timestamp.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.selnolin.yujianbao.ui.utils.PreferencesUtils;
import com.selnolin.yujianbao.ui.utils.PublicmethodUtils;
import com.selnolin.yujianbao.ui.view.RatingBar;
import com.selnolin.yujianbao.ui.view.yulanpic.ImagePagerActivity;
import com.yanzhenjie.album.Album;
import com.yolanda.nohttp.NoHttp;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

/**评价界面*/
public class EvaluateActivity extends BaseActivity {

    //评星
    RatingBar evaluateStarCount;
    //评论内容
    EditText evaluateEtContent;
    //图片
    RecyclerView evaluateRecyPic;
    //提交
    Button evaluateBtn;
    /**
     * Wraps picList itself, so every change to picList needs notifyDataSetChanged before the grid
     * shows it.
     */
    private ImageGridAdapter adapter;
    /**
     * onActivityResult ignores results that carry any other request code.
     */
    private static final int GET_PICTURE = 100;// 从相册里获取多张照片的标识
    /**
     * Paths are kept in selection order. Every code path that adds the empty placeholder appends
     * it at the end.
     */
    private List<String> picList = new ArrayList<>();
    private String productId;//商品id
    /**
     * Starts at 5 in initView and follows the rating bar afterwards. It is sent as the "count"
     * field.
     */
    private int starCount;//星级
    /**
     * Read once in onCreate. goEvaluateBtn uses these three values to derive the key and IV and to
     * fill the request headers.
     */
    private String userId;//用户id
    private String userAppKey;
    private String userAppSecret;
    private boolean isRefresh = false;
    private boolean isLoadMore = false;
    private int jindex = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks views up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        changeTitle("评价");
        userId=PreferencesUtils.getString(context,"User_id");
        userAppKey=PreferencesUtils.getString(context,"User_appId");
        userAppSecret=PreferencesUtils.getString(context,"User_appSecret");
        // Sent unchanged as the "oid" field when the review is submitted.
        productId=getIntent().getStringExtra("PRODUCT_Id");
        initView();
        initData();


    }

    private void initView() {
        // Matches the bar's initial 5 stars, so submitting without touching the bar sends 5.
        starCount=5;
        //评星
        evaluateStarCount.setClickable(true);
        evaluateStarCount.setStar(5);//初始为5星
        evaluateStarCount.setStepSize(RatingBar.StepSize.Full);
        evaluateStarCount.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates. With whole-star steps a rating of 4.0 becomes 4.
                starCount=(int) ratingCount;
            }
        });
        //图片
        picList.add("");
        // Three columns match the three-photo limit. picList starts with only the placeholder, so
        // the grid first shows a single add tile.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        evaluateRecyPic.setLayoutManager(layoutManager);
        adapter = new ImageGridAdapter(context, R.layout.layout_pic_grid, picList);
        evaluateRecyPic.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Tapping the placeholder opens the album. Tapping a photo opens the full-screen
                // pager on that photo.
                if (picList.get(position).equals("")) {
                    seletePic();
                }
                else {
                    String[] urls = picList.toArray(new String[picList.size()]);
                    List<String> uriList = new LinkedList<>();
                    for (String url : urls) {
                        if (!url.equals("")) {
                            uriList.add("file://" + url);
                        }
                    }
                    String[] urls1 = uriList.toArray(new String[uriList.size()]);

                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", urls1);
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**从相册里选择图片*/
    private void seletePic() {
        picList.remove("");//从相册中选择的图片之后,把"" 这个元素删掉,否则回调会得到错误返回个数
        // With the placeholder already removed, selectCount asks for only the free slots. For
        // example, two photos held leaves 3 - 2 = 1.
        Album.album(this)
                .requestCode(GET_PICTURE)
                .toolBarColor(getResources().getColor(R.color.albumColorPrimary))
                .statusBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .navigationBarColor(getResources().getColor(R.color.albumColorPrimaryBlack))
                .title("选择图片或拍照")
                .selectCount(3 - picList.size())
                // 数量选择
                .columnCount(3)// 相册展示列数
                .camera(true)
                // 是否有拍照功能。
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // seletePic removed the placeholder before opening the album. Both the OK branch and the
        // cancel branch put it back, otherwise a cancelled pick would leave the grid with no add
        // tile.
        if (requestCode == GET_PICTURE) {
            if (resultCode == RESULT_OK) {
                List<String> pathList = Album.parseResult(data);//多选返回结果
                // New paths are appended after the photos already chosen.
                picList.addAll(pathList);
                for ( int i=0;i<picList.size();i++){
                    if (picList.get(i).equals("")) {
                        picList.remove("");
                    }
                }
                // The tile returns only while there is room. For example, one photo held plus two
                // picked makes 3, so no tile is added.
                if (picList.size()<3){
                    picList.add("");
                }
                adapter.notifyDataSetChanged();
            }
            else if(resultCode == RESULT_CANCELED){
                for ( int i=0;i<picList.size();i++){
                    if (picList.get(i).equals("")) {
                        picList.remove("");
                    }
                }
                if (picList.size()<3){
                    picList.add("");
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Bound to evaluate_btn by the view binder. The switch is on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.evaluate_btn:
                goEvaluateBtn();//提交
                break;
        }
    }

    private void goEvaluateBtn() {
        // The text is trimmed, so whitespace-only input counts as empty and shows the toast
        // instead of sending.
        String content=evaluateEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)){
            toast("请输入评价内容");
        }else{
            // Strips the placeholder so that picList holds only real paths for the size checks
            // below.
            for ( int i=0;i<picList.size();i++){
                if (picList.get(i).equals("")) {
                    picList.remove("");
                }
            }

            // One bitmap per path, in the same order, so bitmaps.get(i) matches picList.get(i).
            ArrayList<Bitmap> bitmaps=new ArrayList<>();
            if (picList.size() != 0) {
                for (int i = 0; i < picList.size(); i++) {
                    File file = new File(picList.get(i));
                    Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file));
                    bitmaps.add(bitmap);
                }
            }
            try {
                Date date = new Date();
                // Seconds since the epoch. The same value feeds the key, the IV and the
                // "timestamp" field.
                long timestamp = date.getTime() / 1000;
                String key = JiaMiUtils.getkey(timestamp + "", userAppKey);
                // DESIV is assigned on the class, so the value stays set for any later code that
                // uses JiaMiUtils.
                JiaMiUtils.DESIV = JiaMiUtils.getiv(timestamp + "", userAppSecret);

                mRequest = NoHttp.createStringRequest(HttpIP.IP, Const.POST);
                mRequest.add("action", "W_PingJia");
                // Only the user id is passed through DESUtil.encode2 with the derived key. The
                // other fields are sent as they stand.
                mRequest.add("uid",  DESUtil.encode2(key, userId));
                mRequest.add("oid", productId);
                mRequest.add("info", content);
                mRequest.add("count", starCount);

                // Adds img1 up to imgN for N held photos. With no photos, no image fields are
                // sent.
                if (picList.size() == 1) {
                    mRequest.add("img1",PublicmethodUtils.bitmapToBase64(bitmaps.get(0)));
                }  else if (picList.size() == 2) {
                    mRequest.add("img1",PublicmethodUtils.bitmapToBase64(bitmaps.get(0)));
                    mRequest.add("img2",PublicmethodUtils.bitmapToBase64(bitmaps.get(1)));
                }  else if (picList.size() == 3) {
                    mRequest.add("img1",PublicmethodUtils.bitmapToBase64(bitmaps.get(0)));
                    mRequest.add("img2",PublicmethodUtils.bitmapToBase64(bitmaps.get(1)));
                    mRequest.add("img3",PublicmethodUtils.bitmapToBase64(bitmaps.get(2)));
                }
                mRequest.add("timestamp", timestamp + "");
                mRequest.addHeader("appid", userAppKey);
                mRequest.addHeader("appsecret", userAppSecret);



                // doWork closes the screen only when the status is "1". onFinally then restores
                // the stripped placeholder and toasts the server's "msg".
                CallServer.getRequestInstance().add(context, mRequest, new CustomHttpListener<JSONObject>(context,true, JSONObject.class) {
                    @Override
                    public void doWork(JSONObject t, String s) {
                        if (TextUtils.equals("1",s)){
                            // On any other status the activity stays open with the text kept, so
                            // the user can submit again.
                            finish();
                        }

                    }
                    @Override
                    public void onFinally(JSONObject t,String s, boolean isSuccess) {
                        super.onFinally(t,s, isSuccess);
                        restoreAddPic();
                        toast(t.optString("msg"));
                    }
                }, true);
            } catch (Exception e) {
                // If building or sending the request throws, the add tile is restored so the grid
                // stays usable.
                restoreAddPic();
                toast("提交失败");
            }
        }

    }

    /**恢复添加图片的占位项*/
    private void restoreAddPic() {
        // Appends only when the placeholder is missing and room remains, so repeated calls never
        // stack tiles.
        if (!picList.contains("") && picList.size() < 3) {
            picList.add("");
        }
        adapter.notifyDataSetChanged();
    }

    private void initData() {

    }


    /**
     * Renders each picList entry. The placeholder shows the upload icon with no delete button, and
     * a path shows its photo through Glide. As an inner class, its delete handler edits the
     * activity's picList and adapter directly.
     */
    public class ImageGridAdapter extends CommonAdapter<String> {
        private Context mContext;

        public ImageGridAdapter(Context context, int mLayoutId, List<String> mDatas) {
            super(context, mLayoutId, mDatas);
            this.mContext = context;
        }

        @Override
        protected void convert(ViewHolder holder, final String dataBean, int position) {
            ImageView ivPic =(ImageView) holder.getView(R.id.iv);
            ImageView ivPicdelete = (ImageView) holder.getView(R.id.iv_delete);
            if (dataBean.equals("")){
                ivPic.setImageResource(R.mipmap.shangchuan2);
                ivPicdelete.setVisibility(View.GONE);
            }else{
                if (dataBean.contains("http")) {
                    Glide.with(mContext)
                            .load(dataBean)
                            .centerCrop()
                            .into(ivPic);
                }else {
                    Glide.with(mContext)
                            .load("file://"+dataBean)
                            .centerCrop()
                            .into(ivPic);
                }
                ivPicdelete.setVisibility(View.VISIBLE);
            }

            //图片的删除功能
            ivPicdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for ( int i=0;i<picList.size();i++){
                        if (picList.get(i).equals("")) {
                            picList.remove(i);
                        }
                    }
                    for (int i = 0; i < picList.size(); i++) {
                        if (picList.get(i).equals(dataBean)) {
                            picList.remove(i);
                        }
                    }
                    picList.add("");
                    adapter.notifyDataSetChanged();
                }
            });


        }

    }


}
