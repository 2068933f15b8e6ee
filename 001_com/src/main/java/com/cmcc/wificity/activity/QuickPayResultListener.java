/*
 * Handles the quick-payment status query from the settings screen. The progress dialog is shown on
 * start and dismissed on every outcome, and an error shows its message as a toast. For a parsed
 * QuickPayBean, only the result code "000000" lets the status pick ShouShiActivity or one of two
 * prompts; anything else, null included, opens BindKuaiJieActivity.
 */
package com.cmcc.wificity.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.cmcc.wificity.R;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;
import com.cmcc.wificity.plus.core.views.NewToast;
import com.cmcc.wificity.zhifu.kuaijie.BindKuaiJieActivity;
import com.cmcc.wificity.zhifu.kuaijie.ShouShiActivity;
import com.cmcc.wificity.zhifu.kuaijie.bean.QuickPayBean;

/**
 * 快捷支付结果
 */
final class QuickPayResultListener implements AbstractWebLoadManager.OnWebLoadListener {
	final HomeSetActivity	activity;

	QuickPayResultListener( HomeSetActivity homeSetActivity ) {
		activity = homeSetActivity;
	}

	@Override
	public final void OnCancel() {
		activity.dismissProgressDialog();
	}

	@Override
	public final void OnError( String msg ) {
		activity.dismissProgressDialog();
		NewToast.makeToast( activity.getBaseContext(), msg, 2500 ).show();
	}

	@Override
	public final void OnPaserComplete( Object result ) {
		QuickPayBean response = (QuickPayBean) result;
		activity.dismissProgressDialog();
		Intent intent;
		// Status 2 with the success code opens ShouShiActivity directly.
		if ( response != null && "000000".equals( response.getResult() ) && response.getStatus() == 2 ) {
			intent = new Intent();
			intent.setClass( activity, ShouShiActivity.class );
		} else {
			// Status 3 shows a locked-payment prompt whose unlock button opens binding with
			// REGSTATUS 3; the return skips the startActivity at the end.
			if ( response != null && "000000".equals( response.getResult() ) && response.getStatus() == 3 ) {
				AlertDialog.Builder builder = new AlertDialog.Builder( activity );
				builder.setTitle( "提示" );
				builder.setMessage( "您的快捷支付功能因密码多次输入失败，已被锁定。请重新开通解锁!" );
				builder.setPositiveButton( "解锁", new UnlockDialogListener( this ) ).setNegativeButton( R.string.cancel, null );
				builder.show();
				return;
			} else if ( response != null && "000000".equals( response.getResult() ) && response.getStatus() == -1
			    && response.getMac() != null && !( "".equals( response.getMac() ) ) ) {
				// Status -1 prompts only when a non-empty mac is present; with a null or empty mac
				// it falls through to binding with REGSTATUS -1.
				AlertDialog.Builder builder = new AlertDialog.Builder( activity );
				builder.setTitle( "提示" );
				builder.setMessage( "检测到您使用非绑定手机进行支付，为了您的支付安全，请重新申请快捷支付并重置密码" );
				builder.setPositiveButton( "确定", new RebindDialogListener( this ) ).setNegativeButton( R.string.cancel, null );
				builder.show();
				return;
			}
			intent = new Intent( activity, BindKuaiJieActivity.class );
			// REGSTATUS is the response status, or 0 when no response was parsed.
			if ( response != null )
				intent.putExtra( "REGSTATUS", response.getStatus() );
			else
				intent.putExtra( "REGSTATUS", 0 );
		}
		activity.startActivity( intent );
	}

	@Override
	public final void OnStart() {
		activity.showProgressDialog();
	}
}
