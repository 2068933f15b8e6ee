/*
 * Lets the user draw and confirm a gesture password, then sends it as an order request. The Stage
 * enum is a state table. Each stage sets the header text, both button modes and whether the
 * pattern view accepts input, and updateStage applies a stage to the widgets. Drawing events go to
 * patternListener, which is given this activity. The buttons move the stages on. When the
 * confirmed stage is reached, the right button serializes chosenPattern into the request and sends
 * it, and replies go to loadListener. The current stage and the pattern are saved in the
 * instance-state bundle.
 */
package com.cmcc.wificity.zhifu.kuaijie;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cmcc.wificity.R;
import com.cmcc.wificity.WicityApplication;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.utils.IPUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.bean.MessageBean;
import com.cmcc.wificity.zhifu.manager.PayOrderManager;
import com.cmcc.wificity.zhifu.quickpay.PayUtils;

import java.nio.charset.UnsupportedCharsetException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;

/**
 * 手势创建
 */
public class CreateGesturePasswordActivity extends Activity implements View.OnClickListener {
	/**
	 * Null until a pattern is recorded; Retry sets it back to null.
	 */
	protected List<LockPatternView.PatternCell> chosenPattern = null;
	protected LockPatternView.PatternListener patternListener = new CreateGesturePatternListener(this);

	protected TextView headerText;
	LockPatternView patternView;
	Button rightButton, leftButton;
	NewToast toast;
	Stage stage = Stage.Introduction;
	
	ProgressDialog progressDialog;

	/**
	 * 网络请求回调
	 */
	private AbstractWebLoadManager.OnWebLoadListener<MessageBean> loadListener = new CreateGestureResultListener(this);

	/**
	 * Posted on the pattern view by scheduleClearPattern.
	 */
	Runnable clearRunnable = new ClearPatternRunnable(this);

	/**
	 * labelResId is -1 only for Gone. updateStage hides the button in that mode and never passes
	 * the -1 to setText.
	 */
	enum LeftButtonMode {
		Cancel(R.string.cancel, true),

		CancelDisabled(R.string.cancel, false),

		Retry(R.string.lockpattern_retry_button_text, true),

		RetryDisabled(R.string.lockpattern_retry_button_text, false),

		Gone(-1, false);

		final int labelResId;
		final boolean enabled;

		LeftButtonMode(int text, boolean enabled) {
			this.labelResId = text;
			this.enabled = enabled;
		}
	}

	/**
	 * There is no Gone mode here, so the right button is always visible with one of these labels.
	 */
	enum RightButtonMode {
		Continue(R.string.lockpattern_continue_button_text, true),

		ContinueDisabled(R.string.lockpattern_continue_button_text, false),

		Confirm(R.string.lockpattern_confirm_button_text, true),

		ConfirmDisabled(R.string.lockpattern_confirm_button_text, false),

		Ok(android.R.string.ok, true),;

		RightButtonMode(int text, boolean enabled) {
			this.labelResId = text;
			this.enabled = enabled;
		}

		final int labelResId;
		final boolean enabled;
	}

	/**
	 * footerMessage is -1 in every stage and updateStage never reads it. Input is off only in
	 * FirstChoiceValid and ChoiceConfirmed, so a pattern shown in those stages cannot be redrawn.
	 */
	protected enum Stage {

		Introduction(R.string.lockpattern_recording_intro_header,
				LeftButtonMode.Cancel, RightButtonMode.ContinueDisabled,
				-1, true),

		ChoiceTooShort(R.string.lockpattern_recording_incorrect_too_short,
				LeftButtonMode.Retry, RightButtonMode.ContinueDisabled, -1, true),

		FirstChoiceValid(R.string.lockpattern_pattern_entered_header,
				LeftButtonMode.Retry, RightButtonMode.Continue, -1, false),

		NeedToConfirm(R.string.lockpattern_need_to_confirm, LeftButtonMode.Cancel,
				RightButtonMode.ConfirmDisabled, -1, true),

		ConfirmWrong(R.string.lockpattern_need_to_unlock_wrong,
				LeftButtonMode.Cancel, RightButtonMode.ConfirmDisabled, -1, true),

		ChoiceConfirmed(R.string.lockpattern_pattern_confirmed_header,
				LeftButtonMode.Cancel, RightButtonMode.Confirm, -1, false),;

		Stage(int headerMessage,
					  LeftButtonMode leftMode,
					  RightButtonMode rightMode,
					  int footerMessage,
					  boolean patternEnabled) {
			this.headerMessage = headerMessage;
			this.leftMode = leftMode;
			this.rightMode = rightMode;
			this.footerMessage = footerMessage;
			this.patternEnabled = patternEnabled;
		}

		final int headerMessage;
		final LeftButtonMode leftMode;
		final RightButtonMode rightMode;
		final int footerMessage;
		final boolean patternEnabled;
	}

	/**
	 * 2 秒后清除手势
	 */
	private void scheduleClearPattern() {
		// Removing the pending clear first means repeated wrong input restarts the 2-second wait
		// instead of stacking clears.
		patternView.removeCallbacks(clearRunnable);
		patternView.postDelayed(clearRunnable, 2000);
	}

	final void updateStage(Stage stage) {
		this.stage = stage;
		if (stage == Stage.ChoiceTooShort) {
			// Only this header is a format string, and 4 is filled into it as the argument.
			headerText.setText(
					getResources().getString(
							stage.headerMessage,
							4));
		} else {
			headerText.setText(stage.headerMessage);
		}

		if (stage.leftMode == LeftButtonMode.Gone) {
			leftButton.setVisibility(View.GONE);
		} else {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setText(stage.leftMode.labelResId);
			leftButton.setEnabled(stage.leftMode.enabled);
		}
		rightButton.setText(stage.rightMode.labelResId);
		rightButton.setEnabled(stage.rightMode.enabled);

		if (stage.patternEnabled) {
			patternView.enableInput();
		} else {
			patternView.disableInput();
		}

		// The view is reset to Correct each time, so only ChoiceTooShort and ConfirmWrong show the
		// Wrong style.
		patternView.setDisplayMode(LockPatternView.DisplayMode.Correct);

		switch (this.stage) {
			case Introduction:
				// Introduction and NeedToConfirm wipe the drawing. FirstChoiceValid and
				// ChoiceConfirmed leave it on screen.
				patternView.clearPattern();
				break;
			case ChoiceTooShort:
				patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				scheduleClearPattern();
				break;
			case FirstChoiceValid:
				break;
			case NeedToConfirm:
				patternView.clearPattern();
				break;
			case ConfirmWrong:
				patternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				scheduleClearPattern();
				break;
			case ChoiceConfirmed:
				break;
		}
	}

	void showToast(CharSequence text) {
		// One toast is reused, so a new message replaces the text instead of queueing another
		// toast.
		if (toast == null) {
			toast = NewToast.makeToast(this, text, NewToast.SHOWTIME);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	void showProgress() {
		progressDialog = ProgressDialog.show(this, null, "正在为您设置支付密码，请稍后......");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ges_right_btn:
				// In the stage table only FirstChoiceValid uses Continue and only ChoiceConfirmed
				// uses Confirm. The exceptions fire only if that table changes, and disabled modes
				// fall through with no action.
				if (stage.rightMode == RightButtonMode.Continue) {
					if (stage == Stage.FirstChoiceValid) {
						updateStage(Stage.NeedToConfirm);
					} else {
						throw new IllegalStateException("expected ui stage "
								+ Stage.FirstChoiceValid
								+ " when button is "
								+ RightButtonMode.Continue);
					}
				} else if (stage.rightMode == RightButtonMode.Confirm) {
					if (stage == Stage.ChoiceConfirmed) {
						String bizCd = IPUtils.order_url;
						PayOrderManager orderManager = new PayOrderManager(this, bizCd);
						orderManager.setManagerListener(loadListener);
						try {
							WicityApplication.getAppInstance().getLockPatternUtils();
							StringEntity entity;
							// This needs chosenPattern to be non-null by the time ChoiceConfirmed
							// is reached; it is serialized by GestureLockUtils.patternToString and
							// sent as UTF-8.
							entity = new StringEntity(PayUtils.buildOrderRequest(GestureLockUtils.patternToString(chosenPattern),this), "UTF-8");
							orderManager.startManager(entity);
						} catch (UnsupportedCharsetException e) {
							e.printStackTrace();
						} catch (JSONException e) {
							e.printStackTrace();
						}
					} else {
						throw new IllegalStateException("expected ui stage "
								+ Stage.ChoiceConfirmed
								+ " when button is "
								+ RightButtonMode.Confirm);
					}
				}
				break;
			case R.id.reset_btn:
				// Retry appears in ChoiceTooShort and FirstChoiceValid and Cancel in every other
				// stage, so the final else is not reached with the current table.
				if (stage.leftMode == LeftButtonMode.Retry) {
					// Dropping the stored pattern makes the next drawing count as a fresh first
					// choice.
					chosenPattern = null;
					patternView.clearPattern();
					updateStage(Stage.Introduction);
				} else if (stage.leftMode == LeftButtonMode.Cancel) {
					finish();
				} else {
					throw new IllegalStateException(
							"left footer button pressed, but stage of " + stage
									+ " doesn't make sense");
				}
				break;
		}
	}

	/**
	 * 页面创建时调用
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_create);
		patternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
		headerText = (TextView) findViewById(R.id.gesturepwd_create_text);
		patternView.setOnPatternListener(patternListener);
		patternView.setTactileFeedbackEnabled(true);
		rightButton = (Button) findViewById(R.id.ges_right_btn);
		leftButton = (Button) findViewById(R.id.reset_btn);
		rightButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		// Starting in Introduction enables input and clears any drawing.
		updateStage(Stage.Introduction);
		LocalPageCountUtil.sendLocalPage(this, "",
				LocalPageCountUtil.getUrlData(getClass().getName(), "", "快捷支付设置手势密码"));
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The ordinal is stored, so reordering the Stage constants changes what saved values mean.
		// The pattern is stored only once one exists.
		outState.putInt("uiStage", stage.ordinal());
		if (chosenPattern != null) {
			outState.putString(
					"chosenPattern",
					GestureLockUtils.patternToString(chosenPattern)
			);
		}
	}
}
