package com.cmcc.wificity.sjgo.mine.view;

/** A row slid away from a {@link SlideCutListView}, under the name 012's address list uses. */
public interface ItemRemoveListener extends SlideCutListView.RemoveListener {

	void onItemRemove(int position);

	@Override
	default void removeItem(int position) {
		onItemRemove(position);
	}
}
