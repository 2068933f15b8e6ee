/*
 * Shows a grid of hot search keywords and passes a tapped keyword to the hosting
 * AdvancedSearchActivity. onCreateView builds the grid, creates a GetKeyWords loader tied to
 * HotSearchHandler, and starts a KeyWordsRequestThread so the request runs off the main thread.
 * When the handler gets the matching message code, it fills the grid from the loader's keyWords.
 * The host must be an AdvancedSearchActivity, or the cast in onItemClick fails.
 */
package com.obvalin.wifipre.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.AdvancedSearchActivity;
import com.obvalin.wifipre.xml.GetKeyWords;

public final class HotKeywordsFragment extends Fragment implements AdapterView.OnItemClickListener
{
	Context context;

	GridView gridView;

	GetKeyWords keyWordsLoader;
	ArrayAdapter<String> adapter;
	private Handler handler = new HotSearchHandler(this);

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Saved here because HotSearchHandler later builds the grid adapter with this context.
		context = getActivity();
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.predetermine_hotsearch, container, false);
		gridView = (GridView) rootView.findViewById(R.id.GridView_hotsearch);
		gridView.setOnItemClickListener(this);

		// The loader must exist before the thread starts, since the thread reads keyWordsLoader
		// when it runs.
		keyWordsLoader = new GetKeyWords(handler);
		new KeyWordsRequestThread(this).start();

		return rootView;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id)
	{
		// The keyword is the toString of the adapter item at the tapped position.
		String keyWords = ((Adapter) parent.getAdapter()).getItem(position).toString();
		((AdvancedSearchActivity) getActivity()).setKeyWords(keyWords);
	}
}
