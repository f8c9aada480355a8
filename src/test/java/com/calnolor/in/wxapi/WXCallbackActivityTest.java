/*
 * Checks under Robolectric that a WeChat answer packed into an intent reaches the static receiver
 * of AbsWXCallbackActivity through the app's WXPayEntryActivity and WXEntryActivity screens.
 * Before each test, listen installs a receiver that records every onResp into answers, and
 * stopListening clears it afterwards. The answer method serializes a response, sends it with
 * MMessageActV2, and builds the screen from the intent that Robolectric captured, so the screen's
 * onCreate hands that intent to the SDK. Each test then checks what the receiver got and that the
 * screen finished.
 */
package com.calnolor.in.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.calnolor.in.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackActivityTest{
	/**
	 * JUnit makes a new test instance for each test method, so this list starts empty in every
	 * test.
	 */
	private final List<BaseResp> answers = new ArrayList<>();

	@Before
	public void listen(){
		AbsWXCallbackActivity.receiver = new IWXAPIEventHandler(){
			@Override
			public void onReq(BaseReq req){
			}

			@Override
			public void onResp(BaseResp resp){
				answers.add(resp);
			}
		};
	}

	@After
	public void stopListening(){
		// The receiver is a static field that outlives this test instance, so leaving it set would
		// carry one test's list into the next.
		AbsWXCallbackActivity.receiver = null;
	}

	/** Sends the answer to the screen as WeChat does, and starts the screen with the intent that this gives. */
	private Activity answer(Class<? extends Activity> screen, BaseResp resp, boolean fromWeChat){
		Application app = RuntimeEnvironment.getApplication();
		Bundle bundle = new Bundle();
		resp.toBundle(bundle);
		if(fromWeChat){
			// Only answers built with fromWeChat carry this entry; answerNotFromWeChatIsDropped
			// expects that without it the receiver gets nothing.
			bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
		}
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = "com.calnolor.in";
		args.targetClassName = screen.getName();
		args.bundle = bundle;
		args.content = "answer";
		MMessageActV2.send(app, args);
		// getNextStartedActivity returns the intent that send started, and setup runs onCreate
		// with it, which is where the answer is handled.
		return Robolectric.buildActivity(screen, shadowOf(app).getNextStartedActivity()).setup().get();
	}

	@Test
	public void payAnswerReachesTheReceiver(){
		PayResp resp = new PayResp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		resp.prepayId = "wx2026";
		resp.extData = "order 7";
		Activity screen = answer(WXPayEntryActivity.class, resp, true);

		assertEquals("com.calnolor.in", screen.getApplication().getPackageName());
		assertEquals("Calnolor", screen.getString(R.string.app_name));
		assertEquals(R.style.DCloudTranslucentTheme, (int) shadowOf(screen).callGetThemeResId());
		// Exactly one answer shows the intent was handled once per start.
		assertEquals(1, answers.size());
		PayResp got = (PayResp) answers.get(0);
		assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
		assertEquals("wx2026", got.prepayId);
		assertEquals("order 7", got.extData);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void loginAnswerReachesTheReceiver(){
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "code-1";
		resp.state = "state-1";
		Activity screen = answer(WXEntryActivity.class, resp, true);

		assertEquals(1, answers.size());
		SendAuth.Resp got = (SendAuth.Resp) answers.get(0);
		assertEquals("code-1", got.code);
		assertEquals("state-1", got.state);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void answerNotFromWeChatIsDropped(){
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "code-1";
		Activity screen = answer(WXEntryActivity.class, resp, false);

		// The answer is dropped, yet the screen still finishes, because onCreate calls finish
		// either way.
		assertEquals(0, answers.size());
		assertTrue(screen.isFinishing());
	}
}
