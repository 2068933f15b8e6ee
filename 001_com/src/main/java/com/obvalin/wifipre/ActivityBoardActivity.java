package com.obvalin.wifipre;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.ActivityBoard;
import com.obvalin.wifipre.xml.GetActivityBoard;

import java.util.ArrayList;

/**
 * The activity board: the events a page at a time (the footer loads the next); an event opens its
 * detail.
 */
public class ActivityBoardActivity extends BaseActivity implements Handler.Callback, View.OnClickListener,
		AdapterView.OnItemClickListener {

	final Handler handler = new Handler(this);
	GetActivityBoard request;
	ListView listView;
	ViewGroup footerView;
	/** Events in the last page answered. */
	int itemCount;
	/** Start of the last page asked for. */
	private int offset;
	private final ArrayList<ActivityBoard> boards = new ArrayList<ActivityBoard>();
	private ArrayAdapter<ActivityBoard> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_activity_board);
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.list_listView_layout);
		footerView = (ViewGroup) getLayoutInflater().inflate(R.layout.predetermine_footerview, null);
		footerView.setOnClickListener(this);
		listView.addFooterView(footerView);
		adapter = new ArrayAdapter<ActivityBoard>(this, android.R.layout.simple_list_item_1, boards);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(new FooterScrollListener(this));
		request = new GetActivityBoard(handler);
		new ActivityBoardRequestThread(this).start();
	}

	/** Asks for the next page (on a worker thread). */
	final void getListData() {
		offset += request.getLimit();
		request.reRequest(offset);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 5376) {
			itemCount = request.mListData.size();
			boards.addAll(request.mListData);
			adapter.notifyDataSetChanged();
			if (itemCount < request.getLimit()) {
				listView.removeFooterView(footerView);
			}
		} else if (msg.what == 13565953 && msg.obj != null) {
			Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		if (v == footerView) {
			new ActivityBoardLoadThread(this).start();
		} else {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < boards.size()) {
			startActivity(new Intent(this, ActivityBoardDetailActivity.class).putExtra("id", boards.get(position).id)
					.putExtra("title", boards.get(position).title));
		}
	}
}
