/*
 * Holds shared, mostly mutable static settings: a lock object, string keys, ad-server endpoint
 * prefixes, storage key prefixes, time spans in milliseconds, and type and animation codes. Apart
 * from the lock, every field is non-final, so any code can reassign these values at runtime.
 */
package com.braneNix.controller;

public class UyunConstants {
	/**
	 * The only final field, so every class that synchronizes on it shares one monitor.
	 */
	public static final Object getDataMutex = new Object();

	public static String UYUN = "Uyun";
	
	public static String UYUN_TYPE = "UyunType";
	
	public static String UYUN_SLOTID = "UyunSlotid";
	
	public static String UYUN_CLIENTID = "UyunClientid";

	/**
	 * These prefixes end in "?" so a query string can be appended directly.
	 */
	protected static String pageUrl = "http://www.adserver.example/a/p?";
	protected static String loadUrl = "http://www.adserver.example/a/l?";
	protected static String bannerUrl = "http://www.adserver.example/a/b?";

	protected static String trackUrl = "http://www.adserver.example/a/t?";
	protected static String downloadUrl = "http://www.adserver.example/a/dl?";
	protected static String clickUrl = "http://www.adserver.example/a/cl?";
	protected static String openUrl = "http://www.adserver.example/a/op?";

	/**
	 * Unlike the other endpoints, this one already carries a full query parameter.
	 */
	protected static String redirectUrl = "http://www.adserver.example/r/t?url=bWVkaWFfaWQ9MTAwMTcmYWRob2xkZXJfaWQ9NzY4MDNlYzFkMWRmYWE0NyZhZGhvbGRlcl9pZHg9MCZzdHlsZV9pZD0wJmNyZWF0aXZlX2lkPTU5NyZwcmljZT0wLjImY29zdF9wZXI9MCZjbGlja191cmw9aHR0cDovL3d3dy51eXVuYWQuY29tL3Q/Yz05OTk5JnM9OTk5OQ==";
	protected static String displayUrl = "http://www.adserver.example/a/dy?";
	protected static String doneUrl = "http://www.adserver.example/a/dn?";

	public static String APPKEY = "";

	public static String SEND = "send";
	public static String SUCCESS = "success";
	public static String URL = "uyun_url";
	
	/**
	 * Protected, so only same-package classes and subclasses can read these.
	 */
	protected static String stateKeyPrefix = "uyun_state_";
	protected static String cacheKeyPrefix = "uyun_cache_";

	protected static String lastType = "last_type";
	protected static String endMillis = "end_millis";
  
	/**
	 * Computed in int arithmetic and widened to long: 60*60*1000 gives 3,600,000, half hour
	 * 1,800,000, quarter 900,000.
	 */
	public static long TIME_ONE_HOUR = 60* 60* 1000;
	public static long TIME_HALF_HOUR = 30 * 60* 1000;
	public static long TIME_QUARTER  = 15 * 60* 1000;
	
	public static int UYUN_AD = 0;
	
	public static int UYUN_ENTER = 3;
	
	public static int ANIM_UP = 1;
	
	public static int ANIM_DOWN = 2;
	
	public static int ANIM_NONE = 0;
	
	/**
	 * Takes the value of ANIM_UP (1) when the class initializes; later changes to ANIM_UP do not
	 * affect it.
	 */
	public static int AnimationType = ANIM_UP;
	
	public static boolean RealtimeRandom = false;
}
