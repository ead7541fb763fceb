/*
 * Drives the recording and playback functions of the USB extension through AirHost on Robolectric,
 * with shadow media classes acting as the device. Recording is checked through the recorder held
 * in a private static field, and playback through the status events that reach the log.
 */
package com.aldetor.android.usb;

import static com.adobe.air.AirHost.call;
import static com.adobe.air.AirHost.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaRecorder;
import android.os.Looper;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AmrRecorderTest {
	private FREContext context;

	@Before
	public void setUp() {
		AirHost.start();
		context = AirHost.load(new USBExtension());
		// The device's part: the media that the player can and can't open.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/voice.amr"), new ShadowMediaPlayer.MediaInfo(2000, 0));
		// voice.amr, set up above, lasts 2000 ms and has no preparation delay; broken.amr throws
		// IOException when it is set as the source, so AmrPlay reports an error for it.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/broken.amr"), new IOException("unreadable"));
	}

	private static MediaRecorder recorder() throws Exception {
		// Reads the static field mRecorder by reflection, so renaming that field breaks this
		// helper.
		Field field = AmrRecorder.class.getDeclaredField("mRecorder");
		field.setAccessible(true);
		return (MediaRecorder) field.get(null);
	}

	@Test
	public void recordsAmrToTheGivenFileUntilStopped() throws Exception {
		call(context, "RecordStart", "/sdcard/voice.amr");
		ShadowMediaRecorder recording = shadowOf(recorder());
		assertEquals("/sdcard/voice.amr", recording.getOutputPath());
		assertEquals(MediaRecorder.AudioEncoder.AMR_NB, recording.getAudioEncoder());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recording.getState());
		call(context, "RecordStop");
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recording.getState());
		// RecordStop both releases the recorder and sets the field back to null.
		assertNull(recorder());
	}

	@Test
	public void playReportsCompleteOrError() {
		call(context, "AmrPlay", "/sdcard/voice.amr");
		// idleFor advances the main looper's clock: after 1900 of voice.amr's 2000 ms no event
		// exists yet, and the next 100 ms reach the end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(Collections.emptyList(), events());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		call(context, "AmrPlay", "/sdcard/broken.amr");
		// Each event is "code level" with an empty level, hence the trailing space.
		assertEquals(Arrays.asList("amr_record_play_complete ", "amr_record_play_error "), events());
	}

	@Test
	public void stoppedPlayNeverCompletes() {
		call(context, "AmrPlay", "/sdcard/voice.amr");
		call(context, "AmrStop");
		// 3000 ms is well past the 2000 ms length, so an empty event list shows that AmrStop
		// stopped playback before completion.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertEquals(Collections.emptyList(), events());
	}
}
