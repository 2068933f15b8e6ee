// Stand-in for the XEB e-paper format library: reads this stand-in's own container, a ZIP archive with one entry per block named "<id>_<type>" or "<id>_<type>_p" (p: a page in reading order); type 5 blocks are images, the others text.
package com.foread.xeb.parser;

import com.foread.xeb.common.AbstractXebBlock;
import com.foread.xeb.common.XebBlockInfo;
import com.foread.xeb.common.XebHeaderInfo;
import com.foread.xeb.common.XebImageBlock;
import com.foread.xeb.common.XebTextBlock;
import com.foread.xeb.util.ArrayList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class XebParserImpl implements IXebParser {
	private static final int TYPE_IMAGE = 5;
	private String path;
	private ZipFile zip;
	private ArrayList table;
	private int cursor = -1;

	@Override
	public void setXebFileInputStream(IXebFileInputStream input) {
		release();
		path = input.getPath();
	}

	private ZipFile zip() {
		if (zip == null) {
			try {
				zip = new ZipFile(path);
			} catch (IOException e) {
				throw new IllegalStateException("not a readable xeb file: " + path, e);
			}
		}
		return zip;
	}

	/** Whether the file is there and its archive reads through. */
	@Override
	public boolean checkFileSize() {
		File f = new File(path);
		if (!f.isFile() || f.length() == 0) {
			return false;
		}
		try {
			getBlockTable();
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public XebHeaderInfo getHeaderInfo() {
		int max = -1;
		for (Object o : getBlockTable()) {
			max = Math.max(max, ((XebBlockInfo) o).getXbiID());
		}
		return new XebHeaderInfo(max, new File(path).length());
	}

	/** The blocks in order of id. */
	@Override
	public ArrayList getBlockTable() {
		if (table == null) {
			ArrayList list = new ArrayList();
			for (Enumeration<? extends ZipEntry> e = zip().entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				String[] parts = entry.getName().split("_");
				if (entry.isDirectory() || parts.length < 2) {
					continue;
				}
				try {
					list.add(new XebBlockInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
							parts.length > 2 && "p".equals(parts[2]), entry.getName()));
				} catch (NumberFormatException ignored) {
					// not a block entry
				}
			}
			list.sort((a, b) -> Integer.compare(((XebBlockInfo) a).getXbiID(), ((XebBlockInfo) b).getXbiID()));
			table = list;
		}
		return table;
	}

	@Override
	public XebBlockInfo getBlockInfo(int id) {
		for (Object o : getBlockTable()) {
			if (((XebBlockInfo) o).getXbiID() == id) {
				return (XebBlockInfo) o;
			}
		}
		return null;
	}

	/** Moves the cursor to the next block of the table; null past the end. */
	@Override
	public XebBlockInfo nextBlockInfo() {
		ArrayList t = getBlockTable();
		if (cursor + 1 >= t.size()) {
			cursor = t.size();
			return null;
		}
		return (XebBlockInfo) t.get(++cursor);
	}

	/** Moves the cursor to the previous block of the table; null before the start. */
	@Override
	public XebBlockInfo previousBlockInfo() {
		ArrayList t = getBlockTable();
		if (cursor > t.size()) {
			cursor = t.size();
		}
		if (cursor - 1 < 0) {
			cursor = -1;
			return null;
		}
		return (XebBlockInfo) t.get(--cursor);
	}

	@Override
	public AbstractXebBlock loadBlock(XebBlockInfo info) {
		ZipEntry entry = zip().getEntry(info.getEntryName());
		if (entry == null) {
			return null;
		}
		try (InputStream in = zip().getInputStream(entry)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			byte[] data = out.toByteArray();
			return info.getXbiType() == TYPE_IMAGE ? new XebImageBlock(data) : new XebTextBlock(data);
		} catch (IOException e) {
			throw new IllegalStateException("cannot read block " + info.getXbiID(), e);
		}
	}

	@Override
	public void release() {
		if (zip != null) {
			try {
				zip.close();
			} catch (IOException ignored) {
				// already closed
			}
		}
		zip = null;
		table = null;
		cursor = -1;
	}
}
