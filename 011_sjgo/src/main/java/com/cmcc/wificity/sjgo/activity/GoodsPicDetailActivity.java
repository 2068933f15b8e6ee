/*
 * Shows the picture entries passed in the PICLIST string-list extra as a list, or an empty-state
 * text when there are none.
 */
package com.cmcc.wificity.sjgo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.adapter.PicListAdapter;

import java.util.List;

public class GoodsPicDetailActivity extends BaseActivity {


    private ListView listView;
    private List<String> picList;
    private TextView emptyView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        listView= (ListView) findViewById(R.id.lv_pic_list);
        emptyView= (TextView) findViewById(R.id.tv_empty);

        picList= getIntent().getStringArrayListExtra("PICLIST");
        // A missing extra and an empty list both show the empty view; otherwise the adapter
        // receives the list and the two views swap visibility.
        if(null!=picList&&picList.size()>0){

            PicListAdapter picAdapter=new PicListAdapter(getActivity(),picList);
            listView.setAdapter(picAdapter);
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);

        }else{
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }

    }
}
