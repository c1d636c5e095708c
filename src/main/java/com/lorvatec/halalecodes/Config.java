/*
 * Holds feature switches and a server base address as public static final constants that other
 * code reads directly; nothing here changes while the app runs.
 */
package com.lorvatec.halalecodes;

import java.io.Serializable;

public class Config implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final boolean ENABLE_RTL_MODE = false;
	public static final boolean ENABLE_ADMOB_ADS = true;
	public static final boolean ENABLE_STARTAPP_ADS = false;
	public static final String SERVER_URL = "http://halal-server.example/halaltest";
	public static final boolean ENABLE_DATE_DISPLAY = true;
	
}
