package com.hp.autopass.config;

public class Constants {
	public static long fileWatcherPeriod = 5000;
	public enum Actions {
		ACTIVATE, DEACTIVATE
	}

	public static String redeemLicenseServiceName = "services/TenantManagement/GetRedeemedLicenseKeysForTenant";
	public static String clientRegistration = "services/EventDataManager/clientRegistration";
	public static String updateAutoPassEvents = "services/EventDataManager/updateAutoPassEvents";
	public static final String RESOURCE_PATH_SEPERATOR="/";
	public static String mediaType = "application/xml";
	public static final String autopassVersion="8.2";
	public static final String autopassClientName="AutopassJ";
}
