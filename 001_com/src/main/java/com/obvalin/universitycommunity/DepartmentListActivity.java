package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.CustomToast;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.DepartmentInfoObject;
import com.obvalin.universitycommunity.model.ResultPage;
import com.obvalin.universitycommunity.request.DepartmentListRequest;
import com.obvalin.universitycommunity.request.ResponseListener;

import java.util.ArrayList;

/**
 * The departments of the school named by the extras "collegeId" and "collegeName"
 * (queryDepListById); the chosen one is returned as the DepartmentInfoObject extra "data".
 */
public class DepartmentListActivity extends UcActivity implements AdapterView.OnItemClickListener, ResponseListener {

    final ArrayList<DepartmentInfoObject> departments = new ArrayList<DepartmentInfoObject>();
    private ArrayAdapter<String> adapter;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_department_list);
        ((TextView) findViewById(R.id.tvTitle_uc_department_list)).setText(getIntent().getStringExtra("collegeName"));
        findViewById(R.id.imgBack_uc_department_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.listView_uc_department_list);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        progressDialog = ProgressDialog.show(this, null, getString(R.string.uc_wait));
        DepartmentListRequest request = new DepartmentListRequest(getIntent().getStringExtra("collegeId"));
        request.listener = this;
        new UcConnect().requestAsync(this, "http://203.0.113.10:8010/campus/dispatch.rpc", request.params.toMap(), null,
                UcConnect.HttpMethod.POST, request);
    }

    @Override
    public void onResponseComplete(ResultPage page) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (page == null) {
            CustomToast.createToast(this, R.string.uc_connectError, Toast.LENGTH_SHORT).show();
        } else if ("200".equals(page.firstText) && page.dataList != null) {
            departments.clear();
            adapter.clear();
            for (Object item : page.dataList) {
                DepartmentInfoObject department = (DepartmentInfoObject) item;
                departments.add(department);
                adapter.add(department.departmentName);
            }
            if (departments.isEmpty()) {
                CustomToast.createToast(this, R.string.uc_noResult, Toast.LENGTH_SHORT).show();
            }
        } else if (page.secondText != null) {
            CustomToast.createToast(this, page.secondText).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("data", departments.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
