package com.obvirio.epaper.paper;

import android.content.Context;

import com.obvirio.epaper.R;
import com.obvirio.epaper.util.Util;

/**
 * Manage the skin color, resources used in the paper view ui.
 */
public final class SkinManager {

	/**
	 * These are instance fields, but final with constant initialisers, so they are constant
	 * variables and can serve as case labels below.
	 */
	public final int SKIN_BLUE = 0;

	public final int SKIN_RED = 1;

	public final int SKIN_GREEN = 2;

	public final int SKIN_ORANGE = 3;

	public final int SKIN_BROWN = 4;

	/**
	 * Blue until setSkinId is called.
	 */
	private int skinId = SKIN_BLUE;

	private Context mContext;

	public SkinManager(Context context) {
		this.mContext = context;
	}

	/**
	 * Get the small point image resource id.
	 */
	public final int getLittlePointResId() {
		// Each getter passes both the resource name and its R id to Util.getWrapperResId.
		return Util.getWrapperResId(mContext,
				"R.drawable.obvirio_paper_little_point",
				R.drawable.obvirio_paper_little_point);
	}

	public final int getMediaTypeSelector(int t) {

		return 0;
	}

	/**
	 * Get the media type text color.
	 */
	public final int getMediaTypeTextColor() {

		int color;

		// Any skin id outside 0 to 4 falls to the default and gets the blue colour.
		switch (skinId) {
		case SKIN_BLUE:
			color = Util.getWrapperResId(mContext,
					"R.color.obvirio_paper_skin_color_media_type_text",
					R.color.obvirio_paper_skin_color_media_type_text);
			break;
		case SKIN_RED:
			color = Util.getWrapperResId(mContext,
					"R.color.obvirio_paper_skin_red_color_media_type_text",
					R.color.obvirio_paper_skin_red_color_media_type_text);
			break;
		case SKIN_GREEN:
			color = Util
					.getWrapperResId(mContext,
							"R.color.obvirio_paper_skin_green_color_media_type_text",
							R.color.obvirio_paper_skin_green_color_media_type_text);
			break;
		case SKIN_ORANGE:
			color = Util
					.getWrapperResId(mContext,
							"R.color.obvirio_paper_skin_orange_color_media_type_text",
							R.color.obvirio_paper_skin_orange_color_media_type_text);
			break;
		case SKIN_BROWN:
			color = Util
					.getWrapperResId(mContext,
							"R.color.obvirio_paper_skin_brown_color_media_type_text",
							R.color.obvirio_paper_skin_brown_color_media_type_text);
			break;
		default:
			color = Util.getWrapperResId(mContext,
					"R.color.obvirio_paper_skin_color_media_type_text",
					R.color.obvirio_paper_skin_color_media_type_text);
			break;
		}

		return color;
	}

	/**
	 * Get the navigation bar background.
	 */
	public final int getNavigationBarBgResId() {
		return Util.getWrapperResId(mContext,
				"R.drawable.obvirio_paper_nav_background",
				R.drawable.obvirio_paper_nav_background);
	}

	/**
	 * Get the first item in the news listview selector.
	 */
	public final int getNewsFirstItemSelector() {
		return 0;
	}

	/**
	 * Get the news item in the listview selector.
	 * <P>
	 * 
	 * @param position
	 *            position of the item in the list
	 */
	public final int getNewsItemSelector(int position) {

		// Even positions take the first branch and odd ones the second. A negative odd position
		// gives -1 here, so it also takes the second.
		return position % 2 == 0 ? Util.getWrapperResId(mContext,
				"R.drawable.obvirio_paper_news_item_two_selector",
				R.drawable.obvirio_paper_news_item_two_selector) : Util
				.getWrapperResId(mContext,
						"R.drawable.obvirio_paper_news_item_two_selector",
						R.drawable.obvirio_paper_news_item_two_selector);

	}

	/**
	 * @return the skinId
	 */
	public final int getSkinId() {
		return skinId;
	}

	/**
	 * @param skinId
	 *            the skinId to set
	 */
	public final void setSkinId(int skinId) {
		// No range check; unknown ids are handled by the default branch in getMediaTypeTextColor.
		this.skinId = skinId;
	}
}
