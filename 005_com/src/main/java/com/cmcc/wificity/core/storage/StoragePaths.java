/*
 * Holds the app's storage directories under the external storage root. Building the instance
 * creates wicity, wicity/offlinetemp, wicity/offline and wicity/wgt if they are missing. init must
 * be called with a Context before getInstance, which otherwise throws; later init calls return the
 * first instance unchanged.
 */
package com.cmcc.wificity.core.storage;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import com.cylalix.wicity.core.StorageUtil;

import java.io.File;

public final class StoragePaths
  extends ContextWrapper
{
  private static StoragePaths instance;
  public static String imagesPath;
  /**
   * 10 × 1024 × 1024.
   */
  long cacheSize = 10485760L;
  private File offlineDir;
  private File offlineTempDir;
  private File wgtDir;
  private File wicityDir;
   
  /**
   * imagesPath is fixed once, at class load, depending on whether external storage was mounted at
   * that moment.
   */
  static
  {
    String strState = Environment.getExternalStorageState();
    File file;
    if (strState.equals(Environment.MEDIA_MOUNTED)){
    	file = Environment.getExternalStorageDirectory();
    }else{
    	file = null;
    }
   
    imagesPath = (file!= null ? file.toString() : null) + "//wicity/images";
   
  }
  
  private StoragePaths(Context context)
  {
    super(context);
    File externalDir = StorageUtil.getExternalStorageDirectory();
    File dir;
    // With no external directory, every File field stays null.
    if (externalDir != null)
    {
      dir = new File(externalDir, "wicity/");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      wicityDir = dir;
       
      dir = new File(externalDir, "wicity/offlinetemp");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      offlineTempDir = dir;
      
      dir = new File(externalDir, "wicity/offline");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      offlineDir = dir;
       
      dir = new File(externalDir, "wicity/wgt");
      if (!dir.exists()) {
        dir.mkdirs();
      }
      wgtDir = dir;
    }
    
  }

  public static StoragePaths getInstance()
  {
    if (instance == null) {
      throw new IllegalStateException("You must init first");
    }
    return instance;
  }
  
  public static StoragePaths init(Context context)
  {
    if (instance == null) {
      instance = new StoragePaths(context);
    }
    return instance;
  }
}
