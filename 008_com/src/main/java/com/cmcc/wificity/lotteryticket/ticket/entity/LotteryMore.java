/*
 * Holds one bet request as three strings: the bet numbers, a stage and a play type. Each is set
 * and read through plain accessors with no checks.
 */
package com.cmcc.wificity.lotteryticket.ticket.entity;

import java.io.Serializable;

/**
 * 投注具体请求参数
 * 
 */
public class LotteryMore implements Serializable
{

    private static final long serialVersionUID = 2224157477652854302L;

    private String        ballNum;   //投注号码
    private String        stage;     //阶段
    private String        type;      //玩法类型

    public String getBallNum()
    {
        return ballNum;
    }

    public void setBallNum(String ballNum)
    {
        this.ballNum = ballNum;
    }

    public String getStage()
    {
        return stage;
    }

    public void setStage(String stage)
    {
        this.stage = stage;
    }

	/**
	 * Any string, including null, is accepted as the play type.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
   
    
}
