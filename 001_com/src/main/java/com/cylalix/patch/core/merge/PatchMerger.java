package com.cylalix.patch.core.merge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cylalix.patch.core.verify.PatchVerifier;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.zip.GZIPInputStream;

/**
 * Builds the new client from the installed one and a downloaded patch. A patch is a gzip stream:
 * the magic "WPATCH1", then operations until 'E': 'C' (int offset, int length) copies bytes of the
 * installed package, 'A' (int length, bytes) adds new bytes.
 */
public final class PatchMerger {

	public interface PatchMergeListener {
		void onMergeStart();

		/** filePath is the merged package, or null when the patch could not be applied. */
		void onMergeFinished(String filePath);
	}

	private static PatchMerger instance;
	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private PatchMergeListener listener;

	private PatchMerger(Context context) {
		this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
	}

	public static synchronized PatchMerger getInstance(Context context) {
		if (instance == null) {
			instance = new PatchMerger(context);
		}
		return instance;
	}

	public void setMergeListener(PatchMergeListener listener) {
		this.listener = listener;
	}

	public boolean checkMd5(String md5, String filePath) {
		return PatchVerifier.checkFileMd5(md5, filePath);
	}

	/** Merges the installed package with patchPath into newPath on a worker thread. */
	public void merge(final String newPath, final String patchPath) {
		final PatchMergeListener l = listener;
		if (l != null) {
			l.onMergeStart();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				boolean ok;
				try {
					apply(context.getApplicationInfo().sourceDir, patchPath, newPath);
					ok = true;
				} catch (IOException e) {
					ok = false;
				}
				final String result = ok ? newPath : null;
				if (l != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							l.onMergeFinished(result);
						}
					});
				}
			}
		}).start();
	}

	/** Applies the patch at patchPath to oldPath and writes newPath. */
	public static void apply(String oldPath, String patchPath, String newPath) throws IOException {
		try (RandomAccessFile old = new RandomAccessFile(oldPath, "r");
				DataInputStream patch = new DataInputStream(new GZIPInputStream(new FileInputStream(patchPath)));
				OutputStream out = new BufferedOutputStream(new FileOutputStream(newPath))) {
			byte[] magic = new byte[7];
			patch.readFully(magic);
			if (!"WPATCH1".equals(new String(magic, "US-ASCII"))) {
				throw new IOException("not a patch");
			}
			byte[] buffer = new byte[8192];
			while (true) {
				int op = patch.readUnsignedByte();
				if (op == 'E') {
					return;
				}
				int operand = patch.readInt();
				if (op == 'C') {
					int length = patch.readInt();
					if (operand < 0 || length < 0 || (long) operand + length > old.length()) {
						throw new IOException("copy outside the installed package");
					}
					old.seek(operand);
					while (length > 0) {
						int n = Math.min(length, buffer.length);
						old.readFully(buffer, 0, n);
						out.write(buffer, 0, n);
						length -= n;
					}
				} else if (op == 'A' && operand >= 0) {
					while (operand > 0) {
						int n = Math.min(operand, buffer.length);
						patch.readFully(buffer, 0, n);
						out.write(buffer, 0, n);
						operand -= n;
					}
				} else {
					throw new IOException("bad patch operation " + op);
				}
			}
		}
	}
}
