/*
 * Streams an HTTP entity body into a file at the given path, either overwriting it or appending to
 * what is already there, and reports progress through the callback. A volatile stop flag, which
 * another thread sets through setStop, is checked before each step and on each loop pass, so the
 * download can end early. A download cut short by the flag ends in an IOException, while a
 * completed or already-complete one returns the file.
 */
package com.cylalix.wicity.core.afinal.http.entityhandler;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class FileEntityHandler
{

    /**
     * Volatile so a setStop call from another thread is seen by the read loop without locking.
     */
    private volatile boolean mStop = false;

    public Object handleEntity(HttpEntity entity, EntityCallBack callBack, String path, boolean isResume) throws IOException
    {
        File file = null;
        // A null, empty or all-blank path skips all work and returns null; the entity content is
        // not opened in that case.
        if (!TextUtils.isEmpty(path) && path.trim().length() != 0)
        {
            // 创建文件
            file = new File(path);
            if (!file.exists())
            {
                // The file is created even for a fresh download, so a stop before any write still
                // leaves an empty file at the path.
                file.createNewFile();
            }
            long inputTmp_byteCount = 0;
            FileOutputStream fos = null;
            InputStream inputStream = null;
            try
            {
            if (mStop)
            {
                return file;
            }

            // On resume the current file length counts as bytes already downloaded, and the stream
            // appends; otherwise the FileOutputStream truncates the file to zero.
            if (isResume)
            {
                // 已经下载字节数
                inputTmp_byteCount = file.length();
                // 第二个参数true表示接着写文件，不然会重新写文件
                fos = new FileOutputStream(path, true);
            }
            else
            {
                fos = new FileOutputStream(path);
            }

            if (mStop)
            {
                return file;
            }

            inputStream = entity.getContent();
            // 总字节数 = 实体返回的大小 + 已经下载字节数
            long contentLength = entity.getContentLength();
            // Example: 500 bytes on disk plus a content length of 1500 gives a total of 2000, and
            // the loop reads until the count reaches 2000.
            long inputAll_byteCount = contentLength + inputTmp_byteCount;

            // A known length of 0 makes the total equal the bytes already held, so the file is
            // returned as complete without reading.
            if (contentLength >= 0 && inputTmp_byteCount >= inputAll_byteCount)
            {
                return file;
            }
            if (mStop)
            {
                return file;
            }

            int tempLength = 0;
            byte[] buffer = new byte[1024];
            // A negative content length means the size is unknown, so only the stop flag or the
            // end of the stream ends the loop.
            while (!mStop && (contentLength < 0 || inputTmp_byteCount < inputAll_byteCount))
            {
                tempLength = inputStream.read(buffer, 0, buffer.length);
                if (tempLength > 0)
                {
                    fos.write(buffer, 0, tempLength);
                    inputTmp_byteCount += tempLength;
                    callBack.callBack(inputAll_byteCount, inputTmp_byteCount, false);
                }
                else
                {
                    break;
                }
            }
            // The final callback is sent even when the loop ended because of the stop flag.
            callBack.callBack(inputAll_byteCount, inputTmp_byteCount, true);
            // Only an unfinished download ended by the flag throws; a stop raised after the last
            // byte still returns the file.
            if ((contentLength < 0 || inputTmp_byteCount < inputAll_byteCount) && mStop)
            {
                throw new IOException("user stop download thread");
            }
            return file;
            }
            finally
            {
                // The nested finally closes the input stream even if closing the output stream
                // throws.
                try
                {
                    if (fos != null)
                    {
                        fos.close();
                    }
                }
                finally
                {
                    if (inputStream != null)
                    {
                        inputStream.close();
                    }
                }
            }
        }
        return null;
    }

    public boolean isStop()
    {
        return mStop;
    }

    public void setStop(boolean mStop)
    {
        this.mStop = mStop;
    }

}
