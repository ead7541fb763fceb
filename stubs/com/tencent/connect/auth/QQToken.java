// Stand-in for the QQ SDK: the token of a QQ session, valid while a token and an openid are set and
// expires_in seconds have not passed since the token was set.
package com.tencent.connect.auth;

public class QQToken {
	private String accessToken;
	private String openId;
	private long expiresAt;

	public void setAccessToken(String accessToken, String expiresIn) {
		this.accessToken = accessToken;
		expiresAt = accessToken == null ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getOpenId() {
		return openId;
	}

	public boolean isSessionValid() {
		return accessToken != null && openId != null && System.currentTimeMillis() < expiresAt;
	}
}
