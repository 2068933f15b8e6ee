/*
 * Holds one image bucket's id, name, sample path and image count, with equality defined by the
 * bucket id alone.
 */
package com.cmcc.wificity.bbs.album;

import java.io.Serializable;

public class AlbumBean
    implements Serializable
{

    public int bucketId;
    public String bucketName;
    public String bucketUrl;
    private int total;

    /**
     * A null name becomes an empty string through ensureNotNull; the path is stored as given.
     */
    public AlbumBean(int id, String name, String url)
    {
        bucketUrl = null;
        bucketId = id;
        bucketName = ensureNotNull(name);
        bucketUrl = url;
    }

    public static String ensureNotNull(String s)
    {
        if (s == null)
        {
            return "";
        } else
        {
            return s;
        }
    }
    
    @Override
    public boolean equals(Object obj)
    {
        // Beans with the same bucketId are equal whatever their name, path or total, consistent
        // with hashCode.
        return (obj instanceof AlbumBean) && bucketId == ((AlbumBean)obj).bucketId;
    }

    public int getTotal()
    {
        return total;
    }

    @Override
    public int hashCode()
    {
        return bucketId;
    }

    public void setTotal(int i)
    {
        total = i;
    }
}
