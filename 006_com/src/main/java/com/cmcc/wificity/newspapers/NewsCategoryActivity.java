/*
 * Lets the user manage news channels. A drag grid shows the selected categories from the local
 * database, and a list below shows all categories. Categories whose state is "1" have their list
 * rows hidden at start. Tapping a row's button hides the row, adds the category to the grid
 * through categoryAdapter and sets NewsNewActivity.needReload. showCategory makes a row visible
 * again by cms id. The views and adapter are static so the static methods can reach them, and
 * onDestroy clears them only when they belong to this instance.
 */
package com.cmcc.wificity.newspapers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wificity.newspapers.R;
import com.cmcc.wificity.newspapers.adapter.CategoryAdapter;
import com.cmcc.wificity.newspapers.db.NewsCategoryDbHelper;
import com.cmcc.wificity.newspapers.entity.NewsCategoryLocal;
import com.cmcc.wificity.newspapers.views.NewsCategoryDragGridView;
import com.cmcc.wificity.newspapers.views.NewsCategoryListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理
 */
public class NewsCategoryActivity extends WicityBaseCommenActivity implements View.OnClickListener{

	static CategoryAdapter categoryAdapter;
	private NewsCategoryDragGridView dragGridView;
	private FrameLayout moveFrame;

	private List<NewsCategoryLocal> localCategories = new ArrayList<NewsCategoryLocal>();
	private List<NewsCategoryLocal> allCategories = new ArrayList<NewsCategoryLocal>();
	private static TextView titleView;
	private static TextView editHint;
	private static LinearLayout channelContainer;
	/**
	 * Kept in the same order as channelContainer's children: both are cleared and then filled in
	 * the same loop in onCreate. Index i in one therefore matches index i in the other.
	 */
	private static List<NewsCategoryListItem> itemViews = new ArrayList<NewsCategoryListItem>();
	private Button doneButton;

	/**
	 * Un-hides every row whose entity cms id equals categoryId. A null id changes no rows, but the
	 * hint is still updated.
	 */
	public static void showCategory(String categoryId) {
		if (categoryId != null) {
			for (int i = 0; i < itemViews.size(); i++) {
				if (categoryId.equals(itemViews.get(i).getEntity().getCmsid())) {
					if (channelContainer.getChildAt(i) != null) {
						channelContainer.getChildAt(i).setVisibility(View.VISIBLE);
					}
				}
			}
		}
		updateEditHint();
	}


	/**
	 * The hint is shown only when the grid holds exactly 11 categories, and hidden otherwise.
	 */
	static void updateEditHint() {
		if (categoryAdapter != null && categoryAdapter.getCount() == 11) {
			editHint.setVisibility(View.VISIBLE);
		} else if (editHint != null) {
			editHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.category_list_item_btn:
				// Every row whose button is the clicked view is hidden and its category added to
				// the grid. NewsNewActivity.needReload is set so the news list rebuilds.
				for (int i = 0; i < itemViews.size(); i++) {
					if (itemViews.get(i).getBtn() == view) {
						NewsNewActivity.needReload = true;
						channelContainer.getChildAt(i).setVisibility(View.GONE);
						categoryAdapter.addCategory(itemViews.get(i).getEntity());
					}
				}
				updateEditHint();
				break;
		}
	}

	@Override  
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.new_category);
		View layout= findViewById(R.id.new_title_bar_layout);
		ImageButton backBtn=(ImageButton) layout.findViewById(R.id.title_back);
		backBtn.setOnClickListener(new NewsCategoryBackListener(this));
		TextView title=(TextView) layout.findViewById(R.id.title_name);
		title.setText("内容定制");
		ImageView img = (ImageView) layout.findViewById(R.id.title_icon);
		img.setVisibility(View.GONE);
		doneButton = (Button) layout.findViewById(R.id.title_btn);
		doneButton.setBackgroundResource(R.drawable.new_btn_bg);
		doneButton.setText("完成");
		doneButton.setTextColor(getResources().getColor(R.color.title_text_color));
		doneButton.setVisibility(View.VISIBLE);
		doneButton.setOnClickListener(new NewsCategoryDoneListener(this));
		dragGridView = (NewsCategoryDragGridView)findViewById(R.id.category_grid);
		channelContainer = (LinearLayout) findViewById(R.id.category_channel_container);
		editHint =(TextView)findViewById(R.id.category_tip);
		moveFrame = (FrameLayout)findViewById(R.id.category_move_frame);
		dragGridView.setMoveFrame(moveFrame);
		titleView = (TextView)findViewById(R.id.category_drag_title_tv);
		dragGridView.setTitleTv(titleView);
		localCategories = NewsCategoryDbHelper.getInstance(getActivity()).getSelectedCategories();
		categoryAdapter = new NewsCategoryGridAdapter(this, getActivity(), localCategories);
		dragGridView.setAdapter(categoryAdapter);
		dragGridView.setOnItemClickListener(new NewsCategoryGridItemListener(this));
		allCategories = NewsCategoryDbHelper.getInstance(getActivity()).getAllCategories();
		channelContainer.removeAllViews();
		itemViews.clear();
		for (NewsCategoryLocal category : allCategories) {
			NewsCategoryListItem item = new NewsCategoryListItem(getActivity(), category);
			View itemView = View.inflate(getActivity(), R.layout.new_category_list_item, null);
			((TextView)itemView.findViewById(R.id.category_list_item_tv)).setText(category.getName());
			((ImageView) itemView.findViewById(R.id.category_list_item_btn)).setOnClickListener(new NewsCategoryItemListener(this, itemView, item));
			// Rows with state "1" start hidden.
			if ("1".equals(category.getState())) {
				itemView.setVisibility(View.GONE);
			}
			channelContainer.addView(itemView);
			itemViews.add(item);
		}
		updateEditHint();
    }
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Statics are cleared only if they still point at this instance's views. A newer instance
		// that has already replaced them keeps its own.
		if (channelContainer == findViewById(R.id.category_channel_container)) {
			categoryAdapter = null;
			titleView = null;
			editHint = null;
			channelContainer = null;
			itemViews.clear();
		}
	}
	
}
