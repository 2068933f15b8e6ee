package com.obvalin.wifipre.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.wifipre.common.BaiduMapHelper;
import com.obvalin.wifipre.model.Score;
import com.obvalin.wifipre.model.SearchParameter;
import com.obvalin.wifipre.xml.GetAdvanceSearchResult;

import java.util.ArrayList;

/**
 * The shops near the current place for an Argument, a page at a time; the distance can be changed
 * on the list.
 */
public final class ListFragment extends Fragment implements View.OnClickListener
{
	/**
	 * What the list shows: first the shop type (0 all, 1 to 7 as on the shop type list), second the
	 * distance in metres (0: the first distance option), third the district (index of the districts, 0 all).
	 */
	public static final class Argument implements Parcelable
	{
		public static final Parcelable.Creator<Argument> CREATOR = new ArgumentCreator();

		public int first, second, third;

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeInt(first);
			dest.writeInt(second);
			dest.writeInt(third);
		}
	}

	Context context;
	GetAdvanceSearchResult dataRequest;
	ScoreListFragment scoreList;
	ProgressDialog progressDialog;
	TextView distanceView;
	String[] distanceOptions;
	private int[] distanceValues;
	/** Start of the last page appended. */
	int offset;
	/** Whether the answer awaited is a next page to append. */
	boolean loadingMore;
	private Argument argument;
	private final Handler handler = new ListFragmentHandler(this);

	public static ListFragment newInstance(Argument arg)
	{
		ListFragment fragment = new ListFragment();
		Bundle args = new Bundle();
		args.putParcelable("argument", arg);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = getActivity();
		argument = getArguments() != null ? (Argument) getArguments().getParcelable("argument") : null;
		if (argument == null)
		{
			argument = new Argument();
		}
		dataRequest = new GetAdvanceSearchResult(handler, "/info/search/json");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.predetermine_lookaround_listview, container, false);
		distanceOptions = getResources().getStringArray(R.array.predetermine_lookaround_distance);
		distanceValues = getResources().getIntArray(R.array.predetermine_lookaround_distance_value);
		distanceView = (TextView) rootView.findViewById(R.id.tvDistance_lookaround_listview);
		distanceView.setText(distanceOptions[0]);
		for (int i = 0; i < distanceValues.length; i++)
		{
			if (distanceValues[i] == argument.second)
			{
				distanceView.setText(distanceOptions[i]);
			}
		}
		distanceView.setOnClickListener(this);

		scoreList = ScoreListFragment.newInstance(0);
		scoreList.setClickMoreListener(new ListClickListener(this));
		getFragmentManager().beginTransaction().replace(R.id.llList_lookaround_listview, scoreList).commit();
		reload();
		return rootView;
	}

	@Override
	public final void onClick(View v)
	{
		new AlertDialog.Builder(context).setAdapter(new SpinnerDropDownAdapter(this, context, 0, distanceOptions),
				new DistanceDialogListener(this)).show();
	}

	/** The shop type, district and distance of this list around the last location fix. */
	public final SearchParameter getSearchParameter()
	{
		SearchParameter params = new SearchParameter();
		params.type = 1;
		String[] shopTypes = getResources().getStringArray(R.array.predetermine_ShopType);
		String[] districts = getResources().getStringArray(R.array.predetermine_DistrictType);
		params.vtype = shopTypes[argument.first < shopTypes.length ? argument.first : 0];
		params.zone = districts[argument.third < districts.length ? argument.third : 0];
		params.range = distanceValues[0];
		for (int i = 0; i < distanceOptions.length; i++)
		{
			if (distanceOptions[i].equals(distanceView.getText().toString()))
			{
				params.range = distanceValues[i];
			}
		}
		if (BaiduMapHelper.lastPoint != null)
		{
			params.lat = BaiduMapHelper.lastPoint.getLatitudeE6() / 1e6;
			params.lng = BaiduMapHelper.lastPoint.getLongitudeE6() / 1e6;
		}
		return params;
	}

	/** The shops listed so far. */
	public final ArrayList<Score> getShops()
	{
		return scoreList.getItems();
	}

	/** Loads the first page again for the current choice. */
	final void reload()
	{
		dataRequest.setSearchParameter(getSearchParameter());
		progressDialog = ProgressDialog.show(context, null, getResources().getString(R.string.predetermine_loading_data));
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(false);
		loadingMore = false;
		offset = 0;
		dataRequest.setStart(0);
		new Thread(new RequestRunnable(this)).start();
	}

	/** Appends the next page. */
	final void loadMore()
	{
		loadingMore = true;
		new Thread(new ReRequestRunnable(this)).start();
	}
}
