/*
 * Collects product and vendor ids of USB devices and writes them as one string into the info
 * property of the object passed as first argument, returning nothing. Entries come from two
 * sources, appended in order: the devices UsbManager reports, then each entry under the sysfs USB
 * directory that has bus and device numbers. The same device can therefore appear twice.
 */
package com.aldetor.android.usb;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class GetUsbSeriaNumbers implements FREFunction {

	private static final String PATH_SYS_BUS_USB = "/sys/bus/usb/devices/";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		UsbManager mUsbManager = (UsbManager) context.getActivity().getSystemService(Context.USB_SERVICE);
		HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
		Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
		
		final FREObject data = args[0];
		
		String info = "";
		while(deviceIterator.hasNext()){
			UsbDevice device = deviceIterator.next();
			// UsbManager gives the ids as decimal ints, so product 8200 and vendor 1155 give
			// "PID8200VID1155;;;"; the sysfs entries below use the file text as read, so the two
			// forms need not match.
			info += "PID"+device.getProductId()+"VID"+device.getVendorId()+";;;";
		}
		
		File mUsbDevicesDirs = new File(PATH_SYS_BUS_USB);
		if(mUsbDevicesDirs.isDirectory()){
			File[] usbDeviceDirs = mUsbDevicesDirs.listFiles();
			for(File deviceDir : usbDeviceDirs){
				if(".".equals(deviceDir.getName()) || "..".equals(deviceDir.getName())){
					continue;
				}
				String deviceDirPath = deviceDir.getAbsolutePath() + File.separator;
				String busnum = readFileContents(deviceDirPath+"busnum");
				String devnum = readFileContents(deviceDirPath+"devnum");
				// Only entries whose busnum and devnum files both hold non-empty text are
				// reported; their idProduct and idVendor text is used even if empty.
				if(busnum.length()>0 && devnum.length()>0){
					String idProduct = readFileContents(deviceDirPath+"idProduct");
					String idVendor = readFileContents(deviceDirPath+"idVendor");
					info += "PID"+idProduct+"VID"+idVendor+";;;";
				}
			}
		} 
		
		try{
			data.setProperty("info", FREObject.newObject(info));
		}catch(Exception e){}
		
		return null;
	}
	
	/**
	 * Returns the trimmed text of a file, or an empty string when the file is missing, is a
	 * directory or cannot be read, so callers can test for content by length alone.
	 */
	private String readFileContents(String filePath) {
		String res = "";
		File file = new File(filePath);
		if(!file.exists()){
			return "";
		}
		if (file.isDirectory()) {
			return "";
		}

		StringBuffer fileData = new StringBuffer(1000);
		BufferedReader reader;
		try {
			reader = new BufferedReader(new FileReader(filePath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return ""; 
		}
		char[] buf = new char[1024];
		int numRead = 0;
		try {
			while ((numRead = reader.read(buf)) != -1) {
				fileData.append(String.valueOf(buf, 0, numRead));
				buf = new char[1024];
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				reader.close();
			} catch (IOException closeError) {
			}
			return "";
		}

		res = fileData.toString();
		if (res == null) {
			res = "";
		}
		return res.trim();
	}


 
}
