/*
 * Serializable holder for a quick-pay reply: a result code, its description, a numeric status, a
 * phone number and a mac value. QuickPayLoader fills it from JSON, and the getters expose the
 * fields unchanged.
 */
package com.cmcc.wificity.zhifu.kuaijie.bean;

import java.io.Serializable;

public class QuickPayBean implements Serializable {
    private String mac;
    private String result;
    private String resultdesc;
    /**
     * A primitive int, so an unset status reads as 0 rather than null.
     */
    private int status;
    private String upphone;

    public String getMac() {
        return this.mac;
    }

    public String getResult() {
        return this.result;
    }

    public String getResultdesc() {
        return this.resultdesc;
    }

    public int getStatus() {
        return this.status;
    }

    public String getUpphone() {
        return this.upphone;
    }

    public void setMac(String str) {
        this.mac = str;
    }

    public void setResult(String str) {
        this.result = str;
    }

    public void setResultdesc(String str) {
        this.resultdesc = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setUpphone(String str) {
        this.upphone = str;
    }
}
