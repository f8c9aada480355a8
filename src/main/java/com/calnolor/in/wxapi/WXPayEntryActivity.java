/*
 * Receives WeChat Pay result callbacks; the empty body inherits all handling unchanged.
 */
package com.calnolor.in.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity{

}
