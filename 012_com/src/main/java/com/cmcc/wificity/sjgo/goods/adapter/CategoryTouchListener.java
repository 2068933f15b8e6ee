/*
 * Gives category images a pressed look and opens the goods list of the touched category on
 * release. Down darkens the image, cancel restores it, and up restores it and then starts
 * CateGoodsListActivity with the bean that CategoryAdapter stored in the view's tag.
 */
package com.cmcc.wificity.sjgo.goods.adapter;

import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cmcc.wificity.sjgo.R;
import com.cmcc.wificity.sjgo.cate.bean.CategoryBean;
import com.cmcc.wificity.sjgo.goods.CateGoodsListActivity;
import com.pelvirex.plugin.ProxyActivity;

final class CategoryTouchListener implements View.OnTouchListener {

	final CategoryAdapter adapter;

	CategoryTouchListener(CategoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 添加变暗滤镜
			ColorMatrix pressedMatrix = new ColorMatrix();
			// The 4x5 matrix keeps each colour channel and adds -50 to red, green and blue, so a
			// pixel with red 200 shows red 150; alpha is unchanged.
			pressedMatrix.set(new float[] {
					// R,G,B,A,一组值
					1, 0, 0, 0, -50, 0, 1, 0, 0, -50, 0, 0, 1, 0, -50, 0, 0, 0, 1, 0 });
			((ImageView) v).setColorFilter(new ColorMatrixColorFilter(pressedMatrix));

			break;
		case MotionEvent.ACTION_CANCEL:
			ColorMatrix cancelledMatrix = new ColorMatrix();
			// An identity matrix, which shows the image in its own colours.
			cancelledMatrix.set(new float[] {
					// R,G,B,A,一组值
					1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 });
			((ImageView) v).setColorFilter(new ColorMatrixColorFilter(cancelledMatrix));
			break;
		case MotionEvent.ACTION_UP:
			// 恢复
			ColorMatrix releasedMatrix = new ColorMatrix();
			releasedMatrix.set(new float[] {
					// R,G,B,A,一组值
					1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0 });
			((ImageView) v).setColorFilter(new ColorMatrixColorFilter(releasedMatrix));
			// Reads the bean that CategoryAdapter.getView stored under R.id.goods_category for
			// this row.
			CategoryBean category = (CategoryBean) v.getTag(R.id.goods_category);
			// 跳转到类目商品列表
			Intent goodsIntent = new Intent(adapter.context, CateGoodsListActivity.class);
			// The category's id and name travel as extras next to pageOptType 2 and cate_search
			// true.
			goodsIntent.putExtra("pageOptType", 2);
			goodsIntent.putExtra("cate_id", category.getCateId());
			goodsIntent.putExtra("cate_title", category.getCateName());
			goodsIntent.putExtra("cate_search", true);
			ProxyActivity.getRemoteActivity2(adapter.context).startActivity(goodsIntent);
			break;
		default:
			break;
		}
		// Returning true for every action consumes the whole gesture, which keeps later MOVE,
		// CANCEL and UP events coming to this listener.
		return true;
	}
}
