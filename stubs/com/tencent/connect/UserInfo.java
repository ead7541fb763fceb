// Stand-in for the QQ SDK and QQ's user-info server (a sign-in service, not rebuilt here): with no
// server, a valid session's user info is the token's openid.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (!token.isSessionValid()) {
			listener.onError(new UiError(-1, "session is not valid"));
			return;
		}
		try {
			// Answers at once on the caller's thread, where the QQ SDK answers after a network
			// request.
			listener.onComplete(new JSONObject().put("openid", token.getOpenId()));
		} catch (JSONException e) {
			listener.onError(new UiError(-1, e.getMessage()));
		}
	}
}
