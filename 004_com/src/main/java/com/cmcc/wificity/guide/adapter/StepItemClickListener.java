/*
 * Handles a tap on a step inside a group's detail row. It records the step as selected for that
 * group, repaints the step list, and refreshes the organ and article views captured when the row
 * was bound. It also rewrites the owning adapter's organs, articles and phone, so later map, call
 * and article clicks act on the new step.
 */
package com.cmcc.wificity.guide.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.guide.bean.GoverCategoryBean;
import com.cmcc.wificity.guide.bean.StepItemBean;

final class StepItemClickListener implements OnItemClickListener {
	final StepExpandableAdapter owner;
	private final ListView articleListView;
	/**
	 * Group position, used as the selection map key; p in onItemClick is the tapped step index.
	 */
	private final int position;
	private final StepAdapter stepAdapter;
	private final TextView addressView;
	private final TextView organNameView;
	private final LinearLayout organLayout;
	private final GoverCategoryBean category;

	StepItemClickListener(StepExpandableAdapter owner,
			GoverCategoryBean category, int position, StepAdapter stepAdapter,
			TextView organNameView, LinearLayout organLayout,
			TextView addressView, ListView articleListView) {
		this.owner = owner;
		this.category = category;
		this.position = position;
		this.stepAdapter = stepAdapter;
		this.organNameView = organNameView;
		this.organLayout = organLayout;
		this.addressView = addressView;
		this.articleListView = articleListView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int p,
			long id) {
		StepItemBean step = category.getStepList().get(p);
		// Example: tapping the third step of group 1 stores "1"=2. StepAdapter then highlights row
		// 2, and later binds of that child show that step.
		owner.selectedPositions.put(position + "", p);
		stepAdapter.setSelectedPositions(owner.selectedPositions);
		// Invalidation makes the step list rebuild its rows, so the old highlight is cleared and
		// the new one drawn.
		stepAdapter.notifyDataSetInvalidated();
		owner.organs = step.getOranItemList();
		owner.articles = step.getArticleList();
		if (owner.organs != null && owner.organs.size() > 0) {
			organNameView.setVisibility(View.VISIBLE);
			organLayout.setVisibility(View.VISIBLE);
			organNameView.setText("机构：" + owner.organs.get(0).getoRGAN_NAME());
			addressView.setText("地址：" + owner.organs.get(0).getORGAN_ADDRESS());
			owner.tel = owner.organs.get(0).getTEL();
		} else {
			organLayout.setVisibility(View.GONE);
			organNameView.setVisibility(View.GONE);
			owner.tel = "";
		}
		if (owner.articles != null && owner.articles.size() > 0) {
			ArticleAdapter articleAdapter = new ArticleAdapter(owner.activity,
					step.getArticleList());
			articleListView.setAdapter(articleAdapter);
		} else {
			articleListView.setAdapter(null);
		}
	}
}
