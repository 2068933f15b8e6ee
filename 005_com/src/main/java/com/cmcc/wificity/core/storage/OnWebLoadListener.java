/*
 * Callbacks a web loader reports to: start, then error, completion or cancel.
 */
package com.cmcc.wificity.core.storage;

public abstract interface OnWebLoadListener<T>
{
  public abstract void OnCancel();
  
  public abstract void OnError(String error);
  
  public abstract void OnPaserComplete(T result);
  
  public abstract void OnStart();
}
