package com.obvirio.epaper.core;

import android.graphics.Bitmap;

import com.obvirio.epaper.xmlparser.data.XmlObject;

/**
 * Result of cache Object
 * @ClassName: {@link AsyncTaskResult}
 */
public class AsyncTaskResult {

	/**
	 * Constructor.
	 * @param success
	 */
	public AsyncTaskResult(boolean success) {
		// exception, bitmap, xml object and info stay null, and the type stays -1, until a setter
		// changes them.
		this.success = success;
	}

	/**
	 * Constructor.
	 * @param success
	 * @param exception
	 */
	public AsyncTaskResult(boolean success, Exception exception) {
		this.success = success;
		this.exception = exception;
	}

	/* the result success or failure */
	private boolean success;

	/* the result bitmap */
	private Bitmap mBitmap = null;

	/* the result xml object */
	private XmlObject mXmlObject;

	/* the result info */
	private String info = null;
	
	/** the result type, -1 if not set */
	private int mType = -1;

	/* the result exception */
	private Exception exception;

	/**
	 * Is the request successful.
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		// Nothing ties this flag to the exception. (true, e) and (false) can both be built, so
		// read each one separately.
		return success;
	}

	/**
	 * Get the exception of request or do nothing it isSuccess() return true.
	 * 
	 * @return
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * @return the mBitmap
	 */
	public Bitmap getBitmap() {
		return mBitmap;
	}

	/**
	 * @param mBitmap
	 *            the mBitmap to set
	 */
	public void setBitmap(Bitmap mBitmap) {
		this.mBitmap = mBitmap;
	}

	/**
	 * @param exception
	 *            the exception to set
	 */
	public void setException(Exception exception) {
		this.exception = exception;
	}

	/**
	 * @return the mXmlObject
	 */
	public XmlObject getXmlObject() {
		return mXmlObject;
	}

	/**
	 * @param mXmlObject
	 *            the mXmlObject to set
	 */
	public void setXmlObject(XmlObject mXmlObject) {
		this.mXmlObject = mXmlObject;
	}

	/**
	 * @return the info
	 */
	public String getInfo() {
		return info;
	}

	/**
	 * @param info
	 *            the info to set
	 */
	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * @return the mType
	 */
	public int getmType() {
		// -1 means no type was set.
		return mType;
	}

	/**
	 * @param mType the mType to set
	 */
	public void setmType(int mType) {
		this.mType = mType;
	}

}
