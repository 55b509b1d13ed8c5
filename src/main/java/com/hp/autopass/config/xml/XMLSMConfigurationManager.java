/*
 * Reads and writes scheduler settings, the cycle period and the server list, held in the
 * SmConfiguration of an XMLSMConfiguration store. Reads go through
 * executeSchedulerConfigurationItemGetStrategy, which fetches the configuration and hands its
 * SchedulerConfiguration to a callback. Writes go through executeSchedulerItemSetStrategy, which
 * loads or creates the configuration, lets a callback change the SchedulerConfiguration, and saves
 * the whole object back. Each getter's callback stores the value in a field of this manager, which
 * the getter then returns.
 */
package com.hp.autopass.config.xml;

import com.hp.autopassj.exception.AutopassJException;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;

public class XMLSMConfigurationManager implements IXMLSMConfiguration {
	private XMLSMConfiguration xmlSMConfiguration;
	private String anAutopassGroup;
	/**
	 * Hold the last values read by the getters; when no configuration or scheduler section exists
	 * they keep what they held before, 0 or null at first.
	 */
	private long cyclePeriod;
	private Servers servers;
	private String externalUsageImpl;
	private String tenantActivationDataFetchType;
	

	public XMLSMConfigurationManager(final XMLSMConfiguration argXMLProductConfigurationStore,
			final String argAutopassGroup) {
		super();
		
		xmlSMConfiguration = argXMLProductConfigurationStore;
		anAutopassGroup = argAutopassGroup;
		
	}

	
	/**
	 * A callback returning true means the item was found; otherwise, including when the file is
	 * absent or has no scheduler section, its default-value method is called.
	 */
	private void executeSchedulerConfigurationItemGetStrategy(SchedulerConfigurationItemGetContext aSchedulerConfigurationItemGetContext) 
			throws XMLProductConfigurationException{
		SchedulerConfiguration schedulerConfiguration = null;
		SmConfiguration smConfiguration  = xmlSMConfiguration.getSMConfiguration();
		if(smConfiguration!=null)
		 schedulerConfiguration = smConfiguration.getSchedulerConfiguration();     
		
		boolean isItemFound = false;
		if (schedulerConfiguration != null) {
			isItemFound = aSchedulerConfigurationItemGetContext
					.getSchedulerConfigurationItem(schedulerConfiguration);
		}
		
		if (isItemFound == false) {
			aSchedulerConfigurationItemGetContext.setSchedulerConfigurationItemDefaultValue();
		}
	}
	
	private void executeSchedulerItemSetStrategy(SchedulerConfigurationItemSetContext aSchedulerConfigurationItemSetContext) throws XMLProductConfigurationException{
		SchedulerConfiguration theSchedulerConfiguration= null;
		SmConfiguration smConfiguration  = xmlSMConfiguration.getSMConfiguration();
		// With no file yet, a fresh SmConfiguration is filled in and then written, creating the
		// file.
		if (smConfiguration == null) {
			smConfiguration = new SmConfiguration();
		}
		
		theSchedulerConfiguration = smConfiguration.getSchedulerConfiguration();
		aSchedulerConfigurationItemSetContext.setSchedulerConfigurationItem(theSchedulerConfiguration);
		
		// The whole configuration is written back, so every set rewrites the file even when only
		// one item changed.
		xmlSMConfiguration.setSMConfiguration(smConfiguration);
	}
	


	@Override
	public long getCyclePeriod() throws AutopassJException {
		executeSchedulerConfigurationItemGetStrategy(new SchedulerConfigurationItemGetContext() {
			
			@Override
			public boolean getSchedulerConfigurationItem(
					SchedulerConfiguration argTheProductConfiguration) {
				cyclePeriod = argTheProductConfiguration.getCyclePeriod();
				// Returning false means the default method below also runs; it is empty, so the
				// value read here stands.
				return false;
			}

			@Override
			public void setSchedulerConfigurationItemDefaultValue() throws XMLProductConfigurationException {
				
			}
		});
		
		return cyclePeriod;
	}

	
	@Override
	public void setCyclePeriod(final long argCyclePeriod) throws AutopassJException {
			executeSchedulerItemSetStrategy(new SchedulerConfigurationItemSetContext() {
				
				@Override
				public void setSchedulerConfigurationItem(SchedulerConfiguration argTheSchedulerConfiguration) {
					  argTheSchedulerConfiguration.setCyclePeriod(argCyclePeriod);
				}
			});
	
	}

	@Override
	public Servers getServerList() throws AutopassJException {
		executeSchedulerConfigurationItemGetStrategy(new SchedulerConfigurationItemGetContext() {
			
			@Override
			public boolean getSchedulerConfigurationItem(
					SchedulerConfiguration argTheProductConfiguration) {
				 servers = argTheProductConfiguration.getServerList();
				 // As in getCyclePeriod, the empty default method then runs and leaves servers
				 // unchanged.
				 return false;
			}

			@Override
			public void setSchedulerConfigurationItemDefaultValue() throws XMLProductConfigurationException {
				
			}
		});
		
		return servers;
	}
	
	@Override
	public void setServerList(final Servers argServers) throws AutopassJException {
		
		executeSchedulerItemSetStrategy(new SchedulerConfigurationItemSetContext() {
			
			@Override
			public void setSchedulerConfigurationItem(
					SchedulerConfiguration argTheSchedulerConfiguration) {
				  argTheSchedulerConfiguration.setServerList(argServers);
			}
		});
		
	
	}
	
	
	/**
	 * Read callback: extract one item and report whether it was found, or supply a default when
	 * asked.
	 */
	private interface SchedulerConfigurationItemGetContext {
		boolean getSchedulerConfigurationItem(
				SchedulerConfiguration argSchedulerConfiguration);

		void setSchedulerConfigurationItemDefaultValue() throws XMLProductConfigurationException;

	}
	
	/**
	 * Write callback: change one item on the SchedulerConfiguration before it is saved.
	 */
	private interface SchedulerConfigurationItemSetContext {
		void setSchedulerConfigurationItem(
				SchedulerConfiguration argSchedulerConfiguration);

	}

}
