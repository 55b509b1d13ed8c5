package com.hp.autopass.common.sm;

import com.hp.autopass.util.Logger;

/**
 * Logs the response codes the SM server returns for refused requests.
 */
public class SMResponseCode {

	private static final String CLASS = SMResponseCode.class.getName();

	private static final Logger LOG = Logger.getLogger(CLASS);

	public static void logResponseString(String productEnablementKey, int responseCode, String responseMessage) {
		LOG.error("logResponseString", "SM refused product enablement key '" + productEnablementKey
				+ "' with response code " + responseCode + " : " + responseMessage);
	}
}
