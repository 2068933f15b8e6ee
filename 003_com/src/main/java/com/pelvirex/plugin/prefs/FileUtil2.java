package com.pelvirex.plugin.prefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtil2 extends com.pelvirex.plugin.util.IntentSerializer {

	public static boolean deleteRecursive(File fileOrDirectory) {

		if (!fileOrDirectory.exists()) {
			return true;
		}
		if (fileOrDirectory.isDirectory())
			for (File child : fileOrDirectory.listFiles())
				deleteRecursive(child);
		boolean deleted = fileOrDirectory.delete();
		PrefsHolder.info("deleteFile", fileOrDirectory.getAbsolutePath());
		return deleted;
	}
	
	public static boolean copyFile(String oldPath, String newPath) {
		PrefsHolder.debug("copyFile", oldPath+"->"+newPath);
	    try {
	        int byteread = 0;
	        InputStream inStream = new FileInputStream(oldPath); //读入原文件
	        File newFile = new File(newPath);
	        if( !newFile.getParentFile().exists() ){
	        	newFile.getParentFile().mkdirs();
	        }
	        if( newFile.exists() ){
	        	newFile.delete();
	        }
	        FileOutputStream fs = new FileOutputStream(newFile.getAbsolutePath());
	        byte[] buffer = new byte[4096];
	        while ((byteread = inStream.read(buffer)) != -1) {
	            fs.write(buffer, 0, byteread);
	        }
	        fs.flush();
	        fs.close();
	        inStream.close();
	        return true;
	        
	    }
	    catch (IOException e) {
	        e.printStackTrace();
	    }
	    return false;

	}

}
