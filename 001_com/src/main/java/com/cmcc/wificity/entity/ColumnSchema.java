/*
 * Describes one column of resources and extends ResourceSchema: names and codes, a parent code,
 * logos, timestamps, visibility and hot flags, a rank, and nested lists of child columns and
 * resources. Several getters and setters override the superclass and read or write fields declared
 * here instead. getImageUrl, getTextName, getType and getObject give a shared view that
 * AdvertisSchema also offers, with getType answering 0 for a column.
 */
package com.cmcc.wificity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 栏目对象
 */
public class ColumnSchema extends ResourceSchema implements Serializable
{
	private static final long serialVersionUID = -8645559424867689022L;

	// 资源大类的类型
	private String mBaseTypeName = "";

	private String parentcode;
    /**
     * These are public fields with no accessors; callers read and write them directly, and
     * templatehigh defaults to 0.
     */
    public String channelhmtl5url;
    public int templatehigh;
    private String ownerid;
    private int state;
    private String description;
    private String biglogo;
    private String smallogo;
    /**
     * Holds child resources, separate from schemas below, which holds child columns and so lets
     * columns nest into a tree.
     */
    private List<ResourceSchema> mResrouceSchema;
    private List<ColumnSchema> schemas;
    private String columname;
    private String columncode;
    /**
     * Together with accessright, description, tags and userscope, this field backs an overriding
     * accessor pair. Values passed to those setters are therefore stored in this subclass and read
     * back only through these overrides.
     */
    private String areacode;
    private String expiretime; // 截止状态
    private String ishide;
    private String version;
    private String hotstatus;

    private String lastmodtime;
    private String createtime;
    private String accessright;
    private String userscope;
    private String tags;
    // 排序值
    private int rank;
    /**
     * Public static key strings; PRO_HOTSTATUS has the same text as the hotstatus field's name,
     * while the other five match no field in this class.
     */
    public static String PRO_CHANNELICON = "channelicon";
	public static String PRO_CHANNELID = "channelid";
	public static String PRO_CHANNELNAME = "channelname";
	public static String PRO_REMARK = "remark";
	public static String PRO_BUSINESSES = "businesses";
	public static String PRO_HOTSTATUS = "hotstatus";
	public static long getSerialversionuid()
	{
		return serialVersionUID;
	}
	@Override
	public String getAccessright()
	{
		return accessright;
	}
	@Override
	public String getAreacode()
	{
		return areacode;
	}

	/**
	 * Overrides the superclass accessor and returns mBaseTypeName, never a superclass value.
	 */
	@Override
	public String getBasetypeName()
	{
		return mBaseTypeName;
	}


	public String getColumname()
	{
		return columname;
	}
	public String getColumncode()
	{
		return columncode;
	}


	public String getCreatetime()
	{
		return createtime;
	}
	@Override
	public String getDescription()
	{
		return description;
	}
	public String getExpiretime()
	{
		return expiretime;
	}
	public String getHotstatus()
	{
		return hotstatus;
	}

	public String getIshide()
	{
		return ishide;
	}
	public String getLastmodtime()
	{
		return lastmodtime;
	}

	public String getOwnerid()
	{
		return ownerid;
	}
	public String getParentcode()
	{
		return parentcode;
	}
	public int getRank()
	{
		return rank;
	}
	public List<ResourceSchema> getResrouceSchema()
	{
		return mResrouceSchema;
	}
	public List<ColumnSchema> getSchemas()
	{
		return schemas;
	}

	public int getState()
	{
		return state;
	}
	@Override
	public String getTags()
	{
		return tags;
	}

	@Override
	public String getUserscope()
	{
		return userscope;
	}
	public String getVersion()
	{
		return version;
	}
	@Override
	public void setAccessright(String accessright)
	{
		this.accessright = accessright;
	}
	@Override
	public void setAreacode(String areacode)
	{
		this.areacode = areacode;
	}

	@Override
	public void setBasetypeName(String baseTypeName)
	{
		this.mBaseTypeName = baseTypeName;
	}
	public void setColumname(String columname)
	{
		this.columname = columname;
	}
	public void setColumncode(String columncode)
	{
		this.columncode = columncode;
	}

	public void setCreatetime(String createtime)
	{
		this.createtime = createtime;
	}
	@Override
	public void setDescription(String description)
	{
		this.description = description;
	}
	public void setExpiretime(String expiretime)
	{
		this.expiretime = expiretime;
	}
	public void setHotstatus(String hotstatus)
	{
		this.hotstatus = hotstatus;
	}
	public void setIshide(String ishide)
	{
		this.ishide = ishide;
	}
	public void setLastmodtime(String lastmodtime)
	{
		this.lastmodtime = lastmodtime;
	}
	public void setOwnerid(String ownerid)
	{
		this.ownerid = ownerid;
	}
	public void setParentcode(String parentcode)
	{
		this.parentcode = parentcode;
	}
	public void setRank(int rank)
	{
		this.rank = rank;
	}
	public void setResrouceSchema(List<ResourceSchema> resrouceSchema)
	{
		this.mResrouceSchema = resrouceSchema;
	}
	public void setSchemas(List<ColumnSchema> schemas)
	{
		this.schemas = schemas;
	}
	public void setState(int state)
	{
		this.state = state;
	}

	@Override
	public void setTags(String tags)
	{
		this.tags = tags;
	}
	@Override
	public void setUserscope(String userscope)
	{
		this.userscope = userscope;
	}
	public void setVersion(String version)
	{
		this.version = version;
	}

	public String getBiglogo() {
		return biglogo;
	}
	public void setBiglogo(String biglogo) {
		this.biglogo = biglogo;
	}

	public String getSmallogo() {
		return smallogo;
	}
	public void setSmallogo(String smallogo) {
		this.smallogo = smallogo;
	}
	/**
	 * Returns the big logo; smallogo is never consulted here.
	 */
	public String getImageUrl() {
		return biglogo;
	}
	/**
	 * Same value as getColumname.
	 */
	public String getTextName() {
		return columname;
	}

	/**
	 * Fixed at 0, where AdvertisSchema.getType returns 1.
	 */
	@Override
	public int getType() {
		return 0;
	}
	/**
	 * Returns this instance itself, not a copy.
	 */
	public Object getObject() {
		return this;
	}


}
