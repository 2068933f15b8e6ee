/*
 * Screen listing refund and return notes decoded from the refund_return intent extra. onCreate
 * parses that string into RefundReturnBean entries in refundList, then attaches a
 * RefundReturnAdapter. Tapping a view with id url opens the link stored in its tag in an in-app
 * browser screen.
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
import com.cmcc.wificity.sjgo.utils.AppConfig;
import com.cmcc.wificity.sjgo.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Returns and refund introductions activity
 */
public class ReturnsAndRefundIntroductionsActivity extends BaseActivity implements android.view.View.OnClickListener {

    List<RefundReturnBean> refundList = new ArrayList<RefundReturnBean>();
    private ListView listView;

    /**
     * Activities are created by the framework through a public no-argument constructor.
     */
    public ReturnsAndRefundIntroductionsActivity() {
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.url:
                // The link is read from the tag stored under R.id.des; that tag must be non-null,
                // and an empty string opens nothing.
                if (!StringUtils.isEmpty(v.getTag(R.id.des).toString())) {

                    Intent intent = new Intent(getActivity(), SJGOBrowserWapActivity.class);
                    intent.putExtra("TITLE", "退款退货说明");
                    intent.putExtra("StartWidgetUUID", v.getTag(R.id.des).toString());
                    startActivity(intent);
                }

            default:
                break;
        }

    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_introductions);
		try {
			// A null or empty extra leaves refundList empty.
			String refundReturn = getIntent().getStringExtra("refund_return");
            if (!StringUtils.isEmpty(refundReturn))
            {
			// Comma splitting happens only when the text contains ∮∮. For example, "A∮∮u1,B"
			// yields A with link u1 and B with no link, while text without ∮∮ becomes one entry
			// even if it has commas.
			if(refundReturn.contains("∮∮")){
				String[] entries = refundReturn.split(",");
				for(int i=0;i<entries.length;i++){
					RefundReturnBean refundReturnBean = new RefundReturnBean();
					// An entry without "∮∮" is a title with no link.
					String[] parts = entries[i].split("∮∮");
					refundReturnBean.setTitle(parts[0]);
					if (parts.length > 1) {
						refundReturnBean.setUrl(parts[1]);
					}
					refundList.add(refundReturnBean);
				}
			}else{
				RefundReturnBean refundReturnBean = new RefundReturnBean();
				refundReturnBean.setTitle(refundReturn);
				refundList.add(refundReturnBean);
			}
            }
		} catch (Exception e) {
			// Any parse error is printed, and the entries added so far are kept.
			e.printStackTrace();
		}
		
		TextView tvName = (TextView) findViewById(R.id.title_name);
		tvName.setText("退款退货说明");
		ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
		ivBack.setOnClickListener(this);
		
		listView = (ListView) findViewById(R.id.listView);
		// Created only after refundList has been filled above.
		RefundReturnAdapter adapter = new RefundReturnAdapter(this);
		listView.setAdapter(adapter);

		LocalPageCountUtil.sendLocalPage(getActivity(), AppConfig.APP_ID,
				LocalPageCountUtil.getUrlData(ReturnsAndRefundIntroductionsActivity.class.getName(), "", "退款退货说明"));
	}
}
