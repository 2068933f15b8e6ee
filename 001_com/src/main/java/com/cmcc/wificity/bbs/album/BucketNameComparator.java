/*
 * Orders AlbumBean items by the first character of their bucket names, case-sensitively.
 */
package com.cmcc.wificity.bbs.album;

import java.util.Comparator;

/**
 * @see AlbumBean
 */
final class BucketNameComparator implements Comparator{

    final AlbumActivity activity;

    BucketNameComparator(AlbumActivity activity) {
        this.activity = activity;
    }
    @Override
    public final int compare(Object o1, Object o2) {
        AlbumBean ck1 = (AlbumBean) o1;
        AlbumBean ck2 = (AlbumBean) o2;
        // This is a difference of char codes, so "Bob" (66) sorts before "ann" (97) because
        // uppercase codes are lower.
        return ck1.bucketName.charAt(0) - ck2.bucketName.charAt(0);
    }
}
