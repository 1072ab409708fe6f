/*
 * Builds the whole screen from one AdHuaweiBanner given the banner_ad_id string. Both static
 * callbacks only write a log line, and the tests check them through that log.
 */
package com.obrovel;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import com.obrovel.xiangqi.R;

/**
 * The launcher activity. It shows the banner ad and receives what the helpers report: the text
 * of InputDlg and the events of the ads, each handed on as one log line under the tag "App".
 */
public class App extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The banner replaces the whole content, so it is the first child of android.R.id.content,
		// which the tests count on.
		setContentView(new AdHuaweiBanner(this, getString(R.string.banner_ad_id)),
			new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public static void OnInput(String text)
	{
		Log.i("App", "OnInput: " + text);
	}

	public static void OnEvent(String name, String value)
	{
		Log.i("App", "OnEvent: " + name + " " + value);
	}
}
