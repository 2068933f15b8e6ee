package com.cmcc.wificity.activity.userinfo.data.entity;

/**
 * The signed-in user's details held by a web screen.
 */
public class UserInfoEntity {
}
