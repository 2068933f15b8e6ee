/*
 * Produces a stable lower-case device id by looking first in the IMEI file, then in the "IMEI"
 * preference, then at the phone's device id, and finally generating a random UUID, writing what it
 * finds back so file and preference hold the same value. BaseConfig.init2 must have run
 * beforehand, or getInstance2 throws.
 */
package com.cmcc.wificity.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.cmcc.wificity.core.storage.ImeiFileStore;

import java.util.UUID;

public final class DeviceIdProvider {

	/*
	 * imei获取规则： 最开始去文件读，如果读到，使用并更新SP；
	 * 如果没有读到，则从SP中读取，如果读到则存文件并使用；
	 * 如果没有读到，则走手机返回；
	 * 如果手机返回数据为空，则自动生成UUID，然后写文件和SP；
	 * 如果手机返回数据不为空，则写文件和SP。
	 * 
	 */

	public static String getDeviceId2(Context context) {
		String device_id2 = null;
		if (ImeiFileStore.getInstance().readImei() != null) {
			// A non-empty file value wins even when the preference holds a different one; the
			// preference is only filled in when it is null or empty.
			if(!"".equals(ImeiFileStore.getInstance().readImei())){//文件读取到IMEI，优先使用这个IMEI
				if(BaseConfig.getInstance2().getString("IMEI", null)==null||"".equals(BaseConfig.getInstance2().getString("IMEI", null))){
					BaseConfig.getInstance2().putString2("IMEI", ImeiFileStore.getInstance().readImei().toLowerCase());
					
				}
				device_id2 = ImeiFileStore.getInstance().readImei().toLowerCase();
				return device_id2;
			}
		}
		if(BaseConfig.getInstance2().getString("IMEI", null)!=null && !"".equals(BaseConfig.getInstance2().getString("IMEI", null))){
				// readImei returns null for a missing or unreadable file, so both that case and an
				// empty file get the preference value written back.
				if(ImeiFileStore.getInstance().readImei()!=null){
					if("".equals(ImeiFileStore.getInstance().readImei())){
						ImeiFileStore.getInstance().saveImei(
								BaseConfig.getInstance2().getString("IMEI", "").toLowerCase());
					}
				}else{
					ImeiFileStore.getInstance().saveImei(
							BaseConfig.getInstance2().getString("IMEI", "").toLowerCase());
				}
				device_id2 = BaseConfig.getInstance2().getString("IMEI", "").toLowerCase();
				return device_id2;

		}
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String device_id = tm.getDeviceId();
		if (!(device_id == null || "".equals(device_id))) {
			ImeiFileStore.getInstance().saveImei(device_id.toLowerCase());
			BaseConfig.getInstance2().putString2("IMEI", device_id.toLowerCase());

			device_id2 = device_id.toLowerCase();
		} else {
			// Dashes are removed, so a 36-character UUID becomes 32 lower-case hex characters.
			String uuidString = UUID.randomUUID().toString();
			ImeiFileStore.getInstance().saveImei(uuidString.replaceAll("-", "").toLowerCase());
			BaseConfig.getInstance2().putString2("IMEI", uuidString.replaceAll("-", "").toLowerCase());
			
			device_id2 = uuidString.replaceAll("-", "").toLowerCase();
		}
		return device_id2;

	}
}
