/*
 * Web view client for the HTML5 activity that keeps each navigation inside the same view, except a
 * URL containing the go-back path, which finishes the activity instead.
 */
package com.cmcc.wificity.violation.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

      final class Html5UrlClient extends WebViewClient {
          final Html5Activity  activity;
       
          Html5UrlClient(Html5Activity activity){
        	  this.activity = activity;
          }
          
          @Override
          public final boolean shouldOverrideUrlLoading(WebView view, String url) {
              Log.e("---------url---->", url);
              if(url.contains("/cos/edit/goback")){
            	  activity.finish();
              }  else  {
                  view.loadUrl(url);
              }
              // Returning true in both branches tells the web view that the host handled the URL
              // itself.
              return true;
          }
      }
