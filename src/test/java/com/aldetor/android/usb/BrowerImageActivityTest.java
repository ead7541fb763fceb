/*
 * Runs the image-picker flow end to end. BrowerImage starts BrowerImageActivity from the AIR
 * activity, that activity starts the gallery pick, and the test answers the pick with a result. It
 * checks the status event and that the activity finishes on both success and cancel.
 */
package com.aldetor.android.usb;

import static com.adobe.air.AirHost.call;
import static com.adobe.air.AirHost.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BrowerImageActivityTest {
	private Activity browser;
	private ShadowActivity.IntentForResult picker;

	/** Calls BrowerImage from the AIR activity and lets the started activity open the picker. */
	@Before
	public void setUp() {
		Activity air = AirHost.start();
		FREContext context = AirHost.load(new USBExtension());
		call(context, "BrowerImage");
		// Robolectric records started activities but does not launch them, so the test builds
		// BrowerImageActivity from the recorded intent.
		Intent started = shadowOf(air).getNextStartedActivity();
		browser = Robolectric.buildActivity(BrowerImageActivity.class, started).setup().get();
		picker = shadowOf(browser).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, picker.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.intent.getData());
	}

	@Test
	public void pickedImageReportsItsPath() {
		// The gallery: Robolectric's media provider holds one image.
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "cat.jpg");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		// Inserting into the media provider gives a content URI whose DATA column holds a path
		// under Pictures, which the test reads back to compare with the event.
		Uri image = browser.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		Cursor cursor = browser.getContentResolver().query(image, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		cursor.moveToFirst();
		String path = cursor.getString(0);
		// receiveResult calls onActivityResult with the picker's request code, as the gallery
		// would when it returns the chosen URI.
		shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
		assertEquals(Arrays.asList("brower_image_success " + path), events());
		assertTrue(path, path.contains("/Pictures/cat"));
		assertTrue(browser.isFinishing());
	}

	@Test
	public void cancelReportsCancel() {
		// A null intent also takes the cancel branch, since any result other than RESULT_OK does.
		shadowOf(browser).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
		assertEquals(Arrays.asList("brower_image_cancel "), events());
		assertTrue(browser.isFinishing());
	}
}
