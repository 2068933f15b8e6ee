/*
 * Shows the results of an advanced search as a list under three sort tabs: distance, cost and
 * rating. The SearchParameter arrives in the arguments bundle, gets the current sort property, and
 * is passed to a GetAdvanceSearchResult request that reports to SearchListHandler. startSearch
 * shows a progress dialog, resets paging and sends the request on a new thread through
 * SearchListRequestRunnable. A tab click or search() reruns the search from the first page, while
 * loadMore fetches the next page through SearchListReRequestRunnable. The package-private fields
 * are read and written by those helper classes.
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
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.AdvancedSearchActivity;
import com.obvalin.wifipre.CustomListView;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.xml.GetAdvanceSearchResult;

/**
 * 高级搜索的结果
 */
public final class AdvancedSearchResultFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Set to the hosting activity in onCreate and used as the progress dialog's context.
	 */
	Context context;
	/**
	 * Created in onCreateView only when a search parameter was supplied; onClick and search()
	 * reuse this same request.
	 */
	GetAdvanceSearchResult searchRequest;
	/**
	 * A new list fragment is created on every onCreateView and placed into the list container.
	 */
	ScoreListFragment resultListFragment;
	
	/**
	 * Replaced by a new dialog on each startSearch; back can cancel it, but a touch outside
	 * cannot.
	 */
	ProgressDialog progressDialog;
	
	private View rootView;
	private SearchParameter searchParameter;
	private ImageView imageView;
	/**
	 * X position the tab indicator sits at and the start of its next animation: 0, tabWidth, or
	 * tabWidth*2+splitLineWidth.
	 */
	private int indicatorOffset;
	/**
	 * Added only to the rating tab's offset, which must also pass a divider image.
	 */
	private int splitLineWidth;
	
	// 排序方式
	private String sortProperty = "range";
	// 加载更多时为true, 重新搜索时为false
	boolean resultsReady = false;
	// 起始位置
	int startOffset;
	
	/**
	 * Passed to the search request as its result target, so results and paging state come back
	 * through SearchListHandler.
	 */
	private Handler resultHandler = new SearchListHandler(this);
	/**
	 * Handed to the list fragment in onCreateView and holds a reference back to this fragment.
	 */
	private CustomListView.OnClickMoreListener loadMoreListener = new SearchListLoadMoreListener(this);
	
	/**
	 * Stores the parameter under the key "params", which onCreate reads back; fragment arguments
	 * are kept when the system recreates the fragment.
	 */
	public static AdvancedSearchResultFragment newInstance(SearchParameter searchParameter){
		AdvancedSearchResultFragment fragment = new AdvancedSearchResultFragment();
		Bundle params = new Bundle();
		params.putSerializable("params", searchParameter);
		fragment.setArguments(params);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		Bundle params = getArguments();
		// Without arguments or that key, searchParameter stays null and onCreateView creates no
		// request and runs no first search.
		if (params!= null && params.containsKey("params")) {
			searchParameter = (SearchParameter) params.getSerializable("params");
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.predetermine_advanced_search_result, container, false);
		
		imageView = (ImageView) rootView.findViewById(R.id.ivTabSign_advanced_search_result);
		// Intrinsic width of the divider drawable, used to place the indicator under the third
		// tab.
		splitLineWidth = getResources().getDrawable(R.drawable.predetermine_tab_split_line).getIntrinsicWidth();
		
		rootView.findViewById(R.id.tvDistance_advanced_search_result).setOnClickListener(this);
		rootView.findViewById(R.id.tvConsume_advanced_search_result).setOnClickListener(this);
		rootView.findViewById(R.id.tvEvaluate_advanced_search_result).setOnClickListener(this);
		
		// 添加FragmentList
		resultListFragment = ScoreListFragment.newInstance(0);
		// Gives the list fragment this fragment's load-more listener.
		resultListFragment.clickMoreListener = loadMoreListener;
		// replace swaps out any list fragment an earlier onCreateView left in the same container.
		getFragmentManager().beginTransaction().replace(R.id.llListView_advanced_search_result, resultListFragment).commit();
		
		// The first search runs when the view is created, with sortProperty as it stands: "range"
		// at first, or the last chosen tab if the view is created again.
		if (searchParameter!= null) {
			searchRequest = new GetAdvanceSearchResult(resultHandler, "/info/search/json");
			searchParameter.property = sortProperty;
			searchRequest.setSearchParameter(searchParameter);
			startSearch();
		}
		
		return rootView;
	}
	
	@Override
	public void onClick(View v) {
		TranslateAnimation animation = null;
		// Reads the parameter from the hosting activity on each click, so this fragment must be
		// hosted by AdvancedSearchActivity, and changes made there apply to the re-sorted search.
		searchParameter = ((AdvancedSearchActivity)getActivity()).getSearchParameter();
		// The indicator image is one tab wide; for example, with a width of 160 and a divider of
		// 2, the cost tab sits at 160 and the rating tab at 322.
		int tabWidth = imageView.getWidth();
		switch (v.getId()) {
		case R.id.tvDistance_advanced_search_result:
			animation = new TranslateAnimation(indicatorOffset, 0, 0, 0);
			indicatorOffset = 0;
			sortProperty = "range";
			break;
		case R.id.tvConsume_advanced_search_result:
			animation = new TranslateAnimation(indicatorOffset, tabWidth, 0, 0);
			indicatorOffset = tabWidth;
			// Repeated taps on the cost tab switch between ascending and descending; coming from
			// any other sort it starts at cost_asc.
			if ("cost_asc".equals(sortProperty)) {
				sortProperty = "cost_desc";
			}
			else if("cost_desc".equals(sortProperty)) {
				sortProperty = "cost_asc";
			}
			else {
				sortProperty = "cost_asc";
			}
			break;
		case R.id.tvEvaluate_advanced_search_result:
			animation = new TranslateAnimation(indicatorOffset, tabWidth*2+splitLineWidth, 0, 0);
			indicatorOffset = tabWidth*2+splitLineWidth;
			sortProperty = "star";
			break;
		default:
			break;
		}
		// The sort property must be on the parameter before the request receives it.
		searchParameter.property = sortProperty;
		// The animation does not move the view's layout position, so fill-after keeps the
		// indicator drawn at its end point, and indicatorOffset records where that is.
		animation.setFillAfter(true);
		animation.setDuration(200);
		imageView.startAnimation(animation);
		searchRequest.setSearchParameter(searchParameter);
		startSearch();
	}
	
	/**
	 * Starts a fresh search from the first page. Clearing resultsReady marks the coming results as
	 * replacing the list rather than extending it.
	 */
	private void startSearch() {

        progressDialog = ProgressDialog.show(context, null,
                getResources().getString(R.string.predetermine_loading_data));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);

        resultsReady = false;
        // The offset and the request start are both reset to 0, so a new sort or new parameter
        // always begins at the first page.
        startOffset = 0;
        searchRequest.setStart(0);
        new Thread(new SearchListRequestRunnable(this)).start();
    }

	// 加载下一页数据
	void loadMore() {
		resultsReady = true;
		new Thread(new SearchListReRequestRunnable(this)).start();
	}
	
	@Override
	public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {
	}
	
	
	/**
	 * Runs a new search with the caller's parameter but keeps the current tab's sort.
	 * searchRequest must exist, which means onCreateView ran with a non-null parameter.
	 */
	public final void search(SearchParameter searchParameter) {
		searchParameter.property = sortProperty;
		searchRequest.setSearchParameter(searchParameter);
		startSearch();
	}
	
}
