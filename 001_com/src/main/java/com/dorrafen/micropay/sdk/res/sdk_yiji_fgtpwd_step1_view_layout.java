/*
 * Builds, entirely in code, one screen's view tree and returns its root: a title bar with a back
 * button and a centred title, then a scrolling body. The body holds a label row, a one-pixel-style
 * separator, a row pairing a digits-only code field with a button, and a submit block with a
 * full-width button and a centred hint below it. Colours, dimensions and two texts come from
 * ResLoader lookups keyed by R constants, and the other texts are literals. No listeners are
 * attached here, so the caller must find the interactive views by the ids set below and wire their
 * behaviour.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Has no fields, so separate calls to createView share no state and each call returns a new,
 * independent tree.
 */
public class sdk_yiji_fgtpwd_step1_view_layout
{
	/**
	 * Builds the tree bottom-up: each child is configured, then added to its parent with layout
	 * params of the parent's type, and the outermost LinearLayout is returned unattached for the
	 * caller to place.
	 */
	public android.view.View createView(android.content.Context pContxt)
	{
		
		// Vertical root: the title bar and then the scroll view are stacked in the order they are
		// added further down.
		LinearLayout lcAll = new LinearLayout(pContxt);
		lcAll.setBackgroundColor(ResLoader.getColor(R.layout.account_history_list_item));
		lcAll.setOrientation(LinearLayout.VERTICAL);
	
		LinearLayout lcAll_Title = new LinearLayout(pContxt);
		// This id and the later setId calls are what findViewById on the returned root will match,
		// so changing any of them breaks callers that look these views up.
		lcAll_Title.setId(R.color.orange_light);
		lcAll_Title.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		lcAll_Title.setOrientation(LinearLayout.VERTICAL);
		// Stays null until it is reassigned near the end, and the root and title are added with
		// freshly built params instead.
		LinearLayout.LayoutParams lcAll_Title_lp = null;
	
		// A RelativeLayout inside the title bar so the back button can pin to the left while the
		// title stays centred across the full width, independent of the button's size.
		RelativeLayout lcAll_Title_Id = new RelativeLayout(pContxt);
		lcAll_Title_Id.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		// The same horizontal inset from R.anim.fadein is reused for the label, the code row and
		// the submit block, which keeps their left and right edges aligned.
		lcAll_Title_Id.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"));
	
		ImageButton lcAll_Title_Id_ImageButton_Back = new ImageButton(pContxt);
		lcAll_Title_Id_ImageButton_Back.setId(R.color.aa_search_bg_color);
		// The back arrow image comes from another library's R class rather than this package's.
		lcAll_Title_Id_ImageButton_Back.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));
		// RelativeLayout.LayoutParams is required because the parent is a RelativeLayout; the
		// addRule calls below only take effect on this params type.
		RelativeLayout.LayoutParams lcAll_Title_Id_ImageButton_Back_lp = new RelativeLayout.LayoutParams(ResLoader.getDim(R.anim.anim_nomail),ResLoader.getDim(R.anim.area10088_bottom_in));
		lcAll_Title_Id_ImageButton_Back_lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lcAll_Title_Id_ImageButton_Back_lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lcAll_Title_Id_ImageButton_Back.setScaleType(ImageView.ScaleType.FIT_CENTER);
		lcAll_Title_Id.addView(lcAll_Title_Id_ImageButton_Back,lcAll_Title_Id_ImageButton_Back_lp);
	
		TextView lcAll_Title_Id_TextView_Title = new TextView(pContxt);
		lcAll_Title_Id_TextView_Title.setTextColor(Color.WHITE);
		lcAll_Title_Id_TextView_Title.setText("收银台-易极付");
		// The size from ResLoader.getDim is passed as a dip value, so whatever number it returns
		// is treated as dp, not pixels.
		lcAll_Title_Id_TextView_Title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		RelativeLayout.LayoutParams lcAll_Title_Id_TextView_Title_lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title over the whole bar, so the back button does not push
		// it off centre.
		lcAll_Title_Id_TextView_Title_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		lcAll_Title_Id.addView(lcAll_Title_Id_TextView_Title,lcAll_Title_Id_TextView_Title_lp);
	
		// The inner bar and the outer title container get the same height from
		// R.anim.area10088_top_out, so the inner bar fills the container exactly.
		lcAll_Title.addView(lcAll_Title_Id,new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.area10088_top_out)));
	
		lcAll.addView(lcAll_Title,new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.area10088_top_out)));
	
		ScrollView lcAll_SV = new ScrollView(pContxt);
		// The ScrollView child, which holds the content column; a ScrollView accepts only one
		// direct child, so everything scrollable goes inside this.
		RelativeLayout lcAll_SV_RL_Id = new RelativeLayout(pContxt);
		LinearLayout lcAll_SV_RL_Id_Context = new LinearLayout(pContxt);
		lcAll_SV_RL_Id_Context.setId(R.color.userinfo_line);
		lcAll_SV_RL_Id_Context.setOrientation(LinearLayout.VERTICAL);
	
		LinearLayout lcAll_SV_RL_Id_Context_Context = new LinearLayout(pContxt);
		// Gravity.CENTER centres the wrap-content label inside this row both ways.
		lcAll_SV_RL_Id_Context_Context.setGravity(Gravity.CENTER);
		lcAll_SV_RL_Id_Context_Context.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		lcAll_SV_RL_Id_Context_Context.setOrientation(LinearLayout.HORIZONTAL);
	
		TextView lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount = new TextView(pContxt);
		lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount.setId(R.color.aa_item_bg_color);
		lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		// The label text is looked up from the string table through ResLoader by its numeric id
		// rather than written as a literal.
		lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount.setText(ResLoader.getString(2131099652));
		lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"));
		lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount_lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lcAll_SV_RL_Id_Context_Context.addView(lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount,lcAll_SV_RL_Id_Context_Id_TextView_SelectedAmount_lp);
	
		// The label row gets a fixed height from R.anim.fadeout instead of wrapping its text.
		lcAll_SV_RL_Id_Context.addView(lcAll_SV_RL_Id_Context_Context,new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.fadeout)));
	
		View Seperator1 = new View(pContxt);
		Seperator1.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		// A full-width view with a background colour and a height of ResLoader.getDim(1, "dp")
		// draws as a thin divider line.
		lcAll_SV_RL_Id_Context.addView(Seperator1,new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(1, "dp")));
		
		LinearLayout lcAll_SV_RL_Id_Context_Context_Context_Area3 = new LinearLayout(pContxt);
		lcAll_SV_RL_Id_Context_Context_Context_Area3.setOrientation(LinearLayout.HORIZONTAL);
		lcAll_SV_RL_Id_Context_Context_Context_Area3.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"));
	
		EditText lcAll_SV_RL_Id_Context_Id_EditText_Amount = new EditText(pContxt);
		// The key listener only accepts the characters listed, the ten digits, so letters and
		// signs typed into this field are rejected.
		DigitsKeyListener numberkeylistener = DigitsKeyListener.getInstance("1234567890");
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setKeyListener(numberkeylistener);
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setId(R.color.aa_join_bg_color);
		// IME_ACTION_NEXT shows a Next action on the soft keyboard; with setSingleLine below,
		// Enter moves focus instead of inserting a newline.
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setInputType(InputType.TYPE_CLASS_NUMBER);
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setPadding(ResLoader.getDim(R.anim.slide_out_to_bottom),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setHint("填写验证码");
		// Zero width combined with weight 1 makes the field take whatever width is left after the
		// button is measured: for example, a 300 px row whose button and margin use 100 px leaves
		// 200 px for the field.
		LinearLayout.LayoutParams lcAll_SV_RL_Id_Context_Id_EditText_Amount_lp = new LinearLayout.LayoutParams(ResLoader.getDim(0, "dp"), android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		lcAll_SV_RL_Id_Context_Id_EditText_Amount.setSingleLine();
		lcAll_SV_RL_Id_Context_Id_EditText_Amount_lp.weight = 1;
		lcAll_SV_RL_Id_Context_Context_Context_Area3.addView(lcAll_SV_RL_Id_Context_Id_EditText_Amount,lcAll_SV_RL_Id_Context_Id_EditText_Amount_lp);
	
		Button lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC = new Button(pContxt);
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setId(R.color.aa_join_text_color);
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setBackgroundColor(ResLoader.getColor(R.layout.account_listview_footerview));
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setText("获取验证码");
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setPadding(ResLoader.getDim(10, "dp"),ResLoader.getDim(10, "dp"),ResLoader.getDim(10, "dp"),ResLoader.getDim(10, "dp"));
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		// Wrap-content width lets the button keep its text width, and MATCH_PARENT height makes it
		// as tall as the field beside it.
		LinearLayout.LayoutParams lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
																																		android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC.setSingleLine();
		// The left margin separates the button from the field; it is taken out of the space the
		// weighted field would otherwise get.
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp.setMargins(ResLoader.getDim(10, "dp"),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
		lcAll_SV_RL_Id_Context_Context_Context_Area3.addView(lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC,lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp);
	
		// The variable is reused for a new params object for the whole row; the button keeps the
		// params it was already added with, so this reassignment does not affect it.
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,ResLoader.getDim(R.anim.shake_y));
		lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp.setMargins(ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.shake_x),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
		// The row's height comes from R.anim.shake_y and its top margin from R.anim.shake_x, which
		// spaces it below the separator.
		lcAll_SV_RL_Id_Context.addView(lcAll_SV_RL_Id_Context_Context_Context_Area3,lcAll_SV_RL_Id_Context_Context_Context_Area3_Button_GetIVC_lp);

		LinearLayout lcAll_SV_RL_Id_Context_Id_LL_Submit = new LinearLayout(pContxt);
		lcAll_SV_RL_Id_Context_Id_LL_Submit.setOrientation(LinearLayout.VERTICAL);
		lcAll_SV_RL_Id_Context_Id_LL_Submit.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0, "dp"));
		
		Button lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next = new Button(pContxt);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next.setId(R.color.ad_gprs_use_color);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next.setTextColor(ResLoader.getColor(R.layout.account_common_top));
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next.setText("下一步");
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		// The submit button spans the full width with a fixed height from
		// R.anim.new_stu_scale_big.
		LinearLayout.LayoutParams lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
		lcAll_SV_RL_Id_Context_Id_LL_Submit.addView(lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next,lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_lp);
		
		TextView lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint = new TextView(pContxt);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint.setGravity(Gravity.CENTER);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// The hint below the button is also looked up by numeric string id, and its top margin
		// from R.anim.open_drawer keeps it clear of the button.
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint.setText(ResLoader.getString(2131099651));
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		LinearLayout.LayoutParams lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint_lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint_lp.setMargins(ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.open_drawer),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
		lcAll_SV_RL_Id_Context_Id_LL_Submit.addView(lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint,lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_TextView_Hint_lp);
		
		// Again a reused variable: the Next button was already added with its own params, and this
		// new object applies to the submit block as a whole.
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_lp.setMargins(ResLoader.getDim(0, "dp"),ResLoader.getDim(R.anim.smart_bus_rotate),ResLoader.getDim(0, "dp"),ResLoader.getDim(0, "dp"));
		lcAll_SV_RL_Id_Context.addView(lcAll_SV_RL_Id_Context_Id_LL_Submit,lcAll_SV_RL_Id_Context_Context_Context_Id_Button_Next_lp);

		// The content column fills the RelativeLayout that wraps it, and that wrapper is the
		// single child the ScrollView holds.
		lcAll_SV_RL_Id.addView(lcAll_SV_RL_Id_Context,new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT));

		lcAll_SV.addView(lcAll_SV_RL_Id,new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, ResLoader.getDim(0, "dp")));
		// The scroll area sits below the title bar, and WRAP_CONTENT height sizes it to its
		// content rather than to the rest of the screen.
		lcAll.addView(lcAll_SV,new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
		
		lcAll_Title_lp = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		
		// Only the root is returned; to reach the field and the buttons, callers must use the ids
		// set above.
		return lcAll;
	}
	
}
