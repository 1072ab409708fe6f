/*
 * Shows a web page in an overlay added on top of a host activity's content, with a title bar, a
 * close button, an optional back button and a load progress bar. All state is static: create
 * builds the views through initialize once per host activity, then adds the overlay, sets the
 * title and colors, and loads the URL. destroy blanks the WebView and detaches the overlay. Load
 * progress is tracked through loadState, which is shared by the page client, the chrome client and
 * a Handler that hides the bar shortly after loading reaches 100.
 */
package com.obrovel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrovel.xiangqi.R;

@SuppressLint ("NewApi")

public class SiteView
{
  // Compared by identity in create to decide whether the views must be rebuilt; while it is null,
  // destroy does nothing.
  static Activity hostActivity = null;
  static View rootView;
  static WebView webView;
  static ProgressBar progressBar;
  static Handler progressHandler;
  // 0 = idle, 1 = page loading, 2 = load finished (progress bar hiding)
  static int loadState;
  // Set by create so that the first history update of a new load wipes entries left by earlier
  // pages, making that page the bottom of the back stack.
  static boolean clearHistoryPending;
  // True from create until destroy; create uses it to detach a still-shown overlay before adding
  // it again.
  static boolean visible;
  static ViewGroup.LayoutParams layoutParams;

  private static void
  initialize (Activity activity)
  {
    visible = false;
    hostActivity = activity;
    layoutParams = new ViewGroup.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT,
                                               ViewGroup.LayoutParams.MATCH_PARENT);

    rootView = View.inflate (activity, R.layout.siteview, null);
    progressBar = rootView.findViewById (R.id.progressBar1);
    webView = rootView.findViewById (R.id.webView1);

    // Built on the current thread's looper. Message 0 is queued 200 ms after progress reaches 100;
    // handling it hides the bar and returns loadState to idle.
    progressHandler = new Handler ()
      {
        @Override
        public void
        handleMessage (Message m)
        {
          progressHandler.removeMessages (0);
          progressBar.setVisibility (View.INVISIBLE);
          loadState = 0;
        }
      };

    webView.setWebViewClient (new WebViewClient ()
      {
      @Override
      public void
      doUpdateVisitedHistory (WebView view, String url, boolean isReload)
      {
        // The flag is cleared after the first update either way, so only one clear happens per
        // create call.
        if (clearHistoryPending)
          webView.clearHistory ();
        clearHistoryPending = false;
      }

      @Override
        public void
        onPageStarted (WebView view, String url, Bitmap favicon)
        {
          progressBar.setVisibility (View.VISIBLE);
          loadState = 1;
        }

        @Override
        public boolean
        shouldOverrideUrlLoading (WebView view, String url)
        {
          boolean result = false;

          // These schemes go to an external app, if one handles them. Returning true stops the
          // WebView from trying to load them; every other URL loads in place.
          if (url.startsWith ("tel:")
              || url.startsWith ("mailto:")
              || url.startsWith ("geo:"))
          {
            Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (url));
            try
            {
              hostActivity.startActivity (intent);
            }
            catch (ActivityNotFoundException e)
            {}
            result = true;
          }
          return result;
        }
      });

    webView.setWebChromeClient (new WebChromeClient ()
      {
        @Override
        public void
        onProgressChanged (WebView view, int newProgress)
        {
          // State 2 means the hide is already scheduled, so later reports are ignored and no
          // second message is queued.
          if (loadState != 2)
          {
            progressBar.setProgress (newProgress);
            // Example: reports of 30 then 100 while in state 1 leave the bar at 100, queue the
            // hide and set state 2. About 200 ms later the bar is hidden and the state is 0. A
            // report of 100 without a preceding page start only moves the bar.
            if (newProgress == 100 && loadState == 1)
            {
              progressHandler.sendMessageDelayed (progressHandler.obtainMessage(0), 200);
              loadState = 2;
            }
          }
        }
      });

    webView.setOnKeyListener (new View.OnKeyListener ()
      {
        @Override
        public boolean
        onKey (View v, int keyCode, KeyEvent evt)
        {
          boolean result = false;

          switch (keyCode)
          {
            case KeyEvent.KEYCODE_BACK:
              // Back is consumed on both key down and key up. It acts only on key up, so one press
              // goes back or closes exactly once.
              result = true;
              int action = evt.getAction ();
              if (action == KeyEvent.ACTION_DOWN)
              {}
              else if (action == KeyEvent.ACTION_UP)
              {
                if (webView.canGoBack ())
                  webView.goBack ();
                else
                  SiteView.destroy ();
              }
          }
          return result;
        }
      });

    webView.setDownloadListener (new DownloadListener ()
       {
         @Override
         public void
         onDownloadStart(String url, String userAgent, String contentDisposition,
                         String mimetype, long contentLength)
         {
           // Downloads are handed to whatever app views the URL. If no app handles it, the
           // exception is swallowed and nothing happens.
           Intent intent = new Intent (Intent.ACTION_VIEW, Uri.parse (url));
           try
           {
             hostActivity.startActivity (intent);
           }
           catch (ActivityNotFoundException e)
           {}
         }
       });

    WebSettings ws = webView.getSettings ();
    ws.setJavaScriptEnabled (true);
    ws.setDomStorageEnabled (true);
    ws.setBuiltInZoomControls (true);
    ws.setUseWideViewPort (true);
    // The version checks skip settings that older platforms do not have.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR_MR1)
      ws.setLoadWithOverviewMode (true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
      ws.setDisplayZoomControls (false);
    webView.setFocusableInTouchMode (true);
    webView.setFocusable (true);

    Button button = rootView.findViewById (R.id.button1);
    button.setOnClickListener (new View.OnClickListener ()
      {
        @Override
        public void
        onClick (View v)
        {
          destroy ();
        }
      });

    button = rootView.findViewById (R.id.button2);
    button.setOnClickListener (new View.OnClickListener ()
      {
      @Override
      public void
        onClick (View v)
        {
          webView.goBack ();
        }
      });
  }

  static public void
  create (Activity activity, String url, String title,
          int backColor, int textColor, boolean goBack)
  {
    // Views are built for each new activity and reused while it stays the host; the overlay on
    // the previous activity is closed first.
    if (hostActivity != activity)
    {
      destroy ();
      initialize (activity);
    }

    // A view that already has a parent cannot be added again, so a shown overlay is detached
    // first.
    if (visible)
      destroy ();

    // Resets the progress state so a new load starts from idle.
    loadState = 0;
    activity.addContentView (rootView, layoutParams);

    rootView.findViewById(R.id.layout1).setBackgroundColor (backColor);

    TextView textView = rootView.findViewById(R.id.textView1);
    textView.setText (title);
    textView.setTextColor (textColor);
    Button button = rootView.findViewById (R.id.button1);
    button.setTextColor (textColor);
    button = rootView.findViewById (R.id.button2);
    // The flag decides whether the second button, which steps back in page history, is shown.
    button.setVisibility (goBack ? View.VISIBLE : View.INVISIBLE);
    button.setTextColor (textColor);

    clearHistoryPending = true;
    visible = true;
    webView.loadUrl (url);
    webView.requestFocus ();
  }

  static public void
  destroy ()
  {
    if (hostActivity != null)
    {
      // Loading a blank page stops the current one. clearCache(false) drops the in-memory cache
      // but keeps disk files. Calling this repeatedly is harmless, because removal happens only
      // while the view still has a parent.
      webView.loadUrl ("about:blank");
      webView.clearHistory ();
      webView.clearCache (false);
      ViewGroup parent = (ViewGroup)rootView.getParent ();
      if (parent != null)
        parent.removeView (rootView);
      visible = false;
    }
  }
}
