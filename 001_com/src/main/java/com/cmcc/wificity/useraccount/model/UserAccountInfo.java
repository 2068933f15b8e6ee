/*
 * Holds the parsed account summary as raw strings; the loader fills the lists and gift fields only
 * when the reply contains userInfo, and leaves them null otherwise.
 */
package com.cmcc.wificity.useraccount.model;

import java.util.List;

public final class UserAccountInfo {
    public String rspType;
    public String rspCode;
    public String rspDesc;

    public String accountBalance;//余额
    public String scoreBalance;//积分余额

    public List<TrafficRecord> trafficList;//流量
    public List<RingtoneRecord> ringtones;//彩铃

    public String ringtoneFlag;

    public String giftTotal;//宝箱个数
    public String giftUrl;//跳转地址
}
