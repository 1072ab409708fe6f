/*
 * Tests SiteView, a static overlay that shows a web page over the activity's content. Each test
 * clears the static host, builds a fresh App and creates the overlay. It then reads SiteView's
 * static webView, rootView and progressBar fields through Robolectric shadows, standing in for the
 * web engine's callbacks by calling the client, chrome client and key listener directly.
 */
package com.obrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obrovel.xiangqi.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SiteViewTest
{
	private App app;
	private ViewGroup content;

	@Before
	public void startApp()
	{
		SiteView.hostActivity = null; // the overlay is static: each test starts with none
		SiteView.destroy(); // before any create: does nothing
		app = Robolectric.buildActivity(App.class).setup().get();
		content = app.findViewById(android.R.id.content);
		// The first test reads these back: the URL, the title, the bar colour, the title colour,
		// and whether button2 shows (false leaves it invisible).
		SiteView.create(app, "https://example.com/", "Help", Color.RED, Color.WHITE, false);
	}

	/**
	 * Fetches the key listener set on webView out of View's private listener info by reflection.
	 * It then requires that the listener consumed the back key.
	 */
	private void back(int action)
	{
		// The web engine hands keys to the view's key listener; Robolectric's WebView has no engine.
		View.OnKeyListener keys = ReflectionHelpers.getField(
			ReflectionHelpers.getField(SiteView.webView, "mListenerInfo"), "mOnKeyListener");
		assertTrue(keys.onKey(SiteView.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(action, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void createShowsThePageAndDestroyRemovesIt()
	{
		assertSame(content, SiteView.rootView.getParent());
		assertEquals("https://example.com/", shadowOf(SiteView.webView).getLastLoadedUrl());
		TextView title = SiteView.rootView.findViewById(R.id.textView1);
		assertEquals("Help", title.getText().toString());
		assertEquals(Color.WHITE, title.getCurrentTextColor());
		assertEquals(Color.RED, ((ColorDrawable)SiteView.rootView.findViewById(R.id.layout1).getBackground()).getColor());
		assertEquals(View.INVISIBLE, SiteView.rootView.findViewById(R.id.button2).getVisibility());
		SiteView.destroy();
		// The static rootView still points at the detached root after destroy, so its parent can
		// be checked.
		assertNull(SiteView.rootView.getParent());
	}

	@Test
	public void secondCreateReplacesTheOverlayAndCloseRemovesIt()
	{
		// A second create on the same activity must replace the first overlay rather than add
		// another.
		SiteView.create(app, "https://example.com/2", "Rules", Color.BLACK, Color.WHITE, true);
		assertEquals(2, content.getChildCount()); // the banner and one overlay
		assertEquals(View.VISIBLE, SiteView.rootView.findViewById(R.id.button2).getVisibility());
		// button1 closes the overlay, leaving only the banner.
		SiteView.rootView.findViewById(R.id.button1).performClick();
		assertEquals(1, content.getChildCount());
	}

	@Test
	public void createOnANewActivityBuildsTheOverlayThere()
	{
		App next = Robolectric.buildActivity(App.class).setup().get(); // e.g. after a rotation
		SiteView.create(next, "https://example.com/", "Help", Color.RED, Color.WHITE, false);
		assertSame(next, SiteView.rootView.getContext());
		assertEquals(1, content.getChildCount()); // the first activity keeps only its banner
		// Links from the new overlay must start activities from the new activity.
		shadowOf(SiteView.webView).getWebViewClient().shouldOverrideUrlLoading(SiteView.webView, "tel:123");
		assertEquals("tel:123", shadowOf(next).getNextStartedActivity().getDataString());
	}

	@Test
	public void backStepsBackThenCloses()
	{
		ShadowWebView web = shadowOf(SiteView.webView);
		// With history, ACTION_DOWN is ignored and ACTION_UP steps back. Clicking button2 steps
		// back too, so there are two goBack calls and the overlay stays.
		web.setCanGoBack(true);
		back(KeyEvent.ACTION_DOWN);
		assertEquals(0, web.getGoBackInvocations());
		back(KeyEvent.ACTION_UP);
		SiteView.rootView.findViewById(R.id.button2).performClick();
		assertEquals(2, web.getGoBackInvocations());
		assertSame(content, SiteView.rootView.getParent());
		// Without history, releasing back closes the overlay.
		web.setCanGoBack(false);
		back(KeyEvent.ACTION_UP);
		assertNull(SiteView.rootView.getParent());
	}

	@Test
	public void outsideLinksAndDownloadsGoToAnotherApp()
	{
		WebViewClient client = shadowOf(SiteView.webView).getWebViewClient();
		// Non-web schemes must be claimed (true) and sent on as ACTION_VIEW with the same URI. An
		// https link returns false, so the WebView loads it itself and nothing starts.
		for (String url : new String[] {"tel:123", "mailto:a@example.com", "geo:0,0"})
		{
			assertTrue(client.shouldOverrideUrlLoading(SiteView.webView, url));
			Intent intent = shadowOf(app).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(url, intent.getDataString());
		}
		assertFalse(client.shouldOverrideUrlLoading(SiteView.webView, "https://example.com/next"));
		assertNull(shadowOf(app).getNextStartedActivity());
		shadowOf(SiteView.webView).getDownloadListener()
			.onDownloadStart("https://example.com/a.zip", "", "", "application/zip", 1);
		assertEquals("https://example.com/a.zip", shadowOf(app).getNextStartedActivity().getDataString());
		shadowOf(app.getApplication()).checkActivities(true); // no app here handles these
		// checkActivities makes an unresolved startActivity throw ActivityNotFoundException. These
		// calls pass only if that failure is caught inside SiteView.
		assertTrue(client.shouldOverrideUrlLoading(SiteView.webView, "tel:123"));
		shadowOf(SiteView.webView).getDownloadListener()
			.onDownloadStart("data:text/plain,a", "", "", "text/plain", 1);
	}

	@Test
	public void progressBarShowsWhileLoadingAndHidesAfterTheEnd()
	{
		// A page start shows the bar, and progress 100 fills it. The bar hides only after a delay,
		// which 200 ms of looper time must cover.
		shadowOf(SiteView.webView).getWebViewClient().onPageStarted(SiteView.webView, "https://example.com/", null);
		assertEquals(View.VISIBLE, SiteView.progressBar.getVisibility());
		shadowOf(SiteView.webView).getWebChromeClient().onProgressChanged(SiteView.webView, 100);
		assertEquals(100, SiteView.progressBar.getProgress());
		shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(View.INVISIBLE, SiteView.progressBar.getVisibility());
	}
}
