/*
 * Shows one letter chosen by the letterid intent extra, and the type extra decides whether the
 * sender or the recipient is displayed. onCreate sets the title and reply visibility from type,
 * shows a progress dialog and posts a JSON request whose response goes to LetterDetailParser's
 * callback. The static showLetter and dismissProgress then act on the activity passed in, through
 * the views and dialog held in its package-visible fields.
 */
package com.obvalin.universitycommunity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.obvalin.universitycommunity.common.ImageHelper;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.InternalLetter;
import com.obvalin.universitycommunity.request.LetterDetailParser;
import com.obvalin.universitycommunity.util.EmoticonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InternalLetterDetailActivity extends UcActivity
{

    Context context;
    ImageView headIcon;
    TextView titleView;
    TextView timeView;
    TextView contentView;
    TextView replyView;
    LetterDetailParser loader;
    ProgressDialog progressDialog;
    
    /**
     * 站内信详情ID
     */
    private String letterId = "";
    
    /**
     * Defaults to type 1 when the launching intent carries no type extra.
     */
    int type = InternalLetterActivity.TYPE_COLLECT;
    private UcConnect.ResponseCallback callback = new InternalLetterDetailResponseListener(this);

    /**
     * Static so the response listener can fill the screen; the views it uses exist only after
     * onCreate has looked them up. Type 1 shows the creator; any other type shows the consignee
     * with a label chosen by tag.
     */
    static void showLetter(InternalLetterDetailActivity activity, InternalLetter letter)
    {
        if (activity.type == InternalLetterActivity.TYPE_COLLECT)
        {
            activity.titleView.setText(Html.fromHtml("<font color='#3895D7'>" + letter.creatorname));
            ImageHelper.displayLinkedImage(activity.context, activity.headIcon, letter.creatorimg,
                    letter.creatorid);
        }
        else
        {
            // Tag "1" selects the first label and any other value the second, matching the list
            // rows' rule.
            String replyFlag = "1".equals(letter.tag) ? "回复" : "发给";
            activity.titleView.setText(Html.fromHtml(replyFlag
                    + "：<font color='#3895D7'>" + letter.consigneename));
            ImageHelper.displayLinkedImage(activity.context, activity.headIcon, letter.consigneeimg,
                    letter.consigneeid);
        }
        activity.timeView.setText(letter.createtime);
        activity.contentView.setText(EmoticonUtil.buildEmoticonText(activity.context, letter.content));
        // The reply listener is bound to this letter, and the click only matters when replyView is
        // visible, which onCreate allows for type 1 only.
        activity.replyView.setOnClickListener(new InternalLetterReplyClickListener(activity, letter));
    }

    static void dismissProgress(InternalLetterDetailActivity activity)
    {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
        {
            activity.progressDialog.dismiss();
        }
    }

    public void back(View v)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.uc_internal_letter_detail);

        this.loader = new LetterDetailParser(this.callback);

        this.letterId = getIntent().getStringExtra("letterid");
        type = getIntent().getIntExtra("type", InternalLetterActivity.TYPE_COLLECT);
        
        this.titleView = ((TextView) findViewById(R.id.tvTitle_uc_internal_letter_detail));
        this.timeView = ((TextView) findViewById(R.id.tvTime_uc_internal_letter_detail));
        this.contentView = ((TextView) findViewById(R.id.tvContent_uc_internal_letter_detail));
        this.replyView = ((TextView) findViewById(R.id.tvReply_uc_internal_letter_detail));
        this.headIcon = ((ImageView) findViewById(R.id.ivHead_uc_internal_letter_detail));
        
        String name = "";
        // Reply is offered only for type 1; the other type hides it, and the screen title changes
        // with the type.
        if (type==InternalLetterActivity.TYPE_COLLECT) {
            replyView.setVisibility(View.VISIBLE);
            name = "收件箱";
        }
        else {
            replyView.setVisibility(View.GONE);
            name = "发件箱";
        }
        
        ((TextView) findViewById(R.id.tvTitle_uc_commontitle)).setText(name);
        
        String waitMsg = getString(R.string.uc_wait);
        if (this.progressDialog == null)
            this.progressDialog = ProgressDialog.show(this.context, null, waitMsg);
        else {
            this.progressDialog.setTitle(null);
            this.progressDialog.setMessage(waitMsg);
            this.progressDialog.show();
        }
        try
        {
            // The body is
            // {"method":"loadstationlettersById","appCode":"CAMPUS","param":{"lettersid":<id>}},
            // with the id taken from the intent.
            JSONObject object = new JSONObject();
            object.put("method", "loadstationlettersById");
            object.put("appCode", "CAMPUS");
            JSONObject param = new JSONObject();
            param.put("lettersid", this.letterId);
            object.put("param", param);
            Map<String, String> map = new HashMap<String, String>();
            // The JSON is sent as the single form field mobileBean.
            map.put("mobileBean", object.toString());
            // Posted asynchronously; the result reaches the loader's callback, which was built
            // with this activity's listener.
            new UcConnect().request(this.context, "http://203.0.113.10:8010/campus/dispatch.rpc", map, null,
                    UcConnect.HttpMethod.POST, this.loader.callback);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            // If the JSON cannot be built, the callback still runs with null, so the failure path
            // runs instead of the screen being left waiting.
            this.loader.callback.onResult(null);
        }
    }
}
