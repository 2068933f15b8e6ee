/*
 * Builds a plain-text summary of the violation shown in the detail activity and hands it to the
 * system share chooser. The text is a run of label:value pairs separated by semicolons, read from
 * the activity's text views at the moment of the click.
 */
package com.cmcc.wificity.violation.activity;

import android.content.Intent;
import android.view.View;

/*
** 分享事件监听
 */
final class CarDetailShareListener implements View.OnClickListener {

    final CarDetailActivity activity;

    CarDetailShareListener(CarDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public final void onClick(View v) {
        StringBuffer tempBuffer = new StringBuffer();
        tempBuffer.append("车牌:");
        // A fixed prefix character goes in front of the plate text read from the view.
        tempBuffer.append("渝");
        tempBuffer.append(activity.plateNumberText.getText()
                .toString() + ";");

        tempBuffer.append("违法编号:");
        tempBuffer.append(activity.wfbhText.getText().toString() + ";");

        // Payment status is left out when hisFlag is "1". Any other value, including null, keeps
        // it in.
        if (!"1".equals(activity.hisFlag)) {
            tempBuffer.append("缴费状态:");
            tempBuffer.append(activity.jkbzText.getText().toString()
                    + ";");
        }

        tempBuffer.append("计分值:");
        tempBuffer.append(activity.jfzText.getText().toString() + ";");
        tempBuffer.append("罚款金额:");
        tempBuffer.append(activity.fkjeText.getText().toString() + ";");
        tempBuffer.append("违法时间:");
        tempBuffer
                .append(activity.wfsjText.getText().toString() + ";");
        tempBuffer.append("违法行为:");
        tempBuffer.append(activity.wfxwmcText.getText().toString()
                + ";");
        tempBuffer.append("违法地段:");
        // The last field has no trailing semicolon, so the text ends with the location value.
        tempBuffer.append(activity.wfddText.getText().toString());
        
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain"); // 纯文本
        intent.putExtra(Intent.EXTRA_TEXT, tempBuffer.toString());
        // The chooser asks the user to pick a share target on every click, under the chooser
        // title.
        activity.startActivity(Intent.createChooser(intent, "分享方式"));
    }
}
