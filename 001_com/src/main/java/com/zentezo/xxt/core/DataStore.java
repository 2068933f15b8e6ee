/*
 * Process-wide static collections that act as a shared in-memory cache for roles, contacts,
 * groups, messages and string settings. Any class can read, add to or replace them. They are plain
 * ArrayList and HashMap instances with no locking.
 */
package com.zentezo.xxt.core;

import com.zentezo.xxt.module.GroupModel;
import com.zentezo.xxt.module.JypbMsg;
import com.zentezo.xxt.module.JypbRole;
import com.zentezo.xxt.module.MessageRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DataStore {
    public static List<JypbRole> roles = new ArrayList<JypbRole>();
    public static List<MessageRecord> contacts = new ArrayList<MessageRecord>();
    public static Map<String, String> settings = new HashMap<String, String>();
    public static List<GroupModel> groups = new ArrayList<GroupModel>();
    public static List<GroupModel> joinedGroups = new ArrayList<GroupModel>();
    public static List<JypbMsg> messages = new ArrayList<JypbMsg>();
    /**
     * This list is separate from messages, and nothing here keeps the two in step.
     */
    public static List<JypbMsg> unreadMessages = new ArrayList<JypbMsg>();
}
