/*
 * Opens the system gallery picker as soon as it is created, then turns the chosen image's content
 * URI into a file path through the media store and reports it, or a cancel, as a status event on
 * the shared extension context before it finishes.
 */
package com.aldetor.android.usb;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 打开系统相册选择图片，把图片路径通过事件返回
 *
 */
public class BrowerImageActivity extends Activity {

	private static final int PICK_IMAGE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// requestCode is not checked when the result comes back, so PICK_IMAGE only labels the
		// request.
		startActivityForResult(intent, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reports the picked image's file path, or a cancel, and closes either way.
		if (resultCode == RESULT_OK && data != null && data.getData() != null) {
			String[] columns = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data.getData(), columns, null, null, null);
			cursor.moveToFirst();
			String path = cursor.getString(cursor.getColumnIndexOrThrow(columns[0]));
			cursor.close();
			// The level of the event carries the path; a cancel sends an empty level instead.
			USBExtension.context.dispatchStatusEventAsync("brower_image_success", path);
		} else {
			USBExtension.context.dispatchStatusEventAsync("brower_image_cancel", "");
		}
		finish();
	}
}
