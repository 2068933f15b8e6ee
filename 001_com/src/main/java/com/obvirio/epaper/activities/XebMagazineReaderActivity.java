package com.obvirio.epaper.activities;

/**
 * The reader of a magazine issue (vType "1"). A magazine is an XEB file like a paper, so it reads
 * through the paper reader.
 */
public class XebMagazineReaderActivity extends XebPaperReaderActivity {
}
