/*
 * Backs a list of guide entries whose rows expand to show full text and up to three images. When
 * the item list is empty and an error message has been set, the adapter shows a single error row
 * instead. Tapping a row's expand button toggles its state on the shared item object. Expanding
 * also sends a request whose ReadCountCallback bumps the read count and refreshes the list.
 */
package com.obvalin.universitycommunity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.NewStuExpandableBaseObject;
import com.obvalin.universitycommunity.request.UpdateGuideViewRequest;
import com.obvalin.universitycommunity.util.ImageUrlUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 可展开的listview的适配器
 */
public final class NewStuExpandableAdapter extends BaseAdapter {

	/**
	 * This is the number of images a row can show. The holder's view array is sized 3 * 3, that is
	 * 9 slots.
	 */
	private final int imageCount = 3;

	/** 数据 */
	private List<NewStuExpandableBaseObject> items;

	/** 本地上下文 */
	Context context;

	private ListView listView;

	/** 内容宽度 */
	private float contentWidth;

	/** 异常时显示的信息 */
	private String errorMessage;

	/** 图片加载参数 */
	private DisplayImageOptions imageOptions;

	/**
	 * 是否处于错误状态
	 */
	private boolean isErrorState() {
		// The error row appears only when both conditions hold; with items present, a set message
		// is ignored.
		return items.isEmpty() && errorMessage != null;
	}

	/**
	 * 取第index项
	 * 
	 * @param index
	 * @return
	 */
	private NewStuExpandableBaseObject itemAt(int index) {
		// Returns null in the error state, since the list is empty then.
		return isErrorState() ? null : items.get(index);
	}

	/**
	 * 构造
	 * 
	 * @param items
	 */
	public NewStuExpandableAdapter(ListView listView,
			List<NewStuExpandableBaseObject> items, Context context) {
		this.listView = listView;
		this.items = items;
		this.context = context;
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory()
				.cacheOnDisc().showImageForEmptyUri(R.drawable.uc_image_bg)
				.showImageOnFail(R.drawable.uc_image_bg)
				.showStubImage(R.drawable.uc_image_bg).build();
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) this.context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		float hPadding = this.context.getResources().getDimension(R.dimen.px20);
		// This is the screen width minus padding on both sides. For example, a 720-pixel screen
		// with a padding dimension of 20 gives 680.
		contentWidth = (dm.widthPixels - 2 * hPadding);
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

	public final void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@Override
	public final int getCount() {
		// In the error state, a count of 1 gives the error row a slot.
		return isErrorState() ? 1 : items.size();
	}

	@Override
	public final Object getItem(int newStuItem) {
		return itemAt(newStuItem);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder = null;
		if (!isErrorState()) {

			// Error rows set their tag to null, so they are inflated anew rather than being reused
			// as data rows.
			if (convertView == null || (convertView.getTag() == null)) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.uc_new_stu_expandable_listitem, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.title = (TextView) convertView
						.findViewById(R.id.tvTitle_uc_new_stu_expandable_listitem);
				holder.time = (TextView) convertView
						.findViewById(R.id.tvTime_uc_new_stu_expandable_listitem);
				holder.publisher = (TextView) convertView
						.findViewById(R.id.tvPublisher_uc_new_stu_expandable_listitem);
				holder.readCount = (TextView) convertView
						.findViewById(R.id.tvReadCount_uc_new_stu_expandable_listitem);
				holder.content = (TextView) convertView
						.findViewById(R.id.tvContent_uc_new_stu_expandable_listitem);
				holder.imgArea = (LinearLayout) convertView
						.findViewById(R.id.llImgArea_uc_new_stu_expandable_listitem);
				// Image slots fill in child order up to imgArea's child count.
				for (int j = 0; j < holder.imgArea.getChildCount(); j++) {
					holder.imageViews[j] = (ImageView) holder.imgArea
							.getChildAt(j);
				}
				holder.expandButton = (ImageView) convertView
						.findViewById(R.id.imgExapnd_uc_new_stu_expandable_listitem);
				holder.divider = (ImageView) convertView
						.findViewById(R.id.imgDivider_uc_new_stu_expandable_listitem);
				// 分隔线
				Drawable bgDrawable = holder.divider.getBackground();
				if (null != bgDrawable && bgDrawable instanceof BitmapDrawable) {
					BitmapDrawable bd = (BitmapDrawable) bgDrawable;
					// mutate keeps the tile-mode change from spreading to other views that share
					// the same drawable resource.
					bd.mutate();
					bd.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				}
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			NewStuExpandableBaseObject item = itemAt(position);

			holder.title.setText(item.title);
			holder.content.setText(item.content);
			holder.time.setText(item.time);
			holder.publisher.setText(item.publisher);
			holder.readCount.setText(item.readCount);

			// For example, an item with 2 images shows slots 0 and 1 and hides the rest, and each
			// shown slot opens the viewer at its own index.
			for (int i = 0; i < holder.imageViews.length; i++) {
				ImageView img = holder.imageViews[i];
				if (i < item.imgs.size()) {
					img.setVisibility(View.VISIBLE);
					String url = ImageUrlUtil.getImageUrl(item.imgs
							.get(i), 2);
					ImageLoader.getInstance().displayImage(url, img,
							imageOptions);
					img.setOnClickListener(new ImageClickListener(this, item, i));
				} else {
					img.setVisibility(View.GONE);
				}
			}

			// Expansion state lives on the item, not the view, so recycled rows are redrawn to
			// match their item.
			if (item.isExpand) {
				holder.content.setMaxLines(Integer.MAX_VALUE);
				holder.imgArea.setVisibility(View.VISIBLE);
				holder.expandButton
						.setImageResource(R.drawable.uc_new_stu_listitem_close);
			} else {
				// Collapsed rows clip the text to 3 lines and hide the images.
				holder.content.setMaxLines(3);
				holder.imgArea.setVisibility(View.GONE);
				holder.expandButton.setVisibility(View.VISIBLE);
				holder.expandButton
						.setImageResource(R.drawable.uc_new_stu_listitem_open);
			}
			final ExpandClickListener expandClick = new ExpandClickListener(
					holder, item, position);
			holder.expandButton.setOnClickListener(expandClick);
			// The listener is also kept as the button's tag.
			holder.expandButton.setTag(expandClick);

		} else {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.uc_response_error, null);
			TextView tvMessage = (TextView) convertView
					.findViewById(R.id.tvMsg_uc_response_error);
			tvMessage.setText(errorMessage);
			convertView.setTag(null);

		}
		return convertView;
	}

	/**
	 * Toggles one row in place, writing the new state back to the item so later redraws stay in
	 * step.
	 */
	private final class ExpandClickListener implements View.OnClickListener {
		private ViewHolder holder = null;
		private NewStuExpandableBaseObject item = null;
		private int position = 0;

		public ExpandClickListener(ViewHolder viewHolder,
				NewStuExpandableBaseObject item, int position) {
			this.holder = viewHolder;
			this.item = item;
			this.position = position;
		}

		@Override
		public final void onClick(View v) {
			if (item.isExpand) {
				item.isExpand = false;
				holder.content.setMaxLines(3);
				holder.imgArea.setVisibility(View.GONE);
				holder.expandButton
						.setImageResource(R.drawable.uc_new_stu_listitem_open);
			} else {
				item.isExpand = true;
				holder.content.setMaxLines(Integer.MAX_VALUE);
				holder.imgArea.setVisibility(View.VISIBLE);
				holder.expandButton
						.setImageResource(R.drawable.uc_new_stu_listitem_close);
				// 浏览总数加1
				UpdateGuideViewRequest request = new UpdateGuideViewRequest(
						item.id);
				UcConnect connectionUtil = new UcConnect();
				request.listener = (new ReadCountCallback(
						NewStuExpandableAdapter.this, item));
				connectionUtil.requestAsync(context,
						"http://203.0.113.10:8010/campus/dispatch.rpc",
						request.request.build(), null, UcConnect.HttpMethod.POST,
						request);
			}
			// For example, a tap on row 4 passes 5 to setSelection, whether the row expanded or
			// collapsed.
			listView.setSelection(position + 1);
		}
	}

	private final class ViewHolder {
		/** 标题 */
		public TextView title;
		/** 时间 */
		public TextView time;
		/** 发布者 */
		public TextView publisher;
		/** 阅读次数 */
		public TextView readCount;
		/** 内容 */
		public TextView content;
		/** 图片区域 */
		public LinearLayout imgArea;
		public ImageView expandButton;
		public ImageView divider;
		private ImageView imageViews[] = new ImageView[imageCount * imageCount];
	}

}
