package com.obvalin.wifipre;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.model.CommentInfo;
import com.obvalin.wifipre.model.Shop;
import com.obvalin.wifipre.xml.GetShopComments;

/**
 * A shop ("data"): name, address, rating, its first two reviews, with links to all reviews,
 * writing one, calling the shop and collecting it.
 */
public class ShopsDetailActivity extends BaseActivity implements View.OnClickListener {

	final Handler handler = new ShopsDetailHandler(this);
	ProgressDialog progressDialog;
	GetShopComments request;
	Shop shop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.predetermine_shops_detail);
		shop = (Shop) getIntent().getSerializableExtra("data");

		((TextView) findViewById(R.id.tvTitle_common_top)).setText(shop.name);
		findViewById(R.id.btnLeft_common_top).setOnClickListener(this);
		findViewById(R.id.btnRight_common_top).setOnClickListener(this);
		((TextView) findViewById(R.id.tvAddress_shops_detail)).setText(shop.address);
		((RatingBar) findViewById(R.id.ratingBar_shops_detail)).setRating((float) shop.star);
		TextView telephone = (TextView) findViewById(R.id.tvTelephone_shops_detail);
		telephone.setText(TextUtils.isEmpty(shop.telephone) ? getString(R.string.predetermine_no_number)
				: shop.telephone);
		telephone.setOnClickListener(this);
		findViewById(R.id.btnViewAll_shops_detail).setOnClickListener(this);
		findViewById(R.id.btnComment_shops_detail).setOnClickListener(this);

		request = new GetShopComments("/info/comm/json", 0, handler);
		request.setShopId(shop.id);
		request.setLimit(2);
		request.setHandlerWhat(5376);
		progressDialog = ProgressDialog.show(this, null, getString(R.string.predetermine_loading_data));
		new ShopsDetailRequestThread(this).start();
	}

	/**
	 * Fills one review row (predetermine_net_friend_comments_item) with {@code comment}. The row's
	 * score line stays hidden here: the scores show on 全部点评.
	 */
	final void setShowCommentValue(View row, CommentInfo comment) {
		((View) row.findViewById(R.id.tvTaste_net_friend_comments_item).getParent()).setVisibility(View.GONE);
		((TextView) row.findViewById(R.id.tvPublisher_net_friend_comments_item)).setText(comment.publisher);
		((TextView) row.findViewById(R.id.tvTime_net_friend_comments_item)).setText(comment.time);
		((TextView) row.findViewById(R.id.tvContent_net_friend_comments_item)).setText(comment.content);
		((RatingBar) row.findViewById(R.id.ratingBar_net_friend_comments_item)).setRating((float) comment.star);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnLeft_common_top) {
			finish();
		} else if (id == R.id.btnRight_common_top) {
			new ShopsDetailCollectThread(this).start();
		} else if (id == R.id.tvTelephone_shops_detail) {
			if (!TextUtils.isEmpty(shop.telephone)) {
				String[] phones = shop.telephone.split("[|]");
				new AlertDialog.Builder(this).setTitle(R.string.predetermine_call_whether)
						.setSingleChoiceItems(phones, -1, new ShopsDetailCallDialogListener(this, phones))
						.setNeutralButton(R.string.predetermine_cancel, null).show();
			}
		} else {
			Intent intent = new Intent(this, id == R.id.btnViewAll_shops_detail ? AllCommentActivity.class
					: ICommentActivity.class);
			intent.putExtra("shopId", shop.id);
			intent.putExtra("shopName", shop.name);
			intent.putExtra("shopType", shop.vtype);
			startActivity(intent);
		}
	}
}
