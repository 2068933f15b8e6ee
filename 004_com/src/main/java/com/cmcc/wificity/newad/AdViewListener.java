package com.cmcc.wificity.newad;

/**
 * 
 *  功能：view监听 <br>
 */
public interface AdViewListener {
}
