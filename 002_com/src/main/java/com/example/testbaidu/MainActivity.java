/*
 * Shows a Baidu map in a plugin-hosted activity. It initializes the SDK with the application
 * context, opens the MapView at zoom 16, and passes pause, resume and destroy to the view. The
 * static helper reaches into SDK internals by reflection: it sets SDKInitializer's static field a
 * to false, then nulls field f on the object returned by com.baidu.mapapi.a.a().
 */
package com.example.testbaidu;

import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MainActivity extends BaseFragmentActivity {

	MapView mMapView;
	BaiduMap mBaiduMap;
	public static int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		// The layout must contain a MapView with id bd_map; otherwise findViewById returns null
		// and the getMap call below throws NullPointerException.
		setContentView(R.layout.activity_main1);
		mMapView = (MapView) findViewById(R.id.bd_map);
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
		mBaiduMap.setMapStatus(msu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map view gets each lifecycle event after the superclass, using the mMapView assigned
		// in onCreate.
		mMapView.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	/**
	 * Every Exception raised while reflecting is caught and printed, so callers never see a
	 * failure from this method.
	 */
	public static void destroyBaiduMap_v3_0_0() {
		try {
			Class<?> baiduSdkinitClass = Class
					.forName("com.baidu.mapapi.SDKInitializer");
			Field field = baiduSdkinitClass.getDeclaredField("a");
			field.setAccessible(true);
			// The value is read before and after the write only to log the change to false.
			boolean baiduInitField_F2 = field.getBoolean(null);
			System.out.println("field_f------>" + baiduInitField_F2);

			// 将SDKInitializer的静态标志置为false
			field.set(null, false);
			baiduInitField_F2 = field.getBoolean(null);
			System.out.println("field_f2------>" + baiduInitField_F2);
			// com.baidu.mapapi.a
			Class<?> internalClass = Class.forName("com.baidu.mapapi.a");
			Field internalField = internalClass.getDeclaredField("f");
			internalField.setAccessible(true);
			// getMethod finds only public methods. Invoking with a null receiver requires a to be
			// static. A null result skips the write to f.
			Method declaredMethod = internalClass.getMethod("a");
			declaredMethod.setAccessible(true);
			Object invoke = declaredMethod.invoke(null);

			if (invoke != null) {
				System.out.println("object_f------>" + invoke);
				internalField.set(invoke, null);
				System.out.println("object_f------>" + internalField.get(null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
