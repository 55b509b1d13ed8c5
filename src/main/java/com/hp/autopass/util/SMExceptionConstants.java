package com.hp.autopass.util;

/**
 * 
 * SM exception constants
 * 
 */
public final class SMExceptionConstants {

	/**
	 * XML parse error
	 */
	public static final int XML_PARSE_ERROR = 80001;

	/**
	 * JSON parse error
	 */
	public static final int JSON_PARSE_ERROR = 80002;

	/**
	 * Request error
	 */
	public static final int REQUEST_ERROR = 80003;
	
	/**
	 * Schema JSON parse error
	 */
	public static final int JSON_SCHEAMA_ERROR = 80004;
	
	/**
	 * Schema XML parse error
	 */
	public static final int XML_SCHEAMA_ERROR = 80005;
}
