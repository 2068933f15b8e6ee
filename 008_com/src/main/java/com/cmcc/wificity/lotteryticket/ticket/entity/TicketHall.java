/*
 * Describes one lottery game as listed in the hall. It records the type and id, prize pool text,
 * two descriptions, the drawn and current period numbers, the draw result with a drawn flag, the
 * betting window with a betting flag, the system time and a URL string. Every field is set and
 * read through plain accessors, and nothing is parsed, checked or computed.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 * 彩票 大厅
 * 
 */
public class TicketHall implements Serializable {

    private static final long serialVersionUID = -391107115103288479L;
    /**
     * 彩种类型
     */
    private String            type;
    /**
     * 奖池信息
     */
    private String            property;
    /**
     * 描述
     */
    private String            desc;
    /**
     * 描述2
     */
    private String            desc2;
    /**
     * 期号
     */
    private String            kj_qihao;
    /**
     * 是否显示
     */
    private String            isDisplay;
    /**
     * 开奖结果
     */
    private String            kaijiang;
    /**
     * 是否开奖
     */
    private String            iskj;
    /**
     * 当前期号
     */
    private String            curqihao;
    /**
     * 是否投注中
     */
    private boolean           istz;
    /**
     * 开始投注
     */
    private String            startTime;
    /**
     * 停止投注
     */
    private String            endTime;

    /**
     * 系统当前时间
     */
    private String            systemCurDate;
	
    /**
     * 彩种id
     */
    private String            seqid;
    
    
    /**
     * Like every field here, this starts null and is returned exactly as set.
     */
    private String            ipcurl;
    
    

    public String getDesc()
    {
        return desc;
    }

    public void setDesc(String desc)
    {
        this.desc = desc;
    }

    public String getKaijiang()
    {
        return kaijiang;
    }

    public void setKaijiang(String kaijiang)
    {
        this.kaijiang = kaijiang;
    }

    /**
     * The drawn state is a String while the betting state istz is a boolean, so iskj has to be
     * compared as text.
     */
    public String getIskj()
    {
        return iskj;
    }

    public void setIskj(String iskj)
    {
        this.iskj = iskj;
    }

    public String getCurqihao()
    {
        return curqihao;
    }

    public void setCurqihao(String curqihao)
    {
        this.curqihao = curqihao;
    }

    /**
     * istz defaults to false, so a new entry reads as not taking bets until setIstz(true) is
     * called.
     */
    public boolean isIstz()
    {
        return istz;
    }

    public void setIstz(boolean istz)
    {
        this.istz = istz;
    }

    /**
     * startTime, endTime and systemCurDate are stored as given, and no time arithmetic or ordering
     * check happens here.
     */
    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getSystemCurDate()
    {
        return systemCurDate;
    }

    public void setSystemCurDate(String systemCurDate)
    {
        this.systemCurDate = systemCurDate;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * kj_qihao and curqihao are separate strings, and nothing here compares them or keeps them in
     * step.
     */
    public String getKj_qihao()
    {
        return kj_qihao;
    }

    public void setKj_qihao(String kj_qihao)
    {
        this.kj_qihao = kj_qihao;
    }

    /**
     * isDisplay is a String, not a boolean, so any text the setter receives is kept as the display
     * state.
     */
    public String getIsDisplay()
    {
        return isDisplay;
    }

    public void setIsDisplay(String isDisplay)
    {
        this.isDisplay = isDisplay;
    }

    public String getDesc2()
    {
        return desc2;
    }

    public void setDesc2(String desc2)
    {
        this.desc2 = desc2;
    }

    public String getProperty()
    {
        return property;
    }

    public void setProperty(String property)
    {
        this.property = property;
    }

	public void setIpcurl(String ipcurl) {
		this.ipcurl = ipcurl;
	}

	public String getIpcurl() {
		return ipcurl;
	}

	public void setSeqid(String seqid) {
		this.seqid = seqid;
	}

	public String getSeqid() {
		return seqid;
	}

    

}
