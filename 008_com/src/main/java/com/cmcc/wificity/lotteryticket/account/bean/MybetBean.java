/*
 * Carries one bet or bonus entry between the parsers and the screens that show it.
 * MybetBeanManager fills the bet fields (issue, lottery name, bet content, win data, amount,
 * multiple and the list of matches), while MybonusBeanManager fills only BonusMoney, LotteryType
 * and MobileNumber. A field that a parser does not set stays null, or 0 for BonusMoney, so readers
 * must allow for either subset.
 */
package com.cmcc.wificity.lotteryticket.account.bean;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;

import java.io.Serializable;
import java.util.List;

public class MybetBean implements Serializable{

    /**
     * Fixed at 1L, so serialized beans stay readable while the field set stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * MybetBeanManager copies the same "betcontent" value into both AnteCode and betcontent.
     */
    private String   AnteCode;
    private String   BetMoney;
    /**
     * Filled from the response key "date" by MybetBeanManager, not from the date field below.
     */
    private String   BuyTime;
    private String   IssueNumber;
    private String   LotteryType;
    private String   MobileNumber;
    /**
     * The only numeric field; MybonusBeanManager fills it with optInt, so a missing or non-numeric
     * value arrives as 0, the same as a real zero bonus.
     */
    private int      BonusMoney;
    private String   IsReward;
    /**
     * Filled from the response key "winAmount" and kept as text.
     */
    private String   RewardMoney;
    private String   PlayingMethod;
    private String   date;
    private String   betcontent;
    private String   winCode;
    private String   winType;
    private String   amount;
    private String   lotMulti;
    
    /**
     * Stays null when a bet has no "matchers" array, so callers must check it before iterating.
     */
    private List<LotteryTakingOn> takingonList;
    
    public String getWinType() {
        return winType;
    }
    public void setWinType(String winType) {
        this.winType = winType;
    }
    public String getAnteCode() {
        return AnteCode;
    }
    public void setAnteCode(String anteCode) {
        this.AnteCode = anteCode;
    }
    public String getBetMoney() {
        return BetMoney;
    }
    public void setBetMoney(String betMoney) {
        this.BetMoney = betMoney;
    }
    public String getBuyTime() {
        return BuyTime;
    }
    public void setBuyTime(String buyTime) {
        BuyTime = buyTime;
    }
    public String getIssueNumber() {
        return IssueNumber;
    }
    public void setIssueNumber(String issueNumber) {
        IssueNumber = issueNumber;
    }
    public String getLotteryType() {
        return LotteryType;
    }
    public void setLotteryType(String lotteryType) {
        LotteryType = lotteryType;
    }
    public String getMobileNumber() {
        return MobileNumber;
    }
    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }
    public int getBonusMoney() {
        return BonusMoney;
    }
    public void setBonusMoney(int bonusMoney) {
        this.BonusMoney = bonusMoney;
    }
    public String getIsReward() {
        return IsReward;
    }
    public void setIsReward(String isReward) {
        this.IsReward = isReward;
    }
    public String getRewardMoney() {
        return RewardMoney;
    }
    public void setRewardMoney(String rewardMoney) {
        this.RewardMoney = rewardMoney;
    }
    public String getPlayingMethod() {
        return PlayingMethod;
    }
    public void setPlayingMethod(String playingMethod) {
        PlayingMethod = playingMethod;
    }
    public List<LotteryTakingOn> getTakingonList() {
        return takingonList;
    }
    /**
     * Stores the caller's list itself, so later changes to that list are visible through this
     * bean.
     */
    public void setTakingonList(List<LotteryTakingOn> takingonList) {
        this.takingonList = takingonList;
    }
    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getBetcontent() {
        return betcontent;
    }
    public void setBetcontent(String betcontent) {
        this.betcontent = betcontent;
    }
    public String getWinCode() {
        return winCode;
    }
    public void setWinCode(String winCode) {
        this.winCode = winCode;
    }
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    public String getLotMulti() {
        return lotMulti;
    }
    public void setLotMulti(String lotMulti) {
        this.lotMulti = lotMulti;
    }
}
