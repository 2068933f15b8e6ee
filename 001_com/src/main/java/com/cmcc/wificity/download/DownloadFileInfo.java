/*
 * Groups a file name, an open output stream for it and a count of bytes written, all set once by
 * the constructor in package-visible fields.
 */
package com.cmcc.wificity.download;

import java.io.FileOutputStream;

public class DownloadFileInfo {
    
    String fileName;
    
    FileOutputStream stream;
    
    int bytesWritten;
    
    public DownloadFileInfo (String fileName, FileOutputStream stream,  int bytesWritten) {
        this.fileName = fileName;
        this.stream = stream;
        this.bytesWritten = bytesWritten;
    }
}
