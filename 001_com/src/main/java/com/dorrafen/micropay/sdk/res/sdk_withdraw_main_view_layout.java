/*
 * Builds a withdrawal form as a tree of views in code and returns its root RelativeLayout to the
 * caller. One vertical LinearLayout stacks the sections in the order they are added: a title bar,
 * a balance panel, bank-selection and add-card rows, a tips line, amount and payment-password
 * rows, a forgot-password link, a confirm button and a bottom row. Thin Views with a background
 * colour serve as divider lines between the sections. Colours, sizes, drawables and two strings
 * come through ResLoader, keyed by ids from the R classes. Views that show data or take input get
 * ids so other code can find them with findViewById, and several of them, such as the balance
 * figure and the bank name, get no text here.
 */
package com.dorrafen.micropay.sdk.res;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.dorrafen.micropay.payplugin.res.ResLoader;

/**
 * Holds no fields or state, so each createView call builds a fresh, independent tree from the
 * Context it is given.
 */
public class sdk_withdraw_main_view_layout {

	/**
	 * Creates every view with the given Context and returns the root. Nothing here attaches it to
	 * a window or binds data, so the caller must add the result to its hierarchy and fill in the
	 * empty text views. The order of the addView calls on the vertical container sets the
	 * top-to-bottom order on screen.
	 */
	public View createView(Context context){
		RelativeLayout relativeLayout2 = new RelativeLayout(context);
		// The root is a RelativeLayout, which lets the footer text be pinned to the bottom edge
		// apart from the stacked content.
		relativeLayout2.setBackgroundColor(ResLoader.getColor(R.layout.account_history));

		//中间内容
		LinearLayout linearLayout2 = new LinearLayout(context);
		// Vertical stack that holds every section. Each addView below appends a section under the
		// previous one, so reordering those calls reorders the screen.
		linearLayout2.setOrientation(LinearLayout.VERTICAL); 

		//标题栏
		RelativeLayout titleBar = new RelativeLayout(context);
		titleBar.setBackgroundColor(ResLoader.getColor(R.layout.aa_big_pic));
		// Side padding comes from the same ResLoader dimension that every row below reuses, which
		// keeps the left edges of the title, rows and tips aligned. Top and bottom padding are
		// zero.
		titleBar.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//返回按钮
		ImageButton backButton = new ImageButton(context);
		// The id lets other code find the back button with findViewById, for example to attach a
		// click handler; none is set in this method.
		backButton.setId(R.color.aa_search_bg_color);

		backButton.setBackgroundDrawable(ResLoader.getDrawable(com.ant.liao.R.drawable.icon));

		LayoutParams layoutParams2 = new LayoutParams(ResLoader.getDim(R.anim.anim_nomail),
				ResLoader.getDim(R.anim.area10088_bottom_in));
		// Left alignment plus vertical centering keeps the button at the start of the bar whatever
		// height the bar gets when it is added.
		layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setScaleType(ScaleType.FIT_CENTER);
		titleBar.addView(backButton,layoutParams2);

		TextView tv =new TextView(context);
		tv.setTextColor(Color.WHITE);
		tv.setText("提现-易极付");
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));
		LayoutParams lp=new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// CENTER_IN_PARENT centres the title across the whole bar, not in the space to the right
		// of the button, so the title stays centred if the button size changes.
		lp.addRule(LayoutParams.CENTER_IN_PARENT);
		titleBar.addView(tv, lp);
		// The bar is added first, so it becomes the top section, spanning the parent's width with
		// a height taken from ResLoader.
		linearLayout2.addView(titleBar,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.area10088_top_out)));

		//可提现余额布局
		LinearLayout balanceLayout=new LinearLayout(context);

		// Vertical container with the label row above the amount row; gravity centres the pair
		// within the fixed height this panel gets when it is added.
		balanceLayout.setGravity(Gravity.CENTER_VERTICAL); 
		balanceLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_order_layout));
		balanceLayout.setOrientation(LinearLayout.VERTICAL); 
		balanceLayout.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//"可提现余额："布局
		LinearLayout balanceLabelLayout = new LinearLayout(context); 
		//可提现余额：
		TextView canwithdra = new TextView(context);
		canwithdra.setText("可提现余额 :");
		canwithdra.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		balanceLabelLayout.addView(canwithdra,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		balanceLayout.addView(balanceLabelLayout,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		//数字加元的布局
		LinearLayout amountLayout = new LinearLayout(context);
		amountLayout.setOrientation(LinearLayout.HORIZONTAL); 

		TextView textview2 = new TextView(context);
		// No text is set; the id is how other code reaches this view to show the balance figure
		// beside the unit label.
		textview2.setId(R.color.isToday_BgColor);
		textview2.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		textview2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(30,"sp"));
		amountLayout.addView(textview2,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		//元字
		TextView yuan=new TextView(context);
		yuan.setTextColor(ResLoader.getColor(R.layout.account_agency_list_item));
		yuan.setText("元");
		yuan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(15,"sp"));
		LinearLayout.LayoutParams rlp2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Only the left margin is non-zero, giving a 5dp gap between the number and the unit.
		rlp2.setMargins(ResLoader.getDim(5,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
		amountLayout.addView(yuan, rlp2);
		LinearLayout.LayoutParams rlp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// In a vertical LinearLayout this gravity centres the amount row horizontally, while the
		// label row above stays at the left.
		rlp.gravity=Gravity.CENTER;
		balanceLayout.addView(amountLayout, rlp);
		linearLayout2.addView(balanceLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.fadeout)));

		View balanceDivider = new View(context);
		balanceDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		// A plain View with a background colour and a 1dp height acts as a divider line; later
		// sections repeat the same pattern.
		linearLayout2.addView(balanceDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

		View bankTopDivider  = new View(context);
		bankTopDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		// The 10dp top margin leaves a gap between the balance divider and this one, so a band of
		// root background shows above the bank rows.
		linearLayoutParams4.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(10, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearLayout2.addView(bankTopDivider, linearLayoutParams4);

		//选择银行列表
		LinearLayout selectbanklist = new LinearLayout(context);

		selectbanklist.setGravity(Gravity.CENTER_VERTICAL); 
		// Id for the whole row, so other code can find it and attach a handler; the row itself is
		// not marked clickable here.
		selectbanklist.setId(R.color.bbs_white);
		selectbanklist.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));     
		selectbanklist.setOrientation(LinearLayout.HORIZONTAL); 
		selectbanklist.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//选择银行的文字和图标
		LinearLayout.LayoutParams selectBankParams=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		// Zero width with weight 9 makes the text area take all the width left after the fixed
		// 20dp icon, which pushes the icon to the right edge of the row.
		selectBankParams.weight=9;

		//选择银行的文字
		RelativeLayout selectbank = new RelativeLayout(context);
		TextView bankname = new TextView(context); 
		// This id is also the anchor for the RIGHT_OF rule on the tail-number view. Changing one
		// without the other leaves the rule without its anchor, and RelativeLayout then places the
		// tail number at the top-left, over the bank name.
		bankname.setId(R.color.button_up);
		bankname.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		bankname.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		selectbank.addView(bankname,new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		//银行卡尾号
		TextView tailnumberofbank = new TextView(context); 
		tailnumberofbank.setId(R.color.button_down);
		tailnumberofbank.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		tailnumberofbank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.addRule(RelativeLayout.RIGHT_OF,R.color.button_up);
		// An 8.5dp gap separates the bank name from the tail number; this value is passed to
		// ResLoader as a double.
		layoutParams3.setMargins(ResLoader.getDim(8.5,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"));
		selectbank.addView(tailnumberofbank,layoutParams3);

		TextView banksuffix = new TextView(context); 
		banksuffix.setId(R.color.background);
		banksuffix.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		banksuffix.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Chains the suffix to the right of the tail number, so one line reads bank name, then
		// tail number, then suffix.
		layoutParams4.addRule(RelativeLayout.RIGHT_OF,R.color.button_down);
		selectbank.addView(banksuffix,layoutParams4);

		//布局的右侧的图标
		ImageView selectbankiamge = new ImageView(context);
		selectbankiamge.setImageDrawable(ResLoader.getDrawable(R.array.liaoling));

		//选择银行文字
		selectbanklist.addView(selectbank,selectBankParams);
		//选择银行图标
		selectbanklist.addView(selectbankiamge, new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(30, "dp")));
		linearLayout2.addView(selectbanklist, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));

		LinearLayout addBankLayout = new LinearLayout(context);
		addBankLayout.setGravity(Gravity.CENTER_VERTICAL); 
		// Id for the add-card row. Like the bank row above, it uses a weight 9 text area and a
		// 20dp by 30dp icon, so the two icons line up.
		addBankLayout.setId(R.color.order_top);
		addBankLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		addBankLayout.setOrientation(LinearLayout.HORIZONTAL); 
		addBankLayout.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//"添加银行卡"文字布局
		RelativeLayout addBankTextLayout = new RelativeLayout(context);

		//文字添加银行卡
		TextView textview4 = new TextView(context);
		textview4.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		textview4.setText("添加银行卡");
		textview4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		addBankTextLayout.addView(textview4,new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams rlp3=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		rlp3.weight=9;
		addBankLayout.addView(addBankTextLayout,rlp3);

		ImageView imageview2 = new ImageView(context);
		imageview2.setImageDrawable(ResLoader.getDrawable(R.array.liaoling));
		addBankLayout.addView(imageview2, new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(30, "dp")));
		linearLayout2.addView(addBankLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));

		View addBankDivider = new View(context);
		addBankDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		LinearLayout.LayoutParams nlp=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		// The 5dp bottom margin separates this divider from the tips text; the next divider has a
		// matching 5dp top margin below the text.
		nlp.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"));
		linearLayout2.addView(addBankDivider, nlp);

		TextView textpayment = new TextView(context);
		textpayment.setId(R.color.m_line);
		textpayment.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// The text is fetched through ResLoader by a numeric string id. The view also gets an id
		// so other code can find it.
		textpayment.setText(ResLoader.getString(2131099655));
		textpayment.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));
		textpayment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));
		linearLayout2.addView(textpayment, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		View tipsDivider = new View(context);
		tipsDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));

		LinearLayout.LayoutParams tipsDividerParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp"));
		tipsDividerParams.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(5, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearLayout2.addView(tipsDivider, tipsDividerParams);

		LinearLayout amountInputLayout = new LinearLayout(context);
		amountInputLayout.setGravity(Gravity.CENTER_VERTICAL); 
		amountInputLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		amountInputLayout.setOrientation(LinearLayout.HORIZONTAL); 
		amountInputLayout.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//提现金额
		TextView amountLabel = new TextView(context);
		amountLabel.setText("提现金额");
		amountLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

		// Amount row weights are 3 for the label, 9 for the input and 0.5 for the unit, all on
		// zero width. For a content width of 1250px the total weight is 12.5, giving 300px, 900px
		// and 50px.
		LinearLayout.LayoutParams llp=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		llp.weight=3;
		amountInputLayout.addView(amountLabel,llp);

		//提现金额输入框
		EditText totip = new EditText(context);
		totip.setId(R.color.specialReminder);
		// IME_ACTION_NEXT makes the keyboard's action key move focus onward, normally to the
		// password field below.
		totip.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		totip.setInputType(InputType.TYPE_CLASS_TEXT);
		// Removing the background drops the default EditText underline and its padding, so the
		// field blends into the row colour set on its parent.
		totip.setBackgroundDrawable(null);
		totip.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		totip.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		totip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		totip.setHint("请输入提现金额");

		LinearLayout.LayoutParams llp1=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		llp1.weight=9;
		amountInputLayout.addView(totip,llp1);

		//元字
		TextView amountUnit = new TextView(context);
		amountUnit.setText("元");
		amountUnit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		LinearLayout.LayoutParams llp2=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		llp2.weight=0.5f;
		amountInputLayout.addView(amountUnit,llp2);

		linearLayout2.addView(amountInputLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));


		View amountDivider = new View(context);
		amountDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		linearLayout2.addView(amountDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));

		LinearLayout passwordLayout = new LinearLayout(context);
		passwordLayout.setGravity(Gravity.CENTER_VERTICAL); 
		passwordLayout.setBackgroundColor(ResLoader.getColor(R.layout.account_common_top));
		passwordLayout.setOrientation(LinearLayout.HORIZONTAL); 
		passwordLayout.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		//支付密码
		TextView tv5 = new TextView(context);
		tv5.setText("支付密码");
		tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

		//支付密码
		LinearLayout.LayoutParams llp3=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		// Label and input use weights 3 and 9, while the button after them has a fixed 20dp width
		// plus an 8dp right margin. Only the space left after those 28dp is split: one quarter
		// goes to the label and three quarters to the input.
		llp3.weight=3;
		passwordLayout.addView(tv5,llp3);

		//密码输入框
		EditText animpwd = new EditText(context);
		animpwd.setId(R.color.Calendar_WeekFontColor);
		animpwd.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		animpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		animpwd.setBackgroundDrawable(null);
		animpwd.setTextColor(ResLoader.getColor(R.layout.account_activity_add_homebills));
		animpwd.setHintTextColor(ResLoader.getColor(R.layout.account_pay));
		// The typed characters are masked by this call, as they are by the password input type
		// set above.
		animpwd.setTransformationMethod(PasswordTransformationMethod.getInstance()); 
		animpwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		animpwd.setHint("请输入支付密码");
		LinearLayout.LayoutParams llp4=new LinearLayout.LayoutParams(ResLoader.getDim(0,"dp"),LinearLayout.LayoutParams.WRAP_CONTENT);
		llp4.weight=9;
		passwordLayout.addView(animpwd,llp4);

		Button button4 = new Button(context);
		button4.setId(R.color.commonReminder);
		button4.setBackgroundDrawable(ResLoader.getDrawable(R.array.aa_type_arr));
		LinearLayout.LayoutParams llp5=new LinearLayout.LayoutParams(ResLoader.getDim(20, "dp"), ResLoader.getDim(20, "dp"));
		// INVISIBLE, unlike GONE, keeps the 20dp slot reserved, so the input width does not change
		// if other code shows the button later.
		button4.setVisibility(View.INVISIBLE);
		llp5.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(8, "dp"), ResLoader.getDim(0, "dp"));
		passwordLayout.addView(button4, llp5);
		linearLayout2.addView(passwordLayout, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify)));


		View passwordDivider = new View(context);
		passwordDivider.setBackgroundColor(ResLoader.getColor(R.layout.account_order_item));
		linearLayout2.addView(passwordDivider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(1, "dp")));



		TextView forgetpwd = new TextView(context);
		// With MATCH_PARENT width, right gravity pushes the link text to the right edge, inset by
		// the side padding.
		forgetpwd.setGravity(Gravity.RIGHT); 
		forgetpwd.setId(R.color.d_week);
		forgetpwd.setBackgroundDrawable(null);
		forgetpwd.setTextColor(ResLoader.getColor(R.layout.aa_vote_img_item));
		forgetpwd.setText("忘记密码 >");
		// Clickable only makes the view take touches; no listener is set in this method.
		forgetpwd.setClickable(true);

		forgetpwd.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));
		forgetpwd.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));

		LinearLayout.LayoutParams llp8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Top and bottom margins use the same ResLoader dimension, so the link sits evenly between
		// the divider above and the button below.
		llp8.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.violation_fade_out), ResLoader.getDim(0, "dp"), ResLoader.getDim(R.anim.violation_fade_out));
		linearLayout2.addView(forgetpwd, llp8);

		Button cancelpay = new Button(context);
		// Id by which the confirm button can be found. Its text colour reuses the row background
		// colour, against the button's own background colour.
		cancelpay.setId(R.color.ad_gprs_use_color);
		cancelpay.setBackgroundColor(ResLoader.getColor(R.layout.account_list_text_item));
		cancelpay.setTextColor(ResLoader.getColor(R.layout.account_common_top));   
		cancelpay.setText("确认提现");
		cancelpay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_in_right));

		LinearLayout.LayoutParams llp6=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.new_stu_scale_big));
		// Side margins equal the row padding, so the button lines up with the field labels; the
		// top margin separates it from the link above.
		llp6.setMargins(ResLoader.getDim(R.anim.fadein), ResLoader.getDim(R.anim.violation_fade_in), ResLoader.getDim(R.anim.fadein), ResLoader.getDim(0,"dp"));
		linearLayout2.addView(cancelpay,llp6);

		LinearLayout bottomLayout = new LinearLayout(context);
		bottomLayout.setOrientation(LinearLayout.HORIZONTAL); 
		bottomLayout.setPadding(ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"),ResLoader.getDim(R.anim.fadein),ResLoader.getDim(0,"dp"));

		TextView panyuan = new TextView(context);
		// No text is set; the id lets other code fill this line at the bottom of the stack.
		panyuan.setId(R.color.pro_name);
		panyuan.setTextColor(ResLoader.getColor(R.layout.account_activity_main));
		panyuan.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_left));
		bottomLayout.addView(panyuan,new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		LinearLayout.LayoutParams rlp4=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ResLoader.getDim(R.anim.push_up_out_notify));
		// A 20dp top margin spaces the bottom row away from the confirm button.
		rlp4.setMargins(ResLoader.getDim(0, "dp"), ResLoader.getDim(20, "dp"), ResLoader.getDim(0, "dp"), ResLoader.getDim(0, "dp"));
		linearLayout2.addView(bottomLayout, rlp4);
		LayoutParams rellp=new  LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		// The stack fills the root. Because it is added before the footer, the footer is drawn on
		// top of it where the two overlap.
		relativeLayout2.addView(linearLayout2,rellp);

		//底部提示文字

		TextView dibufont = new TextView(context);
		dibufont.setGravity(Gravity.CENTER); 
		dibufont.setTextColor(ResLoader.getColor(R.layout.account_pay_gridview_item));
		// The footer text also comes from ResLoader by a numeric string id.
		dibufont.setText(ResLoader.getString(2131099651));
		dibufont.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ResLoader.getDim(R.anim.predetermine_fragment_out_right));

		LayoutParams layoutParams6=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// ALIGN_PARENT_BOTTOM anchors the footer to the root's bottom edge, with a bottom margin
		// from ResLoader, however tall the stack above is.
		layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams6.setMargins(ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(0,"dp"), ResLoader.getDim(R.anim.open_drawer));
		relativeLayout2.addView(dibufont,layoutParams6);
		new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The returned root holds the whole tree, and the caller decides where to attach it.
        return relativeLayout2;
	}
}
