package com.pelvirex.plugin.prefs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip工具类.
 */
public final class ZipUtil2 {
	
	/**
	 * 解压APK中的so库(lib_app_开头的除外)至outFolder
	 * @param inputStream APK输入流
	 * @param outFolder 输出目录
	 * @return 第一个条目在outFolder下的路径(去掉末尾分隔符)
	 */
	public static String unzipSo(InputStream inputStream, String outFolder) {
		ZipInputStream z = new ZipInputStream(inputStream);
		ZipEntry pZipEntry;
		int idx = 0;
		String outSo = null;
		try {
			while ((pZipEntry = z.getNextEntry()) != null) {
				if( !pZipEntry.isDirectory() ){
					File cur = new File(pZipEntry.getName());
					if(!cur.getName().endsWith(".so")||cur.getName().startsWith("lib_app_")){
						if (idx == 0) {
							outSo = outFolder + "/" + pZipEntry.getName();
						}
						idx++;//筛除非SO
						continue;
					}
					File out = new File(outFolder + "/" + cur.getName());
					PrefsHolder.info("ZipUtil",
							"exp->" + cur.getName() + "->"
									+ out.getAbsolutePath());
					out.delete();
					if (!out.getParentFile().exists()) {
						out.getParentFile().mkdirs();
					}
					FileOutputStream fileout = new FileOutputStream(out);
					try {
						byte[] b = new byte[1024];
						int len = 0;
						while ((len = z.read(b)) != -1) {
							fileout.write(b, 0, len);
						}
					} finally {
						fileout.close();
					}
					if (idx == 0) {
						outSo = outFolder + "/" + pZipEntry.getName();
					}
				} else{
					if (idx == 0) {
						outSo = outFolder + "/" + pZipEntry.getName();
					}
				}
				idx++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			outSo = null;
		} finally {
			try {
				z.closeEntry();
				z.close();
				if (inputStream != null) {
					inputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if(outSo!=null&&(outSo.charAt(outSo.length()-1)=='/'||outSo.charAt(outSo.length()-1)=='\\')){
			outSo = outSo.substring(0,outSo.length()-1);
		}
		return outSo;
	}

}
