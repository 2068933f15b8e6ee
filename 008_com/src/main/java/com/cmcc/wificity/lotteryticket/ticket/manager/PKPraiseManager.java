/*
 * Turns a downloaded JSON reply into a list of PKPraiseItem entries, each holding an issue, code
 * and type string, for the web-load base class that fetches the URL given at construction. It can
 * also read a bundled asset file whole into a string, so callers can use local text in place of a
 * network reply.
 */
package com.cmcc.wificity.lotteryticket.ticket.manager;

import android.content.Context;

import com.cmcc.wificity.lotteryticket.ticket.entity.PKPraiseItem;
import com.cmcc.wificity.lotteryticket.views.AbstractWebLoadManager;
import com.cylalix.wicity.core.DataUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PKPraiseManager extends AbstractWebLoadManager<List<PKPraiseItem>> {

    public PKPraiseManager(Context context, String url) {
        super(context, url);
	}

    @Override
    protected List<PKPraiseItem> paserJSON(String jsonData) {
        // The result stays null for null input, for text DataUtils cannot turn into an object, and
        // for a missing or empty "list" array, so callers see null rather than an empty list in
        // each of these cases.
        List<PKPraiseItem> list = null;
        if (jsonData != null) {
        	JSONObject outterJobj = DataUtils.stringToJsonObject(jsonData);
        	if(outterJobj != null){
        		JSONArray jArray = outterJobj.optJSONArray("list");
        		if(jArray != null && !"[]".equals(jArray.toString())){
                    list = new ArrayList<PKPraiseItem>();
            		for(int i = 0; i < jArray.length() ; i++){
                        JSONObject innerJobj = jArray.optJSONObject(i);
                        PKPraiseItem csIssue = new PKPraiseItem();
                        // optString gives an empty string for a missing key, so an element lacking
                        // a field still produces an item.
                        csIssue.setIssue(innerJobj.optString("issue"));
                        csIssue.setCode(innerJobj.optString("code"));
                        csIssue.setType(innerJobj.optString("type"));
                        list.add(csIssue);
            		}
        		}
        	}
		}
        return list;
    }
    
    /**
     * Reads asset "11.txt" in 1024-byte chunks and decodes it with the platform default charset;
     * any exception is printed and the empty starting value is returned.
     */
    public String getFromAssets(){  
        String Result="";  
        try {  
            InputStream in=mContext.getResources().getAssets().open("11.txt");  
            ByteArrayOutputStream outputStream=new ByteArrayOutputStream();
            byte [] buf=new byte[1024];
            int len=0;
            while((len=in.read(buf))!=-1){
            	outputStream.write(buf,0,len);
            }
            Result = outputStream.toString(); 
            outputStream.close();
            in.close();
            return Result;  
        } catch (Exception e) {  
            e.printStackTrace();  
        } 
        return Result;  
    }  

}
