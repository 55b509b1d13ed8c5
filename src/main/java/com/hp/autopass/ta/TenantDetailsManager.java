/*
 * Fetches activation ids from a tenant manager, stores them as the downloaded keys of the
 * configuration, and merges them with the configured keys. downloadTenantDetails sends a request
 * describing this host (host name, platform name, IP addresses) to the tenant manager URL taken
 * from its argument. On HTTP 200 it parses the body into an ActivationIdList and passes it to
 * persistDownloadedTenants, which loads its own configuration to write into. merge later returns
 * the union of configured and downloaded keys. The exceptions each method catches are logged and
 * not rethrown.
 */
package com.hp.autopass.ta;

import com.hp.autopass.common.sm.Result;
import com.hp.autopass.util.Util;
import com.hp.autopass.util.SMException;
import com.hp.autopass.common.sm.ta.schema.client.actiddownload.ActivationIdRequest;
import com.hp.autopass.common.sm.ta.schema.client.actiddownload.SystemInfo;
import com.hp.autopass.common.sm.ta.schema.server.tenantdownload.ActivationIdList;
import com.hp.autopass.config.Constants;
import com.hp.autopass.config.xml.DownloadedProductEnablementKeys;
import com.hp.autopass.config.xml.ProductEnablementKeys;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.SchedulerCommunication;
import com.hp.autopass.ta.util.TenantActivationUtility;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.util.PlatformUtils;
import com.hp.autopassj.common.util.SysInfo;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopass.util.Logger;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class handles downloading of the tenant details from the Tenant Manager.
 * 
 */

public class TenantDetailsManager {
	
	private static final Package PACKAGE = TenantDetailsManager.class.getPackage();
	
	/**
	 * Resolves message keys such as "response.parse.error" from the message source of this class's
	 * package.
	 */
	private static final MessageImpl MESSAGES = MessageFactory.getMessageSource(PACKAGE);
	
	private static final String CLASS = TenantDetailsManager.class.getName();
	
	private static final Logger LOG = Logger.getLogger(CLASS);
	
	/**
	 * Only the tenant manager URL is read from the argument; the downloaded ids are written to the
	 * configuration that persistDownloadedTenants loads, not to this object.
	 */
	public static  void downloadTenantDetails(
			final XMLFileSMConfiguration argxmlProductConfiguration) {

		try {
			Result result = null;

			// Create an object of SystemInfo class
			SystemInfo sysInfo = new SystemInfo();

			// Set the system info
			sysInfo.setClientName(SysInfo.getHostName());

			String osName = PlatformUtils.getPlatformName();
			sysInfo.setOS(osName);

			sysInfo.setIPAddresses(ActivationRequestResponseHandler
					.getIPAddresses());

			// Create an object of ActivationIdRequest class
			ActivationIdRequest tenantDetailsRequest = new ActivationIdRequest();

			tenantDetailsRequest.setSystemInfo(sysInfo);

			SchedulerCommunication comm = new SchedulerCommunication();
			
			result = comm
							.processClientRequest(
									argxmlProductConfiguration
											.getSMConfiguration()
											.getProductEnablementConfiguration()
											.getTenantManagerURL(),
									Constants.mediaType,
									tenantDetailsRequest);

			ActivationIdList tenantDetails = null;
			// Only a 200 response is parsed. Any other code logs the code and the response body. A
			// null result logs nothing.
			if (result != null && result.getResponseCode() == HttpURLConnection.HTTP_OK) {
				try {
					// Unmarshall response to get ActivationIdList object
					tenantDetails = Util.formOutputObject(result,
							Constants.mediaType, ActivationIdList.class);
					
					// This runs only after parsing succeeds, so a body that fails to parse leaves
					// the stored keys unchanged.
					persistDownloadedTenants(tenantDetails);

				} catch (SMException e) {
					LOG.error("getTenantActivationData",MESSAGES.getFormattedMessage(
							"response.parse.error", e.getMessage()));
				}

			} else if (result != null) {
				LOG.error("getTenantActivationData",
						MESSAGES.getFormattedMessage("err.code.response",
								result.getResponseCode(),
								result.getResponseBody()));

			}

		} catch (Exception e) {
			// Any other exception, including one from sending the request, is reduced to its
			// message in the log.
			LOG.error("downloadTenantDetails", e.getMessage());
		}

	}
	/**
	 * Replaces the whole downloaded-keys section with a fresh holder, so ids from an earlier
	 * download are discarded rather than merged.
	 */
	public static void persistDownloadedTenants( final ActivationIdList argTenantDetails) {
		XMLFileSMConfiguration configuration =null;
		configuration = TenantActivationUtility.loadConfigurationFile();
		// If the configuration cannot be loaded, nothing is written.
		if (configuration == null) {
			LOG.error("persistDownloadedTenants", MESSAGES.getMessage("config.file.not.valid"));
			return;
		}
	try {
		List<String> tenantDetail = argTenantDetails.getActivationId();
		DownloadedProductEnablementKeys downloadedProductEnablementKeys = new DownloadedProductEnablementKeys();
		ProductEnablementKeys productEnablementKeys = new ProductEnablementKeys();
		downloadedProductEnablementKeys.setProductEnablementKeys(productEnablementKeys);
		configuration.getSMConfiguration().getProductEnablementConfiguration().setDownloadedProductEnablementKeys(downloadedProductEnablementKeys);
		configuration.getSMConfiguration().getProductEnablementConfiguration().getDownloadedProductEnablementKeys().getProductEnablementKeys().setProductEnablementKey(tenantDetail);
		// Hands the edited section back through setSMConfiguration after every change above is in
		// place, so this step has to stay last.
		configuration.setSMConfiguration(configuration.getSMConfiguration());
	}
	  catch (XMLProductConfigurationException e) {
			LOG.error("persistDownloadedTenants", e.getMessage());
	}
	 
}
	

	/**
	 * Uses a HashSet, so an id in both lists appears once and order is lost. For example,
	 * configured [A, B] and downloaded [B, C] give {A, B, C}.
	 */
	public static Set<String> merge(final XMLFileSMConfiguration argxmlProductConfiguration) {
		Set<String> mergedTenantList = new HashSet<String>();
		List<String> configuredList = new ArrayList<String>();
		List<String> downloadedList = new ArrayList<String>();
		
		try{
			configuredList =argxmlProductConfiguration.getSMConfiguration()
					.getProductEnablementConfiguration()
					.getConfiguredProductEnablementKeys()
					.getProductEnablementKeys().getProductEnablementKey();
			// nothing downloaded yet: the configured ids alone
			if (argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
					.getDownloadedProductEnablementKeys() != null) {
				downloadedList =argxmlProductConfiguration.getSMConfiguration()
						.getProductEnablementConfiguration()
						.getDownloadedProductEnablementKeys()
						.getProductEnablementKeys().getProductEnablementKey();
			}
			
			// Both additions come after every read, so if a read throws, the returned set is
			// empty.
			mergedTenantList.addAll(configuredList);
			mergedTenantList.addAll(downloadedList);
		}catch(final XMLProductConfigurationException exception){
			// Logs only the message from the exception's error details.
			LOG.error("merge",
					exception.getAutopassJErrorDetails().getErrorMessage());
		}
		return mergedTenantList;
	}

}
