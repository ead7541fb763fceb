/*
 * Tests the WeChat extension's init and pay functions and the two entry activities that the WeChat
 * app's answers start. Answers are built as intents carrying a BaseResp bundle and fed to the
 * entry activities, whose outcomes show up as status events, dialogs or finishing. tearDown resets
 * the factory's paid flag, which the paid test sets.
 */
package com.aldetor.wechatpay;

import static com.adobe.air.AirHost.call;
import static com.adobe.air.AirHost.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import air.com.aldetor.LittleCompanionThird.wxapi.WXEntryActivity;
import air.com.aldetor.LittleCompanionThird.wxapi.WXPayEntryActivity;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {
	private Activity air;
	private FREContext context;

	@Before
	public void setUp() {
		air = AirHost.start();
		context = AirHost.load(new WechatPayExtension());
	}

	@After
	public void tearDown() {
		WXAPIFactory.answerPaid(false);
	}

	/** Pays through the keys and lets the WeChat app's answer start WXPayEntryActivity. */
	private Activity pay() {
		call(context, "MyWechatInit", "wxappid");
		call(context, "MyWechatPay", "wxappid", "partner", "prepay", "Sign=WXPay", "nonce", "1700000000", "sign");
		// The pay call answers by starting WXPayEntryActivity from the AIR activity, and the test
		// builds that activity from the intent so it handles the answer.
		Intent answer = shadowOf(air).getNextStartedActivity();
		assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
		return Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
	}

	@Test
	public void unpaidPayReportsPayFailed() {
		Activity entry = pay();
		// Without answerPaid(true) the answer is a failure, reported as payFailed, and the entry
		// activity finishes.
		assertEquals(Arrays.asList("payFailed 支付失败！"), events());
		assertTrue(entry.isFinishing());
		// Creating a context again gives the same loaded one.
		assertSame(context, new WechatPayExtension().createContext(""));
	}

	@Test
	public void paidPayReportsPaySuccess() {
		WXAPIFactory.answerPaid(true);
		pay();
		assertEquals(Arrays.asList("paySuccess 支付成功！"), events());
	}

	private static Intent answer(BaseResp resp) {
		Bundle bundle = new Bundle();
		// toBundle writes the response's type, code and message, which are the extras the entry
		// activities read.
		resp.toBundle(bundle);
		return new Intent().putExtras(bundle);
	}

	private static SendAuth.Resp login(int errCode, String code) {
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.errStr = "why";
		resp.code = code;
		return resp;
	}

	@Test
	public void payAnswersOtherThanPaidAreFailures() {
		call(context, "MyWechatInit", "wxappid");
		PayResp cancel = new PayResp();
		// -2 is a cancel, as the login test's ERR_USER_CANCEL shows; pay reports it with a message
		// of its own.
		cancel.errCode = -2;
		Robolectric.buildActivity(WXPayEntryActivity.class, answer(cancel)).setup();
		// A login response that reaches the pay entry is still a pay failure, reported with its
		// code -3, and it shows a dialog.
		Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer(login(-3, null))).setup().get();
		assertEquals(Arrays.asList("payFailed 您取消了支付！", "payFailed -3"), events());
		assertEquals("1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		// Dismissing the dialog and running the main looper lets its dismiss handling finish the
		// entry activity.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(entry.isFinishing());
	}

	@Test
	public void initWithoutAppIdCreatesNoApi() {
		// api is static, so it is cleared first to see that init without an app id leaves it
		// unset.
		WechatPayApi.api = null;
		call(context, "MyWechatInit");
		assertEquals(Arrays.asList("debug could not get appid from args"), events());
		assertNull(WechatPayApi.api);
	}

	@Test
	public void loginResultReportsCodeOrReason() {
		call(context, "MyWechatInit", "wxappid");
		// With codes 0, -4 and -2, success reports the code, and the others send a debug event
		// naming the error with errStr.
		for (SendAuth.Resp resp : Arrays.asList(login(0, "CODE"), login(-4, null), login(-2, null))) {
			Activity entry = Robolectric.buildActivity(WXEntryActivity.class, answer(resp)).setup().get();
			assertTrue(entry.isFinishing());
		}
		assertEquals(Arrays.asList("init_success CODE", "debug ERR_AUTH_DENIED:why", "debug ERR_USER_CANCEL:why"), events());
	}
}
