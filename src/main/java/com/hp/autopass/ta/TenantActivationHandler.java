package com.hp.autopass.ta;

import com.hp.autopass.common.sm.ta.schema.server.ActivationResponse;
import com.hp.autopass.config.xml.SMXMLConstants.TenantListOverride;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopassj.saas.ta.TenantListner;
import com.hp.autopass.util.Logger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is responsible for interacting with application via TAScheduler
 * and Listner.
 *
 *
 */
public class TenantActivationHandler {

    /**
     * Holds only ids that parse as a long. The scheduler reads this set on every run.
     */
    private Set<String> activationIdList = new HashSet<String>();

    /**
     * Raw ids collected from configuration at startup, including non-numeric ones. Only the
     * numeric ones are copied into activationIdList.
     */
    private Set<String> validActivationIdList = new HashSet<String>();

    private long cyclePeriod;

    private boolean tenantActivationFlag = false;

    private long lastRefreshTime = 0;

    private String deviceId = null;

    private static final Package PACKAGE = ActivationRequestResponseHandler.class.getPackage();
    private static final MessageImpl MESSAGES;
    private static final Logger LOG;
    private static final String CLASS = ActivationRequestResponseHandler.class.getName();
    /**
     * One shared instance. Whichever getInstance call creates it decides the group, and later
     * calls cannot change the group.
     */
    private static TenantActivationHandler m_TenantActivationHandler = null;
    TenantActivationScheduler tenantScheduler = null;
    Map<String, Set<String>> m_ContextToTenantMap = new HashMap<String, Set<String>>();

    private static final String SUBSCRIPTION_CLASS = "com.hp.autopassj.saas.Subscription";
    private String m_AutopassGroup = null;

    static {
        MESSAGES = MessageFactory.getMessageSource(PACKAGE);
        LOG = Logger.getLogger(CLASS);
    }

    /**
     * Using private Constructor to allow only one instance of this class.
     * 
     */
    private TenantActivationHandler() {
        // Runs once per instance, so the listener is registered once for the shared handler.
        initListner();

    }

    
    public TenantActivationScheduler getScheduler(){
    	return tenantScheduler;
    }
    /**
     * Registering a TenantListner to Subscription class of autopassj-common
     * jar.
     * 
     */
    @SuppressWarnings("unchecked")
    private void initListner() {

        try {

            // Looked up by name, so a missing Subscription class only skips registration instead
            // of failing construction.
            final Class subscription = Class.forName(SUBSCRIPTION_CLASS);

            final Method m = subscription.getDeclaredMethod("registerTenantListner", new Class[] { TenantListner.class });
            // Static method, so the receiver is null.
            m.invoke(null, new TenantListnerImpl());

        } catch (final ClassNotFoundException e) {
            // Subscription class not available; no listener is registered
        } catch (final Exception e) {
            LOG.error("initListner", e.getMessage());
        }

    }

    /**
     * This function provides only one object of this class.
     * 
     * @return object of TenantActivationHandler
     */
    public static TenantActivationHandler getInstance(String argAutopassGroup) {
        if (m_TenantActivationHandler == null) {
        	m_TenantActivationHandler = new TenantActivationHandler();
        	// The group is set only when this call creates the instance. If the no-arg getInstance
        	// ran first, m_AutopassGroup stays null.
        	m_TenantActivationHandler.m_AutopassGroup = argAutopassGroup;
        }

        return m_TenantActivationHandler;
    }
    /**
     * This function provides only one object of this class.
     * 
     * @return object of TenantActivationHandler
     */
    public static TenantActivationHandler getInstance() {
        if (m_TenantActivationHandler == null) {
            m_TenantActivationHandler = new TenantActivationHandler();
        }

        return m_TenantActivationHandler;
    }


    /**
     * Method obtains cycle period, scheduler status, device id and the
     * activation id list by reading xmlProductConfiguration and starts the
     * scheduler if enabled.
     * 
     * @param argxmlProductConfiguration
     *            xml config file
     */
    public void startTenantActivationScheduler(XMLFileSMConfiguration argxmlProductConfiguration) {

        try {

            // Read before the status. A period of 0 keeps the scheduler from starting even when it
            // is enabled.
            cyclePeriod = argxmlProductConfiguration.getSMConfiguration().getSchedulerConfiguration().getCyclePeriod();

            // A missing status counts as disabled.
            if (argxmlProductConfiguration.getSMConfiguration().getSchedulerConfiguration()
                    .isTenantActivationSchedulerStatus() != null)
                tenantActivationFlag = argxmlProductConfiguration.getSMConfiguration().getSchedulerConfiguration()
                        .isTenantActivationSchedulerStatus();
            else
                tenantActivationFlag = false;

            if (argxmlProductConfiguration.getSMConfiguration().getLockConfiguration() != null)
                deviceId = argxmlProductConfiguration.getSMConfiguration().getLockConfiguration().getDeviceId();

            // An empty or unrecognised option matches none of the three modes and ends in the
            // error log below.
            String tenantListOption = "";

            if (argxmlProductConfiguration.getSMConfiguration() != null
                    && argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration() != null) {

                tenantListOption = argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
                        .getOverrideActivationIdList();
            }

            // MERGE downloads tenant details first and then adds the merged set. Ids only
            // accumulate here and are never removed.
            if (TenantListOverride.MERGE.toString().equalsIgnoreCase(tenantListOption)) {

                TenantDetailsManager.downloadTenantDetails(argxmlProductConfiguration);
                validActivationIdList.addAll(TenantDetailsManager.merge(argxmlProductConfiguration));

                /**
                 * Downloaded list specified
                 */
            } else if (TenantListOverride.DOWNLOAD.toString().equalsIgnoreCase(tenantListOption)) {

                // nothing downloaded yet: no ids
                if (argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
                        .getDownloadedProductEnablementKeys() != null) {
                    validActivationIdList.addAll(argxmlProductConfiguration.getSMConfiguration()
                            .getProductEnablementConfiguration().getDownloadedProductEnablementKeys()
                            .getProductEnablementKeys().getProductEnablementKey());
                }

                /**
                 * Configured Product ID option is set
                 */

            } else if (TenantListOverride.OVERRIDE.toString().equalsIgnoreCase(tenantListOption)) {

                validActivationIdList.addAll(argxmlProductConfiguration.getSMConfiguration()
                        .getProductEnablementConfiguration().getConfiguredProductEnablementKeys()
                        .getProductEnablementKeys().getProductEnablementKey());

            } else {

                LOG.error(
                        "startTenantActivationScheduler",
                        MESSAGES.getFormattedMessage("debug.error.override.activationlist.not.valid",
                                tenantListOption));

            }

            // Drops ids that do not parse as a long. For example, "12345" is kept, while "A-1" and
            // "99999999999999999999" (beyond long range) are logged and skipped.
            for (String activationId : validActivationIdList) {

                if (isLong(activationId)) {

                    activationIdList.add(activationId);

                } else {

                    LOG.error("startTenantActivationScheduler",
                            MESSAGES.getFormattedMessage("debug.error.invalid.activation.id", activationId));

                }

            }

            // An empty list is only logged. The scheduler below is still started if it is enabled.
            if (activationIdList.size() == 0) {

                LOG.info("getTenantActivationData",
                        MESSAGES.getFormattedMessage("no.activation.ids.process.request", activationIdList.size()));

            }

            // The task is added only when enabled and the period is non-zero.
            if (tenantActivationFlag && cyclePeriod != 0) {

                tenantScheduler = new TenantActivationScheduler(cyclePeriod);
                SchedulerStarter schedulerStarter = ConfigurationManager.getConfiguration(m_AutopassGroup).getSchedulerStarter();
                schedulerStarter.addTask(tenantScheduler);
                LOG.info(
                        "startTenantActivationScheduler",
                        MESSAGES.getFormattedMessage("debug.info.tenant.activation.status", tenantActivationFlag));

            } else if (tenantActivationFlag && cyclePeriod == 0) {

                LOG.error("startTenantActivationScheduler",
                        MESSAGES.getFormattedMessage("debug.error.invalid.cycle.period", cyclePeriod));

            } else {

                LOG.error("startTenantActivationScheduler",
                        MESSAGES.getFormattedMessage("debug.error.tenant.activation.status", tenantActivationFlag));

            }

        } catch (XMLProductConfigurationException e) {

            LOG.error("startTenantActivationScheduler", MESSAGES.getMessage("config.file.not.valid"));
        }

    }

    /**
     * Method checks whether activationId String can be converted to long
     * 
     * @param input
     * @return true if input can be converted to long false otherwise
     */
    private boolean isLong(String input) {
        try {

            Long.parseLong(input);
            return true;

        } catch (final Exception e) {

            return false;
        }
    }

    /**
     * The task is removed from the starter, but tenantScheduler keeps its reference.
     */
    public void stopScheduler() {
    	SchedulerStarter schedulerStarter = ConfigurationManager.getConfiguration(m_AutopassGroup).getSchedulerStarter();
        if(tenantScheduler != null){
        	schedulerStarter.removeTask(tenantScheduler);
        	LOG.info("stopScheduler", "Stopping TA scheduler");
        }
    }
    
    /**
     * This function is called when Configuration file is changed to change the
     * expected changes in TenantActivationHandler class.
     * 
     * @param argNewXMLFileProductConfiguration
     *            : arg will be passed by autopassJ infrastructure.
     */
    public void processConfigurationFilechange(XMLFileSMConfiguration argNewXMLFileProductConfiguration) {

        // Order matters. Ids are updated first, then the period, then the status. A task recreated
        // in processSchedulerStatusChange uses the cyclePeriod already updated by
        // processCyclePeriodChange.
        processTenantIdChange(argNewXMLFileProductConfiguration);
        processCyclePeriodChange(argNewXMLFileProductConfiguration);
        processSchedulerStatusChange(argNewXMLFileProductConfiguration);
    }

    /**
     * This function restarts the scheduler if the cycle period has changed in
     * the configuration.
     * 
     * @param argNewXMLFileProductConfiguration
     *            new config object
     */
    protected void processCyclePeriodChange(XMLFileSMConfiguration argNewXMLFileProductConfiguration) {
        try {
			long newCyclePeriod = argNewXMLFileProductConfiguration.getSMConfiguration().getSchedulerConfiguration()
			        .getCyclePeriod();
			
			// A changed period replaces the task: the old one is removed and a new one is added.
			// cyclePeriod is updated only after the new task is added.
			if (cyclePeriod != newCyclePeriod) {
				SchedulerStarter schedulerStarter = ConfigurationManager.getConfiguration(m_AutopassGroup).getSchedulerStarter();
				schedulerStarter.removeTask(tenantScheduler);
						
				tenantScheduler = new TenantActivationScheduler(newCyclePeriod);
				schedulerStarter.addTask(tenantScheduler);
			    
				cyclePeriod = newCyclePeriod;
				
			}
		} catch (XMLProductConfigurationException e) {
			e.printStackTrace();
		}
    }

    public long getCyclePeriod() {
    	return cyclePeriod;
    }
    
    /**
     * This function adds or removes the scheduler task according to the
     * scheduler status in the configuration.
     * 
     * @param argNewXMLFileProductConfiguration
     */
    private void processSchedulerStatusChange(XMLFileSMConfiguration argNewXMLFileProductConfiguration) {
        SchedulerStarter schedulerStarter = ConfigurationManager.getConfiguration(m_AutopassGroup).getSchedulerStarter();
        try {

            // A null status is treated as false, which removes the task.
            boolean newStatus = Boolean.TRUE.equals(argNewXMLFileProductConfiguration.getSMConfiguration()
                    .getSchedulerConfiguration().isTenantActivationSchedulerStatus());
            if (newStatus) {
            	// A new task is created only when the current one is not registered, so an enabled
            	// scheduler is not duplicated.
            	if(!schedulerStarter.containsTask(tenantScheduler)){
            		tenantScheduler = new TenantActivationScheduler(cyclePeriod);
            		schedulerStarter.addTask(tenantScheduler);	
            	}
            } else {
            	if(schedulerStarter.containsTask(tenantScheduler))
            		schedulerStarter.removeTask(tenantScheduler);
            }

        }  catch (XMLProductConfigurationException e) {
			e.printStackTrace();
		}
    }

    /**
     * This function is called when Configuration file is changed to acquire the
     * list of activation Id list.
     * 
     * @param argxmlProductConfiguration
     *            : Valid configuration object
     */
    protected void processTenantIdChange(XMLFileSMConfiguration argxmlProductConfiguration) {

        try {

            // Unlike at startup, an empty or unknown option leaves the list unchanged and logs
            // nothing.
            String tenantListOption = "";

            if (argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration() != null) {
                tenantListOption = argxmlProductConfiguration.getSMConfiguration()
                        .getProductEnablementConfiguration().getOverrideActivationIdList();
            }

            if (TenantListOverride.MERGE.toString().equalsIgnoreCase(tenantListOption)) {

                TenantDetailsManager.downloadTenantDetails(argxmlProductConfiguration);
                Set<String> mergedTenantList = TenantDetailsManager.merge(argxmlProductConfiguration);

                // Copies the set because updateCurrentList takes a List.
                List<String> tempList = new ArrayList<String>();
                tempList.addAll(mergedTenantList);
                updateCurrentList(tempList);

            } else if (TenantListOverride.DOWNLOAD.toString().equalsIgnoreCase(tenantListOption)) {

                // On a configuration change DOWNLOAD fetches fresh details before reading the
                // stored keys, unlike startup.
                TenantDetailsManager.downloadTenantDetails(argxmlProductConfiguration);
                // nothing downloaded yet: no ids to add
                if (argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
                        .getDownloadedProductEnablementKeys() != null) {
                    updateCurrentList(argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
                            .getDownloadedProductEnablementKeys().getProductEnablementKeys().getProductEnablementKey());
                }

            } else if (TenantListOverride.OVERRIDE.toString().equalsIgnoreCase(tenantListOption)) {

                updateCurrentList(argxmlProductConfiguration.getSMConfiguration().getProductEnablementConfiguration()
                        .getConfiguredProductEnablementKeys().getProductEnablementKeys().getProductEnablementKey());

            }

        } catch (XMLProductConfigurationException e1) {

            e1.printStackTrace();

        }

    }

    /**
     * <p>
     * This function adds new activationId to activationIdList
     * </p>
     * <p>
     * getRedeemedLicenseKeys() method gets called for ActivationIds added
     * currently to acquire the licenses
     * </p>
     * 
     * @param argactivationIdList
     *            activationIdlist
     */
    protected void updateCurrentList(List<String> argactivationIdList) {

        // Only adds. Ids missing from the new list stay in activationIdList and keep being polled.
        Set<String> newlyAddedIDs = new HashSet<String>();

        for (String actID : argactivationIdList) {

            if (!isLong(actID)) {

                LOG.error("updateCurrentList", MESSAGES.getFormattedMessage("debug.error.invalid.activation.id", actID));

            } else if (!activationIdList.contains((actID))) {

                activationIdList.add(actID);
                newlyAddedIDs.add(actID);

            }

        }

        // A request is made only for ids not seen before. Repeated or invalid ids trigger nothing.
        if (newlyAddedIDs.size() != 0) {
            try {
                // Blocks the calling thread for 10 seconds before the request. If interrupted, the
                // stack trace is printed and the request still goes ahead.
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            getRedeemedLicenseKeys(newlyAddedIDs);
        }

    }

    /**
     * <p>
     * This function contact the service client for the newly added ActivationId
     * </p>
     * 
     * @param argActivationIds
     * 
     * @return returnActivationResponse ActivationResponse containing license
     *         keys
     */
    public ActivationResponse getRedeemedLicenseKeys(Set<String> argActivationIds) {

        ActivationResponse returnActivationResponse = null;

        ActivationRequestResponseHandler serviceClient = new ActivationRequestResponseHandler();

        // Passes 0 as the refresh time, whereas the scheduled run passes lastRefreshTime.
        returnActivationResponse = serviceClient.getTenantActivationData(argActivationIds, 0, deviceId);

        return returnActivationResponse;

    }

    /**
     * <p>
     * Last refresh time getter
     * </p>
     * 
     * @return lastRefreshTime last time refreshed
     */
    public long getLastRefreshTime() {
        return lastRefreshTime;

    }

    /**
     * <p>
     * Setter of last refresh time
     * </p>
     * 
     * @param lastRefreshTime last time refreshed
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Assuming these activation IDs are already registered with alc, this tries
     * to fetch activation data w/o waiting for current schedule to pick-up the
     * request
     * 
     * @param activationIdList
     *            ActivationIds for which the license keys needs to be fetched
     */
    protected void updateTenant(Set<String> activationIdList) {

        // Same request as getRedeemedLicenseKeys, with refresh time 0, but the response is
        // discarded.
        ActivationRequestResponseHandler serviceClient = new ActivationRequestResponseHandler();
        serviceClient.getTenantActivationData(activationIdList, 0, deviceId);

    }

    /**
     * Returns the live map, so changes made by callers are seen here.
     */
    public Map<String, Set<String>> getTenantToContextMap() {

        return m_ContextToTenantMap;
    }
    
    /**
     * Returns the live set that the scheduled run iterates.
     */
    public Set<String> getActivationIdList() {
		return activationIdList;
	}

	/**
	 * Replaces the set as given. The isLong filter is not applied here.
	 */
	public void setActivationIdList(Set<String> activationIdList) {
		this.activationIdList = activationIdList;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	
	  public static void main(String[] args){
	  }
}
