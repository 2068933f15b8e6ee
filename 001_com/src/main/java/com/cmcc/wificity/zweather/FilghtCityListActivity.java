/*
 * Shows a pickable list of cities with letter section headers and returns the chosen city to the
 * caller. onCreate loads names, codes and group letters from string-array resources chosen by the
 * "type" extra. Only the weather types get the search box, whose CityFilterWatcher swaps cityNames
 * for a filtered copy. CityAdapter reads cityNames on every draw and computes section starts once,
 * at construction. onItemClick maps the tapped name back to its code and finishes with result 1,
 * or 2 for weatherSearch.
 */
package com.cmcc.wificity.zweather;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.zliechechaxun.bean.TrainInfo;

import java.util.ArrayList;

/**
 * 城市列表页
 */
public class FilghtCityListActivity extends ListActivity implements AdapterView.OnItemClickListener
{
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        WicityApplication.getInstance_2().addActivity(this);
        setContentView(R.layout.city_search);
        
        setTitle("城市列表");
        
        // getStringExtra may return null, but the type checks below compare against the literal
        // first, so null simply selects the non-weather branch.
        type = getIntent().getStringExtra("type");
        
        searchLayout = (LinearLayout) findViewById(R.id.linearLayoutSerach);
        
        if ("weather".equals(type) || "weatherSearch".equals(type)){
        	cityNames = this.getResources().getStringArray(R.array.cityname_weather);
        	groupNames = this.getResources().getStringArray(R.array.city_group_list);
        	cityIds = this.getResources().getStringArray(R.array.citypinying_weather);
        	// allCityNames is set only in the weather branch. Elsewhere it stays null, which the
        	// adapter and onItemClick treat as an unfiltered list.
        	allCityNames = this.getResources().getStringArray(R.array.cityname_weather);
        	searchLayout.setVisibility(View.VISIBLE);
            searchBox = (EditText) findViewById(R.id.condition);
            searchBox.addTextChangedListener(new CityFilterWatcher(this));
        }
        else{
        	cityNames = this.getResources().getStringArray(R.array.city_description_list);
        	groupNames = this.getResources().getStringArray(R.array.city_group_list);
        	cityIds = this.getResources().getStringArray(R.array.city_id_list);
        }
        
        cityList = (ListView)findViewById(android.R.id.list);
        
        // The adapter must be built after the arrays and type are set, because its constructor
        // scans cityIds or groupNames to find section starts.
        adapter = new CityAdapter(FilghtCityListActivity.this);
        
        cityList.setAdapter(adapter);
        
        cityList.setOnItemClickListener(this);
        
        cityList.setCacheColorHint(Color.TRANSPARENT);
        
        cityList.setDivider(getResources().getDrawable(
                R.drawable.list_divider_line));
        cityList.setBackgroundResource(R.color.transparent);
        cityList.setSelector(R.color.list_selector);
	}
	
	String[] cityNames;
	private String[] cityIds;
	private String[] groupNames;
	
	private LinearLayout searchLayout;
	private EditText searchBox;
	
	ListView cityList;
	CityAdapter adapter;
	
	// 类型 weather weatherSearch
	private String type = "";
	
	private ArrayList<String> cities = new ArrayList<String>();
	private ArrayList<String> cityNameList = new ArrayList<String>();
	private ArrayList<TrainInfo> trainInfos = new ArrayList<TrainInfo>();
	
	/**
	 * This holds the unfiltered weather names that the filter reads from; filtering and
	 * filteredNames are written by CityFilterWatcher.
	 */
	String[] allCityNames;
	boolean filtering = false;
	ArrayList<String> filteredNames;
	
	final class CityAdapter extends BaseAdapter implements SectionIndexer {
		private String[] sectionTitles;
		/**
		 * The k-th entry holds the list position where the k-th found section starts; a letter
		 * with no match adds nothing.
		 */
		private ArrayList<Integer> sectionPositions = new ArrayList<Integer>();

		private LayoutInflater inflater;

		public CityAdapter(Context context) {
			inflater = LayoutInflater.from(context);
			
			if ("weather".equals(type) || "weatherSearch".equals(type)){
				sectionTitles = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
				"M", "N", "P", "Q", "R", "S", "T", "W", "X", "Y", "Z"};
				
				for (int j = 0; j < sectionTitles.length; j++) {
					// Starting at index 4, the first code that begins with each letter marks that
					// letter's start, so entries 0 to 3 never start a section.
					for (int i = 4; i < cityIds.length; i++) {
						if (cityIds[i].startsWith(sectionTitles[j])) {
							sectionPositions.add(i);
							break;
						}
					}
				}
			}
			else{
				// Every other type takes this branch and uses the group names.
				sectionTitles = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "J", "K", "L",
			"M", "N", "Q", "S", "T", "W", "X", "Y", "Z" };
				
				for (int j = 0; j < sectionTitles.length; j++) {
					for (int i = 0; i < groupNames.length; i++) {
						if (groupNames[i].equals(sectionTitles[j])) {
							sectionPositions.add(i);
							break;
						}
					}
				}
			}
		}

		@Override
		public final int getCount() {
			return cityNames.length;
		}

		@Override
		public final Object getItem(int position) {
			// Returns the position itself as an Integer, not the city name.
			return position;
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(final int position, View convertView, ViewGroup parent) {

			// Rows are reused: a new row is inflated only when convertView is null, and its
			// ViewHolder is kept in the tag for later calls.
			ViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.flight_citylist_item, null);
				holder = new ViewHolder();
				holder.header = (TextView) convertView.findViewById(R.id.section_header);
				holder.group = (LinearLayout) convertView.findViewById(R.id.linearLayout1);
				holder.name = (TextView) convertView.findViewById(R.id.cityname);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.name.setText(cityNames[position]);

			// Headers show only when the unfiltered list is on screen (allCityNames is null or the
			// lengths match) and this row starts a section. Otherwise the header group is hidden,
			// so reused rows lose stale headers.
			if ((allCityNames == null || cityNames.length == allCityNames.length)
					&& sectionPositions.contains(position)) {
				
				String sectionStr = sectionTitles[getSectionForPosition(position)];
				holder.header.setText(sectionStr);
				
				holder.group.setVisibility(View.VISIBLE);
			} else {
				holder.group.setVisibility(View.GONE);
			}
			return convertView;
		}

		@Override
		public final int getPositionForSection(final int section) {
			return sectionPositions.get(section);
		}

		@Override
		public final int getSectionForPosition(final int position) {
			
			// This is a linear search for the section whose start equals position; for example,
			// with starts [0, 12, 30], position 12 gives 1. A position that starts no section
			// gives sectionPositions.size().
			for (int i = 0; i < sectionPositions.size(); i++) {
				
				int sectionPos = getPositionForSection(i);
				if(sectionPos ==position )
					return i;
			}
			return sectionPositions.size();
		}

		@Override
		public final Object[] getSections() {
			return sectionTitles;
		}

		final class ViewHolder {
			TextView header;
			LinearLayout group;
			TextView name;
		}

	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent();
		
		// Reads the name from the row view, whose second child is a group whose first child holds
		// the name text, so this depends on the child order in flight_citylist_item.
		String cityStr = ((TextView)((ViewGroup)((ViewGroup)view).getChildAt(1)).getChildAt(0)).getText().toString();
		
		intent.putExtra("city", cityStr);
		// The code is taken from cityIds at the clicked name's index in the unfiltered list.
		int index = position;
		if (allCityNames != null) {
			for (int i = 0; i < allCityNames.length; i++) {
				if (allCityNames[i].equals(cityStr)) {
					index = i;
					break;
				}
			}
		}
		intent.putExtra("cityCode", cityIds[index]);
		
		// Result code 2 marks a weatherSearch pick and 1 marks every other type; both results
		// carry the city and cityCode extras.
		if ("weatherSearch".equals(type)){
			setResult(2, intent);
		}
		else{
			setResult(1, intent);
		}
		finish();
	}
	
}
