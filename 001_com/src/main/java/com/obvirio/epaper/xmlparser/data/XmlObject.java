package com.obvirio.epaper.xmlparser.data;

/**
 * XML类的基类. xml中的每一个节点默认的成为XmlObject的子类
 */
public class XmlObject {
	/** 块 */
	public static final int TYPE_BLOCK = 1;
	/** 按钮 */
	public static final int TYPE_BUTTON = 2;
	/** 图片 */
	public static final int TYPE_IMAGE = 3;
	/** 栏目 */
	public static final int TYPE_ITEM = 4;
	/** 对象 */
	public static final int TYPE_OBJECT = 5;
	/** 页 */
	public static final int TYPE_PAGE = 6;
	/** 比例 */
	public static final int TYPE_RATIO = 7;
	/** 服务器响应 */
	public static final int TYPE_RESPONSE = 8;
	/** 服务器响应下的项 */
	public static final int TYPE_RESPONSEITEM = 9;
	/** 文字 */
	public static final int TYPE_TEXT = 10;
	/** OPF文件的块 */
	public static final int TYPE_OPFBLOCK = 11;
	/** 分类 */
	public static final int TYPE_CLASS = 12;
	/** 栏目排序 */
	public static final int TYPE_ORDER = 13;
	/** 栏目推荐 */
	public static final int TYPE_RECOMMEND = 14;
	/** 频道 */
	public static final int TYPE_CANAL = 15;
	public static final int TYPE_ENTITY = 16;
	public static final int TYPE_CONTENT_LIST = 17;

	/** 当前节点的类型 */
	protected int type;

	/**
	 * Any int is accepted. Nothing checks it against the TYPE_ constants.
	 */
	public XmlObject(int type) {
		this.type = type;
	}

	/**
	 * 获取当前对象的类型
	 */
	public int getType() {
		return type;
	}

	/**
	 * 设置当前对象的类型
	 */
	public void setType(int type) {
		// The type can change after construction, so getType may no longer match the subclass.
		this.type = type;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The class name and hash code are joined with no separator. A hash of 12345 gives
		// "com.obvirio.epaper.xmlparser.data.XmlItem12345@ [type = 4]".
		sb.append(this.getClass().getName()).append(this.hashCode())
				.append("@ [type = ").append(this.type).append("]");
		return sb.toString();
	}
}
