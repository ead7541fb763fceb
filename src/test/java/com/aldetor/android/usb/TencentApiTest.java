/*
 * Tests the QQ login functions of the USB extension: TencentInit with an app id, a login answered
 * through the AIR activity's result, session checks and logout. tearDown logs out after every
 * test.
 */
package com.aldetor.android.usb;

import static com.adobe.air.AirHost.call;
import static com.adobe.air.AirHost.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TencentApiTest {
	private Activity air;
	private FREContext context;

	@Before
	public void setUp() {
		air = AirHost.start();
		context = AirHost.load(new USBExtension());
		call(context, "TencentInit", "222222");
	}

	@After
	public void tearDown() {
		call(context, "TencentLogout");
	}

	private boolean sessionValid() {
		return call(context, "TencentIsSessionValid").getAsBool();
	}

	/** Logs in and lets QQ's login screen answer with the given result. */
	private void login(int resultCode, String response) {
		call(context, "TencentLogin");
		ShadowActivity.IntentForResult screen = shadowOf(air).getNextStartedActivityForResult();
		// Login must start QQ's screen for a result with Tencent.REQUEST_LOGIN; receiveResult then
		// feeds the JSON back under KEY_RESPONSE through AppEntry.
		assertEquals(Tencent.REQUEST_LOGIN, screen.requestCode);
		shadowOf(air).receiveResult(screen.intent, resultCode, new Intent().putExtra(Tencent.KEY_RESPONSE, response));
	}

	@Test
	public void loginGivesTokenThenUserInfo() {
		String response = "{\"access_token\":\"T\",\"expires_in\":\"7776000\",\"openid\":\"O\"}";
		login(Activity.RESULT_OK, response);
		// Order matters: the login DEBUG events, then the success event with the raw JSON, then
		// user info, which here holds only the openid O.
		assertEquals(Arrays.asList("DEBUG login start", "DEBUG onActivityResult", "DEBUG login doComplete",
				"tencent_login_success " + response, "DEBUG get_userinof start",
				"tencent_userinfo_success {\"openid\":\"O\"}"), events());
		assertTrue(sessionValid());
	}

	@Test
	public void cancelledOrIncompleteLoginLeavesNoSession() {
		login(Activity.RESULT_CANCELED, null);
		// A response with a token but no openid gives no success event and no valid session.
		login(Activity.RESULT_OK, "{\"access_token\":\"T\",\"expires_in\":\"7776000\"}");
		assertTrue(events().contains("tencent_login_cancel "));
		assertFalse(events().toString(), events().toString().contains("success"));
		assertFalse(sessionValid());
		login(Activity.RESULT_OK, "{}");
		// An empty JSON object shows the message 返回为空 in a dialog instead of sending an event.
		assertEquals("返回为空", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void sessionFromOpenidAndTokenUntilLogout() {
		// Two arguments set only the token; the third argument, the openid, is what makes the
		// session valid.
		call(context, "TencentInitOpenidAndToken", "T", "7776000");
		assertFalse(sessionValid());
		call(context, "TencentInitOpenidAndToken", "T", "7776000", "O");
		assertTrue(sessionValid());
		call(context, "TencentLogout");
		assertFalse(sessionValid());
	}
}
