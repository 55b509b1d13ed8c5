/*
 * Builds a license activation request from a set of activation ids, a last-sync time and a device
 * id, posts it to each subscription manager server listed in the scheduler configuration, and
 * applies the license additions and removals that come back. getTenantActivationData is the entry
 * point. It calls getRequest, which fills the lock details using getIPAddresses and the host name,
 * then loops over the servers and passes each parsed HTTP 200 reply to processResponse.
 * processResponse walks the per-activation entries and hands raw license strings to a
 * TenantCoreAccessor.
 */
package com.hp.autopass.ta;

import com.hp.autopass.common.sm.Result;
import com.hp.autopass.common.sm.SMResponseCode;
import com.hp.autopass.util.Util;
import com.hp.autopass.util.SMConstants;
import com.hp.autopass.util.SMException;
import com.hp.autopass.common.sm.ta.schema.client.ActivationRequest;
import com.hp.autopass.common.sm.ta.schema.client.LockDetails;
import com.hp.autopass.common.sm.ta.schema.server.ActivationResponse;
import com.hp.autopass.common.sm.ta.schema.server.ProductEnablementDetails;
import com.hp.autopass.config.Constants;
import com.hp.autopass.config.xml.SchedulerConfiguration;
import com.hp.autopass.config.xml.Server;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.ConfigurationFileWatcher;
import com.hp.autopass.scheduler.SchedulerCommunication;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.util.SysInfo;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopassj.exception.core.IPAddressException;
import com.hp.autopass.util.Logger;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

/**
 * ActivationRequestResponseHandler builds the activation request, sends it
 * to the configured servers and processes the ActivationResponse
 * 
 *
 * 
 */
public class ActivationRequestResponseHandler {
	private static final Package PACKAGE = ActivationRequestResponseHandler.class.getPackage();
	private static final String CLASS = ActivationRequestResponseHandler.class.getName();
	private static final MessageImpl MESSAGES = MessageFactory.getMessageSource(PACKAGE);
	private static final Logger LOG = Logger.getLogger(CLASS);
	
	/**
	 * Synchronized, so calls on the same instance run one at a time. Every configured server is
	 * contacted, even after one succeeds. The result is the response from the last server whose
	 * reply was HTTP 200 and parsed without error, or null if there was none; with two servers
	 * that both answer cleanly, both responses are applied and the second is returned.
	 */
	public synchronized ActivationResponse getTenantActivationData(Set<String> argActivationIdList,long argTime,String deviceId) {
		ActivationResponse response = null;
		ActivationRequest activationRequest = getRequest(argActivationIdList,argTime, deviceId);
		
        SchedulerCommunication comm = new SchedulerCommunication();
        // The refresh time is stamped before any server is contacted, so it is updated even when
        // no server answers.
        TenantActivationHandler.getInstance().setLastRefreshTime(System.currentTimeMillis());
        // Starting from an empty list means a missing configuration file or scheduler section, or
        // an exception while reading them, leaves the loop with no servers and the method returns
        // null.
        List<Server> serverList = new ArrayList<Server>();
        try {
        	XMLFileSMConfiguration xmlFile = ConfigurationFileWatcher.getXmlFileSMConfiguration();
        	if (xmlFile != null){
				SchedulerConfiguration schedulerConfiguration = xmlFile.getSMConfiguration().getSchedulerConfiguration();
				if (schedulerConfiguration != null){
					serverList = schedulerConfiguration.getServerList().getServer();
				}
        	}
		} catch (XMLProductConfigurationException e1) {
			LOG.error("getTenantActivationData", e1.getMessage());
		} catch (Exception e1){
			LOG.error("getTenantActivationData", e1.getMessage());
		}
        for (Server server : serverList){
            // The service name is appended directly to the server's base URL; no separator is
            // inserted between them.
            String url =  server.getSubscriptionManagerURL() + Constants.redeemLicenseServiceName;
            LOG.info("getTenantActivationData",MESSAGES.getFormattedMessage("contact.sm.url.ta", url));
            
            //Print the request xml to standard output
			try {
				// The request is written to standard output as formatted XML once per server. Any
				// failure here is only printed and does not stop the send below.
				JAXBContext context = JAXBContext.newInstance(ActivationRequest.class);
				Marshaller m = context.createMarshaller();
				m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
				m.marshal(activationRequest, System.out);
			} 
			catch (Exception e1) {
				e1.printStackTrace();
			}
            
            // A null result or any status other than 200 is logged, and the next server is tried.
            Result result = comm.processClientRequest(url,Constants.mediaType,activationRequest);
            if (result != null && result.getResponseCode() == HttpURLConnection.HTTP_OK){
        		try {
        			 // If parsing throws, response keeps the value from an earlier server.
        			 response = Util.formOutputObject( result, Constants.mediaType, ActivationResponse.class);
        			ActivationRequestResponseHandler handler = new ActivationRequestResponseHandler();
					handler.processResponse(response);
		        } catch (SMException e) {
		        	LOG.error("getTenantActivationData",MESSAGES.getFormattedMessage("response.parse.error", e.getMessage()));
				}
        	}
        	else{
        		LOG.error("getTenantActivationData",MESSAGES.getMessage("err.code.response"));
        		
        	}
           
			
        }  	
		return response;
	}
	
	/**
	 * Acts only when the top-level code equals VALID_REQUEST. Each activation entry is then
	 * checked against its own code, so a rejected id logs its reason while the other ids still
	 * have their licenses applied.
	 */
	public void processResponse(ActivationResponse argResponse){
		final String methodName = "processResponse";
		List<ProductEnablementDetails> activationDetails = argResponse.getProductEnablementDetailList().getProductEnablementDetails();
		if (argResponse.getResponseCode() == SMConstants.VALID_REQUEST){
			if (activationDetails != null){
				
				try{
					// One accessor serves all entries. Any exception stops the remaining entries,
					// and licenses already added or removed stay as they are.
					TenantCoreAccessor coreAccessor = new TenantCoreAccessor();
					for (ProductEnablementDetails activation : activationDetails){
			 			LOG.info("processResponse","Processing licenses for activation id :  " + activation.getProductEnablementKey());
			 			if (activation.getResponseCode() == SMConstants.VALID_REQUEST){
			 				List<String> addlicStrings = activation.getAddLicenseList().getRawLicenses();
			 				List<String> removelicStrings = activation.getRemoveLicenseList().getRawLicenses();
							// Null or empty lists are skipped, so the accessor is only called when
							// there are licenses to handle. For each entry, additions are applied
							// before removals.
							if (addlicStrings != null && addlicStrings.size() > 0){
								LOG.info(methodName,"There are " + addlicStrings.size() + " downloaded from SM for activation id " + activation.getProductEnablementKey());
								coreAccessor.addLicenses(addlicStrings);
							}
							if (removelicStrings != null && removelicStrings.size() > 0){
								LOG.info(methodName,"There are " + removelicStrings.size() + " removed in SM for activation id " + activation.getProductEnablementKey());
								coreAccessor.removeLicenses(removelicStrings);
							}
			 			}else{
			 				SMResponseCode.logResponseString(activation.getProductEnablementKey(),activation.getResponseCode(),activation.getResponseMessage());
			 			}
			 		}
				}catch (Exception e) {	
					e.printStackTrace();
					LOG.error("processResponse",MESSAGES.getFormattedMessage("lic.install.exc", e.getMessage()));
				}
			}else{
				LOG.info("processResponse",MESSAGES.getMessage("no.active.lics.in.response"));
			}
		}else{
			LOG.error("processResponse",MESSAGES.getMessage("no.active.lics.in.response"));
			// An empty key is passed because the failure applies to the whole response rather than
			// to one activation id.
			SMResponseCode.logResponseString("",argResponse.getResponseCode(), argResponse.getResponseMessage());
		}
	}
	
	
	  /**
	   * Return the first IP address obtained from the machine hosting the SM,
	   * or an empty string if none could be obtained.
	   */
	  public static String getIPAddresses(){
	    List<InetAddress> inetAddresses = null;
        try {
           inetAddresses = SysInfo.getInetAddresses();
        } catch (IPAddressException e) {
        	LOG.error("getIPAddresses", MESSAGES.getFormattedMessage("ip.address.fetch.exc", e.getMessage()));
        }
		// All host addresses are collected, but only the first is returned. For example, if the
		// lookup gives [a, b], the method returns a. When the lookup fails or finds nothing, it
		// returns an empty string.
		List<String> ips = new ArrayList<String>();
		if (inetAddresses != null){
			for (InetAddress ip : inetAddresses){
				ips.add(ip.getHostAddress());
			}
		}
		if (ips.isEmpty()){
			return "";
		}
		return ips.get(0);
	  }
	
	/**
	 * Fills the request's client name and version, the activation ids, the lock details and the
	 * last-sync time, and returns it for sending.
	 */
	private ActivationRequest getRequest(Set<String> argActivationIdList,long argTime,String deviceId) {
		ActivationRequest activationRequest = new ActivationRequest();
		activationRequest.setAutopassClient(Constants.autopassClientName);
		activationRequest.setAutopassVersion(Constants.autopassVersion);
		List<String> list = new ArrayList<String>();
		// The id set is copied into a list because that is the form the schema setter takes.
		list.addAll(argActivationIdList);
        // The ids are set only when the request already holds a product enablement list object.
        // Otherwise they are left out of the request.
        if(activationRequest.getProductEnablementList() != null){
                 activationRequest.getProductEnablementList().setProductEnablementKey(list);
        }           
        
		LockDetails lockDetails = new LockDetails();
		
		//Set device Id
		if (deviceId != null){
			LOG.info("getRequest",MESSAGES.getFormattedMessage("debug.info.device.id",deviceId));
			lockDetails.setDeviceId(deviceId);
		}else{
			LOG.info("getRequest",MESSAGES.getFormattedMessage("debug.info.device.id",deviceId));
			lockDetails.setDeviceId("");
		}
		
		//Set IP address
		lockDetails.setIPAddress(getIPAddresses());
		
		//Set host name
		lockDetails.setHostName(SysInfo.getHostName());
		activationRequest.setLockDetails(lockDetails);
		// argTime is sent unchanged as the last sync time.
		activationRequest.setLastSyncTime(argTime);
		return activationRequest;
	}
	
	
	
}
