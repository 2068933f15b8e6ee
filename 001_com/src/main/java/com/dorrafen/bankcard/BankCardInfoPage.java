/*
 * Collects the cardholder's name and ID number, plus expiry and CVN2 for a credit card, checks
 * them on submit and sends one of two requests. The bound card comes from the shared app store
 * under "current_bindBank". When app's "1" entry is "2" the page sends resetMPayPwd; any other
 * value sends validateBankCard. Before sending, it writes the swapped expiry and the CVN2 into the
 * app store, and in the reset flow also the ID number and name, and PayPasswordPage later reads
 * these.
 */
package com.dorrafen.bankcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cmcc.wificity.R;
import com.dorrafen.drawable.DrawableFactory;
import com.dorrafen.flow.PageFactory;
import com.dorrafen.flow.PageView;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.payplugin.res.ResLoader;
import com.dorrafen.micropay.sdk.bean.CardBindInfo;
import com.dorrafen.micropay.util.ClearButtonWatcher;
import com.dorrafen.micropay.util.SdkClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardInfoPage extends PageView {
    private View submitView;
    /**
     * Card to validate, read from the app store in onInit. onClick reads its cardType, account
     * number, mobile number and bank code, so onInit must run first.
     */
    private CardBindInfo bindCard;
    private EditText nameInput;
    private EditText idInput;
    private EditText expiryInput;
    private EditText cvvInput;

    private Button clearNameButton;
    private Button clearIdButton;
    private Button clearExpiryButton;
    private Button clearCvvButton;

    public BankCardInfoPage(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected final Object getContent() {
        return ResLoader.getLayout(R.drawable.aa_btn_right_ok_selected);
    }

    /**
     * Both API ids are handled the same way. EXECUTE_SUCCESS in resultCode opens page 17, and
     * anything else shows resultMessage as a toast. Only status 200 with no error is inspected.
     */
    @Override
    public final void onResponse(int status, String apiId, JSONObject data, Throwable err) {

        if ((status == 200) && (err == null)) {
            if ("validateBankCard".equals(apiId)) {

                try {
                    boolean success = "EXECUTE_SUCCESS".equals(data
                            .get("resultCode"));
                    if (success) {

                        PageFactory.openPage(activity, 17);
                    } else {
                        this.showToast(data.getString("resultMessage"));
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    // Recording the parse failure in err keeps the base onResponse from running
                    // for this response.
                    err = e1;
                }
            } else if ("resetMPayPwd".equals(apiId)) {

                try {
                    boolean success = "EXECUTE_SUCCESS".equals(data
                            .get("resultCode"));
                    if (success) {
                        PageFactory.openPage(activity, 17);
                    } else {
                        this.showToast(data.getString("resultMessage"));
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    err = e1;
                }
            }

        }

        // Any error, from the transport or from JSON parsing above, stops here. Everything else,
        // non-200 replies included, goes to the base handler.
        if (err == null)
            super.onResponse(status, apiId, data, err);
    }

    @Override
    protected final void onInit() {
        super.onInit();

        this.submitView = this.findViewById(R.color.ad_gprs_use_color);
        this.nameInput = (EditText) this.findViewById(R.color.shake_message);
        this.idInput = (EditText) this.findViewById(R.color.guide);
        this.expiryInput = (EditText) this.findViewById(R.color.aa_text_color);
        this.cvvInput = (EditText) this.findViewById(R.color.ad_name_color);
        this.submitView.setOnClickListener(this);
        int colorPrimary = ResLoader.getColor(R.layout.aa_vote_img_item);
        this.submitView.setBackgroundDrawable(DrawableFactory.createBackground(1,
                ResLoader.getDim(R.anim.predetermine_fragment_in_left), colorPrimary, colorPrimary, null));

        // The check below dereferences bindCard.cardType and calls equals on app.get("1"), so both
        // entries must be in the app store before this page opens.
        this.bindCard = (CardBindInfo) app.get("current_bindBank");
        // Hidden for debit cards and in the reset flow. onClick requires expiry and CVN2
        // only for CREDIT_CARD outside the reset flow.
        if ((app.get("1").equals("2")) || "DEBIT_CARD".equals(bindCard.cardType))//屏蔽添加银行卡时输入有效期与CVN2模块
            (this.findViewById(R.color.main_font_color)).setVisibility(View.GONE);

        this.findViewById(R.color.aa_search_bg_color).setOnClickListener(this);

        this.submitView.setEnabled(true);

        clearNameButton = (Button) this.findViewById(R.color.ad_indicator);
        clearIdButton = (Button) this.findViewById(R.color.dialog_titlebg);
        clearExpiryButton = (Button) this.findViewById(R.color.ad_title_color);
        clearCvvButton = (Button) this.findViewById(R.color.ad_content_color);
        // Each watcher is paired with its field's clear button. The clear buttons route back to
        // onClick, which empties the matching field and focuses it.
        nameInput.addTextChangedListener(new ClearButtonWatcher(nameInput, clearNameButton));
        idInput.addTextChangedListener(new ClearButtonWatcher(idInput, clearIdButton));
        expiryInput.addTextChangedListener(new ClearButtonWatcher(expiryInput, clearExpiryButton));
        cvvInput.addTextChangedListener(new ClearButtonWatcher(cvvInput, clearCvvButton));
        clearNameButton.setOnClickListener(this);
        clearIdButton.setOnClickListener(this);
        clearExpiryButton.setOnClickListener(this);
        clearCvvButton.setOnClickListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Name and ID number must be non-blank after trimming. Each failed check shows a toast and
        // returns without sending.
        if (id == R.color.ad_gprs_use_color) {
            String name = (this.nameInput.getText().toString());
            String certNo = (this.idInput.getText().toString());
            if (name.trim().length() == 0) {
                this.showToast("请输入真实姓名");
                return;
            }
            if (certNo.trim().length() == 0) {
                this.showToast("请输入身份证号码");
                return;
            }
            // Only credit cards outside the reset flow must supply expiry and CVN2. Other cases
            // pass whatever was typed, which may be empty.
            if ("CREDIT_CARD".equals(bindCard.cardType) && !app.get("1").equals("2")) {
                if ((this.expiryInput.getText().toString().trim().length() == 0)) {
                    this.showToast("请输入信用卡有效期");
                    return;
                }
                if ((this.cvvInput.getText().toString().trim().length() == 0)) {
                    this.showToast("请输入信用卡cvn2");
                    return;
                }
                // Length checks use the untrimmed text, so " 1225" with a leading space passes the
                // blank check above but fails here as five characters. CVN2 must be 3 or 4
                // characters.
                if (this.expiryInput.getText().toString().length() != 4) {
                    this.showToast("请填写4位有效期");
                    return;
                }
                if (this.cvvInput.getText().toString().length() != 3 && this.cvvInput.getText().toString().length() != 4) {
                    this.showToast("请填写3位或者4位cvn2");
                    return;
                }
            }

            // Read again from the view and trimmed. For a credit card outside the reset flow this
            // is the four-character value checked above.
            String expiry = (((EditText) this.findViewById(R.color.aa_text_color)).getText().toString().trim());

            // 有效期由 MMYY 调整为 YYMM
            if (expiry != null && expiry.length() > 0) {
                // For "1225" (MMYY), s1 is "25" and s2 is "12", giving "2512".
                String s1 = expiry.substring(2);
                String s2 = expiry.substring(0, 2);

                expiry = s1 + s2;
            }
            // Stored for PayPasswordPage, which passes validDate and cvv2 to mobilePay. cvv2 is
            // stored untrimmed while expiry is trimmed.
            app.put("validDate", expiry);
            app.put("cvv2", this.cvvInput.getText().toString());

            try {

                // The same expiry and CVN2 also go straight into validateBankCard. The reset flow
                // sends neither and instead stores certNo and userName for PayPasswordPage's own
                // resetMPayPwd call.
                if (!app.get("1").equals("2")) {
                    this.postRequest(SdkClient.validateBankCard(this.bindCard.bankAccountNo,
                            certNo, name, this.bindCard.cardType, this.bindCard.mobileNo, this.cvvInput
                                    .getText().toString(), expiry, this.bindCard.bankCode));
                } else {
                    app.put("certNo", certNo);
                    app.put("userName", name);
                    this.postRequest(SdkClient.resetMPayPwd(app.get("userId").toString(),
                            certNo, name, "abcdef", ""));
                }
            } catch (Exception e) {
                // Any exception while building or posting the request is only printed, and the
                // user sees no toast.
                e.printStackTrace();
            }

        } else if (id == R.color.aa_search_bg_color) {
            // The view wired in onInit as the back control goes through the base class's back
            // handling, the same path onBackPressed takes.
            super.onBackPressed();
        } else if (id == R.color.ad_indicator) {
            this.nameInput.setText("");
            this.nameInput.requestFocus();
        } else if (id == R.color.dialog_titlebg) {
            this.idInput.setText("");
            this.idInput.requestFocus();
        } else if (id == R.color.ad_title_color) {
            this.expiryInput.setText("");
            this.expiryInput.requestFocus();
        } else if (id == R.color.ad_content_color) {
            this.cvvInput.setText("");
            this.cvvInput.requestFocus();
        }
    }
}
