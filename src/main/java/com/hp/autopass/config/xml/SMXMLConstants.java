package com.hp.autopass.config.xml;

/**
 * XML Constants
 *
 */
public class SMXMLConstants {
	public enum TenantListOverride {
		 MERGE,
         OVERRIDE,
         DOWNLOAD
	};
}
