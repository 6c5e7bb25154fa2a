/*
 * Offers three search types as tappable layouts. Each tap sends a HOT_TYPE code of "0", "1" or "2"
 * to SearchActivity and then closes this screen. The click routing comes from the generated
 * ViewBinder.
 */
package com.selnolin.yujianbao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.selnolin.yujianbao.R;
import com.selnolin.yujianbao.ui.BaseActivity;

public class SearchTypeActivity extends BaseActivity {

    LinearLayout searchType1;
    LinearLayout searchType2;
    LinearLayout searchType3;

    private String searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_type);
        ButterKnife.bind(this);
        changeTitle("搜索");
    }

    public void onViewClicked(View view) {
        // Any id not listed below leaves intent null, so the click does nothing.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.search_type_1:
                // Each layout maps to a fixed code string, which SearchActivity receives as the
                // HOT_TYPE extra.
                searchType = "0";
                intent = new Intent(context, SearchActivity.class);
                intent.putExtra("HOT_TYPE",searchType);
                break;
            case R.id.search_type_2:
                searchType = "1";
                intent = new Intent(context, SearchActivity.class);
                intent.putExtra("HOT_TYPE",searchType);
                break;
            case R.id.search_type_3:
                searchType = "2";
                intent = new Intent(context, SearchActivity.class);
                intent.putExtra("HOT_TYPE",searchType);
                break;
        }
        if(intent != null){
            startActivity(intent);
            // finish runs right after the new screen starts, so going back from SearchActivity
            // does not return to this picker.
            finish();
        }
    }
}
