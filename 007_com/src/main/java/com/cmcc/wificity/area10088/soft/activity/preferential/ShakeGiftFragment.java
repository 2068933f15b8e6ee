package com.cmcc.wificity.area10088.soft.activity.preferential;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.cmcc.wificity.area10088.R;
import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;
import com.cmcc.wificity.area10088.framework.core.annotation.ContentLayout;
import com.cmcc.wificity.area10088.framework.core.annotation.ViewInject;
import com.cmcc.wificity.area10088.soft.activity.util.ActivityUiUtils;
import com.cmcc.wificity.area10088.soft.manager.AppFlags;
import com.cmcc.wificity.area10088.soft.manager.response.ApiResponse;
import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

/** 优惠赠送: while the tab shows, a shake of the phone asks the server for a gift and shows its answer. */
@ContentLayout(R.layout.fragment_shake_gift)
public class ShakeGiftFragment extends BaseFragment implements SensorEventListener {
	/** Acceleration (m/s², gravity included) that counts as a shake. */
	private static final float SHAKE = 19f;

	@ViewInject(R.id.text)
	private TextView resultText;

	private SensorManager sensors;
	private boolean asking;

	private final AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>> listener = new AbstractWebLoadManager.OnWebLoadListener<ApiResponse<String>>() {
		@Override
		public void OnStart() {
		}

		@Override
		public void OnError(String errorMsg) {
			asking = false;
			resultText.setText(errorMsg);
		}

		@Override
		public void OnPaserComplete(ApiResponse<String> response) {
			asking = false;
			resultText.setText(response == null ? "请求失败" : response.isSuccess() ? response.result : response.message);
		}

		@Override
		public void OnCancel() {
			asking = false;
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		ActivityUiUtils.setTitle(getActivity(), getArguments().getString("FLAG_TITLE"));
		sensors = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (accelerometer != null) {
			sensors.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (sensors != null) {
			sensors.unregisterListener(this);
		}
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		if (!asking && Math.sqrt(x * x + y * y + z * z) > SHAKE) {
			asking = true;
			resultText.setText("摇奖中...");
			AppFlags.getInstance().sendRequest(getActivity(), AppFlags.URL, AppFlags.buildEntity("shakeGiftAction"), listener);
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
