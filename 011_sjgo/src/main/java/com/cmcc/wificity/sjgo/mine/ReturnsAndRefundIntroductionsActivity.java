/*
 * Lists the refund and return notes passed in the refund_return extra, each optionally linked to a
 * page opened in the in-app browser. onCreate parses the extra into refundItems before building
 * the adapter, and onClick opens an entry's link from the clicked view's tag.
 */
package com.cmcc.wificity.sjgo.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.activity.BaseActivity;
import com.cmcc.wificity.sjgo.activity.SJGOBrowserWapActivity;
import com.cmcc.wificity.sjgo.goods.bean.RefundReturnBean;
import com.cmcc.wificity.sjgo.utils.ApiConfig;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnsAndRefundIntroductionsActivity extends BaseActivity implements View.OnClickListener{
	
	private ListView refundList;
	/**
	 * Filled once in onCreate before the adapter is created.
	 */
	List<RefundReturnBean> refundItems = new ArrayList<RefundReturnBean>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sjgo_return_and_refund_introductions_layout);
		
		try{
			String refundInfo = getIntent().getStringExtra("refund_return");
            if(!StringUtils.isEmpty(refundInfo)){
            	// Only text containing ∮∮ is split into entries: commas separate entries and ∮∮
            	// separates title from link, so A∮∮u1,B gives A with link u1 and B with none;
            	// other text becomes one title, commas included.
            	if(refundInfo.contains("∮∮")){
            		String[] refundRetuns = refundInfo.split(",");
            		for(int i = 0; i < refundRetuns.length; i++){
            			RefundReturnBean refundReturns = new RefundReturnBean();
            			String bean[] = refundRetuns[i].split("∮∮");
            			refundReturns.setTitle(bean[0]);
            			if(bean.length > 1){
            				refundReturns.setUrl(bean[1]);
            			}
            			refundItems.add(refundReturns);
            		}
            	}else{
    				RefundReturnBean refundReturns = new RefundReturnBean();
    				refundReturns.setTitle(refundInfo);
    				refundItems.add(refundReturns);
            	}
            }
		}catch (Exception e) {
			e.printStackTrace();
		}
		TextView title = (TextView) findViewById(R.id.titleText);
		title.setText("退款退货说明");
		ImageView back = (ImageView) findViewById(R.id.backimg);
		back.setOnClickListener(this);
		refundList = (ListView) findViewById(R.id.refund_listView);
		ReturnsAdapter refundAdapter = new ReturnsAdapter(this);
		refundList.setAdapter(refundAdapter);
		LocalPageCountUtil.sendLocalPage(getActivity(), ApiConfig.pageCountKey, LocalPageCountUtil.getUrlData(
				"com.cmcc.wificity.sjgo.mine.ReturnsAndRefundIntroductionsActivity", "", "退款退货说明"));
	}

	@Override
	public void onClick(View v) {
		 switch (v.getId()) {
		case R.id.backimg:
			finish();
			break;
		case R.id.refund_return_introductions:
			// The clicked view must carry its link in the tag_first tag; an empty link does
			// nothing, otherwise the link is passed to the browser as StartWidgetUUID.
			if(!StringUtils.isEmpty(v.getTag(R.id.tag_first).toString())){
				Intent intent = new Intent(getActivity(),SJGOBrowserWapActivity.class);
	            intent.putExtra("TITLE", "退款退货说明");
	            intent.putExtra("StartWidgetUUID", v.getTag(R.id.tag_first).toString());
	            startActivity(intent);
			}
			break;
		default:
			break;
		 }
	}
	
}
