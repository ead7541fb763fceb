/*
 * Shows a plain dialog whose OK button only dismisses it, since its click listener is null.
 */
package com.aldetor.android.usb;

import android.app.Activity;
import android.app.AlertDialog;

public class Util {

	/**
	 * Shows the message in a dialog with the given title and an OK button.
	 */
	public static void showResultDialog(Activity activity, String message, String title) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
