/*
 * Starts the AIR activity, loads both extensions through AirHost and prints each context's
 * function keys in sorted order. It then calls three string functions and the Wi-Fi function, and
 * prints the status events logged meanwhile.
 */
import static com.adobe.air.AirHost.call;

import com.adobe.air.AirHost;
import com.adobe.fre.FREContext;
import com.aldetor.android.usb.USBExtension;
import com.aldetor.wechatpay.WechatPayExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TreeSet;

/**
 * The start: does the AIR runtime's part under Robolectric. Run with
 * mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() {
		AirHost.start();
		FREContext usb = AirHost.load(new USBExtension());
		FREContext wechat = AirHost.load(new WechatPayExtension());
		System.out.println("USBExtension keys: " + new TreeSet<String>(usb.getFunctions().keySet()));
		System.out.println("WechatPayExtension keys: " + new TreeSet<String>(wechat.getFunctions().keySet()));
		// These three return strings and GetIsWifi returns a boolean; getAsString or getAsBool
		// throws if the type differs.
		for (String key : new String[] { "GetStorageDirectory", "GetAppRoot", "GetMountedPaths" }) {
			System.out.println(key + ": " + call(usb, key).getAsString());
		}
		System.out.println("GetIsWifi: " + call(usb, "GetIsWifi").getAsBool());
		System.out.println("status events: " + AirHost.events());
	}
}
