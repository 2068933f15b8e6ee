/*
 * Holds one balance-transfer history record as plain strings: the trade type, the balance before,
 * the amount moved, the time, the balance after and the trade id. AccountHistoryManager fills each
 * instance from one '|'-separated record, so no value here is parsed as a number or checked.
 */
package com.cmcc.wificity.lotteryticket.account.bean;

import java.io.Serializable;

public class AccountHistory implements Serializable{
    /**
     * 彩金划拨历史实体类
     */
    private static final long serialVersionUID = 5077433989528145542L;
    
    private String  trade_id;//交易id
    private String  type;//交易类型
    /**
     * The three money fields are kept exactly as received; nothing here checks that they agree
     * with each other.
     */
    private String  money_pre;//交易前彩金
    private String  money_trade;//交易彩金
    private String  date;//交易时间
    private String  money_cur;//交易后彩金值
    public String getTrade_id() {
        return trade_id;
    }
    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }
    public String getType() {
        return type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getMoney_pre() {
        return money_pre;
    }
    public void setMoney_pre(String money_pre) {
        this.money_pre = money_pre;
    }
    public String getMoney_cur() {
        return money_cur;
    }
    public void setMoney_cur(String money_cur) {
        this.money_cur = money_cur;
    }
    public String getMoney_trade() {
        return money_trade;
    }
    public void setMoney_trade(String money_trade) {
        this.money_trade = money_trade;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    
    
}
