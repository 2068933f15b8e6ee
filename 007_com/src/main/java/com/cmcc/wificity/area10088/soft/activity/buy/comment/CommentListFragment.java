/*
 * Lists the comments for one phone in a list that loads more on demand. onCreate starts paging at
 * page 1 with 10 per page, enables only load-more, reads the phone id from the arguments and
 * requests the first page. Each load-more request sends the current pageNum and pageSize again.
 * Replies go to a CommentListLoadListener given this fragment, which can reach the package-level
 * listView, adapter, pageNum and comments fields.
 */
package com.cmcc.wificity.area10088.soft.activity.buy.comment;

import android.os.Bundle;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.soft.manager.CommentApi;
import com.cmcc.wificity.area10088.soft.activity.util.xlist.XListView;
import com.cmcc.wificity.area10088.soft.activity.util.xlist.XListViewListener;
import com.cmcc.wificity.area10088.soft.activity.comment.adapter.CommentAdapter;
import com.cmcc.wificity.area10088.soft.bean.common.Comment;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

import java.util.List;

@ContentLayout(value = R.layout.phonebuy_comment_list)
public class CommentListFragment extends BaseFragment implements XListViewListener
{
    @ViewInject(id = R.id.comment_listview) XListView listView;
    CommentAdapter adapter;
    
    // 分页参数
    int pageNum;
    private int pageSize;
    
    private String phoneId;
    
    List<Comment> comments;
    
    @ViewInject(id = R.id.breaker_loading_data_text) TextView emptyView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        pageNum = 1;
        pageSize = 10;
        
    	// Pull-to-refresh is switched off and load-more is switched on, with this fragment
    	// receiving the list's callbacks.
    	listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        
        Bundle bundle = getArguments();
        // The arguments bundle must be set before onCreate runs; without a phone id no request is
        // sent and the list stays empty.
        phoneId = bundle.getString("FLAG_PHONE_ID");
        
        if (phoneId != null) {
            CommentApi.getInstance().loadComments(getActivity(), phoneId, pageNum, pageSize, loadListener);
        }
    }
   
    private AbstractWebLoadManager.OnWebLoadListener<ApiResponse<List<Comment>>> loadListener =
            new CommentListLoadListener(this);
    
    
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // This sends the same phone id and the current paging values, and its reply arrives on the
        // same listener as the first page.
        CommentApi.getInstance().loadComments(getActivity(), phoneId, pageNum, pageSize, loadListener);
    }

}
