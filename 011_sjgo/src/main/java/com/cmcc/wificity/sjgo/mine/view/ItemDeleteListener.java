package com.cmcc.wificity.sjgo.mine.view;

/** A row slid away from a {@link SlideCutListView}, under the name 011's favourites use. */
public interface ItemDeleteListener extends SlideCutListView.RemoveListener {

	void onItemDelete(int position);

	@Override
	default void removeItem(int position) {
		onItemDelete(position);
	}
}
