package com.pelvirex.plugin.prefs;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * 签名验证类
 */
public final class SignatureUtil {

	public static SignatureUtil instance;

	/**
	 * 解析签名公钥, apkPath为null时解析当前应用
	 */
	public static String getPublicKey(Context c, String apkPath) {
	    Signature[] signs = null;
		String v = null;
	    try {
	    	signs = apkPath == null ? c.getPackageManager()
	                .getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES)
	                .signatures : c.getPackageManager()
	                .getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES)
	                .signatures;
	        if(signs == null || signs.length==0){
	        	return null;
	        }
	        Signature sign = signs[0];
	        try {
	            CertificateFactory certFactory = CertificateFactory
	                    .getInstance("X.509");
	            X509Certificate cert = (X509Certificate) certFactory
	                    .generateCertificate(new ByteArrayInputStream(sign.toByteArray()));
	            v = cert.getPublicKey().toString();
	        } catch (CertificateException e) {
	            e.printStackTrace();
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return v;
	}
}
