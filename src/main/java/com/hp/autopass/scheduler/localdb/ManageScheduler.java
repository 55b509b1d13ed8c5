/*
 * Converts licensing events from the core event classes into the serializable bean classes and
 * exchanges them with a subscription manager server over HTTP. registerClient posts a
 * ClientRegistration and hands the EventData reply to processEventData. processEventData records
 * the server's features and modules in the shared registerdUrlServerDetailsMap, registers a
 * listener for each feature, and then calls sendData. sendData takes one chunk of stored events,
 * converts them with createAutopassEventsVersion, posts them, deletes them locally after an HTTP
 * 200, and passes the reply back to processEventData. processEventData and sendData keep calling
 * each other until a chunk comes back empty or a request returns null.
 */
package com.hp.autopass.scheduler.localdb;

import com.hp.autopass.common.sm.Result;
import com.hp.autopass.util.Util;
import com.hp.autopass.util.SMException;
import com.hp.autopass.config.Constants;
import com.hp.autopass.config.xml.Server;
import com.hp.autopass.scheduler.SchedulerCommunication;
import com.hp.autopassj.common.sm.beans.AutopassEvents;
import com.hp.autopassj.common.sm.beans.AutopassEventsVersion;
import com.hp.autopassj.common.sm.beans.ClientRegistration;
import com.hp.autopassj.common.sm.beans.ConsumableEvent;
import com.hp.autopassj.common.sm.beans.ConsumableReleasedUnit;
import com.hp.autopassj.common.sm.beans.ConsumedUnit;
import com.hp.autopassj.common.sm.beans.CustomEvent;
import com.hp.autopassj.common.sm.beans.Event;
import com.hp.autopassj.common.sm.beans.EventData;
import com.hp.autopassj.common.sm.beans.Feature;
import com.hp.autopassj.common.sm.beans.FeatureActivationEvent;
import com.hp.autopassj.common.sm.beans.FeatureCapacityChangedEvent;
import com.hp.autopassj.common.sm.beans.FeatureExpiryEvent;
import com.hp.autopassj.common.sm.beans.FeatureLongEntry;
import com.hp.autopassj.common.sm.beans.FeatureLongMap;
import com.hp.autopassj.common.sm.beans.Features;
import com.hp.autopassj.common.sm.beans.FloatingEvent;
import com.hp.autopassj.common.sm.beans.InsufficientCapacityEvent;
import com.hp.autopassj.common.sm.beans.IntegerStringListEntry;
import com.hp.autopassj.common.sm.beans.IntegerStringListMap;
import com.hp.autopassj.common.sm.beans.IpList;
import com.hp.autopassj.common.sm.beans.License;
import com.hp.autopassj.common.sm.beans.LicenseEvent;
import com.hp.autopassj.common.sm.beans.LicenseList;
import com.hp.autopassj.common.sm.beans.LockedUnit;
import com.hp.autopassj.common.sm.beans.Module;
import com.hp.autopassj.common.sm.beans.OverageEvent;
import com.hp.autopassj.common.sm.beans.ReleasedUnit;
import com.hp.autopassj.common.sm.beans.StringBean;
import com.hp.autopassj.common.sm.beans.StringStringEntry;
import com.hp.autopassj.common.sm.beans.StringStringMap;
import com.hp.autopassj.common.sm.beans.SystemInfo;
import com.hp.autopassj.common.sm.beans.UsageEvent;
import com.hp.autopassj.common.util.PlatformUtils;
import com.hp.autopassj.common.util.SysInfo;
import com.hp.autopassj.common.util.Version;
import com.hp.autopassj.core.config.ConfigurationBean;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.events.AutopassEvent;
import com.hp.autopassj.core.events.AutopassEventManager;
import com.hp.autopassj.core.events.EventType;
import com.hp.autopassj.core.events.FeatureCapacityEventParameters;
import com.hp.autopassj.exception.AutopassJException;
import com.hp.autopassj.exception.core.IPAddressException;
import com.hp.autopass.util.Logger;

import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Instance state is only the system-info snapshot and the communication channel. Every other
 * method works on its arguments and on static configuration from ConfigurationManager, so the same
 * URL-to-ServerDetails map must be passed to every call for a given server.
 */
public class ManageScheduler {
	
	
	
	
	private static final String CLASS = ManageScheduler.class.getName();
	private static final Logger LOG = Logger.getLogger(CLASS);
	
	/**
	 * Must be set through the setter before registerClient or sendData is called, because both
	 * call getSchedulerCommunication().processClientRequest directly with no null check.
	 */
	SchedulerCommunication schedulerCommunication;
	
	/**
	 * @return the schedulerCommunication
	 */
	public SchedulerCommunication getSchedulerCommunication() {
		return schedulerCommunication;
	}

	/**
	 * @param schedulerCommunication the schedulerCommunication to set
	 */
	public void setSchedulerCommunication(SchedulerCommunication schedulerCommunication) {
		this.schedulerCommunication = schedulerCommunication;
	}

	/**
	 * Built once when the instance is created, by querying network addresses, host name, platform
	 * name and MAC address. createClientRegistration and createAutopassEventsVersion reuse this
	 * snapshot. sendData replaces it on each outgoing batch with a fresh getSystemInfo() result.
	 */
	SystemInfo systemInfo = getSystemInfo();
	

	/**
	 * Keeps only the events whose feature is registered for the given server.
	 * 
	 * @param lstAutopassEvents
	 * @param registerdUrlServerDetailsMap
	 * @param server
	 * @return the matching events
	 */
	public ArrayList<AutopassEvent> getSynchAutopassEventData(List<AutopassEvent> lstAutopassEvents,
			Map<String, ServerDetails> registerdUrlServerDetailsMap, Server server) {
		// Always returns a non-null list. For a null or empty input it is empty, and the server
		// map is not consulted at all.
		ArrayList<AutopassEvent> newList = new ArrayList<AutopassEvent>();
		if (null != lstAutopassEvents && lstAutopassEvents.size() > 0) {
			// Expects the server's URL to be a key in the map. An unregistered server yields null
			// here and fails on the next line.
			ServerDetails serverDetails = registerdUrlServerDetailsMap.get(server.getSubscriptionManagerURL());
			Iterator<Entry<Feature, List<Event>>> featureEventListItr = serverDetails.getFeatureEventListMap()
					.entrySet().iterator();
			// Bean features store their id as a String, so each id is parsed back to an int to
			// build a core Feature. A non-numeric id throws NumberFormatException. Membership
			// below depends on how the core Feature defines equality.
			Set<com.hp.autopassj.core.Feature> featureSet = new HashSet<com.hp.autopassj.core.Feature>();
			while (featureEventListItr.hasNext()) {
				Entry<Feature, List<Event>> featureEventList = featureEventListItr.next();
				Feature localFeature = featureEventList.getKey();
				com.hp.autopassj.core.Feature coreFeature = new com.hp.autopassj.core.Feature(
						Integer.parseInt(localFeature.getFeatureId()), localFeature.getFeatureVersion());
				featureSet.add(coreFeature);
			}
			// Example: if the server lists feature "101" version "1.0", an event for 101/"1.0" is
			// kept. Events for 102, or for 101 with another version, are dropped. Input order is
			// preserved.
			for (AutopassEvent current : lstAutopassEvents) {
				com.hp.autopassj.core.Feature feature = new com.hp.autopassj.core.Feature(current.getFeatureId(),
						current.getFeatureVersion());
				if (featureSet.contains(feature)) {
					newList.add(current);
				}
			}
		}
		return newList;
	}



	/**
	 * This method will create the ClientRegistration Object which is usually
	 * used in when to register the client first time
	 * 
	 * @return Object containing the details like System Information and
	 *         Autopass Version
	 * 
	 * 
	 */ 
	public ClientRegistration createClientRegistration(Version version) {
		// A null version argument throws when its full version string is read.
		ClientRegistration clientRegistration = new ClientRegistration();
		// here we use the sysInfo object at the instance level , thus may
		// contain storage out-dated information
		clientRegistration.setSystemInfo(systemInfo);

		clientRegistration.setAutopassVersion(version.getFullVersion());
		return clientRegistration;
	}

	/**
	 * This method will create AutopassEventsVersion Object
	 * 
	 * @param autopassEvents the events to convert into beans
	 * @param version the Autopass version to report
	 * 
	 * 
	 */
	public AutopassEventsVersion createAutopassEventsVersion(List<AutopassEvent> autopassEvents, Version version) {
		// The header carries the instance's system-info snapshot and the caller's version.
		// sendData overwrites both after this returns.
		AutopassEventsVersion autopassEventsVersion = new AutopassEventsVersion();
		autopassEventsVersion.setSystemInfo(systemInfo);
		autopassEventsVersion.setAutopassVersion(version.getFullVersion());

		AutopassEvents localAutopassEvents = new AutopassEvents();
		// One list per bean event category. Each list starts empty, so every category is sent,
		// possibly as an empty list.
		List<ConsumableEvent> consumableEvents = new ArrayList<ConsumableEvent>();
		List<LicenseEvent> licenseEvents = new ArrayList<LicenseEvent>();
		List<FeatureActivationEvent> featureActivationEvents = new ArrayList<FeatureActivationEvent>();
		List<FeatureCapacityChangedEvent> featureCapacityChangedEvents = new ArrayList<FeatureCapacityChangedEvent>();
		List<FeatureExpiryEvent> featureExpiryEvents = new ArrayList<FeatureExpiryEvent>();
		List<FloatingEvent> floatingEvents = new ArrayList<FloatingEvent>();
		List<CustomEvent> customEvents = new ArrayList<CustomEvent>();
		List<UsageEvent> usageEvents = new ArrayList<UsageEvent>();
		List<InsufficientCapacityEvent> insufficientCapacityEvents = new ArrayList<InsufficientCapacityEvent>();
		List<OverageEvent> overageEvents = new ArrayList<OverageEvent>();
		// Each event is dispatched to the first instanceof test it passes. An event matching
		// several tests lands only in the earlier list, and an event matching none of the ten
		// types is dropped without notice. A null list argument throws here.
		for (AutopassEvent autopassEvent : autopassEvents) {
			if (autopassEvent instanceof com.hp.autopassj.core.events.ConsumableEvent)
				consumableEvents.add(createBeanConsumableEvent((com.hp.autopassj.core.events.ConsumableEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.FeatureActivationEvent)
				featureActivationEvents.add(createBeanFeatureActivationEvent((com.hp.autopassj.core.events.FeatureActivationEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.FeatureCapacityChangedEvent)
				featureCapacityChangedEvents.add(createBeanFeatureCapacityChangedEvent((com.hp.autopassj.core.events.FeatureCapacityChangedEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.FeatureExpiryEvent)
				featureExpiryEvents.add(createBeanFeatureExpiryEvent((com.hp.autopassj.core.events.FeatureExpiryEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.FloatingEvent)
				floatingEvents.add(createBeanFloatingEvent((com.hp.autopassj.core.events.FloatingEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.LicenseEvent)
				licenseEvents.add(createBeanLicenseEvent((com.hp.autopassj.core.events.LicenseEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.CustomEvent)
				customEvents.add(createBeanCustomEvent((com.hp.autopassj.core.events.CustomEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.UsageEvent)
				usageEvents.add(createBeanUsageEvent((com.hp.autopassj.core.events.UsageEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.InsufficientCapacityEvent)
				insufficientCapacityEvents.add(createBeanInsufficientEvent((com.hp.autopassj.core.events.InsufficientCapacityEvent)autopassEvent));
			else if (autopassEvent instanceof com.hp.autopassj.core.events.OverageEvent)
				overageEvents.add(createBeanOverageEvent((com.hp.autopassj.core.events.OverageEvent)autopassEvent));
		}

		// All ten lists are set even when empty, so a receiver sees empty lists rather than
		// missing categories.
		localAutopassEvents.setConsumableEvents(consumableEvents);
		localAutopassEvents.setFeatureActivationEvents(featureActivationEvents);
		localAutopassEvents.setFeatureCapacityChangedEvents(featureCapacityChangedEvents);
		localAutopassEvents.setFeatureExpiryEvents(featureExpiryEvents);
		localAutopassEvents.setFloatingEvents(floatingEvents);
		localAutopassEvents.setLicenseEvents(licenseEvents);
		localAutopassEvents.setCustomEvents(customEvents);
		localAutopassEvents.setOverageEvent(overageEvents);
		localAutopassEvents.setUsageEvent(usageEvents);
		localAutopassEvents.setInsufficientCapacityEvent(insufficientCapacityEvents);
		autopassEventsVersion.setAutopassEvents(localAutopassEvents);
		return autopassEventsVersion;
	}

	/**
	 * Copies the common event part, the available and requested capacity, and the feature priority
	 * map. The map is flattened into a list of feature/value entries.
	 */
	public InsufficientCapacityEvent createBeanInsufficientEvent(com.hp.autopassj.core.events.InsufficientCapacityEvent argInsufficientCapacityEvent) {
		InsufficientCapacityEvent insufficientCapacityEvent = new InsufficientCapacityEvent();
		insufficientCapacityEvent.setAutopassEvent(createBeanAutopassEvent(argInsufficientCapacityEvent));
		insufficientCapacityEvent.setAvailableCapacity(argInsufficientCapacityEvent.getAvailableCapacity());
		insufficientCapacityEvent.setFeaturesPriorityMap(createFeatureIntegerMapList(argInsufficientCapacityEvent.getFeaturesPriorityMap()));
		insufficientCapacityEvent.setRequestedCapacity(argInsufficientCapacityEvent.getRequestedCapacity());
		return insufficientCapacityEvent;
	}
	
	/**
	 * The requested capacity is read through getRequestdCapacity, the getter name as it stands on
	 * the core event.
	 */
	public OverageEvent createBeanOverageEvent(com.hp.autopassj.core.events.OverageEvent argOverageEvent) {
		OverageEvent overageEvent = new OverageEvent();
		overageEvent.setAutopassEvent(createBeanAutopassEvent(argOverageEvent));
		overageEvent.setOverageAllowedCapacity(argOverageEvent.getOverageAllowedCapacity());
		overageEvent.setOverageCapacity(argOverageEvent.getOverageCapacity());
		overageEvent.setRequestedCapacity(argOverageEvent.getRequestdCapacity());
		overageEvent.setLicenseKey(argOverageEvent.getLicenseKey());
		return overageEvent;
	}
	
	/**
	 * Copies the four capacity figures and the license key that this event type carries in
	 * addition to the common part.
	 */
	public UsageEvent createBeanUsageEvent(com.hp.autopassj.core.events.UsageEvent argUsageEvent) {
		UsageEvent usageEvent = new UsageEvent();
		usageEvent.setAutopassEvent(createBeanAutopassEvent(argUsageEvent));
		usageEvent.setAvailableCapacity(argUsageEvent.getAvailableCapacity());
		usageEvent.setRequestedCapacity(argUsageEvent.getRequestedCapacity());
		usageEvent.setUsedCapacity(argUsageEvent.getUsedCapacity());
		usageEvent.setOverageAllowedCapacity(argUsageEvent.getOverageAllowedCapacity());
		usageEvent.setLicenseKey(argUsageEvent.getLicenseKey());
		return usageEvent;
	}
	
	/**
	 * Each nested unit converter returns null for a null source unit, so absent units stay null in
	 * the bean instead of becoming empty objects.
	 */
	public ConsumableEvent createBeanConsumableEvent(com.hp.autopassj.core.events.ConsumableEvent argConsumableEvent) {
		ConsumableEvent consumableEvent = new ConsumableEvent();
		consumableEvent.setAutopassEvent(createBeanAutopassEvent(argConsumableEvent));
		consumableEvent.setConsumableConsumedUnit(createBeanConsumedUnit(argConsumableEvent.getConsumableConsumedUnit()));
		consumableEvent.setVudConsumedUnit(createBeanConsumedUnit(argConsumableEvent.getVUDConsumedUnit()));
		// The tracker's acquired capacity is stored in the bean as a locked unit, and the tracker
		// release as a released unit.
		consumableEvent.setTrackerAcquiredCapacityLockedUnit(createBeanLockedUnit(argConsumableEvent.getTrackerAcquiredCapacity()));
		consumableEvent.setTrackerReleaseLockedUnit(createReleasedUnit(argConsumableEvent.getTrackerRelease()));
		consumableEvent.setVudReleasedUnit(createBeanConsumableReleasedUnit(argConsumableEvent.getVUDReleaseUnit()));
		return consumableEvent;
	}
	
	/**
	 * Only the common part and the activated feature are copied. A missing feature becomes an
	 * empty Feature bean rather than null.
	 */
	public FeatureActivationEvent createBeanFeatureActivationEvent(com.hp.autopassj.core.events.FeatureActivationEvent argFeatureActivationEvent) {
		FeatureActivationEvent featureActivationEvent = new FeatureActivationEvent();
		featureActivationEvent.setAutopassEvent(createBeanAutopassEvent(argFeatureActivationEvent));
		featureActivationEvent.setActivatedFeature(createBeanFeature(argFeatureActivationEvent.getActivatedFeature()));
		return featureActivationEvent;
	}
	
	/**
	 * Copies both the actual and current capacity values together with the feature whose capacity
	 * changed.
	 */
	public FeatureCapacityChangedEvent createBeanFeatureCapacityChangedEvent(com.hp.autopassj.core.events.FeatureCapacityChangedEvent argFeatureCapacityChangedEvent) {
		FeatureCapacityChangedEvent featureCapacityChangedEvent = new FeatureCapacityChangedEvent();
		featureCapacityChangedEvent.setAutopassEvent(createBeanAutopassEvent(argFeatureCapacityChangedEvent));
		featureCapacityChangedEvent.setActualCapacity(argFeatureCapacityChangedEvent.getActualCapacity());
		featureCapacityChangedEvent.setCurrentCapacity(argFeatureCapacityChangedEvent.getCurrentCapacity());
		featureCapacityChangedEvent.setCapacityChangedFeature(createBeanFeature(argFeatureCapacityChangedEvent.getCapacityChangedFeature()));
		return featureCapacityChangedEvent;
	}
	
	/**
	 * The custom attribute map is flattened into key/value entries. The other fields are copied as
	 * they are.
	 */
	public CustomEvent createBeanCustomEvent(com.hp.autopassj.core.events.CustomEvent argCustomEvent) {
		CustomEvent customEvent = new CustomEvent();
		customEvent.setAutopassEvent(createBeanAutopassEvent(argCustomEvent));
		customEvent.setActivity(argCustomEvent.getActivity());
		customEvent.setCustomAttributeMap(createStringStringMap(argCustomEvent.getCustomAttributeMap()));
		customEvent.setCustomerID(argCustomEvent.getCustomerID());
		customEvent.setCustomEventType(argCustomEvent.getCustomEventType());
		customEvent.setModule(argCustomEvent.getModule());
		customEvent.setUserCapacity(argCustomEvent.getUserCapacity());
		customEvent.setUserID(argCustomEvent.getUserID());
		return customEvent;
	}
	
	/**
	 * Same shape as the activation event, with the expired feature in place of the activated one.
	 */
	public FeatureExpiryEvent createBeanFeatureExpiryEvent(com.hp.autopassj.core.events.FeatureExpiryEvent argFeatureExpiryEvent) {
		FeatureExpiryEvent featureExpiryEvent = new FeatureExpiryEvent();
		featureExpiryEvent.setAutopassEvent(createBeanAutopassEvent(argFeatureExpiryEvent));
		featureExpiryEvent.setExpiredFeature(createBeanFeature(argFeatureExpiryEvent.getExpiredFeature()));
		return featureExpiryEvent;
	}
	
	/**
	 * One core class covers ten floating and commuter event types. The bean has one license slot
	 * per type.
	 */
	public FloatingEvent createBeanFloatingEvent(com.hp.autopassj.core.events.FloatingEvent argFloatingEvent) {
		FloatingEvent floatingEvent = new FloatingEvent();
		floatingEvent.setAutopassEvent(createBeanAutopassEvent(argFloatingEvent));
		// Only the slot that matches the event type is filled, and the others stay unset. A type
		// with no case here produces a bean that has only the common part.
		switch (argFloatingEvent.getEventType()) {
			case FLOATING_CHECKOUT:
				floatingEvent.setFloatingCheckedOutlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case FLOATING_CHECKIN:
				floatingEvent.setFloatingCheckedInlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case FLOATING_RENEW:
				floatingEvent.setFloatingRenewedListlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case FLOATING_REVOKE:
				floatingEvent.setFloatingRevokedlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case COMMUTER_CHECKOUT:
				floatingEvent.setCommuterCheckOutlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case COMMUTER_CHECKIN:
				floatingEvent.setCommuterCheckInlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case COMMUTER_RENEW:
				floatingEvent.setCommuterRenewlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case REMOTE_COMMUTER_CHECKOUT:
				floatingEvent.setRemoteCommuterCheckOutlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case REMOTE_COMMUTER_CHECKIN:
				floatingEvent.setRemoteCommuterCheckInlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
			case REMOTE_COMMUTER_LICENSE_ADDED:
				floatingEvent.setRemoteCommuterLicenseAddedlicense(createBeanLicense(argFloatingEvent.getFloatingLicenseDetails()));
				break;
		}
			return floatingEvent;
	}
	
	/**
	 * The associated licenses go into whichever of the five list slots matches the event type.
	 */
	public LicenseEvent createBeanLicenseEvent(com.hp.autopassj.core.events.LicenseEvent argLicenseEvent) {
		LicenseEvent licenseEvent = new LicenseEvent();
		licenseEvent.setAutopassEvent(createBeanAutopassEvent(argLicenseEvent));
		switch (argLicenseEvent.getEventType()) {
			case LICENSE_ADDED:
				licenseEvent.setAddedLicenseList(createBeanLicenseList(argLicenseEvent.getAssociatedLicenses()));
				break;
			case LICENSE_DELETED:
				licenseEvent.setDeletedLicenseList(createBeanLicenseList(argLicenseEvent.getAssociatedLicenses()));
				break;
			case LICENSE_EXPIRY:
				licenseEvent.setExpiredLicenseList(createBeanLicenseList(argLicenseEvent.getAssociatedLicenses()));
				break;
			case LICENSE_ABOUT_TO_EXPIRE:
				licenseEvent.setAboutToExpireLicenseList(createBeanLicenseList(argLicenseEvent.getAssociatedLicenses()));
				break;
			case LICENSE_JUST_EXPIRED:
				licenseEvent.setPostExpiredLicenseList(createBeanLicenseList(argLicenseEvent.getAssociatedLicenses()));
				break;
			// Other event types fall through, leaving every license list unset and only the common
			// part filled.
			default:
				break;
		}
		return licenseEvent;
	}
	
	
	
	/**
	 * Null in gives null out. Every typed converter calls this first, so each bean event carries
	 * the same common fields.
	 */
	public com.hp.autopassj.common.sm.beans.AutopassEvent createBeanAutopassEvent(AutopassEvent argAutopassEvent) {
		com.hp.autopassj.common.sm.beans.AutopassEvent autopassEvent = null;
		if (argAutopassEvent != null) {
			autopassEvent = new com.hp.autopassj.common.sm.beans.AutopassEvent();
			autopassEvent.setAutopassGroup(argAutopassEvent.getAutopassGroup());
			autopassEvent.setEventID(argAutopassEvent.getEventID());
			autopassEvent.setEventTimeMillis(argAutopassEvent.getEventTimeMillis());
			// The enum is stored by its name, so the receiver sees the constant name as text.
			autopassEvent.setEventType(argAutopassEvent.getEventType().name());
			// The int feature id becomes a String, the reverse of the Integer.parseInt calls used
			// when building core Features from beans.
			autopassEvent.setFeatureId(String.valueOf(argAutopassEvent.getFeatureId()));
			// Feature type and lock are optional. When absent they stay unset instead of failing.
			if (argAutopassEvent.getFeatureType() != null)
				autopassEvent.setFeatureType(argAutopassEvent.getFeatureType().name());
			autopassEvent.setFeatureVersion(argAutopassEvent.getFeatureVersion());
			// The addresses of the generating system are converted to their textual form by
			// listIPs.
			autopassEvent.setIpList(listIPs(argAutopassEvent.getEventGeneratedSystemInetAdresses()));
			if (argAutopassEvent.getLock() != null) {
				autopassEvent.setLock(createIntegerStringListMap(argAutopassEvent.getLock().getLockParamListMap()));
			}
			autopassEvent.setProductCode(argAutopassEvent.getProductCode());
			autopassEvent.setProductDescription(argAutopassEvent.getProductDescription());
			autopassEvent.setProductVersion(argAutopassEvent.getProductVersion());
			// The common part never carries a license key. Overage and usage beans set their own
			// licenseKey field instead.
			autopassEvent.setLicenseKey(null);
		}
		return autopassEvent;
	}
	
	/**
	 * Returns null for a null unit. The consumption map is flattened like every other
	 * feature-to-long map.
	 */
	public ConsumedUnit createBeanConsumedUnit(com.hp.autopassj.core.license.ConsumedUnit argConsumedUnit) {
		ConsumedUnit consumedUnit = null;
		if (null != argConsumedUnit) {
			consumedUnit = new ConsumedUnit();
			consumedUnit.setConsumedCapacity(argConsumedUnit.getTotalConsumedCapacity());
			consumedUnit.setTimeOfConsumption(argConsumedUnit.getTimeOfConsumption());
			consumedUnit.setConsumptionMap(createFeatureIntegerMapList(argConsumedUnit.getConsumptionMap()));
		}
		return consumedUnit;
	}
	

	/**
	 * Converts a core released unit, including its released licenses and release map. The total is
	 * read through the long-valued getter.
	 */
	public ReleasedUnit createReleasedUnit(com.hp.autopassj.core.license.ReleasedUnit argTrackerReleasedUnit) {
		ReleasedUnit trackerReleasedUnit = null;
		if (null != argTrackerReleasedUnit) {
			trackerReleasedUnit = new ReleasedUnit();
			trackerReleasedUnit.setImplicitFeature(createBeanFeature(argTrackerReleasedUnit.getImplicitFeature()));
			trackerReleasedUnit.setTimeOfLastRelease(argTrackerReleasedUnit.getTimeOfLastRelease());
			trackerReleasedUnit.setTotalReleasedCapacity(argTrackerReleasedUnit.getTotalReleasedCapacityLong());
			trackerReleasedUnit.setReleasedLicenseList(createBeanLicenseList(argTrackerReleasedUnit.getReleasedLicenseList()));
			trackerReleasedUnit.setReleaseMap(createFeatureIntegerMapList(argTrackerReleasedUnit.getReleaseMap()));
		}
		return trackerReleasedUnit;
	}
	
	/**
	 * Null in gives null out. Only the total and the release map are copied.
	 */
	public ConsumableReleasedUnit createBeanConsumableReleasedUnit(com.hp.autopassj.core.license.ConsumableReleasedUnit argReleasedUnit) {
		ConsumableReleasedUnit releasedUnit = null;
		if (argReleasedUnit != null) {
			releasedUnit = new ConsumableReleasedUnit();
			releasedUnit.setTotalReleasedCapacity(argReleasedUnit.getTotalReleasedCapacity());
			releasedUnit.setReleaseMap(createFeatureIntegerMapList(argReleasedUnit.getReleaseMap()));
		}
		return releasedUnit;
	}

	/**
	 * Null in gives null out. A non-null unit is expected to carry a lock, because getLock() is
	 * dereferenced here without the null check used in createBeanAutopassEvent.
	 */
	public LockedUnit createBeanLockedUnit(com.hp.autopassj.core.license.LockedUnit argLockedUnit) {
		LockedUnit lockedUnit = null;
		if (argLockedUnit!= null) {
			lockedUnit = new LockedUnit();
			lockedUnit.setImplicitFeature(createBeanFeature(argLockedUnit.getImplicitFeature()));
			lockedUnit.setLock(createIntegerStringListMap(argLockedUnit.getLock().getLockParamListMap()));
			lockedUnit.setLockedCapacity(argLockedUnit.getTotalLockedCapacityLong());
			lockedUnit.setLockMap(createFeatureIntegerMapList(argLockedUnit.getLockMap()));
			lockedUnit.setReleaseMap(createFeatureIntegerMapList(argLockedUnit.getReleaseMap()));
			lockedUnit.setTimeOflock(argLockedUnit.getTimeOfLock());
		}
		return lockedUnit;
	}
	

	/**
	 * Always returns a bean, never null. For a null feature the bean's id and version are left
	 * unset.
	 */
	public Feature createBeanFeature(com.hp.autopassj.core.Feature feature) {
		Feature localFeature = new Feature();
		if (feature != null) {
			localFeature.setFeatureId(String.valueOf(feature.getFeatureID()));
			localFeature.setFeatureVersion(feature.getFeatureVersion());
		}
		return localFeature;
	}

	/**
	 * Always returns a bean. A null license gives a License whose text is left unset.
	 */
	public License createBeanLicense(com.hp.autopassj.core.license.License argLicense) {
		License license = new License();
		if (null != argLicense)
			license.setLicense(argLicense.getRawLicense());
		return license;
	}
	
	/**
	 * Always returns a list bean holding a non-null list, which is empty when the input is null.
	 * Each element is expected to be non-null, since getRawLicense() is called on it directly.
	 */
	public LicenseList createBeanLicenseList(List<com.hp.autopassj.core.license.License> argLicenseList) {
		LicenseList licenseList = new LicenseList();
		List<License> licenses = new ArrayList<License>();
		if (argLicenseList != null) {
			for (com.hp.autopassj.core.license.License license : argLicenseList) {
				License localLicense = new License();
				localLicense.setLicense(license.getRawLicense());
				licenses.add(localLicense);
			}
		}
		licenseList.setLicenses(licenses);
		return licenseList;
	}
	
	/**
	 * Flattens a map into FeatureLongEntry items in the map's own iteration order. The entry list
	 * is set even for a null map, so the result is always an empty or filled list.
	 */
	public FeatureLongMap createFeatureIntegerMapList(Map<com.hp.autopassj.core.Feature, Long> argFeatureIntegerMap) {
		FeatureLongMap featureIntegerMap = new FeatureLongMap();
		List<FeatureLongEntry> featureIntegerEntryList = new ArrayList<FeatureLongEntry>();
		if (argFeatureIntegerMap != null) {
			for (Map.Entry<com.hp.autopassj.core.Feature, Long> featureInteger : argFeatureIntegerMap.entrySet()) {
				FeatureLongEntry featureIntegerEntry = new FeatureLongEntry();
				featureIntegerEntry.setKey(createBeanFeature(featureInteger.getKey()));
				featureIntegerEntry.setValue(featureInteger.getValue());
				featureIntegerEntryList.add(featureIntegerEntry);
			}
		}
		featureIntegerMap.setFeatureIntegerEntry(featureIntegerEntryList);
		return featureIntegerMap;
	}
	
	/**
	 * Unlike createFeatureIntegerMapList, the entry list is set only for a non-null map. A null
	 * map leaves the bean's entry list at whatever the bean starts with.
	 */
	public StringStringMap createStringStringMap(Map<String, String> argStringStringMap) {
		StringStringMap stringStringMap = new StringStringMap();
		List<StringStringEntry> stringStringEntryList = new ArrayList<StringStringEntry>();
		if (argStringStringMap != null) {
			for (Map.Entry<String, String> stringString : argStringStringMap.entrySet()) {
				StringStringEntry stringStringEntry = new StringStringEntry();
				stringStringEntry.setKey(stringString.getKey());
				stringStringEntry.setValue(stringString.getValue());
				stringStringEntryList.add(stringStringEntry);
			}
			stringStringMap.setStringStringEntry(stringStringEntryList);
		}
		return stringStringMap;
	}
	
	/**
	 * Builds one entry per key, with the key unboxed to int and each string wrapped in a
	 * StringBean. Example: {1 -> ["a","b"]} becomes one entry with key 1 and two StringBeans. A
	 * null value list would throw in the inner loop. A null map leaves the entry list unset.
	 */
	public IntegerStringListMap createIntegerStringListMap(Map<Integer, List<String>> argIntegerStringListMap) {
		IntegerStringListMap integerStringListMap = new IntegerStringListMap();
		List<IntegerStringListEntry> integerStringListEntryList = new ArrayList<IntegerStringListEntry>();
		if (argIntegerStringListMap != null) {
			for (Map.Entry<Integer, List<String>> integerStringList : argIntegerStringListMap.entrySet()) {
				IntegerStringListEntry integerStringListEntry = new IntegerStringListEntry();
				integerStringListEntry.setKey(integerStringList.getKey().intValue());
				List<StringBean> stringBeanList = new ArrayList<StringBean>();
				for (String string : integerStringList.getValue()) {
					StringBean stringBean = new StringBean();
					stringBean.setString(string);
					stringBeanList.add(stringBean);
				}
				integerStringListEntry.setValue(stringBeanList);
				integerStringListEntryList.add(integerStringListEntry);
			}
			integerStringListMap.setIntegerStringListEntry(integerStringListEntryList);
		}
		return integerStringListMap;
	}

	/**
	 * If the address lookup throws IPAddressException, the error is logged and an empty IpList is
	 * kept. The host name, platform and MAC are still filled in.
	 */
	public SystemInfo getSystemInfo() {
		SystemInfo systemInfo = new SystemInfo();
		IpList list = new IpList();
		try {
			list = listIPs(SysInfo.getInetAddresses());
		}
		catch (IPAddressException e) {
			LOG.error("getSystemInfo", e.getMessage());
		}
		systemInfo.setIpList(list);
		systemInfo.setHostName(SysInfo.getHostName());
		systemInfo.setOs(PlatformUtils.getPlatformName());
		systemInfo.setMacAddress(SysInfo.getMacAddress());
		return systemInfo;
	}

	
	/**
	 * Null list entries are skipped. Each address is appended to the list returned by getIp(), not
	 * passed through a setter, so the returned IpList holds whatever that getter's list received.
	 */
	public IpList listIPs(List<InetAddress> inetAddressIPs) {
		IpList list = new IpList();
		List<StringBean> listIp = list.getIp();
		if (inetAddressIPs != null) {
			for (InetAddress inetAddress : inetAddressIPs) {
				if(inetAddress != null) {
					StringBean stringBean = new StringBean();
					stringBean.setString(inetAddress.getHostAddress().toString()); 
					listIp.add(stringBean);
				}
			}
		}
		return list;
	}
	
	/**
	 * Collects the ids of every event in the outgoing bean, category by category, into the given
	 * list. sendData uses this list to delete exactly those events from local storage once the
	 * server returns HTTP 200. Each bean's common part is expected to be non-null, which
	 * createBeanAutopassEvent ensures for non-null input.
	 */
	private List<String> queueSentEvent (List<String> sentEventQueue, AutopassEventsVersion autopassEventsVersion) {
		if (null != autopassEventsVersion.getAutopassEvents().getConsumableEvents() 
				&& autopassEventsVersion.getAutopassEvents().getConsumableEvents().size() > 0) { 
			for (ConsumableEvent temp : autopassEventsVersion.getAutopassEvents().getConsumableEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getCustomEvents()
				&& autopassEventsVersion.getAutopassEvents().getCustomEvents().size() > 0) { 
			for (CustomEvent temp : autopassEventsVersion.getAutopassEvents().getCustomEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getFeatureActivationEvents()
				&& autopassEventsVersion.getAutopassEvents().getFeatureActivationEvents().size() > 0) { 
			for (FeatureActivationEvent temp : autopassEventsVersion.getAutopassEvents().getFeatureActivationEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getFeatureCapacityChangedEvents()
				&& autopassEventsVersion.getAutopassEvents().getFeatureCapacityChangedEvents().size() > 0) { 
			for (FeatureCapacityChangedEvent temp : autopassEventsVersion.getAutopassEvents().getFeatureCapacityChangedEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getFeatureExpiryEvents()
				&& autopassEventsVersion.getAutopassEvents().getFeatureExpiryEvents().size() > 0) { 
			for (FeatureExpiryEvent temp : autopassEventsVersion.getAutopassEvents().getFeatureExpiryEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getFloatingEvents()
				&& autopassEventsVersion.getAutopassEvents().getFloatingEvents().size() > 0) { 
			for (FloatingEvent temp : autopassEventsVersion.getAutopassEvents().getFloatingEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getInsufficientCapacityEvent()
				&& autopassEventsVersion.getAutopassEvents().getInsufficientCapacityEvent().size() > 0) { 
			for (InsufficientCapacityEvent temp : autopassEventsVersion.getAutopassEvents().getInsufficientCapacityEvent()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getLicenseEvents()
				&& autopassEventsVersion.getAutopassEvents().getLicenseEvents().size() > 0) { 
			for (LicenseEvent temp : autopassEventsVersion.getAutopassEvents().getLicenseEvents()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getOverageEvent()
				&& autopassEventsVersion.getAutopassEvents().getOverageEvent().size() > 0) { 
			for (OverageEvent temp : autopassEventsVersion.getAutopassEvents().getOverageEvent()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		if (null != autopassEventsVersion.getAutopassEvents().getUsageEvent()
				&& autopassEventsVersion.getAutopassEvents().getUsageEvent().size() > 0) { 
			for (UsageEvent temp : autopassEventsVersion.getAutopassEvents().getUsageEvent()) {
				sentEventQueue.add(temp.getAutopassEvent().getEventID());
			}
		}
		return sentEventQueue;
	}
	
	/**
	 * One round of the send cycle. It loads up to CHUNK_SIZE stored events for this server, posts
	 * them, and continues through processEventData with the reply. The "resultList" entry of the
	 * persistence map carries the events.
	 */
	public Map sendData(AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService,
			List<EventType> interestedEventTypeSet, Map<String, ServerDetails> registerdUrlServerDetailsMap,
			SMBridgeEventListener argSMBridgeEventListener, Server server) throws SMException {
		//retrieve the filtered events from the DB
		ServerDetails serverDetails = registerdUrlServerDetailsMap.get(server.getSubscriptionManagerURL());
		Iterator<Entry<Feature, List<Event>>> featureEventListItr = serverDetails.getFeatureEventListMap().entrySet()
				.iterator();
		Set<com.hp.autopassj.core.Feature> featureSet = new HashSet<com.hp.autopassj.core.Feature>();
		while (featureEventListItr.hasNext()) {
			Entry<Feature, List<Event>> featureEventList = featureEventListItr.next();
			Feature localFeature = featureEventList.getKey();
			com.hp.autopassj.core.Feature coreFeature = new com.hp.autopassj.core.Feature(
					Integer.parseInt(localFeature.getFeatureId()), localFeature.getFeatureVersion());
			featureSet.add(coreFeature);
		}
		// The persistence service chooses which stored events belong to this server from the
		// passed ServerDetails. The result map is returned unchanged when no events are left,
		// which ends the cycle.
		Map returnMap = autopassSchedulerPersistenceLocalService.retrieveEvents(AutopassSchedulerPersistenceLocalService.CHUNK_SIZE, serverDetails);
		//convert core to bean data
		List<AutopassEvent> autopassEvents = (List<AutopassEvent>)returnMap.get("resultList");
		if (null != autopassEvents && autopassEvents.size() > 0) {
			// The header fields are set again after conversion. The system info is re-queried
			// here, so each batch reports current addresses rather than the snapshot taken at
			// construction.
			AutopassEventsVersion autopassEventsVersion = createAutopassEventsVersion(autopassEvents, ConfigurationManager.getVersion());
			autopassEventsVersion.setAutopassVersion(ConfigurationManager.getVersion().getFullVersion());
			// The server is told which sequence this batch continues from, using the last sequence
			// logged for it.
			autopassEventsVersion.setFromSequence(serverDetails.getLastLoggedSequence());
			autopassEventsVersion.setSystemInfo(getSystemInfo());
			//collect events sent 
			List<String> sentEventQueue = new ArrayList<String>(); 
			// Ids are gathered before sending so that the same set sent can be removed afterwards.
			sentEventQueue = queueSentEvent(sentEventQueue, autopassEventsVersion);
			String updateAutoPassEvents =  server.getSubscriptionManagerURL() + Constants.updateAutoPassEvents;
			//Send request
			Result result = getSchedulerCommunication().processClientRequest(updateAutoPassEvents, Constants.mediaType, autopassEventsVersion);
			// A null result stops the cycle and is passed back up as null.
			if (null == result)
				return null;
			//sent events are removed from the local store once the server accepted them
			if (result.getResponseCode() == HttpURLConnection.HTTP_OK)
				autopassSchedulerPersistenceLocalService.removeEventsFromXMLFile(sentEventQueue);
			EventData eventData = Util.formOutputObject(result, Constants.mediaType, EventData.class);
			// Recursion point: processEventData always calls sendData again, so chunks keep being
			// sent until retrieveEvents returns an empty list or a request returns null.
			return processEventData(autopassSchedulerPersistenceLocalService, eventData,
					interestedEventTypeSet, registerdUrlServerDetailsMap, argSMBridgeEventListener, server);
		} //Data to be Sent ends
		return returnMap;
	}

	public Map registerClient(AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService,
			List<EventType> interestedEventTypeSet, Map<String, ServerDetails> registerdUrlServerDetailsMap,
			SMBridgeEventListener argSMBridgeEventListener, Server server) throws SMException {
		// The server URL and the endpoint path are joined by plain concatenation, so the path
		// constant must supply any separator.
		String registrationUrl = server.getSubscriptionManagerURL() + Constants.clientRegistration;
		Result result = getSchedulerCommunication().processClientRequest(registrationUrl, Constants.mediaType,
				createClientRegistration(ConfigurationManager.getVersion()));
		if (null == result)
			return null;
		
		EventData eventData = Util.formOutputObject(result, Constants.mediaType, EventData.class);
		// This call runs the whole send cycle, so every stored chunk is sent before the scheduler
		// is stopped below.
		Map returnMap = processEventData(autopassSchedulerPersistenceLocalService, eventData,
				interestedEventTypeSet, registerdUrlServerDetailsMap, argSMBridgeEventListener, server);

		//Stop and restart with different period
		autopassSchedulerPersistenceLocalService.stopScheduler();
		try {
			autopassSchedulerPersistenceLocalService.restartSchedulerWithDifferentPeriod(eventData.getSaasConnectorSchedularPeriod());
		}
		catch (AutopassJException e) {
			e.printStackTrace();
		}
		return returnMap;
	}

	/**
	 * Merges the server's reply into the shared server map, registers listeners for each listed
	 * feature, and then sends the next chunk. A null eventData throws on the first line.
	 */
	public Map processEventData(AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService,
			EventData eventData, List<EventType> interestedEventTypeSet,
			Map<String,ServerDetails> registerdUrlServerDetailsMap,
			SMBridgeEventListener argSMBridgeEventListener, Server server) throws SMException {
		List<Features> features = eventData.getFeatureList();
		List<Module> moduleList = eventData.getModuleList();
		// A known server's existing ServerDetails is reused and changed in place. A new server
		// gets a fresh object, which is added to the map below.
		ServerDetails serverDetails = new ServerDetails();
		if (registerdUrlServerDetailsMap.containsKey(server.getSubscriptionManagerURL())) {
			serverDetails = registerdUrlServerDetailsMap.get(server.getSubscriptionManagerURL());
		}
		Map<Feature, List<Event>> featureEventListMap = new HashMap<Feature, List<Event>>();
		if (null != features && features.size() > 0) {
			for (Features feature : features) {
				Feature beanFeature = new Feature();
				// For a known server the existing feature map is used, so new features are added
				// to it. For a new server they collect in the fresh map.
				if (registerdUrlServerDetailsMap.containsKey(server.getSubscriptionManagerURL())) {
					featureEventListMap = serverDetails.getFeatureEventListMap();
				}
				beanFeature = feature.getFeature();
				// Each listed feature is subscribed to every event name except the filtered ones.
				// A feature sent again replaces its previous list, which depends on how the bean
				// Feature defines equality.
				featureEventListMap.put(beanFeature, getAllEventList());
				// The feature id is parsed from its String form, so a non-numeric id throws
				// NumberFormatException here.
				registerEventListeners(interestedEventTypeSet, getAllEventTypeList(),
						Integer.parseInt(feature.getFeature().getFeatureId()), feature.getFeature().getFeatureVersion(),
						argSMBridgeEventListener);
			}
			// When the reply lists no features, the server's feature map is left untouched.
			// Modules are likewise replaced only when the reply lists some.
			serverDetails.setFeatureEventListMap(featureEventListMap);
		}
		if (null != moduleList && moduleList.size() > 0) {
			serverDetails.setModuleList(moduleList);
		}
		// This put is what makes a new server visible to sendData's lookup. Without it that lookup
		// would return null.
		registerdUrlServerDetailsMap.put(server.getSubscriptionManagerURL(), serverDetails);
		return sendData(autopassSchedulerPersistenceLocalService, 
				interestedEventTypeSet, registerdUrlServerDetailsMap, 
				argSMBridgeEventListener, server);
	}

	/**
	 * Get All event List present in AutoPass
	 * 
	 * @return
	 */
	private List<Event> getAllEventList() {
		// The filter compares constant names, and getAllEventTypeList applies the same three
		// exclusions. The stored event names and the registered listener types stay aligned only
		// while both filters match.
		List<Event> events = new ArrayList<Event>();
		for (EventType event : EventType.values()) {
			Event beanEvent = new Event();
			//Filter out FEATURE_CAPACITY_CHANGED and the implicit feature events
			if (event.name().equals(EventType.FEATURE_CAPACITY_CHANGED.name())
					|| event.name().equals(EventType.IMPLICIT_FEATURE_ACTIVATION.name())
					|| event.name().equals(EventType.IMPLICIT_FEATURE_EXPIRY.name()))
				continue;
			beanEvent.setName(event.name());
			events.add(beanEvent);
		}
		return events;
	}

	/**
	 * Get All event Enum present in AutoPass
	 * 
	 * @return
	 */
	private List<EventType> getAllEventTypeList() {
		// Returns the enum constants that correspond to the names from getAllEventList, in the
		// same order.
		List<EventType> eventTypeList = new ArrayList<EventType>();
		for (EventType event : EventType.values()) {
			if(event.equals(EventType.FEATURE_CAPACITY_CHANGED) 
					|| event.name().equals(EventType.IMPLICIT_FEATURE_ACTIVATION.name())
					|| event.name().equals(EventType.IMPLICIT_FEATURE_EXPIRY.name()))
				// Filter out FEATURE_CAPACITY_CHANGED and the implicit feature events
				continue;
			eventTypeList.add(event);
		}
		return eventTypeList;
	}

	/**
	 * Register the SM as event listeners to AutoPass TLS
	 * 
	 * @param autoPassRegisterEventListeners
	 */
	void registerEventListeners(List<EventType> interestedEventTypeSet, List<EventType> interestedRegistrationEvents, Integer featureId,
			String featureVersion, SMBridgeEventListener autoPassRegisterEventListeners) {
		// An empty registration list does nothing.
		if (interestedRegistrationEvents.size() > 0) {
			// Every configuration group is visited, and within each group every manager that
			// handles this feature id and version.
			Iterator<ConfigurationBean> configurationBeanIterator = ConfigurationManager.getGroupInformation().values().iterator();
			ConfigurationBean configurationBean = null;
			List<AutopassEventManager> autopassEventManagerList = null;
			while (configurationBeanIterator.hasNext()) {
				configurationBean = configurationBeanIterator.next();
				autopassEventManagerList = configurationBean.getAutopassEventManager(featureId, featureVersion);
				if (autopassEventManagerList != null && autopassEventManagerList.size() > 0) {
					for (AutopassEventManager autopassEventManager : autopassEventManagerList) {
						try {
							autopassEventManager.registerEventListeners(autoPassRegisterEventListeners,
									interestedRegistrationEvents);
							// Removing before adding keeps each type in the list only once.
							// Example: a list [A, B] with registration [B, C] becomes [A] and then
							// [A, B, C], where addAll alone would give [A, B, B, C].
							interestedEventTypeSet.removeAll(interestedRegistrationEvents);
							interestedEventTypeSet.addAll(interestedRegistrationEvents);
						}
						catch (AutopassJException e) {
							// A failed manager is logged and skipped, so the rest still register.
							// Its types are not added to the list for that manager.
							LOG.error("registerEventListeners", e.getMessage());
						}
					}
				} else {
					// A group with no manager for this feature removes the types from the interest
					// list. The final content therefore reflects the last group visited.
					interestedEventTypeSet.removeAll(interestedRegistrationEvents);
				}
			}
		}

	}

	/**
	 * Register the SM as event listeners for feature capacity change to
	 * AutoPass TLS
	 * 
	 * @param argSMBridgeEventListener
	 */
	void registerFeatureCapacityChangeEventListeners(Integer featureId,
			String featureVersion, SMBridgeEventListener argSMBridgeEventListener,
			List<FeatureCapacityEventParameters> featureCapacityEventParametersList) {
		// Nothing happens for an empty parameter list. The interest list is not changed by this
		// method.
		if (featureCapacityEventParametersList.size() > 0) {
			Iterator<ConfigurationBean> configurationBeanIterator = ConfigurationManager.getGroupInformation().values()
					.iterator();
			ConfigurationBean configurationBean = null;
			List<AutopassEventManager> autopassEventManagerList = null;
			while (configurationBeanIterator.hasNext()) {
				configurationBean = configurationBeanIterator.next();
				autopassEventManagerList = configurationBean.getAutopassEventManager(featureId, featureVersion);
				// Expects getAutopassEventManager to return a list, not null, for every group,
				// because it is iterated here without the check used in registerEventListeners.
				// Exceptions from a manager are not caught here.
				for (AutopassEventManager autopassEventManager : autopassEventManagerList) {
					autopassEventManager.registerFeatureCapacityChangeEventListener(argSMBridgeEventListener,
							featureCapacityEventParametersList);
				}
			}
		}
	}

	/**
	 * Unregistration of the SM as event listeners for feature capacity
	 * change to AutoPass TLS
	 * 
	 * @param argSMBridgeEventListener
	 */
	void unregisterFeatureCapacityChangeEventListeners(Integer featureId,
			String featureVersion, SMBridgeEventListener argSMBridgeEventListener,
			List<FeatureCapacityEventParameters> featureCapacityEventParametersList) {
		// Mirror of the capacity-change registration, with the same expectation that every group
		// returns a non-null manager list.
		if (featureCapacityEventParametersList.size() > 0) {
			Iterator<ConfigurationBean> configurationBeanIterator = ConfigurationManager.getGroupInformation().values()
					.iterator();
			ConfigurationBean configurationBean = null;
			List<AutopassEventManager> autopassEventManagerList = null;
			while (configurationBeanIterator.hasNext()) {
				configurationBean = configurationBeanIterator.next();
				autopassEventManagerList = configurationBean.getAutopassEventManager(featureId, featureVersion);
				for (AutopassEventManager autopassEventManager : autopassEventManagerList) {
					autopassEventManager.unregisterFeatureCapacityChangeEventListener(argSMBridgeEventListener,
							featureCapacityEventParametersList);
				}
			}
		}
	}

	/**
	 * Unregistration of the SM as event listeners from AutoPass TLS
	 * 
	 * @param argSMBridgeEventListener
	 */
	void unRegisterEventListeners(List<Event> removeEventList,
			Map<String, ServerDetails> registerdUrlServerDetailsMap, Integer featureId,
			String featureVersion, SMBridgeEventListener argSMBridgeEventListener,
			List<EventType> interestedEventTypeSet) {
		// An event is unregistered only if no other feature on any registered server still lists
		// it. Example: removing a feature with events A and B while another feature lists B
		// unregisters only A.
		List<EventType> actualInterestedEvents = new ArrayList<EventType>();
		for (Event event : removeEventList) {
			boolean found = false;
			// an event still used by another feature on any server stays registered
			for (Iterator<Entry<String, ServerDetails>> registerdUrlServerDetailsMapItr = registerdUrlServerDetailsMap
					.entrySet().iterator(); registerdUrlServerDetailsMapItr.hasNext();) {
				ServerDetails serverDetails = registerdUrlServerDetailsMapItr.next().getValue();
				Map<Feature, List<Event>> featureEventListMap = serverDetails.getFeatureEventListMap();
				for (Iterator<Entry<Feature, List<Event>>> iterator = featureEventListMap.entrySet().iterator(); iterator
						.hasNext();) {
					Entry<Feature, List<Event>> featureEventListEntry = iterator.next();
					Feature feature = featureEventListEntry.getKey();
					// The feature being removed is skipped by comparing both parsed id and
					// version, so its own list never keeps an event registered.
					if (Integer.parseInt(feature.getFeatureId()) == featureId
							&& feature.getFeatureVersion().equals(featureVersion)) {
						continue;
					}
					List<Event> eventList = featureEventListEntry.getValue();
					// A match on FEATURE_CAPACITY_CHANGED never counts as still in use, so that
					// event is always unregistered. Matching depends on how the Event bean defines
					// equality.
					if (eventList.contains(event)) {
						if (event.getName().equals(EventType.FEATURE_CAPACITY_CHANGED.name())) {
							continue;
						} else {
							found = true;
							break;
						}
					}
				}
				if (found) {
					break;
				}
			}
			if (!found) {
				List<String> eventList = new ArrayList<String>();
				eventList.add(event.getName());
				// The event name is mapped back to its enum types through ConfigurationManager,
				// and those types are the ones unregistered.
				Set<EventType> eventTypeList = ConfigurationManager.getEventTypeSet(eventList);
				actualInterestedEvents.addAll(eventTypeList);
			}
		}

		// The unregistration runs on every manager of this feature in every group. Failures are
		// logged per manager, and the types are then dropped from the interest list either way.
		if (actualInterestedEvents.size() > 0) {
			Iterator<ConfigurationBean> configurationBeanIterator = ConfigurationManager.getGroupInformation().values()
					.iterator();
			ConfigurationBean configurationBean = null;
			List<AutopassEventManager> autopassEventManagerList = null;
			while (configurationBeanIterator.hasNext()) {
				configurationBean = configurationBeanIterator.next();
				autopassEventManagerList = configurationBean.getAutopassEventManager(featureId, featureVersion);
				for (AutopassEventManager autopassEventManager : autopassEventManagerList) {
					try {
						autopassEventManager.unregisterEventListeners(argSMBridgeEventListener
								, actualInterestedEvents);
					}
					catch (AutopassJException e) {
						LOG.error("unRegisterEventListeners", e.getMessage());
					}
				}
			}
			interestedEventTypeSet.removeAll(actualInterestedEvents);
		}
	}

	
	

}
