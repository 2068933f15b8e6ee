/*
 * Serializable record for one option with an id, a name, an icon path and an int count, each
 * stored and returned unchanged.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

public class OptionBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String optionid;    //投票标识
    private String optionname;  //投票选项名称
    private String optionurl;   //投票选项图标路径
    /**
     * Reads 0 when never set; nothing here bounds it or keeps it consistent with the counts of
     * other options.
     */
    private int    num;          //投票数
    public int getNum() {
        return num;
    }
    public String getOptionid() {
        return optionid;
    }
    public String getOptionname() {
        return optionname;
    }
    public String getOptionurl() {
        return optionurl;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }
    public void setOptionname(String optionname) {
        this.optionname = optionname;
    }
    public void setOptionurl(String optionurl) {
        this.optionurl = optionurl;
    }
    
}
