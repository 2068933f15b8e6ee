/*
 * Keeps the logged-in user's profile in a static in-memory object and in a serialized userInfo
 * file in the app cache directory, along with static login flags. getUserInfo fills the memory
 * copy through ObjectCache on first use. refreshUserInfo copies login fields from SessionManager,
 * posts any changes to the server, then either loads the server profile, whose callback calls
 * saveUserInfo, or saves a given one. saveUserInfo merges profile fields and rewrites the file,
 * and clearUserInfo drops the memory copy and the file. All of this state is static and shared by
 * every caller, and only refreshUserInfo is synchronized.
 */
package com.obvalin.universitycommunity.common;

import android.content.Context;
import android.text.TextUtils;

import com.obvalin.universitycommunity.logging.DebugLogger;
import com.obvalin.universitycommunity.request.LoadUserInfoRequest;
import com.obvalin.universitycommunity.request.SyncUserInfoRequest;
import com.obvalin.universitycommunity.connection.UcConnect;
import com.obvalin.universitycommunity.model.UserInfoObject;
import com.obvalin.universitycommunity.util.ObjectCache;
import com.obvalin.universitycommunity.util.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * 用户信息管理者
 */
public class UserInfoManager
{
    /** 是否处于调试模式 */
    public static final boolean debugMode = AppConfig.debugMode;
    /** 已登录用户编号 */
    public static String currentUserId = null;
    /** 登录生成的Session Key */
    public static String sessionKey = null;
    /** 设备名 */
    public static String deviceName = "";
    /** 应用渠道 */
    public static String appChannel = "";
    /** AppConfig's app code under the name the comment screens use. */
    public static final String appCode = AppConfig.appCode;

    /** 当前用户信息 */
    private static UserInfoObject currentUser;

    /** 是否正在更新UserInfo数据 */
    public static boolean isSyncing = false;
    /** 是否正在刷新用户UserInfo数据 */
    public static boolean isRefreshing = false;
    /** 是否用户数据已更新 */
    public static boolean isUpdated = false;
    /** 是否曾经加载过用户数据 */
    public static boolean isLoaded = false;

    /**
     * 获取已登录的用户信息
     * @param context Context
     * @return UserInfoObject
     */
    public static UserInfoObject getUserInfo(Context context)
    {
        // Only a null memory copy triggers a read. Once loaded, later calls return that same
        // object without rereading, and if nothing is found the result stays null.
        if (currentUser == null)
        {
            ObjectCache<UserInfoObject> cache = new ObjectCache<UserInfoObject>();
            // Reads the object stored under the key userInfo; the cast below throws
            // ClassCastException if it holds another type.
            Object object = ObjectCache.loadObject(context, "userInfo");
            if (object != null)
            {
                // 如果有缓存，则从文件读取缓存
                currentUser = (UserInfoObject) object;
            }
        }
        return currentUser;
    }

    /**
     * 获取已登录用户ID
     * @return String
     */
    public static String getCurrentUserId()
    {
        // Returns the static field, which is separate from currentUser.userId.
        return currentUserId;
    }

    /**
     * 强制更新用户ID
     * @param userId 强制更新用户ID
     */
    public static void setCurrentUserId(String userId)
    {
        // Changes only the static field; the cached user object's userId is left as it is.
        currentUserId = userId;
    }

    /**
     * 刷新用户信息
     * @param context Context
     * @param userInfo UserInfoObject
     */
    public static synchronized void refreshUserInfo(Context context, UserInfoObject userInfo)
    {
        // 验证用户信息有无更新
        boolean validated = false;
        // Makes sure there is an object to copy session values into, and gives saveUserInfo a
        // non-null user to merge into.
        if (UserInfoManager.currentUser == null)
        {
            UserInfoManager.currentUser = new UserInfoObject();
        }
        SessionManager sessionManager = SessionManager.getInstance(context);
        // 如果已登录，同步会话中保存的用户信息
        if (sessionManager.isLoggedIn() && !UserInfoManager.debugMode)
        {
            // Each field below is compared with its session value and overwritten only when they
            // differ, which sets validated so one sync request covers all changes. Session values
            // must be non-null here, because equals is called on them.
            if (!sessionManager.getUserId("user_userId").equals(UserInfoManager.currentUser.userId))
            {
                UserInfoManager.currentUser.userId = sessionManager.getUserId("user_userId");
                validated = true;
            }

            if (!sessionManager.getUserId("useraccount").equals(UserInfoManager.currentUser.loginName))
            {
                UserInfoManager.currentUser.loginName = sessionManager.getUserId("useraccount");
                validated = true;
            }

            if (!sessionManager.getUserId("userlogourl").equals(UserInfoManager.currentUser.headImageUrl))
            {
                UserInfoManager.currentUser.headImageUrl = sessionManager.getUserId("userlogourl");
                validated = true;
            }

            if (!sessionManager.getUserId("username").equals(UserInfoManager.currentUser.nickName))
            {
                UserInfoManager.currentUser.nickName = sessionManager.getUserId("username");
                validated = true;
            }

            if (!sessionManager.getUserId("userSex").equals(UserInfoManager.currentUser.gender))
            {
                UserInfoManager.currentUser.gender = sessionManager.getUserId("userSex");
                validated = true;
            }

            if (!sessionManager.getUserId("userLoginBirthday").equals(UserInfoManager.currentUser.birthdayStr))
            {
                UserInfoManager.currentUser.birthdayStr = sessionManager.getUserId("userLoginBirthday");
                validated = true;
            }

            if (!sessionManager.getUserId("phone").equals(UserInfoManager.currentUser.phone))
            {
                UserInfoManager.currentUser.phone = sessionManager.getUserId("phone");
                validated = true;
            }

            // 所在城市固定为重庆
            UserInfoManager.currentUser.livingcityName = "重庆";

            // livingcityName was set above without marking a change, so it reaches the server only
            // when some other field changed.
            if (!sessionManager.getUserId("mail").equals(UserInfoManager.currentUser.email))
            {
                UserInfoManager.currentUser.email = sessionManager.getUserId("mail");
                validated = true;
            }

            if (!sessionManager.getUserId("userLoginLike").equals(UserInfoManager.currentUser.interest))
            {
                UserInfoManager.currentUser.interest = sessionManager.getUserId("userLoginLike");
                validated = true;
            }

            if (!sessionManager.getUserId("userLoginSign").equals(UserInfoManager.currentUser.signature))
            {
                UserInfoManager.currentUser.signature = sessionManager.getUserId("userLoginSign");
                validated = true;
            }

            // With no differences, no sync request is made.
            if (validated)
            {
                // 同步信息到服务器
                SyncUserInfoRequest request = new SyncUserInfoRequest(UserInfoManager.currentUser);
                // A null listener means nothing here handles the sync response.
                request.listener = null;
                UcConnect connect = new UcConnect();
                connect.requestAsync(context, "http://203.0.113.10:8010/campus/dispatch.rpc", request.requestParams.toMap(), null, UcConnect.HttpMethod.POST, request);

                // Logs the mobileBean parameter that carries the user data sent to the server.
                DebugLogger.logInfo("SyncUserInfoParser", "同步的数据：" + request.requestParams.toMap().get("mobileBean"));
            }
        }

        // 未传入用户信息时从服务器加载，否则直接保存
        if (userInfo == null)
        {
            // With no profile passed in, the load uses the user id as it stands after the session
            // copy above, and UserInfoCallback saves the result when it arrives.
            LoadUserInfoRequest request = new LoadUserInfoRequest(UserInfoManager.currentUser.userId);
            request.useSecondary = false;
            request.load(context, new UserInfoCallback(context));
        }
        else
        {
            // 保存用户信息
            saveUserInfo(context, userInfo);
        }
    }

    /**
     * 清除用户信息
     * @param context Context
     */
    public static void clearUserInfo(Context context)
    {
        DebugLogger.logInfo(UserInfoManager.class.getSimpleName(), "clearUserInfo 清除用户信息缓存");
        // Clearing the memory copy makes the next getUserInfo go back to ObjectCache.
        currentUser = null;

        // Removes only the userInfo file in the cache directory; static fields such as
        // currentUserId and sessionKey keep their values.
        if (context.getCacheDir() != null)
        {
            System.out.println("context:" + context == null);
            System.out.println("context.getCacheDir():" + context.getCacheDir() == null);
            System.out.println("context.getCacheDir().getAbsolutePath():" + context.getCacheDir().getAbsolutePath() == null);
            System.out.println("AppConstants:userInfo");
            String cachePath = context.getCacheDir().getAbsolutePath() + "/userInfo";
            File file = new File(cachePath);
            if (file.exists())
            {
                System.out.println("清理用户信息缓存:" + file.delete());
            }
        }
    }

    /**
     * 用户是否填写了高校信息
     * @return True or False
     */
    public static boolean hasCollegeInfo()
    {
        // Checks only the memory copy, so it returns false until getUserInfo or refreshUserInfo
        // has filled it, even when the file exists.
        return currentUser != null && !TextUtils.isEmpty(currentUser.collegeId);
    }

    /**
     * 获取用户Token
     * @param context Context
     * @return String
     */
    public static String getTokenId(Context context)
    {
        // Gives the same value as getUserToken.
        return getUserToken(context);
    }

    public static String getUserToken(Context context)
    {
        // In debug mode a fixed literal is returned instead of the stored usertokenId preference.
        return UserInfoManager.debugMode ? "MDAyMjA5OTEyOQ==" : SessionManager.getInstance(context).getPreference("usertokenId");
    }

    /**
     * 保存用户信息到文件中
     * @param context Context
     */
    static void saveUserInfo(Context context, UserInfoObject userInfo)
    {
        // The passed profile supplies only the real-name, school, department, hometown, manager
        // and isv fields. Login fields stay as refreshUserInfo copied them from the session,
        // except in debug mode, where a non-empty id, nickname and head image URL are taken too.
        // With no current user or no passed profile, the merge is skipped, but the current value
        // is still written out below.
        if (UserInfoManager.currentUser != null && userInfo != null)
        {
            UserInfoManager.currentUser.trueName = userInfo.trueName;
            UserInfoManager.currentUser.nameVisible = userInfo.nameVisible;
            UserInfoManager.currentUser.collegeId = userInfo.collegeId;
            UserInfoManager.currentUser.collegeName = userInfo.collegeName;
            UserInfoManager.currentUser.collegeStatus = userInfo.collegeStatus;
            UserInfoManager.currentUser.departmentId = userInfo.departmentId;
            UserInfoManager.currentUser.departmentName = userInfo.departmentName;
            UserInfoManager.currentUser.enterDateStr = userInfo.enterDateStr;
            UserInfoManager.currentUser.hometownId = userInfo.hometownId;
            UserInfoManager.currentUser.hometownName = userInfo.hometownName;
            UserInfoManager.currentUser.manager = userInfo.manager;
            UserInfoManager.currentUser.managername = userInfo.managername;
            UserInfoManager.currentUser.isv = userInfo.isv;
            if (UserInfoManager.debugMode)
            {
                if (!TextUtils.isEmpty(userInfo.userId))
                {
                    UserInfoManager.currentUser.userId = userInfo.userId;
                }
                if (!TextUtils.isEmpty(userInfo.nickName))
                {
                    UserInfoManager.currentUser.nickName = userInfo.nickName;
                }
                if (!TextUtils.isEmpty(userInfo.headImageUrl))
                {
                    UserInfoManager.currentUser.headImageUrl = userInfo.headImageUrl;
                }
            }

        }

        ObjectCache<UserInfoObject> cache = new ObjectCache<UserInfoObject>();
        UserInfoObject user = UserInfoManager.currentUser;
        ObjectOutputStream stream = null;
        if (context.getCacheDir() != null)
        {
            // 序列化写入缓存目录下的userInfo文件
            String cachePath = context.getCacheDir().getAbsolutePath() + "/" + "userInfo";
            File file = new File(cachePath);
            try
            {
                if (!file.exists())
                {
                    file.createNewFile();
                }
                // FileOutputStream truncates any existing file, so each save replaces the whole
                // stored object. writeObject needs UserInfoObject to be Serializable; a
                // NotSerializableException is an IOException and is only printed.
                stream = new ObjectOutputStream(new FileOutputStream(file));
                stream.writeObject(user);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // stream stays null when opening fails, so only an opened stream is closed, and
                // closing it also closes the FileOutputStream beneath.
                if (stream != null)
                {
                    try
                    {
                        stream.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

}
