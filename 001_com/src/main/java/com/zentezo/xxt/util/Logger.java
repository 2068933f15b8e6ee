package com.zentezo.xxt.util;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class Logger {

	// 是否启用Log输出
	private static Boolean isLogEnabled = false;
	// 是否启用File输出
	private static Boolean isFileLogEnabled = false;
	// 日志输出级别
	private static char logLevel = 'v';
	// 日志文件目录
	private static String logDir = "/sdcard/";
	private static int logCounter = 0;
	// 日志文件名前缀
	private static String logPrefix = "xxt";
	// 日志内容时间格式
	private static SimpleDateFormat allSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	// 日志文件名日期格式
	private static SimpleDateFormat fileSdf = new SimpleDateFormat("yyyyMMdd");

	public static void logObject(String tag, Object obj) {
		writeLog(tag, obj.toString(), 'i');
	}

	public static void logWarn(String tag, String content) {
		writeLog(tag, content, 'w');
	}

	// 输出经过控制的log和日志
	private static void writeLog(String tag, String content, char level) {
		if (!isLogEnabled)
			return;
		// log信息的输出
		if ('e' == level && ('e' == logLevel || 'v' == logLevel)) {
			Log.e(tag, content);
		} else if ('w' == level && ('w' == logLevel || 'v' == logLevel)) {
			Log.w(tag, content);
		} else if ('d' == level && ('d' == logLevel || 'v' == logLevel)) {
			Log.d(tag, content);
		} else if ('i' == level && ('d' == logLevel || 'v' == logLevel)) {
			Log.i(tag, content);
		} else {
			Log.v(tag, content);
		}

		// 文件输出
		if (isFileLogEnabled) {
			String logInfo = String.valueOf(level);
			Date date = new Date();
			String dateStr = fileSdf.format(date);
			logInfo += "    " + allSdf.format(date) + "    " + tag + "    " + content;
			File logFile = new File(logDir, logPrefix + dateStr + ".log");

			try {
				FileWriter fileWriter = new FileWriter(logFile, true);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
				bufferedWriter.write(logInfo);
				bufferedWriter.newLine(); // 结束本行
				bufferedWriter.close(); // 关闭文件
				fileWriter.close(); // 关闭文件
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// -----------------------------------Log的调试输出--------------------------------------------------------------
	public static void logDebug(String tag, String content) {
		writeLog(tag, content, 'd');
	}

	// -----------------------------------Log的消息输出--------------------------------------------------------------
	public static void logInfo(String tag, String content) {

		writeLog(tag, content, 'i');
	}

	// -----------------------------------Log的冗余输出--------------------------------------------------------------
	public static void logVerbose(String tag, String content) {
		writeLog(tag, content, 'v');
	}

}
