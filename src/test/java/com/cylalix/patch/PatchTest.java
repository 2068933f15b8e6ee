package com.cylalix.patch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cylalix.patch.core.merge.PatchMerger;
import com.cylalix.patch.core.verify.PatchVerifier;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A6: a client patch is merged with the old package and the MD5 check refuses a wrong result. */
public class PatchTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File patch(byte[] added, int copyFrom, int copyLength) throws IOException {
        File f = tmp.newFile("p.patch");
        try (DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(f)))) {
            out.writeBytes("WPATCH1");
            out.writeByte('C');
            out.writeInt(copyFrom);
            out.writeInt(copyLength);
            out.writeByte('A');
            out.writeInt(added.length);
            out.write(added);
            out.writeByte('E');
        }
        return f;
    }

    @Test
    public void patchBuildsTheNewPackageWhoseMd5Matches() throws Exception {
        File old = tmp.newFile("old.apk");
        Files.write(old.toPath(), "hello old client".getBytes(StandardCharsets.US_ASCII));
        File merged = new File(tmp.getRoot(), "newcq.apk");
        PatchMerger.apply(old.getPath(), patch(" v2".getBytes(StandardCharsets.US_ASCII), 0, 5).getPath(),
                merged.getPath());
        assertArrayEquals("hello v2".getBytes(StandardCharsets.US_ASCII), Files.readAllBytes(merged.toPath()));
        String md5 = PatchVerifier.md5Of(merged);
        assertEquals(32, md5.length());
        assertTrue(PatchVerifier.checkFileMd5(md5.toUpperCase(), merged.getPath()));
    }

    @Test
    public void wrongOrEmptyMd5IsRefused() throws Exception {
        File f = tmp.newFile("newcq.apk");
        Files.write(f.toPath(), "package".getBytes(StandardCharsets.US_ASCII));
        assertFalse(PatchVerifier.verifyFile("0123456789abcdef0123456789abcdef", f.getPath()));
        assertFalse(PatchVerifier.verify("", f.getPath()));
        assertFalse(PatchVerifier.checkFileMd5(PatchVerifier.md5Of(f), new File(tmp.getRoot(), "none").getPath()));
    }

    @Test(expected = IOException.class)
    public void copyOutsideTheOldPackageIsRefused() throws Exception {
        File old = tmp.newFile("old.apk");
        Files.write(old.toPath(), "short".getBytes(StandardCharsets.US_ASCII));
        PatchMerger.apply(old.getPath(), patch(new byte[0], 2, 50).getPath(), new File(tmp.getRoot(), "n").getPath());
    }
}
