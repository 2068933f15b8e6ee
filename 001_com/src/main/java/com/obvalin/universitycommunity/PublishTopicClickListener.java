/*
 * Builds the publish-topic intent with forumId, userId and the fragment's titleText as forumName.
 * It adds popup=true when currentFrag is "HotTopicFragment", then decides how to launch it. When
 * UserInfoManager.debugMode is set, the intent starts directly. Otherwise it is wrapped in
 * CheckLoginInfoActivity as the "actionIntent" extra. In both modes the "版务管理" forum opens only
 * when UserInfoManager.isLoaded is true; otherwise a toast is shown.
 */
package com.obvalin.universitycommunity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.obvalin.universitycommunity.common.UserInfoManager;

final class PublishTopicClickListener implements View.OnClickListener  {
    final CampusBBSFragment fragment;

    PublishTopicClickListener(CampusBBSFragment campusbbsfragment)
    {
        this.fragment = campusbbsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent();
        // Names the target by package and class name, so building the intent needs no Context.
        intent.setClassName("com.cmcc.wificity", PublishTopicActivity.class.getName());
        intent.putExtra("forumId", fragment.forumId);
        intent.putExtra("userId", fragment.userId);
        intent.putExtra("forumName", fragment.titleText);
        // Only an exact match on "HotTopicFragment" adds the popup extra; null or empty
        // currentFrag leaves it out.
        if(fragment.currentFrag != null && !"".equals(fragment.currentFrag) && fragment.currentFrag.equals("HotTopicFragment"))
            intent.putExtra("popup", true);
        // the board management forum only accepts topics from permitted users
        if(UserInfoManager.debugMode)
            if("版务管理".equals(fragment.titleText))
            {
                if(UserInfoManager.isLoaded)
                    fragment.startActivity(intent);
                else
                if(fragment.getActivity() != null)
                    Toast.makeText(fragment.getActivity(), "对不起你没有在本版块发表主题的权限", Toast.LENGTH_SHORT).show();
            } else
            {
                fragment.startActivity(intent);
            }
        else
        if("版务管理".equals(fragment.titleText))
        {
            if(UserInfoManager.isLoaded)
            {
                // The publish intent is not started here; it travels inside the
                // CheckLoginInfoActivity intent as the "actionIntent" extra.
                Intent checkLoginIntent = new Intent(fragment.context, CheckLoginInfoActivity.class);
                checkLoginIntent.putExtra("actionIntent", intent);
                fragment.startActivity(checkLoginIntent);
            } else
            if(fragment.getActivity() != null)
            {
                Toast.makeText(fragment.getActivity(), "对不起你没有在本版块发表主题的权限", Toast.LENGTH_SHORT).show();
            }
        } else
        {
        	// Forums other than "版务管理" go through CheckLoginInfoActivity without the isLoaded
        	// check.
        	Intent checkLoginIntent = new Intent(fragment.context, CheckLoginInfoActivity.class);
            checkLoginIntent.putExtra("actionIntent", intent);
            fragment.startActivity(checkLoginIntent);
        }
    }
}
