/*
 * Covers the USB extension's storage, Wi-Fi, USB-device and lifecycle functions against
 * Robolectric's Android, plus Dev_MountInfo on mount files that the test writes into a temporary
 * folder. Every test starts the AIR activity and loads a context in setUp.
 */
package com.aldetor.android.usb;

import static com.adobe.air.AirHost.call;
import static com.adobe.air.AirHost.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Environment;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class USBContextTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private Activity air;
	private FREContext context;

	@Before
	public void setUp() {
		air = AirHost.start();
		context = AirHost.load(new USBExtension());
	}

	@Test
	public void storageAndAppRoot() {
		String storage = Environment.getExternalStorageDirectory().toString();
		assertEquals(storage, call(context, "GetStorageDirectory").getAsString());
		assertEquals(air.getApplicationInfo().dataDir, call(context, "GetAppRoot").getAsString());
		// This machine's mount table has no card.
		assertEquals(storage + ";;;", call(context, "GetMountedPaths").getAsString());
	}

	@Test
	public void cardIsTheFirstVfatOrExfatMount() throws Exception {
		File mounts = folder.newFile();
		// Only the third line is vfat, and it wins over the later exfat line, since the scan stops
		// at the first match.
		Files.write(mounts.toPath(), Arrays.asList("/dev/fuse /storage/emulated fuse rw 0 0",
				"tmpfs /mnt tmpfs rw 0 0", "/dev/block/vold/179:65 /storage/sdcard1 vfat rw 0 0",
				"/dev/block/sda1 /storage/usb exfat rw 0 0"));
		assertEquals("/storage/sdcard1", new Dev_MountInfo(mounts.getPath()).getExternalInfo().getPath());
		// A table with no vfat or exfat mount gives null, and so does a file that does not exist,
		// since the IOException is caught.
		Files.write(mounts.toPath(), Arrays.asList("tmpfs /mnt tmpfs rw 0 0"));
		assertNull(new Dev_MountInfo(mounts.getPath()).getExternalInfo());
		assertNull(new Dev_MountInfo(folder.getRoot() + "/none").getExternalInfo());
	}

	@Test
	public void wifiOnlyWhenConnected() {
		ConnectivityManager manager = (ConnectivityManager) air.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi counts only while its network info is connected; the shadow is given a new info
		// for each case.
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(call(context, "GetIsWifi").getAsBool());
		shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(call(context, "GetIsWifi").getAsBool());
	}

	private static UsbDevice device(String name, int vendorId, int productId) {
		// Only the name, vendor id and product id matter to this test, and the rest are zero,
		// null, empty or false; build needs a serial reader, made here from a bare Binder.
		return new UsbDevice.Builder(name, vendorId, productId, 0, 0, 0, null, null, "1.0",
				new UsbConfiguration[0], null, false, false, false, false, false)
				.build(IUsbSerialReader.Stub.asInterface(new Binder()));
	}

	@Test
	public void everyUsbDeviceIsReported() {
		UsbManager manager = (UsbManager) air.getSystemService(Context.USB_SERVICE);
		shadowOf(manager).addOrUpdateUsbDevice(device("/dev/bus/usb/001/002", 1155, 22336), true);
		shadowOf(manager).addOrUpdateUsbDevice(device("/dev/bus/usb/001/003", 1027, 24577), true);
		// GetUsbDevice returns null and writes its report into the info property of the object
		// passed in.
		FREObject data = FREObject.newObject("Object", null);
		assertNull(call(context, "GetUsbDevice", data));
		String info = data.getProperty("info").getAsString();
		// Each device appears as PID, product id, VID, vendor id and ;;;, so product 22336 with
		// vendor 1155 gives PID22336VID1155;;;.
		assertTrue(info, info.contains("PID22336VID1155;;;"));
		assertTrue(info, info.contains("PID24577VID1027;;;"));
	}

	/** An activity result that reaches the AIR activity. */
	private void result() {
		Intent intent = new Intent("other");
		// The intent is started for a result from the AIR activity, so AppEntry's onActivityResult
		// hands it to the wrapper's listeners.
		air.startActivityForResult(intent, 1);
		shadowOf(air).receiveResult(intent, Activity.RESULT_OK, null);
	}

	@Test
	public void oneContextThatDisposeUnregisters() {
		// createContext returns the context that is already loaded rather than a new one, whatever
		// the type.
		assertSame(context, new USBExtension().createContext("other"));
		result();
		// The one DEBUG event shows that the context's result listener ran once.
		assertEquals(Arrays.asList("DEBUG onActivityResult"), events());
		context.dispose();
		result();
		// After dispose the listener is gone, so a second result adds no event.
		assertEquals(Arrays.asList("DEBUG onActivityResult"), events());
		FREContext again = new USBExtension().createContext("");
		result();
		// A context created after dispose registers again and gets the third result.
		assertEquals(Arrays.asList("DEBUG onActivityResult", "DEBUG onActivityResult"), events());
		// The wrapper is one static instance, so this listener is removed before the test ends.
		again.dispose();
	}
}
