/*
 * Turns the bet-history response into MybetBean objects for AbstractWebLoadManager. The response
 * holds an "info" array with one object per bet, and each bet may hold a "matchers" array of
 * per-match details. These become a LotteryTakingOn list attached to the bean. The static
 * paserList does all the work, so it can also be called without a manager instance. The context
 * passed to the constructor is only stored in a static field.
 */
package com.cmcc.wificity.lotteryticket.account.bean;

import android.content.Context;
import android.util.Log;

import com.cmcc.wificity.lotteryticket.ticket.entity.LotteryTakingOn;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MybetBeanManager extends AbstractWebLoadManager<List<MybetBean>> {

    private static final String TAG = MybetBeanManager.class.getSimpleName();
    /**
     * Static, so every instance shares it and each new manager overwrites it; paserList does not
     * read it.
     */
    private static  Context mContext;

    public MybetBeanManager(Context context, String resName) {
        super(context, resName);
        mContext = context;
    }

    /**
     * Delegates to the static parser so instance and static callers get identical results.
     */
    @Override
    protected List<MybetBean> paserJSON(String json) {
        return paserList(json);
    }

    /**
     * Returns null when json is null or not a JSON object, or when "info" is missing or empty.
     * Otherwise it returns one bean per array element, in array order. Example: an "info" array of
     * two bets, where the first has three matchers, gives a list of two beans, and the first
     * bean's takingonList has size 3.
     */
    public static List<MybetBean> paserList(String json) {
        
        List<MybetBean> list = null;
        Log.d(TAG, "json=="+json);
        if(json != null){
            JSONObject jsonObject = DataUtils.stringToJsonObject(json);
            if(jsonObject != null){
                JSONArray jArray = jsonObject.optJSONArray("info");
                    // An empty "info" array yields null, not an empty list, so callers see the
                    // same result as for missing data.
                    if(jArray != null && !"[]".equals(jArray.toString())){
                        list = new ArrayList<MybetBean>();
                        for(int i=0;i<jArray.length();i++){
                            JSONObject innerJobj = jArray.optJSONObject(i);
                            MybetBean bean = new MybetBean();
                            // optString returns "" for absent keys, so a bean built from a sparse
                            // object has empty strings rather than nulls in these fields.
                            bean.setBuyTime(innerJobj.optString("date"));
                            bean.setBetcontent(innerJobj.optString("betcontent"));
                            bean.setAnteCode(innerJobj.optString("betcontent"));
                            bean.setIssueNumber(innerJobj.optString("issueno"));
                            bean.setLotteryType(innerJobj.optString("lotteryName"));
                            bean.setRewardMoney(innerJobj.optString("winAmount"));
                            bean.setWinCode(innerJobj.optString("winCode"));
                            bean.setAmount(innerJobj.optString("amount"));
                            bean.setLotMulti(innerJobj.optString("lotMulti"));
                            bean.setWinType(innerJobj.optString("winType"));
                            // Each match object becomes one LotteryTakingOn with nine string
                            // fields copied by key. If the key is absent, takingonList stays
                            // unset.
                            JSONArray jArrayMatchs = innerJobj.optJSONArray("matchers");
                            if(jArrayMatchs != null && !"".equals(jArrayMatchs)){
                                List<LotteryTakingOn> takingonList = new ArrayList<LotteryTakingOn>();
                                for(int j=0;j<jArrayMatchs.length();j++){
                                    JSONObject matchsJobj = jArrayMatchs.optJSONObject(j);
                                    LotteryTakingOn mLotteryTakingOn = new LotteryTakingOn();
                                    mLotteryTakingOn.setResult(matchsJobj.optString("result"));
                                    mLotteryTakingOn.setTeamId(matchsJobj.optString("teamid"));
                                    mLotteryTakingOn.setCancel(matchsJobj.optString("cancel"));
                                    mLotteryTakingOn.setLeague(matchsJobj.optString("league"));
                                    mLotteryTakingOn.setTeam(matchsJobj.optString("team"));
                                    mLotteryTakingOn.setWeekId(matchsJobj.optString("weekid"));
                                    mLotteryTakingOn.setDay(matchsJobj.optString("day"));
                                    mLotteryTakingOn.setBasePoint(matchsJobj.optString("basepoint"));
                                    mLotteryTakingOn.setLetPoint(matchsJobj.optString("letpoint"));
                                    takingonList.add(mLotteryTakingOn);
                                }
                                // Attached only after every match has been added, so the bean
                                // never holds a partial list.
                                bean.setTakingonList(takingonList);
                            }
                            list.add(bean);
                            
                        }
                    }
            }
        }
        
        return list;
    }
}
