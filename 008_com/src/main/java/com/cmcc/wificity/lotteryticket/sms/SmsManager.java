package com.cmcc.wificity.lotteryticket.sms;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class SmsManager {
    
	/**
	 * Returns at most one message, the newest in the inbox, optionally narrowed by sender. Only
	 * dx[0] is read, and with no arguments every sender matches. Both getSmsInfo overloads are
	 * static synchronized, so they serialize on the class lock; getYZMSmsInfo does not take that
	 * lock.
	 */
	public static synchronized List<SmsInfo> getSmsInfo(Context context,String... dx) {  
		ContentResolver contentResolver = context.getContentResolver();
		List<SmsInfo> array = null;
		try{
		
	        //取得短信box表   
	        String[] projection = new String[] { "address", "person","body", "date", "type" };      
	        
	        String where = null;
	        String[] whereArgs = null;
	        // LIMIT 1 is appended to the sort clause, so the provider's SQL stops after the row
	        // with the highest _id, which is the newest message.
	        String orderBy = "_id DESC LIMIT 1";//倒序获取最新的一条短信信息
	        if(dx.length > 0){
	        	where = "address LIKE ?";
	        	// Wrapping the value in % gives a substring match: dx[0] of "5550" matches an
	        	// address of "+15550123".
	        	whereArgs = new String[] { "%" + dx[0] + "%" };
	        }
	        Cursor cusor = contentResolver.query(Uri.parse("content://sms/inbox"), projection, where, whereArgs, orderBy);
	        // Column indexes are looked up once and reused for every row.
	        int addressColumn = cusor.getColumnIndex("address");    
            int bodyColumn = cusor.getColumnIndex("body");   
            int dateColumn = cusor.getColumnIndex("date"); 
	         
	        if (null != cusor && !cusor.isClosed()){  
	            array = new ArrayList<SmsInfo>();  
	          
	            while (cusor.moveToNext()) {  
	                SmsInfo objSmsBean = new SmsInfo(); 
	                objSmsBean.setDate(cusor.getLong(dateColumn));
	                objSmsBean.setNumber(cusor.getString(addressColumn));  
	                objSmsBean.setBody(cusor.getString(bodyColumn));  
	               
	                array.add(objSmsBean);  
	            }  
	          cusor.close();  
	        }  
		}catch(Exception e){
			// A failure discards any rows already read, so a partly filled list is never returned.
			array = null;
		}
		return array;  
	}
	
	/**
	 * Reads inbox messages whose address equals the fixed number in the where clause, newest first
	 * by _id. Unlike the getSmsInfo overloads, this method is not synchronized.
	 */
	public static List<SmsInfo> getYZMSmsInfo(Context context) {  
		ContentResolver contentResolver = context.getContentResolver();
		List<SmsInfo> array = null;
		try{
		
	        //取得短信box表   
	        String[] projection = new String[] { "max(_id)","address", "person","body", "date", "type" };      
	        
	        // This is exact equality, not LIKE, so an address stored with a country prefix or
	        // spaces does not match.
	        String where = "address=10658777";
	        String orderBy = "_id DESC";//倒序获取最新的一条短信信息
	        Cursor cusor = contentResolver.query(Uri.parse("content://sms/inbox"), projection, where, null, orderBy);
	        int addressColumn = cusor.getColumnIndex("address");    
            int bodyColumn = cusor.getColumnIndex("body");   
            int dateColumn = cusor.getColumnIndex("date"); 
	         
	        if (null != cusor && !cusor.isClosed()){  
	            array = new ArrayList<SmsInfo>();  
	          
	            while (cusor.moveToNext()) {  
	                SmsInfo objSmsBean = new SmsInfo(); 
	                objSmsBean.setDate(cusor.getLong(dateColumn));
	                objSmsBean.setNumber(cusor.getString(addressColumn));  
	                objSmsBean.setBody(cusor.getString(bodyColumn));  
	               
	                array.add(objSmsBean);  
	            }  
	          cusor.close();  
	        }  
		}catch(Exception e){
			array = null;
		}
		return array;  
	}
	/**
	 * Reads the inbox with no where clause, newest first by _id, and returns every row the cursor
	 * yields.
	 */
	public static synchronized List<SmsInfo> getSmsInfo(Context context,long date) {  
		ContentResolver contentResolver = context.getContentResolver();
		List<SmsInfo> array = null;
		try{
		
	        //取得短信box表   
	        String[] projection = new String[] { "max(_id)","address", "person","body", "date", "type" };      
	        
	        String where = null;
	        String orderBy = "_id DESC";//倒序获取最新的一条短信信息
	        Cursor cusor = contentResolver.query(Uri.parse("content://sms/inbox"), projection, where, null, orderBy);
	        int addressColumn = cusor.getColumnIndex("address");    
            int bodyColumn = cusor.getColumnIndex("body");   
            int dateColumn = cusor.getColumnIndex("date"); 
	         
	        if (null != cusor && !cusor.isClosed()){  
	            array = new ArrayList<SmsInfo>();  
	          
	            while (cusor.moveToNext()) {  
	                SmsInfo objSmsBean = new SmsInfo(); 
	                objSmsBean.setDate(cusor.getLong(dateColumn));
	                objSmsBean.setNumber(cusor.getString(addressColumn));  
	                objSmsBean.setBody(cusor.getString(bodyColumn));  
	               
	                array.add(objSmsBean);  
	            }  
	          cusor.close();  
	        }  
		}catch(Exception e){
			array = null;
		}
		return array;  
	}
	
}
