/*
 * Transit transfer search screen: the user enters an origin and a destination, and onClick builds
 * two plan nodes and starts an MKSearch transit search whose result goes to a
 * TransitRouteCallback. Each node uses the GeoPoint stored as its input's tag when one is present,
 * otherwise the typed name. When the search reports ambiguous addresses, handleRouteAddrResult
 * asks isPoiMismatch which candidate list to offer, and showPointChooser shows it through a
 * PoiAdapter. lastOrigin and lastTerminus hold the texts of the last successful search, and
 * together with the tags they let an already chosen point be reused.
 */
package com.obvalin.wifitraffic.transfer;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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
 * 换乘查询界面
 */

public final class TrafficTransferFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Its tag, when set, is used as the start node's GeoPoint; onClick clears it once the text
     * differs from lastOrigin.
     */
    EditText originInput;//起点输入框
    /**
     * Tagged like originInput but for the destination, and compared with lastTerminus.
     */
    EditText terminusInput;//终点输入框


    ProgressDialog progressDialog;
    /**
     * Set only by TransitRouteCallback after a successful search; while it is null, onClick never
     * clears the tag.
     */
    String lastOrigin;
    String lastTerminus;

    /**
     * Destination candidates kept while the origin chooser is open, when both ends were ambiguous;
     * null otherwise.
     */
    List<MKPoiInfo> pois;
    /**
     * Replaced on every showPointChooser call, so it backs the dialog shown last.
     */
    PoiAdapter poiAdapter;



    public TrafficTransferFragment() {
        super();
    }


    /**
     * 处理地址解析结果：起点不明确时先让用户选择起点（终点也不明确时暂存终点候选），
     * 否则在终点不明确时让用户选择终点
     */
    static void handleRouteAddrResult(TrafficTransferFragment fragment, MKRouteAddrResult result) {
        // Cleared first so a destination list from an earlier result is not carried over.
        fragment.pois = null;
        if (fragment.isPoiMismatch(result.mStartPoiList, fragment.originInput.getText().toString().trim(), true)) {
            // The origin is resolved first; an ambiguous destination is only stored in pois here,
            // so just one dialog opens at a time.
            fragment.showPointChooser(result.mStartPoiList, true);
            if (fragment.isPoiMismatch(result.mEndPoiList, fragment.terminusInput.getText().toString().trim(), false)) {
                fragment.pois = result.mEndPoiList;
            }
        } else if (fragment.isPoiMismatch(result.mEndPoiList, fragment.terminusInput.getText().toString().trim(), false)) {
            fragment.showPointChooser(result.mEndPoiList, false);
        } else {
            // Neither end needs a choice, so the address result is reported as an error with arg1
            // 100.
            fragment.handler.obtainMessage(5378, 100, 0).sendToTarget();
        }
    }

    /**
     * 显示终点选择框（flag 不影响结果）
     */
    static void showTerminusChooser(TrafficTransferFragment fragment, List<MKPoiInfo> pois, boolean flag) {
        fragment.showPointChooser(pois, false);
    }


    @SuppressLint("InflateParams") @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.traffictransfer_transfer, null);

        // 查询按钮
        rootView.findViewById(R.id.btnSearch_Transfer)
                .setOnClickListener(this);

        // 起点和终点输入框
        this.originInput = (EditText)rootView.findViewById(R.id.etOrigin_transfer);
        this.terminusInput = (EditText)rootView.findViewById(R.id.etTerminus_transfer);

        return rootView;
    }


    /**
     * 显示起始点或结束点选择框
     */
    final void showPointChooser(List<MKPoiInfo> pois, final  boolean isOrigin) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(
                getActivity());
        if (isOrigin) {
            dialog.setTitle("您要找的起点是：");
        } else {
            dialog.setTitle("您要找的终点是：");
        }
        this.poiAdapter = new PoiAdapter(pois);
        // -1 leaves no item preselected; PoiChoiceListener receives isOrigin so it knows which end
        // the choice is for.
        dialog.setSingleChoiceItems(this.poiAdapter, -1,
                new PoiChoiceListener(this, isOrigin));
        dialog.create().show();
    }



    /**
     * 判断是否起点和终点输入不匹配
     */
    final boolean isPoiMismatch(List<MKPoiInfo> pois, String userInput,
            boolean isForOrigin) {
        // A null input counts as a mismatch; both callers pass trimmed EditText text, which is not
        // null.
        if (userInput == null) {
            return true;
        }

        if (isForOrigin) {
            // The list is checked only when no point is tagged or the text changed since the last
            // successful search; with a tag and unchanged text the result is false and the tagged
            // point is reused.
            if (this.originInput.getTag()==null
                    ||!userInput.equals(this.lastOrigin)) {
                // With no candidates there is nothing to choose, so no dialog is requested.
                if (null == pois || pois.isEmpty()) {
                    // 没有在该城市周边找到起始地
                    return false;
                } else if (pois.size() != 1
                        || !userInput.equals(pois.get(0).name)) {
                    // 有多个起始地存在
                    return true;
                }
            }
        } else {
            if (this.terminusInput.getTag()==null
                    ||!userInput.equals(this.lastTerminus)) {
                if (null == pois || pois.isEmpty()) {
                    // 没有在该城市周边找到目的地
                    return false;
                } else if (pois.size() != 1
                        || !userInput.equals(pois.get(0).name)) {
                    // 有多个目的地存在
                    return true;
                }
            }
        }

        // Example: input "A" with candidates [A] gives false, while [A, B] or [B] gives true.
        return false;
    }


    /**
     * Created in the field initializer, so it exists before onCreateView and any callback can post
     * to it.
     */
    final Handler handler = new TransferSearchHandler(this);

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.btnSearch_Transfer) {
            // 开始查询
            final String originNameInputText = this.originInput
                    .getText().toString().trim();
            final String terminusNameInputText = this.terminusInput
                    .getText().toString().trim();

            // 保存历史输入
            if (WicityApplication.getInstance()!=null) {
                // History is saved before the empty checks, so empty text is stored too.
                WicityApplication.getInstance().saveValue("history_input_origin", originNameInputText);
                WicityApplication.getInstance().saveValue("history_input_terminus", terminusNameInputText);
            }

            // The origin is checked first; with both fields empty only the origin prompt appears.
            if ("".equals(originNameInputText)) {
                originInput.requestFocus();
                Toast.makeText(getActivity(),
                        R.string.traffictransfer_input_origin_please,
                        Toast.LENGTH_SHORT).show();
            } else if ("".equals(terminusNameInputText)) {
                terminusInput.requestFocus();
                Toast.makeText(getActivity(),
                        R.string.traffictransfer_input_terminus_please,
                        Toast.LENGTH_SHORT).show();
            } else {
                // A tag belongs to the text of the last successful search; once the text changes,
                // the tag is dropped and the typed name is searched instead.
                if (lastOrigin!=null
                        &&!lastOrigin.equals(originNameInputText)) {
                    originInput.setTag(null);
                }
                if (lastTerminus!=null
                        &&!lastTerminus.equals(terminusNameInputText)) {
                    terminusInput.setTag(null);
                }

    			// Without the application object or a valid key, no search is made and the error
    			// is sent at once.
    			if(WicityApplication.getInstance()==null||!WicityApplication.getInstance().isKeyRight()){
    				handler.sendEmptyMessage(5378);
    			}else{
    				try {
                        MKPlanNode startNode = new MKPlanNode();
                        if (originInput.getTag() != null) {
                            // The tag must hold a GeoPoint; anything else throws and is handled by
                            // the catch below.
                            startNode.pt = (GeoPoint) originInput.getTag();
                            String logStr = "起点：" + startNode.pt;
                        }else {
                            startNode.name = originNameInputText;
                            String logStr = "起点：" + originNameInputText;
                        }

                        MKPlanNode endNode = new MKPlanNode();
                        if (terminusInput.getTag() != null) {
                            endNode.pt = (GeoPoint) terminusInput.getTag();
                            String logStr = "终点：" + endNode.pt;
                        }else {
                            endNode.name = terminusNameInputText;
                            String logStr = "终点：" + terminusNameInputText;
                        }

                        String city = WicityApplication.getInstance().getLocalCity();
                        MKSearch mKSearch = WicityApplication.getInstance().getMKSearch();

                        mKSearch.setTransitPolicy(4);

                        // Registered before transitSearch so the callback is in place when the
                        // result is delivered; it carries the input texts to record on success.
                        WicityApplication.getInstance().setCallBackListener(TISearchListener.CallBackMehod.GetTransitRoute, new TransitRouteCallback(this, originNameInputText, terminusNameInputText), null);

                        // -1 is reported as an error at once; any other value sends 5376, and the
                        // outcome arrives later in TransitRouteCallback.
                        if(mKSearch.transitSearch(city, startNode, endNode) == -1){
                            handler.sendEmptyMessage(5378);
                        }else {
                            handler.sendEmptyMessage(5376);
                        }
    				} catch (Exception e) {
    					// 出现异常
    					e.printStackTrace();
                        handler.sendEmptyMessage(5378);

                        String logStr = "异常啦：" + e.getMessage();
    				}
    			}
            }
        }
    }


    /**
     * Adapter over the candidate POIs of the chooser dialog; each item id is its position.
     */
    final class PoiAdapter extends BaseAdapter {

        public PoiAdapter(List<MKPoiInfo> pois) {
            super();
            this.pois = pois;
        }

        List<MKPoiInfo> pois;

        public final MKPoiInfo getPoi(int index) {
            return pois.get(index);
        }

        @Override
        public int getCount() {
            // A null list shows as an empty dialog; getPoi itself does not check for null.
            return this.pois == null ? 0 : this.pois.size();
        }

        @Override
        public Object getItem(int position) {
            return getPoi(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

		@SuppressLint("InflateParams") @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in; a recycled row just gets
            // new texts.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.traffictransfer_detail_point, null);
            }
            TextView tvPointName = (TextView) convertView
                    .findViewById(R.id.tvPointName_traffictransfer_detail_point);
            TextView tvPointAddress = (TextView) convertView
                    .findViewById(R.id.tvPointAddress_traffictransfer_detail_point);

            tvPointName.setText(getPoi(position).name);
        	tvPointAddress.setText("地址:"+getPoi(position).address);
            return convertView;
        }

	}

}
