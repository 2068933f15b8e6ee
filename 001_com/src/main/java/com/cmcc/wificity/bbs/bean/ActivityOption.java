/*
 * Serializable holder for one option with an id, a display name and a pattern string, each stored
 * and returned unchanged.
 */
package com.cmcc.wificity.bbs.bean;

import java.io.Serializable;

public class ActivityOption implements Serializable {
    private static final long serialVersionUID = 1L;
    private String applyId; // 报名ID
    private String applyName; // 报名选项名称
    /**
     * Kept as text only; nothing in this class compiles or applies the pattern.
     */
    private String applyReg; // 正则

    public String getApplyId() {
        return applyId;
    }

    public String getApplyName() {
        return applyName;
    }

    public String getApplyReg() {
        return applyReg;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyName(String applyName) {
        this.applyName = applyName;
    }

    public void setApplyReg(String applyReg) {
        this.applyReg = applyReg;
    }
}
