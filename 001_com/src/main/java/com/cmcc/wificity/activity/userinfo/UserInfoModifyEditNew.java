/*
 * Single-line text editor opened with a "TYPE" code and an optional "sign" value. The title is set
 * from the type, existing text of up to 25 characters is prefilled, and the counter shows the
 * characters left. EditSaveClickListener and TextLimitWatcher get this activity to save and to
 * enforce the limit.
 */
package com.cmcc.wificity.activity.userinfo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cmcc.wificity.R;

/**
 * 编辑页
 *
 */
public class UserInfoModifyEditNew extends Activity {
	
	
	EditText editText;
	TextView leftWordCountText;
	private ImageButton saveButton;
	
	private String signText;
	String type;

	int maxSignLength = 25;
	
	String inputText;

    private TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.user_info_modify_edit);
        type = getIntent().getStringExtra("TYPE");
        signText = getIntent().getStringExtra("sign");
        titleText = (TextView)findViewById(R.id.title_name);
        // TYPE must be present, since equals is called on it; "2" matches no branch and keeps the
        // layout's own title.
        if(type.equals("0")){
            titleText.setText(getString(R.string.userinfo_sign_edit));
            
        }else if(type.equals("1")){
            titleText.setText(getString(R.string.userinfo_like_edit));
        }
        editText = (EditText)this.findViewById(R.id.modify_edit);
        String signTextLeftWordCountValue = "25";
        // Text over 25 characters is not shown, and the counter stays at "25"; ten characters
        // gives "15".
        if(signText != null && !"".equals(signText) && signText.length() <= maxSignLength){
        	editText.setText(signText);
        	editText.setSelection(signText.length());
        	signTextLeftWordCountValue = (maxSignLength - signText.length()) + "";
        }
        leftWordCountText = (TextView) this.findViewById(R.id.left_word);
        leftWordCountText.setText(signTextLeftWordCountValue);
        saveButton = (ImageButton) this.findViewById(R.id.right_btn);
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setBackgroundResource(R.drawable.btn_save_selector);
        saveButton.setOnClickListener(new EditSaveClickListener(this));
        editText.addTextChangedListener(new TextLimitWatcher(this));

    }

}
