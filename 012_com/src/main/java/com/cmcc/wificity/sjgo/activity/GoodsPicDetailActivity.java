/*
 * Shows pictures from the launching intent's PICLIST extra in a list through ImageListAdapter, or
 * a no-image text when that list is missing or empty.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.ImageListAdapter;

import java.util.List;

/**
 * 大图模式图片浏览界面
 */
public class GoodsPicDetailActivity extends BaseActivity{

    private ListView picListView;
    private List<String> picUrls;
    private TextView noImageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs first, so AppState.init is done before any view work below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_pic_detail_layout);
        picListView = (ListView) findViewById(R.id.goodpic_listview);
        noImageText = (TextView) findViewById(R.id.list_no_image_text);
        picUrls = getIntent().getStringArrayListExtra("PICLIST");
        // A missing extra (null) and an empty list both take the else branch, so exactly one of
        // the two views is shown.
        if(picUrls != null && picUrls.size() > 0){
            ImageListAdapter adapter = new ImageListAdapter(getActivity(), picUrls);
            picListView.setAdapter(adapter);
            noImageText.setVisibility(View.GONE);
            picListView.setVisibility(View.VISIBLE);
        }else{
            noImageText.setVisibility(View.VISIBLE);
            picListView.setVisibility(View.GONE);
        }
    }
}
