/*
 * Reads an entire HTTP entity body into memory, reports progress after each chunk through an
 * optional callback, and decodes the bytes as a string in the given charset.
 */
package com.cylalix.wicity.core.afinal.http.entityhandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

public class StringEntityHandler
{

    public StringEntityHandler()
    {

    }

    public Object handleEntity(HttpEntity entity, EntityCallBack callBack, String charset) throws IOException
    {
        if (null == entity)
        {
            return null;
        }

        // 内容写入到字节数组输出流中
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];

        int len = -1;
        long currentCount = 0;
        // May be -1 when the length is unknown, and that value is passed to the callback unchanged
        // as the total.
        long totalCount = entity.getContentLength();
        // 读取数据
        InputStream inputStream = entity.getContent();
        while ((len = inputStream.read(buf)) != -1)
        {

            // 将内容写入到字节数组输出流中
            outStream.write(buf, 0, len);

            currentCount += len;

            if (null != callBack)
            {
                callBack.callBack(totalCount, currentCount, false);
            }
        }

        if (null != callBack)
        {
            callBack.callBack(totalCount, currentCount, true);
        }
        byte[] data = outStream.toByteArray();
        outStream.close();
        inputStream.close();
        // An unknown charset name makes this throw UnsupportedEncodingException, which is an
        // IOException.
        return new String(data, charset);
    }
}
