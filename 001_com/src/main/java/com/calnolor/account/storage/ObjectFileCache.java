/*
 * Reads back one serialized object from a named file in the app's cache directory. loadObject
 * returns null when there is no cache directory, no such file, or the read fails. I/O and
 * class-not-found errors are only printed.
 */
package com.calnolor.account.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * 可序列化对象到本地文件
 */
public final class ObjectFileCache<T extends Serializable> {

	/**
	 * 
	 * 从本地文件读取对象
	 */
	@SuppressWarnings({ "unchecked", "resource" })
	public  static Serializable loadObject(Context ctx , String fileName){
		Object object = null;
		ObjectInputStream input = null;
		FileInputStream fileInput = null;
		try {
			if(ctx.getCacheDir() == null)return null;
			
			String filePath = ctx.getCacheDir().getAbsolutePath() + "/" + fileName;
			File file = new File(filePath);
			if (!file.exists()) {
				return null;
			}
			fileInput = new FileInputStream(file);
			input = new ObjectInputStream(fileInput);
			object =  (Serializable)input.readObject();
		
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}finally{
			// Closing the object stream also closes the file stream beneath it, so the file stream
			// is closed on its own only when the object stream was never built.
			if (input != null) {
				try {
					input.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (fileInput != null) {
				try {
					fileInput.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
			
		return (Serializable)object;
	}
	

}
