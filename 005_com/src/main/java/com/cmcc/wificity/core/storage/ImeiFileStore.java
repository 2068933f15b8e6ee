/*
 * Stores the device id as a Java-serialized string in wicity/wicity_app/IMEI.txt under external
 * storage, with a static reader and an instance writer reached through getInstance. Saving first
 * removes a wicity_app entry at the storage root, recreates the target directory and then
 * overwrites the file. Reading recreates the directory if needed and turns a missing, corrupt or
 * unexpected file into null, which DeviceIdProvider treats as no stored id.
 */
package com.cmcc.wificity.core.storage;

import android.content.Context;

import com.cylalix.wicity.core.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;

public final class ImeiFileStore {
	public static ImeiFileStore instance = null;
	/**
	 * Shared by all instances and overwritten by each construction; getInstance passes its current
	 * value, which stays null unless some ImeiFileStore was built with a context earlier.
	 */
	private static Context appContext = null;
	
	public ImeiFileStore(Context context) {
		appContext = context;
	}
	
	/**
	 * 获取FileStore的实例
	 */
	public static ImeiFileStore getInstance() {
		if (instance == null) {
			instance = new ImeiFileStore(appContext);
		}
		
		return instance;
	}
	
	/**
	 * 保存IMEI号
	 */
	public final boolean saveImei(String imei) {
		FileOutputStream fileOutputStream = null;
		ObjectOutputStream objectOutputStream = null;
		
		try {
			File launchFile = StorageUtil.getExternalStorageDirectory();
			
			String path = "wicity/wicity_app/";
			// This is the wicity_app entry directly under the storage root, not the
			// wicity/wicity_app directory the id goes into; it is removed whether it is a file or
			// a directory tree.
			File wicityAppDir = new File(launchFile, "wicity_app");
			if (wicityAppDir.exists()) {
				if (wicityAppDir.isFile()) {
					deleteFile(wicityAppDir.getAbsolutePath());
				}
				else{
					deleteDirectory(wicityAppDir.getAbsolutePath());
				}
			}
			
			StoragePaths.init(appContext);
			File appDir = new File(launchFile, path);
			
			if (appDir.exists()) {
				// File.delete() removes a directory only when it is empty, so an existing id file
				// keeps the directory and is overwritten below.
				appDir.delete();
			}

			appDir.mkdirs();

			String str = appDir.getAbsolutePath();			
			str += "/IMEI.txt";
			File mfile = new File(str);
			if(!mfile.exists()) 
				mfile.getParentFile().mkdirs(); 
			fileOutputStream = new FileOutputStream(mfile);

			objectOutputStream = new ObjectOutputStream(fileOutputStream);

			// The file holds serialized object data rather than plain text despite its .txt name,
			// so only readImei's ObjectInputStream reads it back.
			objectOutputStream.writeObject(imei);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			
			return false;
		} finally {
			if (objectOutputStream != null) {
				try {
					objectOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// Only FileNotFoundException or another IOException yields false; close failures are
		// printed but leave the result true.
		return true;
	}
	
	/**
	 * Deletes children depth-first and the directory itself last, stopping at the first child that
	 * cannot be removed; a path that is missing or not a directory gives false.
	 */
	private boolean deleteDirectory(String sPath) {
		boolean flag = false;
		if (!sPath.endsWith(File.separator)) {
			sPath = sPath + File.separator;
		}
		File dirFile = new File(sPath);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		flag = true;
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
					break;
			}else {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		if (!flag)
			return false;
		if (dirFile.delete()) {
			return true;
		}else {
			return false;
		}
	}
	
	private static boolean deleteFile(String sPath) {
		boolean flag = false;
		File file = new File(sPath);
		if (file.isFile() && file.exists()) {
			file.delete();
			// The flag reports that the path was an existing file, not whether delete() succeeded.
			flag = true;
		}
		return flag;
	}
	
	/**
	 * 读取IMEI号
	 */
	public static String readImei() {
		String strImei = null;
		
		File launchFile = StorageUtil.getExternalStorageDirectory();
		StoragePaths.init(appContext);
		String path = "wicity/wicity_app/";
		File appDir = new File(launchFile, path);
		
		FileInputStream fileInputStream = null;
		ObjectInputStream objectInputStream = null;
		
		try {
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			
			String str = appDir.getAbsolutePath();
			str += "/IMEI.txt";
			
			File usFile = new File(str);
			
			if (!usFile.exists()) {
				return null;
			}
	
			fileInputStream = new FileInputStream(usFile);
			
			objectInputStream = new ObjectInputStream(fileInputStream) {
				// A String written by saveImei is stored without a class descriptor, so this hook
				// runs only for other content and rejects any class but String.
				@Override
				protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!String.class.getName().equals(desc.getName())) {
						throw new InvalidClassException(desc.getName(), "Unexpected class in IMEI file");
					}
					return super.resolveClass(desc);
				}

				@Override
				protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
					throw new InvalidClassException("Unexpected proxy class in IMEI file");
				}
			};

			strImei = ((String) objectInputStream.readObject());
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
			
			return null;
		} catch (OptionalDataException e) {
			e.printStackTrace();
			
			return null;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			
			return null;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			
			return null;
		} finally {
			if (objectInputStream != null) {
				try {
					objectInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return strImei;
	}

}
