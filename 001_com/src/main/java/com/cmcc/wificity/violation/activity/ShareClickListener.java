/*
 * Builds a plain-text summary of the violation shown in CarDetailActivity from its text views and
 * passes it to the system share chooser. Each field is a label followed by the view's text and a
 * ";" separator, and the last field, the location, has no separator after it.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

/**
 * 分享
 */
final class ShareClickListener implements View.OnClickListener {
    final CarDetailActivity activity;

    ShareClickListener(CarDetailActivity carDetailActivity) {
        activity = carDetailActivity;
    }

    @Override
    public void onClick(View view) {
        StringBuffer buffer = new StringBuffer();
        // The plate label ends with a fixed prefix character, so the plate text is appended right
        // after it.
        buffer.append("车牌:渝");
        String plateNumber = activity.plateNumberText.getText().toString();
        buffer.append(plateNumber + ";");
        buffer.append("违法编号:");
        String code = activity.violationCodeText.getText().toString();
        buffer.append(code + ";");
        // The payment-status field is left out only when hisFlag is "1"; any other value, null
        // included, keeps it in.
        if (!"1".equals(activity.hisFlag)) {
            buffer.append("缴费状态:");
            String status = activity.payStatusText.getText().toString();
            buffer.append(status + ";");
        }
        buffer.append("计分值:");
        String score = activity.scoreText.getText().toString();
        buffer.append(score + ";");
        buffer.append("罚款金额:");
        String fine = activity.fineText.getText().toString();
        buffer.append(fine + ";");
        buffer.append("违法时间:");
        String time = activity.timeText.getText().toString();
        buffer.append(time + ";");
        buffer.append("违法行为:");
        String action = activity.actionText.getText().toString();
        buffer.append(action + ";");
        buffer.append("违法地段:");
        String location = activity.locationText.getText().toString();
        buffer.append(location);
        // An ACTION_SEND intent of type text/plain can be handled by any app that accepts shared
        // text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, buffer.toString());
        // createChooser shows the app picker on every share rather than reusing a default app.
        activity.startActivity(Intent.createChooser(intent, "分享方式"));
    }
}
