/*
 * Shows the payment outcome stored in the app store under PAY_RESULT and reports it to the
 * activity as a ResultCodes value. onInit picks texts and a colour for each status, then calls
 * PageUtil.onPayFinished. It then schedules CloseActivityTask to close the activity five seconds
 * later, while the close view and the back key finish it immediately.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.util.PageUtil;
import com.dorrafen.micropay.util.ResultCodes;

public class PayResultPage extends PageView {
    private View closeView;
    private TextView statusText;
    private TextView amountText;
    private TextView resultText;

    public PayResultPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContent() {
        return ResLoader.getLayout(R.drawable.aa_btn_cmt_selector);
    }

    @Override
    protected final void onInit() {
        super.onInit();

        closeView = this.findViewById(R.color.ad_gprs_use_color);
        closeView.setOnClickListener(this);
        statusText = (TextView) this.findViewById(R.color.fast_bg);
        amountText = (TextView) this.findViewById(R.color.faint_yellow);
        resultText = (TextView) this.findViewById(R.color.orange_deep);

        // Pending statuses map to PROCESSING and TRADE_FINISHED to SUCCESS. Every other value,
        // including a missing one, maps to FAILED.
        String wf = (String) app.get("PAY_RESULT");
        // Concatenation accepts any stored type; the amount is shown only for TRADE_FINISHED.
        String payMoney = "" + app.get("PAY_MONEY");

        if ("WAIT_BUYER_PAY".equals(wf) || "DEDUCT_APPLY".equals(wf)
                || "TRADE_PAY".equals(wf) || "WAIT_DEDUCT_NOTIFY".equals(wf)) {
            // These are the same four pending statuses PayPasswordPage keeps polling on. Its
            // WAIT_BUYER_PAY ending after the retry budget runs out also lands here.
            resultText.setText("正在处理...");
            resultText.setTextColor(-14963509);
            statusText.setText("正在处理...");
            statusText.setText("尊敬的用户您好！交易正在处理，请等待");
            this.activity.setResult(ResultCodes.PROCESSING);

        } else if ("DEDUCT_FAIL".equals(wf)) {
            resultText.setText("支付失败");
            resultText.setTextColor(-1553847);
            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);
        } else if ("TRADE_PAY_FAIL".equals(wf)) {

            // Uses the server message saved with TRADE_PAY_FAIL, falling back to a generic failure
            // text when none was stored.
            String result = (String) app.get("PAY_RESULT_MSG");
            if (result == null) {
                result = "支付失败";
            }

            resultText.setText("支付失败");
            resultText.setTextColor(-1553847);

            statusText.setText(result);
            this.activity.setResult(ResultCodes.FAILED);

        } else if ("WAIT_DEPOSIT_BACK_NOTIFY".equals(wf)) {
            resultText.setText("支付失败");
            resultText.setTextColor(-1553847);

            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);
        } else if ("DEPOSIT_BACK_SUCCESS".equals(wf)) {
            resultText.setText("支付失败");
            resultText.setTextColor(-1553847);

            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);
        } else if ("DEPOSIT_BACK_SUCCESS".equals(wf)) {
            resultText.setText("支付失败");
            resultText.setTextColor(-1553847);

            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);
        } else if ("TRADE_FINISHED".equals(wf)) {
            resultText.setText("支付成功");
            // Success uses the same resource colour as the submit buttons on the earlier pages.
            resultText.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));

            statusText.setText("尊敬的用户您好！您已成功支付");
            amountText.setText(payMoney + "元");
            this.activity.setResult(ResultCodes.SUCCESS);

        } else if ("NO_MONEY".equals(wf)) {
            resultText.setText("余额不足");
            resultText.setTextColor(-1553847);

            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);

        } else {
            resultText.setText("未知错误");
            resultText.setTextColor(-1553847);

            statusText.setText("尊敬的用户您好！抱歉，交易处理失败");
            this.activity.setResult(ResultCodes.FAILED);
        }

        PageUtil.onPayFinished();

        // The task runs after 5000 ms even if the user has already closed the page.
        // CloseActivityTask checks isFinishing before finishing again.
        closeView.postDelayed(new CloseActivityTask(this), 5000);
    }

    @Override
    public final void onBackPressed() {
        // Back skips the base handler and finishes the activity, returning the result set in
        // onInit.
        this.activity.finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.color.ad_gprs_use_color) {
            // The close view gives the same immediate finish as back.
            this.activity.finish();
        }
    }
}
