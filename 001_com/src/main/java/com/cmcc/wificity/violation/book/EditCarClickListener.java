package com.cmcc.wificity.violation.book;

import android.content.Intent;
import android.view.View;

import com.cmcc.wificity.violation.activity.CarAddActivity;
import com.cmcc.wificity.weizhangchaxun.bean.BasicInfoBean;

/** A car row's picture: opens the car's edit screen (flag "0") with the row's car. */
final class EditCarClickListener implements View.OnClickListener {

    EditCarClickListener(ViolationCarFragment.CarInfoAdapter adapter, BasicInfoBean car) {
        this.adapter = adapter;
        this.car = car;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.getContext(), CarAddActivity.class);
        intent.putExtra("bean", car);
        intent.putExtra("flag", "0");
        adapter.getContext().startActivity(intent);
    }

    final ViolationCarFragment.CarInfoAdapter adapter;
    final BasicInfoBean car;
}
