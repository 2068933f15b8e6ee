/*
 * Toggles the selection of a photo in PhotoActivity's album grid. chooseNum counts the selected
 * photos and is capped at five; a new selection past five only shows a warning toast. After each
 * tap the count label and the red badge are updated and the adapter redraws the grid.
 */
package com.obvalin.universitycommunity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.obvalin.universitycommunity.model.PhotoItem;

final class PhotoSelectClickListener implements AdapterView.OnItemClickListener {
    final PhotoActivity activity;

    PhotoSelectClickListener(PhotoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        // Deselecting is always allowed, so the cap only blocks new selections.
        if (this.activity.album.getBitList().get(position)
                .isSelect()) {
            this.activity.album.getBitList().get(position)
                    .setSelect(false);
            this.activity.chooseNum--;
        } else if (this.activity.chooseNum >= 5) {
            Toast.makeText(this.activity, "你最多只能上传5张图片喔亲", Toast.LENGTH_SHORT)
                    .show();
        } else {
            this.activity.album.getBitList().get(position)
                    .setSelect(true);
            this.activity.chooseNum++;
        }

        this.activity.chooseNumText
                .setText(new StringBuilder(String.valueOf(this.activity.chooseNum))
                        .toString());
        // A count of zero hides the badge with INVISIBLE, which keeps its layout space.
        if (this.activity.chooseNum > 0) {
            this.activity.reddotText
                    .setText(new StringBuilder(String.valueOf(this.activity.chooseNum))
                            .toString());
            this.activity.reddotText.setVisibility(View.VISIBLE);
        } else {
            this.activity.reddotText.setVisibility(View.INVISIBLE);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
