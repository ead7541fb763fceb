/*
 * Native function that returns true when the Wi-Fi network reported by ConnectivityManager is
 * connected, and false otherwise.
 */
package com.aldetor.android.usb;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class GetIsWifi  implements FREFunction{

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getActivity().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		
		FREObject ret = null;
		// If creating the result object throws, the exception is swallowed and the function
		// returns null.
		try{
			if(wifiNetworkInfo.isConnected()){
				ret = FREObject.newObject(true);
			}else{
				ret = FREObject.newObject(false);
			}
		}catch(Exception e){}
		
		return ret;
	}

}
