/*
 * Obtains a user id for the client. getNewUID returns the id stored through ConfigureManager and,
 * only when that is empty, asks the account server for one and saves it. The server call is a GET
 * whose body is parsed into an XmlResponse, and buildNewUID then picks the uid out of it by
 * response code.
 */
package com.obvirio.epaper.paper;

import android.content.Context;
import android.text.TextUtils;

import com.obvirio.epaper.ConfigureManager;
import com.obvirio.epaper.log.Log;
import com.obvirio.epaper.net.NetworkConnectionException;
import com.obvirio.epaper.net.NetworkRequest;
import com.obvirio.epaper.util.Common;
import com.obvirio.epaper.util.PaperSharePreference;
import com.obvirio.epaper.xmlparser.IXmlParser;
import com.obvirio.epaper.xmlparser.ParserException;
import com.obvirio.epaper.xmlparser.ResponseTypeXmlParser;
import com.obvirio.epaper.xmlparser.data.XmlObject;
import com.obvirio.epaper.xmlparser.data.XmlResponse;

import java.io.InputStream;

public class PaperSubscribeManager {
	private Context mContext;

	private ConfigureManager mConfigureManager;

	private PaperSharePreference prefs;

	public PaperSubscribeManager(Context context) {
		this.mContext = context;
		prefs = new PaperSharePreference(context);
		mConfigureManager = new ConfigureManager(context);
	}

	/**
	 * Returns null on network or parse errors and whenever the parsed object is not an
	 * XmlResponse, so callers may cast any non-null result.
	 */
	private XmlObject getUidNetwork() {
		XmlObject response = null;

		String uidUrl = "http://accounts.paperhost.example/accountif" + "/account/gid.do";

		try {
			InputStream is = Common
					.printInputStream(new NetworkRequest(mContext)
							.buildRequestInputStream(uidUrl, "GET", null));

			IXmlParser parser = new ResponseTypeXmlParser();
			response = parser.parse(is);
		} catch (NetworkConnectionException e) {
			e.printStackTrace();
			Log.w("network error occured when first get the uid.");
			return null;
		} catch (ParserException e) {
			e.printStackTrace();
			Log.w("xml parse error occured when first get the uid.");
			return null;
		} catch (Exception e) {
			response = null;
			e.printStackTrace();
		}

		if (!(response instanceof XmlResponse)) {
			Log.w("not xmlresponse.");
			return null;
		}

		return response;
	}

	/**
	 * Request a new uid from the server.
	 */
	private String buildNewUID() {

		// Codes 0 and 3005 both yield the server's uid, with 3005 only adding a warning; any other
		// code, or no response at all, leaves null.
		String UID = null;
		XmlObject xmlObject = getUidNetwork();
		if (xmlObject != null) {
			XmlResponse response = (XmlResponse) xmlObject;
			int response_code = response.getResponse_code();
			// gid获取成功的情况
			if (response_code == 0) {
				UID = response.getUid();
			} else if (response_code == 3005) {
				// 已经产生了uid，但是用这个uid订阅报纸时失败
				UID = response.getUid();
				Log.w("Has got uid from server, but the server subscribe paper fail. The response code is : "
						+ response_code);
			} else {
				Log.e("can not get right uid from server."
						+ "the response code is :" + response_code);
				UID = null;
			}
		}

		return UID;
	}

	/**
	 * Get the saved uid, or request and save a new one if none is saved.
	 */
	public String getNewUID() {
		String UID = mConfigureManager.getUID();
		// An empty saved id counts as missing, and a null from the server is not saved, so the
		// next call asks the server again.
		if (TextUtils.isEmpty(UID)) {
			UID = buildNewUID();
			if (UID != null) {
				mConfigureManager.saveUID(UID);
			}
		}

		return UID;
	}
}
