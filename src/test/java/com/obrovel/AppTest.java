/*
 * Creates App under Robolectric and checks, from outside, the first child of the content view. It
 * must be the banner, carry the banner_ad_id string, and have a load begun but not yet answered.
 */
package com.obrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.obrovel.xiangqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	@Test
	public void startShowsBannerWithTheAdIdAskedToLoad()
	{
		App app = Robolectric.buildActivity(App.class).create().get();
		ViewGroup content = app.findViewById(android.R.id.content);
		AdHuaweiBanner banner = (AdHuaweiBanner)content.getChildAt(0);
		assertEquals(app.getString(R.string.banner_ad_id), banner.getAdId());
		assertTrue(banner.isLoading());
	}
}
