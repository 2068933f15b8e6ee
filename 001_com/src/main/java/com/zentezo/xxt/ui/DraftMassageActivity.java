/*
 * Shows the session user's saved drafts in a list that is read once from the draft DAO in
 * onCreate. A long press stores the row position in selectedPosition and opens a small popup menu
 * over the pressed row, with delete and cancel entries. Both entries share one listener that first
 * closes the popup through dismissPopupWindow. Only delete goes further: it asks for confirmation
 * in a dialog whose positive button gets the position saved at long-press time. The open popup is
 * kept in a field so dismissPopupWindow can reach it.
 */
package com.zentezo.xxt.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zentezo.xxt.adapter.DraftMsgAdapter;
import com.zentezo.xxt.core.SessionManager;
import com.zentezo.xxt.db.dao.DraftMsgDao;
import com.zentezo.xxt.module.DraftMsg;
import com.zentezo.xxt.view.ActionBarView;
import com.cmcc.wificity.R;

import java.util.List;

public class DraftMassageActivity extends Activity{
	private ListView listView;
	SessionManager session;
	ActionBarView actionBar;
	List<DraftMsg> drafts;
	private PopupWindow popupWindow;
	private TextView titleView;
	DraftMsgAdapter adapter;
	DraftMsgDao draftDao;
	/**
	 * Written by the long-press listener and read by the popup listener, which gets no row
	 * position of its own.
	 */
	private int selectedPosition;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xxt_draft_msg_list);
		session = SessionManager.getInstance(this);
		draftDao = new DraftMsgDao(this);
		titleView= (TextView)findViewById(R.id.title_name);
		titleView.setText("草稿箱");
		actionBar = (ActionBarView) findViewById(R.id.topbar);
		actionBar.hideRightButton();
		actionBar.setTitle("草稿箱");
		actionBar.setBtnExcutor(new DraftMessageActionListener(this));
		listView = (ListView) findViewById(R.id.listview);
		// getUser() must return a user here, or reading messageId throws and onCreate fails.
		drafts = draftDao.listByUid(session.getUser().messageId);
		adapter = new DraftMsgAdapter(this, drafts);
		listView.setAdapter(adapter);
		listView.setOnItemLongClickListener(new ItemLongClickListener());
		listView.setOnItemClickListener(new DraftMessageItemClickListener(this));
	}
	
	final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

		@Override
		public boolean onItemLongClick(AdapterView<?> adapter, View v, int position, long id) {
			selectedPosition = position;
			PopupWindow popupWindow = new PopupWindow(DraftMassageActivity.this);
			
			View view = LayoutInflater.from(DraftMassageActivity.this).inflate(R.layout.xxt_msg_popup_window, null);
			TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
			TextView del = (TextView) view.findViewById(R.id.tv_delete);
			del.setOnClickListener(new PopupClickListener());
			cancel.setOnClickListener(new PopupClickListener());
			Resources resource=getResources();
			popupWindow.setBackgroundDrawable(new ColorDrawable(resource.getColor(R.color.xxt_page_window_bgcolor)));
			// The cast binds to getTextSize() before the multiply, so a 14.7px text size gives 14
			// * 3 = 42px.
			int height = (int) del.getTextSize() * 3;
			popupWindow.setWidth(resource.getDimensionPixelSize(R.dimen.xxt_window_width));
			popupWindow.setHeight(height);
			popupWindow.setContentView(view);
			popupWindow.setOutsideTouchable(true);
			DraftMassageActivity.this.popupWindow=popupWindow;
			
			// place the menu over the pressed row
			int[] pos = new int[2];
			v.getLocationInWindow(pos);
			int y = pos[1] + v.getHeight()/2;
			int x = pos[0];
			int offX = v.getWidth()/3;
			int offY = -v.getHeight()/2;
			
			// showAsDropDown places the popup below the row's bottom-left, so a negative y offset
			// lifts it over the row. With a 100px row, x=200 and y=150 give -50-150+200 = 0.
			// Otherwise the offset is 15-(100-15)/2 = 15-42 = -27, using integer division.
			if (x > y) {
				popupWindow.showAsDropDown(v, offX, offY-y+x);
			} else {
				popupWindow.showAsDropDown(v, offX, 15-(v.getHeight()-15)/2);
			}
			
			// pick the background whose arrow fits the space left below the row
			int screenHeight = DraftMassageActivity.this.getWindow().getDecorView().getHeight();
			// When the room below the row's middle is no larger than the popup, the down
			// background is used; for example 1280 - 1250 = 30 ≤ 42.
			if(screenHeight-y<=popupWindow.getHeight()){
				popupWindow.getContentView().setBackgroundResource(R.drawable.xxt_popup_menu_bg_down);
			}else{
				popupWindow.getContentView().setBackgroundResource(R.drawable.xxt_popup_menu_bg_up);
			}
			// Returning true consumes the long press, so the item click listener does not also
			// fire for it.
			return true;
		}

	}
	
	final class PopupClickListener implements View.OnClickListener{
		final DraftMassageActivity activity = DraftMassageActivity.this;

		@Override
		public void onClick(View v) {
			DraftMassageActivity.this.dismissPopupWindow();
			// Copied into a local so the delete listener keeps this row even if another long press
			// changes the field before the user answers.
			int position = selectedPosition;
			switch (v.getId()) {
			case R.id.tv_delete:
				AlertDialog.Builder builder = new AlertDialog.Builder(DraftMassageActivity.this);
				builder.setMessage("确认删除所选的信息");
				// Here this is the PopupClickListener instance, not the activity.
				builder.setPositiveButton(R.string.xxt_btn_confirm,new DraftDeleteClickListener(this, position));
				builder.setNegativeButton(R.string.xxt_btn_cancel, new DismissDialogClickListener(this));
				builder.create().show();
				break;
			default:
				break;
			}
			
		}
		
	}

	/**
	 * Repeat calls do nothing once the field is null, and nulling it drops the reference to the
	 * closed popup.
	 */
	public void dismissPopupWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
