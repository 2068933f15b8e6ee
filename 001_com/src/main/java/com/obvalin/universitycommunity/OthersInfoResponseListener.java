/*
 * Fills the OthersDataActivity profile screen from a user-info request. It first dismisses any
 * showing progress dialog. A null result then gives a connection-error toast, and a non-200 status
 * shows secondText if present. On status "200" the first entry of result.items is read as a
 * UserInfoObject to fill the avatar, names, badge, gender, school, hometown and interests. Any
 * further entries are topics; they are sent to the activity's handler as message 1 after the user
 * entry is removed.
 */
package com.obvalin.universitycommunity;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.request.ResponseListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

final class OthersInfoResponseListener implements ResponseListener {
    final OthersDataActivity activity;

    OthersInfoResponseListener(OthersDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResponseComplete(ResultPage result) {
        // The dialog is dismissed first so it goes away whatever the outcome.
        if ((this.activity.progressDialog != null)
                && (this.activity.progressDialog.isShowing())) {
            this.activity.progressDialog.dismiss();
        }

        if (result == null) {
            CustomToast.createToast(this.activity, R.string.uc_connectError,
                    Toast.LENGTH_SHORT).show();

        } else if ("200".equals(result.firstText)) {
            ArrayList userInfoList = result.items;
            // A 200 reply must carry at least one item, with the user info at index 0.
            UserInfoObject userInfo = (UserInfoObject) userInfoList
                    .get(0);

            ImageLoader imageLoader = ImageLoader.getInstance();
            // Memory and disk caching are on, and the same head background serves as the loading,
            // empty-url and failure image.
            DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory().cacheOnDisc()
                    .showStubImage(R.drawable.community_headbg)
                    .showImageForEmptyUri(R.drawable.community_headbg)
                    .showImageOnFail(R.drawable.community_headbg).build();
            imageLoader.displayImage(userInfo.headImageUrl,
                    this.activity.avatarView, displayImageOptions);
            this.activity.nickNameView.setText(userInfo.nickName);
            // isv "1" puts the badge drawable to the right of the nickname.
            if ("1".equals(userInfo.isv)) {
                Drawable drawable = this.activity.getResources()
                        .getDrawable(R.drawable.uc_isv01);
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
                // intrinsic size first.
                drawable.setBounds(0, 0,
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                this.activity.nickNameView.setCompoundDrawables(null, null,
                        drawable, null);
            }
            this.activity.realNameView.setText(userInfo.trueName);
            this.activity.autographView
                    .setText(userInfo.signature);
            String[] sexNames = this.activity.getResources()
                    .getStringArray(R.array.uc_sex);
            // Gender "1" and "2" map to entries 1 and 2 of the uc_sex array, and any other value,
            // null included, maps to entry 0. The tag stores the same code.
            if ("1".equals(userInfo.gender)) {
                this.activity.sexView.setText(sexNames[1]);
                this.activity.sexView.setTag("1");
            } else if ("2".equals(userInfo.gender)) {
                this.activity.sexView.setText(sexNames[2]);
                this.activity.sexView.setTag("2");
            } else {
                this.activity.sexView.setText(sexNames[0]);
                this.activity.sexView.setTag("0");
            }

            // The city text is fixed rather than taken from userInfo.
            this.activity.cityView.setText("重庆");
            this.activity.schoolView.setText(userInfo.collegeName);
            this.activity.hometownView
                    .setText(userInfo.hometownName);
            this.activity.likeView.setText(userInfo.interest);
            Log.e("test", "~~~~~~~~~~~~~~~~~~~~~~~~responseObj.dataList.size():"
                    + result.items.size());
            // The first item is the user's info, the rest are the user's topics
            if (result.items.size() >= 2) {
                // pageNo becomes the footer threshold that OthersDataHandler compares against
                // responseList.
                this.activity.pageSize = result.pageNo;
                Log.e("test", "~~~~~~~~~~~~~~~~~~~~~~~~mTotalCount:"
                        + this.activity.pageSize);
                Message message = new Message();
                message.what = 1;
                ArrayList topicList = result.items;
                Log.e("test", "~~~~~~~~~~~~~~~~~~~~~~~~dataList.size():"
                        + topicList.size());
                // topicList is the same object as result.items, so this removes the user entry
                // from the result itself. For example, 16 items leave 15 topics.
                topicList.remove(0);
                message.obj = topicList;
                this.activity.handler.sendMessage(message);
            }
        } else if (result.secondText != null) {
            CustomToast.createToast(this.activity, result.secondText)
                    .show();
        }
    }

}
