/*
 * Runs a popup for choosing between two filter values: "1" for the all option and "2" for the
 * prize option. initSortPop must be called before showPop, because it creates the window, the
 * views and the shared click listener. The pending choice is held in mBetType. Taps on either
 * option change only mBetType and the highlight. OK passes mBetType to the registered
 * PopListeners, while cancel just dismisses the window.
 */
package com.cmcc.wificity.lotteryticket.account;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.wificity.lottery.R;

/**
 * 中奖筛选弹出框的加载类
 */
public class AwardPopWindowShowLoader {
       
      private Activity mContext;
      private PopListeners listeners;
      private View.OnClickListener mListener;
      private TextView allView;
      private TextView prizeView;
      private TextView okbtn;
      private PopupWindow sortPop;
      private TextView cancelbtn;
      private AwardPopWindowShowLoader sInstance;
      private String mBetType;
      /**
       *  设置选择监听
       * @param listeners
       */
      public void setListeners(PopListeners listeners){
          this.listeners = listeners;
      }
      /**
       * 初始化弹出框
       * @param context
       */
      public void initSortPop(Activity context) {
			mContext = context;
			View popView = LayoutInflater.from(context).inflate(R.layout.lottery_accont_awards, null);
			sortPop = new PopupWindow(popView,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, true);
			okbtn = (TextView) popView.findViewById(R.id.ok);
			cancelbtn = (TextView) popView.findViewById(R.id.cancel);
			sortPop.setBackgroundDrawable(new BitmapDrawable());
			allView =  (TextView) popView.findViewById(R.id.all);
			prizeView =  (TextView) popView.findViewById(R.id.prize);
                // One listener serves all four views and picks its action by view id.
                mListener = new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				int id =v.getId();
    				switch (id) {
    				case R.id.all:
    		                // Selecting here changes only the pending value and the highlight.
    		                // Nothing is reported until OK is tapped.
    		                mBetType = "1";
    		                allView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
            		        prizeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_bg));
    					break;
    				case R.id.prize:
    	                mBetType = "2";
    	                prizeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
    	                allView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_bg));
					    break;
    				case R.id.cancel:
    					if(sortPop!=null&&sortPop.isShowing()){
    						sortPop.dismiss();
    					}
    					break;
    				case R.id.ok:
    					// setListeners must have been called first. If the user picked nothing,
    					// this passes the value that was handed to showPop.
    					listeners.onClickItem(mBetType);
    					if(sortPop!=null&&sortPop.isShowing()){
    						sortPop.dismiss();
    					}
    					break;
    				default:
    					break;
    				}
    			}
    		};

    		allView.setOnClickListener(mListener);
    		prizeView.setOnClickListener(mListener);
    		okbtn.setOnClickListener(mListener);
    	    cancelbtn.setOnClickListener(mListener);
		}

		/**
		 * 点击弹出选择框
		 */
		public void showPop(View view,boolean isTop,String betType){
			// The caller's current value replaces any earlier pick that was never confirmed, so
			// reopening the popup discards unconfirmed taps.
			mBetType = betType;
            if (sortPop != null) {
                  if (isTop) {
                        sortPop.showAtLocation(view, Gravity.TOP, 0, 0);
                  } else {
                        sortPop.showAsDropDown(view);
                  }
              // Any value other than "1", including null, highlights the prize option.
              if("1".equals(mBetType)){
            	  allView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
		          prizeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_bg));
              }else{
            	  prizeView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_selected_bg));
	              allView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.lottery_football_bg));
            	  
              }
           }
      }
      
      /**
       * Returns false before initSortPop has created the window.
       */
      public boolean isShow(){
    	  if(sortPop!=null){
    		  return sortPop.isShowing();
    	  }else{
    		  return false;
    	  }
      }
      public void hidePop(){
    	  if(sortPop!=null&&sortPop.isShowing()){
    		  sortPop.dismiss();
    	  }
      }

      /**
       * 
       *  点击 popWindowicon的监听
       */
      public interface PopListeners {
            void onClickItem(String type);
      }
     
}
