/*
 * Home-page notice strip: a ViewFlipper cycling pages of post descriptions, plus an optional
 * column icon. Creating the view inflates filpper_title, starts flipping and sends a
 * MainPageLoadManager request. Its AdLoadListener either hides the strip or calls setAdList.
 * setAdList keeps posts with text and hands them to setupView, which lays out two per page and
 * makes each line open its post through PostClickListener. setImageRes separately shows the icon
 * and routes its taps to ColumnClickListener.
 */
package com.cmcc.wificity.gonggao;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cmcc.wificity.R;
import com.cmcc.wificity.bbs.bean.PostBean;
import com.cmcc.wificity.entity.ColumnSchema;
import com.cmcc.wificity.views.IPhoneImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 
 * @ClassName: ViewFlipperLayout 
 * @Description: 中间广告
 */
public class ViewFlipperLayout extends LinearLayout  {

	private ViewFlipper flipper;
	Context context;

	public ViewFlipperLayout(Context context) {
		// Both constructors run the full setup below, including the network request.
		this(context, null);
		
	}

	public ViewFlipperLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// inflater is set here even though it is declared further down, and setupView relies on it
		// being non-null.
		inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.filpper_title, this);
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_notify);
		flipper.startFlipping();
		flipper.setInAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_up_in_notify));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this.context, R.anim.push_up_out_notify));
		imageView = (IPhoneImageView) findViewById(R.id.testid);
        String url = "http://203.0.113.10:8899/cos/service/getTopList2";
		// Every instance starts its own request at construction, so the list is loaded once per
		// created view.
		MainPageLoadManager manager = new MainPageLoadManager(getContext(), url);
		manager.setManagerListener(new AdLoadListener(this));
		manager.startManager();
	}
	
	LayoutInflater inflater;
	
	IPhoneImageView imageView ;
	
	/**
	 * 绑定帖子点击
	 * 
	 * @param textView
	 * @param post
	 */
	private void bindPostClick(TextView textView, PostBean post) {
		// The post is stored in the view tag, where PostClickListener reads it back on click.
		textView.setTag(post);
		textView.setOnClickListener(new PostClickListener(this));
	}
	
	/**
	 * 
	 * 
	 * @param list
	 */
	public void setAdList(List<PostBean> list){
		List<PostBean> posts = new ArrayList<PostBean>();
		for (PostBean pb : list) {
			// Posts with an empty desc are dropped because desc is the only text shown.
			if (!TextUtils.isEmpty(pb.getDesc())) {
				posts.add(pb);
			}
		}
		// If no post has text, the strip is hidden rather than left showing an empty flipper.
		if (posts.size() > 0) {
			setupView(posts);
			this.setVisibility(View.VISIBLE);
		}else {
			this.setVisibility(View.GONE);
		}
	}
		
	/**
	 * 
	 * 
	 * @param channelSchema
	 */
	public void setImageRes(ColumnSchema channelSchema) {
		// The icon stays hidden until a column schema is supplied here; its image loads
		// asynchronously from the schema's client icon URL.
		imageView.setVisibility(View.VISIBLE);
		String iconurl = channelSchema.getClienticon();
		imageView.setURLAsync(iconurl);
		imageView.setIPhoneListener(new ColumnClickListener(this, channelSchema));
	}
	
	/**
	 * 每页显示两条，奇数时最后一页只显示一条
	 */
	public void setupView(List<PostBean> list) {
		// Old pages are cleared first, so repeated calls replace the pages instead of adding to
		// them.
		flipper.removeAllViews();
		if (list == null || list.size() == 0) {
			this.setVisibility(View.GONE);
			return;
		}
		// With 5 posts, num is 2 full pages (posts 0-1 and 2-3) and r is 1, so a third page shows
		// post 4 alone with tv_2 hidden.
		int num = list.size()/2;
		int r = list.size()%2;
		for (int i = 0; i < num; i++) {
			View view = inflater.inflate(R.layout.gonggao_txt, null);
			TextView textView1 = (TextView) view.findViewById(R.id.tv_1);
			TextView textView2 = (TextView) view.findViewById(R.id.tv_2);
			textView1.setText(list.get(i*2).getDesc());
			textView2.setText(list.get(i*2 + 1).getDesc());
			flipper.addView(view);
			bindPostClick(textView1, list.get(i*2));
			bindPostClick(textView2, list.get(i*2+1));
		}
		if (r > 0) {
			View view = inflater.inflate(R.layout.gonggao_txt, null);
			TextView textView1 = (TextView) view.findViewById(R.id.tv_1);
			TextView textView2 = (TextView) view.findViewById(R.id.tv_2);
			textView1.setText(list.get(list.size() - 1).getDesc());
			textView2.setVisibility(View.GONE);
			flipper.addView(view);
			bindPostClick(textView1, list.get(list.size() - 1));
		}
		
		this.setVisibility(View.VISIBLE);
	}
}
