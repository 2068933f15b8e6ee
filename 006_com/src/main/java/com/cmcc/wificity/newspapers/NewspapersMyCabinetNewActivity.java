package com.cmcc.wificity.newspapers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** 我的报柜: the newspaper issues the host downloaded (its preferences "newspapers": issue → file); a tap opens one. */
public class NewspapersMyCabinetNewActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
	private final List<String> files = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.news_cabinet);
		List<String> names = new ArrayList<String>();
		Map<String, ?> kept = new TreeMap<String, Object>(getActivity().getSharedPreferences("newspapers", Context.MODE_PRIVATE).getAll());
		for (Map.Entry<String, ?> issue : kept.entrySet()) {
			if (new File(String.valueOf(issue.getValue())).exists()) {
				names.add(issue.getKey());
				files.add(String.valueOf(issue.getValue()));
			}
		}
		ListView list = (ListView) findViewById(R.id.cabinet_list);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		findViewById(R.id.cabinet_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
		findViewById(R.id.cabinet_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent open = new Intent(Intent.ACTION_VIEW);
		open.setData(Uri.fromFile(new File(files.get(position))));
		try {
			startActivity(open);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "没有可打开该报纸的应用", Toast.LENGTH_SHORT).show();
		}
	}
}
