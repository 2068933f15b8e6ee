/*
 * Shows paged search results for a SearchParameter given through newInstance, in an embedded
 * ScoreListFragment. onCreateView builds the request object from that parameter but sends nothing;
 * loading starts only through search, and more pages through SearchResultLoadMoreListener.
 * SearchResultHandler reads offset, loadingMore and progressDialog to update the list.
 */
package com.obvalin.wifipre.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.CustomListView;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.xml.GetAdvanceSearchResult;

import java.util.ArrayList;

public final class SearchResultFragment extends Fragment {

    /**
     * Read back from the arguments bundle in onCreate; when absent, searchRequest is never
     * created.
     */
    private SearchParameter parameter;

    private ImageView tabSign;
    private int tabWidth;

    ScoreListFragment resultList;

    ProgressDialog progressDialog;
    Context context;
    int offset;
    GetAdvanceSearchResult searchRequest;
    /**
     * Cleared by search and set by the load-more listener; the handler uses it to decide whether
     * offset moves on.
     */
    boolean loadingMore = false;

    /**
     * Putting the parameter in the arguments bundle lets the framework hand it back when it
     * recreates the fragment.
     */
    public static SearchResultFragment newInstance(SearchParameter params) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bd = new Bundle();
        bd.putSerializable("params", params);
        fragment.setArguments(bd);
        return fragment;
    }

    /**
     * Depends on onCreateView having built searchRequest from a non-null parameter.
     */
    public final ArrayList<Score> getShops() {
        return searchRequest.result;
    }

    /**
     * Replaces the stored parameters, resets paging to the first page and sends the request on a
     * new thread.
     */
    public final void search(SearchParameter params) {
        searchRequest.setSearchParameter(params);
        // A dialog the user cannot cancel blocks input until the handler dismisses it on reply.
        progressDialog = ProgressDialog.show(context, null, getResources().getString(R.string.predetermine_loading_data));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        loadingMore = false;
        offset = 0;
        searchRequest.setStart(offset);

        new Thread(new SearchResultRequestRunnable(this)).start();
    }

    private Handler handler = new SearchResultHandler(this);

    private CustomListView.OnClickMoreListener loadMoreListener = new SearchResultLoadMoreListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        // Reading is guarded, so a fragment made without newInstance simply has no parameter.
        if (this.getArguments() != null && this.getArguments().containsKey("params")) {
            parameter = (SearchParameter) this.getArguments().getSerializable("params");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.predetermine_advanced_search_result, container, false);

        tabSign = (ImageView) v.findViewById(R.id.ivTabSign_advanced_search_result);
        tabWidth = getResources().getDrawable(R.drawable.predetermine_tab_split_line).getIntrinsicWidth();

        resultList = ScoreListFragment.newInstance(0);
        resultList.clickMoreListener = loadMoreListener;
        getFragmentManager().beginTransaction().replace(R.id.llListView_advanced_search_result, resultList).commit();

        if (parameter != null) {
            searchRequest = new GetAdvanceSearchResult(handler, "/info/search/json");
            searchRequest.setSearchParameter(parameter);
        }
        // The tab strip is hidden in this screen.
        v.findViewById(R.id.advance_search_result_tab).setVisibility(View.GONE);
        return v;
    }

}
