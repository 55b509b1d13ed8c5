/*
 * Resolves which configuration groups apply to a tenant, and loads the SaaS XML configuration file
 * from the scheduler's data directory. The group lookup first reads the tenant-to-context map held
 * by the TenantActivationHandler singleton. It then falls back to group names known to
 * ConfigurationManager. The file loading builds the path from the data directory and returns null
 * when parsing throws XMLProductConfigurationException.
 */
package com.hp.autopass.ta.util;

import com.hp.autopass.util.SMConstants;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopass.ta.TenantActivationHandler;
import com.hp.autopassj.core.config.ConfigurationBean;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TenantActivationUtility {
	
	/**
	 * Returns the set stored for the tenant when one exists; otherwise it builds a new set holding
	 * the tenant's own group name, or the default group, or nothing. For example, an unmapped
	 * tenant "t1" with groups {t1, AUTOPASS_DEFAULT_GROUP} yields {t1}.
	 */
	public static Set<String> getAutopassJcontext(final String argTenantId){
		
		Map<String, ConfigurationBean> configurationList = ConfigurationManager.getGroupInformation();
		
		Map<String,Set<String>> tenantToContextMap = TenantActivationHandler.getInstance().getTenantToContextMap();
		Set<String> contextList = new HashSet<String>();
			
		contextList = tenantToContextMap.get(argTenantId);
		
		// Fall back to a group named after the tenant, else the default group
		if(contextList == null){
			contextList = new HashSet<String>();
			if(configurationList.containsKey(argTenantId)){
				contextList.add(argTenantId);
			}
			else if(configurationList.containsKey("AUTOPASS_DEFAULT_GROUP")){
				contextList.add("AUTOPASS_DEFAULT_GROUP");
			}
		}
	// The result is never null: an unmapped tenant with no matching group and no default group
	// gets an empty set.
	return contextList;	
	}

	public static XMLFileSMConfiguration loadConfigurationFile() {
		
		final String fileName = ConfigurationFileWatcherScheduler.getDataDirectory()+ 
				File.separator + SMConstants.saasConfigurationFileName;
		return loadConfigurationFile(fileName);
}
	/**
	 * A null return means the XMLFileSMConfiguration constructor threw
	 * XMLProductConfigurationException, so callers must check for it before use.
	 */
	public static XMLFileSMConfiguration loadConfigurationFile(
		final String argFileName) {

		XMLFileSMConfiguration configuration = null;
		try {
			configuration = new XMLFileSMConfiguration(argFileName);
		} catch (final XMLProductConfigurationException ignore) {
			// ignore
		}
		return configuration;
	}

}
