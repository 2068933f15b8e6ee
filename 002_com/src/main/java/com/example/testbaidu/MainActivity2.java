/*
 * Same map screen as MainActivity, with the SDK initialized before the layout is inflated and the
 * MapView zoomed to 16. On destroy it also clears the BaiduMap before destroying its view. The
 * static helper uses reflection to set SDKInitializer's static boolean a to false and to null
 * field f on the instance returned by com.baidu.mapapi.a.a().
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

public class MainActivity2 extends BaseFragmentActivity {

	MapView mMapView;
	BaiduMap mBaiduMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 在使用SDK各组件之前初始化context信息，传入ApplicationContext
		SDKInitializer.initialize(getApplicationContext());
		// Initialization comes first because the SDK must have its context before setContentView
		// inflates the MapView.
		setContentView(R.layout.activity_main1);
		mMapView = (MapView) findViewById(R.id.bd_map);
		mBaiduMap = mMapView.getMap();
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
		mBaiduMap.setMapStatus(msu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The map is cleared while its MapView is still alive; the view's onDestroy follows.
		mBaiduMap.clear();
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

	public static void destroyBaiduMap_v3_0_0() {
		try {
			Class<?> baiduSdkinitClass = Class
					.forName("com.baidu.mapapi.SDKInitializer");
			Field field = baiduSdkinitClass.getDeclaredField("a");
			field.setAccessible(true);
			// getBoolean requires a to be a static boolean; any other type throws into the catch
			// below.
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
			Method declaredMethod = internalClass.getMethod("a");
			declaredMethod.setAccessible(true);
			// A null return leaves field f untouched.
			Object invoke = declaredMethod.invoke(null);

			if (invoke != null) {
				System.out.println("object_f------>" + invoke);
				internalField.set(invoke, null);
				System.out.println("object_f------>" + internalField.get(null));
			}
		} catch (Exception e) {
			// A failure in a later step leaves earlier changes in place. For example, if field f
			// is missing, the flag has already been set to false.
			e.printStackTrace();
		}
	}

}
