package com.obvalin.wifipre;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.fragment.HotSearchFragment;
import com.obvalin.wifipre.fragment.SearchResultFragment;
import com.obvalin.wifipre.model.SearchParameter;

/**
 * Shop search: district (first option), shop type (second option) and a keyword. The hot keywords
 * and shop types show until a search runs; then the results ("list fragment"). Opened with
 * "keywords" it searches them at once.
 */
public class AdvancedSearchActivity extends BaseActivity implements View.OnClickListener {

	/** Nonzero once the results show: a changed option then searches again. */
	static int searchState;
	/** The results on this screen, whose shops the map button shows. */
	static SearchResultFragment shopsHolder;

	FragmentManager fragmentManager;
	EditText keywordInput;
	TextView firstOptionView, secondOptionView;
	String[] firstOptions, secondOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_advanced_search);
		fragmentManager = getSupportFragmentManager();
		searchState = 0;
		firstOptions = getResources().getStringArray(R.array.predetermine_DistrictType);
		secondOptions = getResources().getStringArray(R.array.predetermine_ShopType);
		keywordInput = (EditText) findViewById(R.id.etSearchInput_advanced_search);
		firstOptionView = (TextView) findViewById(R.id.tvDistrict_advanced_search);
		secondOptionView = (TextView) findViewById(R.id.tvShopType_advanced_search);
		firstOptionView.setText(firstOptions[0]);
		secondOptionView.setText(secondOptions[0]);
		firstOptionView.setOnClickListener(this);
		secondOptionView.setOnClickListener(this);
		findViewById(R.id.btnSearch_advanced_search).setOnClickListener(new SearchClickListener(this));
		findViewById(R.id.btnLeft_common_top).setOnClickListener(new AdvancedSearchBackClickListener(this));
		findViewById(R.id.btnRight_common_top).setOnClickListener(new MapNavigateListener(this));
		CharSequence keywords = getIntent().getCharSequenceExtra("keywords");
		if (keywords != null && keywords.length() > 0) {
			keywordInput.setText(keywords);
		} else if (savedInstanceState == null) {
			fragmentManager.beginTransaction().add(R.id.llFragment_advanced_search, new HotSearchFragment(), "hot fragment").commit();
		}
	}

	/** A keyword given at the start is searched once the fragments can show views. */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (searchState == 0 && keywordInput.length() > 0) {
			changeFragment("list fragment", 0);
		}
	}

	@Override
	public void onClick(View v) {
		ArrayAdapter<String> adapter;
		DialogInterface.OnClickListener listener;
		if (v == firstOptionView) {
			adapter = new FirstOptionAdapter(this, this, 0, firstOptions);
			listener = new FirstOptionDialogListener(this);
		} else {
			adapter = new SecondOptionAdapter(this, this, 0, secondOptions);
			listener = new SecondOptionDialogListener(this);
		}
		new AlertDialog.Builder(this).setAdapter(adapter, listener).show();
	}

	/** The options and keyword as a search; the place is the last location fix, if any. */
	public final SearchParameter getSearchParameter() {
		SearchParameter params = new SearchParameter();
		params.type = 2;
		params.zone = firstOptionView.getText().toString();
		params.vtype = secondOptionView.getText().toString();
		params.keyword = keywordInput.getText().toString().trim();
		if (BaiduMapHelper.lastPoint != null) {
			params.lat = BaiduMapHelper.lastPoint.getLatitudeE6() / 1e6;
			params.lng = BaiduMapHelper.lastPoint.getLongitudeE6() / 1e6;
		}
		return params;
	}

	/** Searches the keyword (a hot keyword, or the typed one before any result shows). */
	public final void setKeyWords(String keyWords) {
		keywordInput.setText(keyWords);
		changeFragment("list fragment", 0);
	}

	/** Shows the results under tag, for the shop type given (1 to 7; 0 keeps the chosen one). */
	public final void changeFragment(String tag, int shopType) {
		if (shopType > 0 && shopType < secondOptions.length) {
			secondOptionView.setText(secondOptions[shopType]);
		}
		SearchParameter params = getSearchParameter();
		shopsHolder = SearchResultFragment.newInstance(params);
		fragmentManager.beginTransaction().replace(R.id.llFragment_advanced_search, shopsHolder, tag).commitAllowingStateLoss();
		fragmentManager.executePendingTransactions();
		searchState = 1;
		shopsHolder.search(params);
	}
}
