/*
 * Reports two storage roots for the mount-path function: the internal one comes straight from
 * Environment, and the card comes from scanning a mounts-format file given to the constructor, so
 * tests can point it at a file of their own.
 */
package com.aldetor.android.usb;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Finds the built-in shared storage and the removable card, which is the first entry of the mount
 * table whose file system is vfat or exfat.
 */
public class Dev_MountInfo implements IDev {

	private final String mountsFile;

	public Dev_MountInfo(String mountsFile) {
		this.mountsFile = mountsFile;
	}

	public static class DevInfo {
		private final String path;

		public DevInfo(String path) {
			this.path = path;
		}

		public String getPath() {
			return path;
		}
	}

	@Override
	public DevInfo getInternalInfo() {
		return new DevInfo(Environment.getExternalStorageDirectory().getPath());
	}

	/**
	 * Gives null when no card is mounted or the mount table can't be read.
	 */
	@Override
	public DevInfo getExternalInfo() {
		try {
			// The file is read again on every call, and nothing is cached.
			BufferedReader reader = new BufferedReader(new FileReader(mountsFile));
			try {
				String line;
				while ((line = reader.readLine()) != null) {
					// device mount-point file-system options ...
					String[] fields = line.split(" ");
					// The check fields.length > 2 skips short lines; for example, "/dev/block/sda1
					// /storage/usb exfat rw 0 0" gives exfat in fields[2] and /storage/usb as the
					// path.
					if (fields.length > 2 && ("vfat".equals(fields[2]) || "exfat".equals(fields[2]))) {
						return new DevInfo(fields[1]);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
