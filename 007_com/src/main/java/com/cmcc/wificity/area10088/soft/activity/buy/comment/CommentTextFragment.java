/*
 * Shows one block of text passed in its arguments under FLAG_CONTENT. When that text is empty it
 * shows a fixed "no related information yet" message instead. The arguments bundle must be set
 * before onCreate runs.
 */
package com.cmcc.wificity.area10088.soft.activity.buy.comment;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.soft.util.DisplayUtils2;

@ContentLayout(value = R.layout.phonebuy_comment_text)
public class CommentTextFragment extends BaseFragment
{
    @ViewInject(id = R.id.comment_view) private TextView contentView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        String contentStr = bundle.getString("FLAG_CONTENT");
        
        if (DisplayUtils2.isNotEmpty(contentStr)) {
            contentView.setText(contentStr);
        }
        else {
            contentView.setText("暂无相关信息");
        }
    }
}
