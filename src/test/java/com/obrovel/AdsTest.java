/*
 * Tests AdHuaweiBanner and ExSplashServiceConnection from outside, under Robolectric. The banner's
 * listener is fired by hand, and only the App log lines are read. The splash service is faked by a
 * binder, which the shadow application hands to any bind whose intent matches the one registered.
 */
package com.obrovel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.ExSplashService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	@Test
	public void bannerReportsOnlyItsClosing()
	{
		AdHuaweiBanner banner = new AdHuaweiBanner(RuntimeEnvironment.getApplication(), "slot");
		assertEquals("slot", banner.getAdId());
		assertSame(BannerAdSize.BANNER_SIZE_360_57, banner.getBannerAdSize());
		AdListener listener = banner.getAdListener();
		listener.onAdLoaded();
		listener.onAdImpression();
		listener.onAdClicked();
		listener.onAdOpened();
		listener.onAdLeave();
		// 3 is the failure code the BannerView stub sends for no ad. This event, like every event
		// before it, must leave the App log empty.
		listener.onAdFailed(3);
		assertTrue(ShadowLog.getLogsForTag("App").isEmpty());
		listener.onAdClosed();
		assertEquals("OnEvent: banner close", ShadowLog.getLogsForTag("App").get(0).msg);
	}

	@Test
	public void splashServiceGetsUserInfoOnceThenIsUnbound()
	{
		Application app = RuntimeEnvironment.getApplication();
		ExSplashServiceConnection.bindService(app, true); // no HMS Core here: nothing throws
		final List<Boolean> calls = new ArrayList<>();
		// The bind made before this registration found no service and added nothing. From here on,
		// binds with this action and package get the fake binder.
		Intent intent = new Intent("com.huawei.hms.ads.EXSPLASH_SERVICE").setPackage("com.huawei.hwid");
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
			new ComponentName("com.huawei.hwid", "ExSplashService"), new ExSplashService.Stub()
			{
				@Override
				public void enableUserInfo(boolean enable)
				{
					calls.add(enable);
				}
			});
		ExSplashServiceConnection.bindService(app, true);
		// Runs the main looper so the connection the shadow posted is delivered before the next
		// bind.
		shadowOf(app.getMainLooper()).idle();
		ExSplashServiceConnection.bindService(app, false);
		shadowOf(app.getMainLooper()).idle();
		assertEquals(Arrays.asList(true, false), calls);
		// Both binds that reached the fake service must also have been released.
		assertEquals(2, shadowOf(app).getUnboundServiceConnections().size());
	}
}
