/*
 * Common root for the model classes; its constructor does nothing.
 */
package com.obvalin.wifipre.model;

/**
 * 描述：模型对象的基类。
 */

public class BaseModel {

	public BaseModel() {

	}
}
