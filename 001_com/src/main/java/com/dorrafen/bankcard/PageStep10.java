/*
 * Lists the user's already-bound bank cards taken from the shared "bindBank" data and lets the
 * user go on through a NextButtonListener. The list is held in the package-visible bindBankList
 * field, which BindBankAdapter reads to build its rows.
 */
package com.dorrafen.bankcard;

import android.widget.Button;
import android.widget.ListView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.PageUtil;

import java.util.List;

public class PageStep10 extends PageView {
	private ListView bindBankListView;
	private Button nextButton;
	List<CardBindInfo> bindBankList; // 已经绑定的银行卡列表

	public PageStep10(BaseActivity activity) {
		super(activity);
	}

	@Override
	protected final Object getContent() {
		return ResLoader.getLayout(com.ant.liao.R.string.app_name);
	}

	@Override
	protected final void onInit() {
		super.onInit();
		bindBankListView = (ListView) findViewById(R.color.text_red);
		bindBankListView.setDividerHeight(2);
		// May be null; the adapter then reports zero rows.
		bindBankList = (List<CardBindInfo>) app.getData("bindBank");

		bindBankListView.setAdapter(new BindBankAdapter(this)); // 已经绑定的银行卡列表

		nextButton = (Button) findViewById(R.color.order_top);
		nextButton.setOnClickListener(new NextButtonListener(this));
	}

	@Override
	public final void onBackPressed() {
		// PageUtil is told that the bind list is closing before the page itself goes back.
		PageUtil.onBindListClosed();
		super.onBackPressed();
	}
}
