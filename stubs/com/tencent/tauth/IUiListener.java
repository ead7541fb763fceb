// Stand-in for the QQ SDK: receives the outcome of a QQ request.
package com.tencent.tauth;

public interface IUiListener {
	public void onComplete(Object response);
	public void onError(UiError e);
	public void onCancel();
}
