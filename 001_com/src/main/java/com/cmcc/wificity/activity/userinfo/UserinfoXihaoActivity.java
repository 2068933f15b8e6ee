/*
 * Lets the user pick preferences from the userinfo_xihao string array shown in a grid, and returns
 * the choice to the caller. The preselected entries arrive as a comma-separated XIHAOS extra. Each
 * array entry becomes an AreaBean with state 1 if it was preselected, and its name is copied into
 * selectedNames at the same index. updateSelection flips one entry. saveSelection joins the chosen
 * names with commas into the LIKE result extra.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.activity.userinfo.adapter.AreaGridAdapter;
import com.cmcc.wificity.zkongqizhiliang.bean.AreaBean;

public class UserinfoXihaoActivity extends Activity {
    private TextView titleView;
    GridView gridView;
    AreaBean[] areas;
    AreaGridAdapter adapter;
    private String[] selectedXihaos;
    /**
     * selectedNames is indexed like the string array, with "" meaning not chosen. Its fixed length
     * of 8 means a preselected entry past index 7 would throw ArrayIndexOutOfBoundsException.
     */
    String[] selectedNames = {"","","","","","","",""};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, so it comes first here.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kqzl_area_gridview);
        TextView backButton = (TextView) findViewById(R.id.title_name);
        backButton.setText("喜好选择");
        ImageButton _backBtn = (ImageButton) findViewById(R.id.btn_back);
        _backBtn.setOnClickListener(new XihaoClickListener(this));
        // For example, "A,B" gives {"A","B"} and "A" gives {"A"}. Null or "" leaves selectedXihaos
        // null, so nothing starts selected.
        String like = getIntent().getStringExtra("XIHAOS");
        if (null != like) {
            try {
                if (like.indexOf(",") != -1) {
                    selectedXihaos = like.split(",");
                } else {
                    if (!like.equals("")) {
                        selectedXihaos = new String[]{like};
                    }
                }
            } catch (Exception e) {
            }
        }
        // 初始化被选中的喜好
        String[] selectXihaos = getResources().getStringArray(R.array.userinfo_xihao);
        areas = new AreaBean[selectXihaos.length];
        for (int i = 0; i < selectXihaos.length; i++) {
            AreaBean areaBean = new AreaBean();
            areaBean.setArea_state(0);
            // The inner loop stops at the first match. With entries {"A","B"} and a selection of
            // {"B"}, A ends with state 0 and B with state 1.
            if (selectedXihaos != null && selectedXihaos.length > 0) {
                for (int j = 0; j < selectedXihaos.length; j++) {
                    if (selectXihaos[i].equals(selectedXihaos[j])) {
                        areaBean.setArea_state(1);
                        break;
                    } else {
                        areaBean.setArea_state(0);
                    }
                }
            }
            areaBean.setAreaName(selectXihaos[i]);
            // Only chosen names are copied. Every other slot keeps its initial "".
            if (areaBean.getArea_state() == 1) {
                selectedNames[i] = areaBean.getAreaName();
            }
            areas[i] = areaBean;
        }
        titleView = (TextView) findViewById(R.id.area_title);
        titleView.setVisibility(View.GONE);
        gridView = (GridView) findViewById(R.id.area_gridview);
        adapter = new AreaGridAdapter(this, 0, areas);// 为GridView装入数据
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new XihaoItemClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        boolean onKey = false;
        // The back key is consumed and always goes through saveSelection, so the caller gets the
        // LIKE result instead of a plain finish.
        if ((KeyEvent.KEYCODE_BACK == keyCode)) {        // 屏蔽物理返回键
            onKey = true;
            saveSelection();
        } else {
            onKey = super.onKeyDown(keyCode, event);
        }
        return onKey;
    }

    /**
     * For example, names {"A","","C",...} build "A,C,", and the trailing comma is cut off to give
     * "A,C". If nothing is chosen the result is "", and RESULT_OK is still set.
     */
    final void saveSelection() {
        String like = "";
        for (int i = 0; i < selectedNames.length; i++) {
            if (selectedNames[i] != null && !selectedNames[i].equals("")) {
                like += selectedNames[i] + ",";
            }
        }
        if (like != null && !like.equals("")) {
            like = like.substring(0, like.lastIndexOf(","));
        }
        Intent intent = new Intent();
        intent.putExtra("LIKE", like);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 切换指定位置的喜好选中状态并刷新表格
    static void updateSelection(UserinfoXihaoActivity activity, AreaBean areaBean, int position) {
        // Selecting an entry stores its name at position; deselecting stores "" so saveSelection
        // skips it. position must be valid for both areas and selectedNames.
        if (areaBean.getArea_state() == 0) {
            activity.selectedNames[position] = areaBean.getAreaName();
            areaBean.setArea_state(1);
        } else {
            activity.selectedNames[position] = "";
            areaBean.setArea_state(0);
        }
        activity.areas[position] = areaBean;
        // The grid is refreshed by building a new adapter and setting it again, not by notifying
        // the old one.
        activity.adapter = new AreaGridAdapter(activity, 0, activity.areas);
        activity.gridView.setAdapter(activity.adapter);
    }
}
