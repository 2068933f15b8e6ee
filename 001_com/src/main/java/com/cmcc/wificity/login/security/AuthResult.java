/*
 * Holds the return code and message from one authentication reply.
 */
package com.cmcc.wificity.login.security;

public final class AuthResult {
   public String message;
   public String retCode;
}
