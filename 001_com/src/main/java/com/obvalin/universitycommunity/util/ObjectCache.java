/*
 * Reads one serialized object back from a file in the app's cache directory. Every failure path
 * returns null: no cache directory, a missing file, an I/O error or an unknown class. The
 * exception cases print a stack trace first. Callers therefore only need a null check.
 */
package com.obvalin.universitycommunity.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

/**
 * 读取缓存目录中保存的序列化对象
 */
public final class ObjectCache<T extends Serializable>
{
    /**
     * 从缓存目录读取指定文件中的序列化对象，读取失败时返回null
     */
    public static Serializable loadObject(Context context,
            String fileName)
    {
        ObjectInputStream in = null;
        FileInputStream fileIn = null;
        File flush = null;
        String filename = null;
        try
        {
            // 无缓存目录，直接返回
            if (context.getCacheDir() == null)
            {
                return null;
            }
            // The name is joined to the cache path as given, so "user.dat" becomes the cache
            // directory path followed by "/user.dat".
            filename = context.getCacheDir().getAbsolutePath() + "/"
                    + fileName;
            flush = new File(filename);
            if (!flush.exists())
            {
                return null;
            }
            fileIn = new FileInputStream(flush);
            in = new ObjectInputStream(fileIn);
            // The object comes back as Serializable, and the caller must cast it to the type it
            // expects.
            return (Serializable) in.readObject();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
        finally
        {
            // Closing the ObjectInputStream also closes the file stream beneath it. The file
            // stream is closed on its own only when the ObjectInputStream constructor failed, for
            // example on a corrupt stream header.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else if (fileIn != null)
            {
                try
                {
                    fileIn.close();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
