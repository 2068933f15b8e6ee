/*
 * Web-load listener that ignores start, result, error and cancel; AdClickListener uses it for the
 * advert statistics report, whose reply needs no handling.
 */
package com.cmcc.wificity.adapter;

import com.cmcc.wificity.plus.core.manager.AbstractWebLoadManager;

final class NoOpWebLoadListener implements AbstractWebLoadManager.OnWebLoadListener<String> {

  final AdvertPagerAdapter owner;

  NoOpWebLoadListener(AdvertPagerAdapter advertPagerAdapter) {
    this.owner = advertPagerAdapter;
  }

  @Override
  public void OnStart() {}

  @Override
  public void OnPaserComplete(String result) {}

  @Override
  public void OnError(String error) {}

  @Override
  public void OnCancel() {}
}
