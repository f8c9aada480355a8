/*
 * Stand-in for the app runtime's class of this name, which no registry serves.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the intent that WeChat started this screen with to WeChat's SDK, which checks it and passes its answer to the receiver, then finishes.
 */
public abstract class AbsWXCallbackActivity extends Activity{
	/** Where the runtime takes WeChat's answers; while none is set they are dropped. */
	public static IWXAPIEventHandler receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(receiver != null){
			WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), receiver);
		}
		finish();
	}
}
