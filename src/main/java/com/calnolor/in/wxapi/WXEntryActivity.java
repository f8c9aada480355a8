/*
 * Receives WeChat callbacks; the empty body leaves all handling to the inherited base activity.
 */
package com.calnolor.in.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{
	
}
