/*
 * Interface that returns two Dev_MountInfo.DevInfo values, one external and one internal.
 */
package com.aldetor.android.usb;

interface IDev {
	public Dev_MountInfo.DevInfo getExternalInfo();
	public Dev_MountInfo.DevInfo getInternalInfo();
}
