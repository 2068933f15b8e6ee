/*
 * An empty serializable base type that response models such as UserInfoObject extend.
 */
package com.calnolor.account.model;

import java.io.Serializable;

public class ResponseData implements Serializable {
}
