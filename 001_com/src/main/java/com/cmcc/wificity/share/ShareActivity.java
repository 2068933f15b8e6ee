/*
 * Receives content shared from other apps and shows the forum categories it can be posted to.
 * onCreate reads the incoming intent's action, MIME type, text and stream Uri, and wires the back
 * button. It then starts a category request whose result arrives in CategoryListCallback.
 * CategoryAdapter renders the categories field as one name per row, so that field must hold a list
 * before the adapter is attached to listView.
 */
package com.cmcc.wificity.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.CategoryBean;
import com.cmcc.wificity.bbs.net.CategoryRequest;

import java.util.List;

public class ShareActivity extends Activity {
	private String action;
	private String mimeType;
	String sharedText;
	Uri sharedStream;
	ListView listView;
	List<CategoryBean> categories;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_activity);
		Intent intent = getIntent();
		this.action = intent.getAction();
		this.mimeType = intent.getType();
        this.sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        // Missing text becomes an empty string, so later code can use sharedText without a null
        // check.
        if(sharedText == null) {
        	sharedText = "";
        }
        // Null when the sender attached no stream.
        this.sharedStream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        
        ((ImageButton)findViewById(R.id.btn_back)).setOnClickListener(new ShareCloseListener(this));
        listView = (ListView) findViewById(R.id.share_qingchong_list);
        
        //查询晴宠帖子分类
        CategoryRequest cr = new CategoryRequest(this,
        		"http://203.0.113.10:8787/bbs_cms/client/forum/queryForumList.action");
        // The callback must be assigned before execute so the category result reaches this
        // activity.
        cr.callback = new CategoryListCallback(this);
        cr.execute();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	
	

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	/**
	 * Every method reads the outer categories list, so a null list makes getCount throw.
	 */
	final class CategoryAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return categories.size();
		}

		@Override
		public Object getItem(int position) {
			return categories.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each row inflates share_list_item and shows only the category name.
			View v = LayoutInflater.from(ShareActivity.this).inflate(R.layout.share_list_item, null);
			TextView name = (TextView) v.findViewById(R.id.share_list_item_tv);
			name.setText(categories.get(position).getName());
			return v;
		}
	}
}
