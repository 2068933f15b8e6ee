/*
 * Line search screen: the tab group switches busSearch, restores the last input saved for that
 * mode and slides a marker image under the checked tab. onClick saves the input, registers a
 * PoiSearchCallback and starts a city POI search for the line name. That callback and
 * BusLineCallback2 then read busSearch and use lineIndex as a shared cursor while fetching each
 * line's details. Messages go through a TrouteSearchHandler created at construction.
 */
package com.obvalin.wifitraffic.transfer;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.baidu.mapapi.search.MKSearch;
import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.obvalin.wifitraffic.transfer.common.TISearchListener;

public final class TrouteSearchFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup tabGroup;
    private ImageView tabSignImage;
    private EditText lineInput;

    /**
     * X position in pixels where the last marker animation ended; the next animation starts from
     * here.
     */
    private float signOffset = 0;
    private int screenWidth;

    /**
     * True when the bus tab is checked; PoiSearchCallback reads it to choose which POI type to
     * keep.
     */
    boolean busSearch;
    ProgressDialog progressDialog;
    /**
     * Index of the POI whose line details are being fetched; PoiSearchCallback resets it and
     * BusLineCallback2 advances it.
     */
    int lineIndex = 0;

    public TrouteSearchFragment() {
        super();
    }

    @SuppressLint("InflateParams") @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.traffictransfer_troute, null);

        rootView.findViewById(R.id.btnSearch_troute).setOnClickListener(this);

        this.tabGroup = (RadioGroup)rootView.findViewById(R.id.rgTab_troute);
        this.tabGroup.setOnCheckedChangeListener(this);

        this.tabSignImage = (ImageView)rootView.findViewById(R.id.imgTabSign_troute);


        // 获取屏幕分辩率信息
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenWidth = dm.widthPixels;

        // 初始化标签标志图片的宽度
        int length = this.screenWidth
                / (this.tabGroup.getChildCount()/2 + 1);
        android.view.ViewGroup.LayoutParams params = this.tabSignImage
                .getLayoutParams();
        params.width = length;
        this.tabSignImage.setLayoutParams(params);

        this.lineInput = (EditText)rootView.findViewById(R.id.etLine_troute);

        return rootView;
    }


    private void moveTabSign(int index) {
        float from = signOffset;
        // Uses the same divisor as the marker width, multiplying before dividing in int
        // arithmetic; index 1 on a 1080-pixel screen with 2 slots gives 540.
        float to = screenWidth * index / (tabGroup.getChildCount()/2 + 1);

        TranslateAnimation animation = new TranslateAnimation(from, to, 0, 0);
        // The image stays drawn at the end position while its layout does not move, which is why
        // signOffset tracks the position.
        animation.setFillAfter(true);
        animation.setDuration(30);
        tabSignImage.startAnimation(animation);

        signOffset = to;
    }

    final Handler handler = new TrouteSearchHandler(this);


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(group.getId() == R.id.rgTab_troute){
            if (this.tabGroup.getCheckedRadioButtonId()==R.id.rbTabBusSearch_troute) {
                this.busSearch = true;
            } else {
                this.busSearch = false;
            }
            if (WicityApplication.getInstance()!=null) {
                if (busSearch) {
                    this.lineInput.setText(WicityApplication.getInstance().getValue("history_input_troute_bus"));
                }else {
                    this.lineInput.setText(WicityApplication.getInstance().getValue("history_input_troute_track"));
                }
                // Puts the cursor at the end of the restored text.
                this.lineInput.setSelection(this.lineInput.length());
            }
            // Only the two known tab ids move the marker; any other id leaves it in place.
            if(checkedId == R.id.rbTabBusSearch_troute){
                moveTabSign(0);
            }else if(checkedId == R.id.rbTabLightRail_troute){
                moveTabSign(1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSearch_troute) {
            final String lineNameInput = this.lineInput.getText().toString().trim();
            // busSearch is read again from the checked button, so a search works even if
            // onCheckedChanged never ran.
            if (this.tabGroup.getCheckedRadioButtonId()==R.id.rbTabBusSearch_troute) {
                this.busSearch = true;
            } else {
                this.busSearch = false;
            }

            String logStr = "是否公交查询：" + this.busSearch;

            if (WicityApplication.getInstance()!=null) {
                if (busSearch) {
                    // Each mode keeps its own history key, which onCheckedChanged reads back.
                    WicityApplication.getInstance().saveValue("history_input_troute_bus", lineNameInput);
                }else {
                    WicityApplication.getInstance().saveValue("history_input_troute_track", lineNameInput);
                }
            }

            if("".equals(lineNameInput)){
                this.lineInput.requestFocus();
                Toast.makeText(getActivity(), R.string.traffictransfer_input_troute_name_please, Toast.LENGTH_SHORT).show();
            }else {
                if (WicityApplication.getInstance() != null && WicityApplication.getInstance().isKeyRight()) {
                    try {
                        String city = WicityApplication.getInstance().getLocalCity();
                        MKSearch mKSearch = WicityApplication.getInstance().getMKSearch();

                        // Registered before poiSearchInCity so the callback is in place when the
                        // result arrives.
                        WicityApplication.getInstance().setCallBackListener(TISearchListener.CallBackMehod.GetPoi, new PoiSearchCallback(this, mKSearch, city), null);

                        String lineInputTrue;
                        // Outside bus mode, "号" is appended when missing: "3" becomes "3号", while
                        // "3号线" stays as typed.
                        if(!busSearch && lineNameInput.indexOf("号") == -1){
                            lineInputTrue = lineNameInput + "号";
                        } else {
                            lineInputTrue = lineNameInput;
                        }

                        // -1 is reported as an error at once; otherwise 5376 is sent, and the
                        // result arrives in PoiSearchCallback.
                        if(mKSearch.poiSearchInCity(city, lineInputTrue) == -1){
                            handler.sendEmptyMessage(5378);
                        }else {
                            handler.sendEmptyMessage(5376);
                        }
                    } catch (Exception e) {
                        // 出现异常
                        e.printStackTrace();
                        handler.sendEmptyMessage(5378);
                    }
                } else {
                    handler.sendEmptyMessage(5376);
                }
            }
        }
    }
}
