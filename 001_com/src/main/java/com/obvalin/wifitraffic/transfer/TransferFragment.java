/*
 * Collects an origin and a terminus and runs a transit route search between them, resolving
 * ambiguous place names through a pick list. onClick checks the input and builds each MKPlanNode
 * from either the typed name or a GeoPoint stored as the EditText's tag. It then registers a
 * TransitRouteListener under GetTransitRoute and starts the search. When a result offers candidate
 * places, showAddressChoice uses isAmbiguous to decide which list to show, and showPointChoice
 * displays it with TransferPointAdapter and a TransferItemClickListener. originText and
 * terminusText, together with the tags, tell isAmbiguous and onClick whether the typed text still
 * matches an earlier pick.
 */
package com.obvalin.wifitraffic.transfer;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKRouteAddrResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;

import java.util.List;

/**
 * 换乘方案
 */
public final class TransferFragment extends Fragment implements View.OnClickListener {

	EditText terminusInput;
	EditText originInput;
	ProgressDialog progressDialog;
	String originText;
	String terminusText;

	Handler handler = new TransferHandler(this);
	/**
	 * Holds terminus candidates held back while the origin list is shown; it is null when there
	 * are none.
	 */
	List<MKPoiInfo> candidatePois;

	TransferPointAdapter pointAdapter;

	//...起点有歧义时先弹出起点候选列表，并记下有歧义的终点候选；否则终点有歧义时弹出终点候选列表
	final void showAddressChoice(MKRouteAddrResult result) {
		TransferFragment fragment = this;
		// This is cleared first so a list from an earlier search is not left behind.
		fragment.candidatePois = null;
		if (fragment.isAmbiguous(result.mStartPoiList, fragment.originInput.getText().toString().trim(), true)) {
			fragment.showPointChoice(result.mStartPoiList, true);
			if (fragment.isAmbiguous(result.mEndPoiList, fragment.terminusInput.getText().toString().trim(), false)) {
				fragment.candidatePois = result.mEndPoiList;
			}
		} else if (fragment.isAmbiguous(result.mEndPoiList, fragment.terminusInput.getText().toString().trim(), false)) {
			fragment.showPointChoice(result.mEndPoiList, false);
		} else {
			// Neither point needs a choice, so the search is reported as no match with arg1 100.
			fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
		}
	}

	//...弹出终点候选列表
	static void showEndPointChoice(TransferFragment fragment, List list, boolean forStart) {
		// The list is always shown with the terminus title.
		fragment.showPointChoice(list, false);
	}

	/**
	 * Adapter for the candidate dialog; points is set once, at construction.
	 */
	final class TransferPointAdapter extends BaseAdapter {
		List<MKPoiInfo> points;

		public TransferPointAdapter(List<MKPoiInfo> points) {
			this.points = points;
		}

		public final MKPoiInfo getPoi(int position) {
			return points.get(position);
		}

		@Override
		public final int getCount() {
			// A null list gives a count of 0, so the dialog shows no rows.
			return points == null ? 0 : points.size();
		}

		@Override
		public final Object getItem(int position) {
			return getPoi(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// A recycled row is reused as is; only a null convertView is inflated.
				convertView = LayoutInflater.from(TransferFragment.this.getActivity()).inflate(R.layout.traffictransfer_detail_point, null);
			}

			TextView tvPointName = (TextView) convertView.findViewById(R.id.tvPointName_traffictransfer_detail_point);
			TextView tvPointAddress = (TextView) convertView.findViewById(R.id.tvPointAddress_traffictransfer_detail_point);

			tvPointName.setText(getPoi(position).name);
			tvPointAddress.setText("地址:" + getPoi(position).address);

			return convertView;
		}
	}

	final void showPointChoice(List<MKPoiInfo> points, boolean forStart) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		if (forStart) {
			builder.setTitle("您要找的起点是：");
		} else {
			builder.setTitle("您要找的终点是：");
		}
		pointAdapter = new TransferPointAdapter(points);

		// -1 leaves no row checked when the dialog opens.
		builder.setSingleChoiceItems(pointAdapter, -1, new TransferItemClickListener(this, forStart));
		builder.create().show();
	}

	final boolean isAmbiguous(List<MKPoiInfo> listPoi, String pointText, boolean forStart) {
		// The result starts as true and is turned false by any of the cases below; the
		// do-while(false) only lets break skip the remaining checks.
		boolean result = true;
		do {
			if (pointText == null) {
				// A null text leaves the result true.
				break;
			}

			//...已经从候选列表中选择了,则直接查询
			if (forStart) {
				// The origin counts as settled when a GeoPoint tag is set and the text still
				// equals the name saved in originText.
				if (originInput.getTag() != null && pointText.equals(originText)) {
					result = false;
					break;
				}
			} else {
				if (terminusInput.getTag() != null && pointText.equals(terminusText)) {
					result = false;
					break;
				}
			}

			//...没有候选地点时不弹出列表
			if (listPoi == null || listPoi.isEmpty()) {
				result = false;
			}
			//...候选地点仅1个，并且与输入相同时，不弹出列表
			else if (listPoi.size() == 1 && pointText.equals(listPoi.get(0).name)) {
				result = false;
			}
		} while (false);

		return result;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.traffictransfer_transfer, null);
		layout.findViewById(R.id.btnSearch_Transfer).setOnClickListener(this);
		originInput = (EditText) layout.findViewById(R.id.etOrigin_transfer);
		terminusInput = (EditText) layout.findViewById(R.id.etTerminus_transfer);

		return layout;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.btnSearch_Transfer) {
			// 起点
			String origin = originInput.getText().toString().trim();
			// 终点
			String terminus = terminusInput.getText().toString().trim();

			if (WicityApplication.getInstance_2() != null) {
				//...保存关键字
				WicityApplication.getInstance_2().saveValue("history_input_origin", origin);
				WicityApplication.getInstance_2().saveValue("history_input_terminus", terminus);
			}

			if ("".equals(origin)) {
				originInput.requestFocus();
				Toast.makeText(getActivity(), R.string.traffictransfer_input_origin_please, Toast.LENGTH_SHORT).show();
				return;
			}

			if ("".equals(terminus)) {
				terminusInput.requestFocus();
				Toast.makeText(getActivity(), R.string.traffictransfer_input_terminus_please, Toast.LENGTH_SHORT).show();
				return;
			}

			//...文本被修改过，需要重新检索
			if (originText != null && !originText.equals(origin)) {
				// Clearing the tag drops the stored coordinates, so the edited text is searched by
				// name and isAmbiguous no longer treats it as settled.
				originInput.setTag(null);
			}
			if (terminusText != null && !terminusText.equals(terminus)) {
				terminusInput.setTag(null);
			}

			// Without an application instance, or when isKeyRight is false, no search runs and
			// 5378 is sent with arg1 0.
			if (WicityApplication.getInstance_2() != null && WicityApplication.getInstance_2().isKeyRight()) {
				try {
					//...已选定候选地点时直接通过经纬度坐标查询
					MKPlanNode start = new MKPlanNode();
					if (originInput.getTag() != null) {
						// The tag is read as a GeoPoint, and its coordinates replace the typed
						// name for this node.
						start.pt = (GeoPoint) originInput.getTag();
						Log.i("TransferFragment", "起点：" + start.pt);
					} else {
						start.name = origin;
						Log.i("TransferFragment", "起点：" + origin);
					}

					MKPlanNode end = new MKPlanNode();
					if (terminusInput.getTag() != null) {
						end.pt = (GeoPoint) terminusInput.getTag();
						Log.i("TransferFragment", "终点：" + end.pt);
					} else {
						end.name = terminus;
						Log.i("TransferFragment", "终点：" + terminus);
					}

					String city = WicityApplication.getInstance_2().getLocalCity();
					MKSearch mkSearch = WicityApplication.getInstance_2().getMKSearch();

					// 设置路线搜索策略
					mkSearch.setTransitPolicy(4);

					// The listener is registered before transitSearch, so the result reaches a
					// TransitRouteListener holding the typed names.
					WicityApplication.getInstance_2().setCallBackListener(
							TISearchListener.CallBackMehod.GetTransitRoute,
							new TransitRouteListener(this, origin, terminus), null);
					// -1 means the request was not sent; any other return opens the progress
					// dialog through 5376.
					if (mkSearch.transitSearch(city, start, end) == -1) {
						handler.sendEmptyMessage(5378);
						// 未进行查询
						Log.i("TransferFragment", "未进行查询");
					} else {
						handler.sendEmptyMessage(5376);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(5378);
					Log.i("TransferFragment", "异常啦：" + e.getMessage());
				}
			} else {
				handler.sendEmptyMessage(5378);
				Log.i("TransferFragment", "查询失败");
			}
		}
	}
}
