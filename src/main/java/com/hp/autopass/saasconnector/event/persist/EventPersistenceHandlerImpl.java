/*
 * Converts licensing events from the core library into XML bean trees and appends them to one
 * event store file in the data directory; it also reads and deletes stored events in that file.
 * Each public persist method takes the shared lock and builds an Event bean. The bean holds a
 * common header from buildAutopassEvent and one type-specific section, and is then passed to
 * updateEventToXML. That method, retrieveEvents and deleteEventsFromXML each parse the whole file,
 * bind its root to an APEvents list through a JAXB Binder, and (for writes) rewrite the whole
 * file. Holding the lock keeps these read-modify-write cycles from interleaving. Exceptions are
 * logged and swallowed, so callers of the persist methods never see a failure.
 */
package com.hp.autopass.saasconnector.event.persist;

import com.hp.autopass.saasconnector.event.persist.beans.APEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ActivationEvent;
import com.hp.autopass.saasconnector.event.persist.beans.ActivationEvents;
import com.hp.autopass.saasconnector.event.persist.beans.AutopassEvent;
import com.hp.autopass.saasconnector.event.persist.beans.CapacityChangeEvent;
import com.hp.autopass.saasconnector.event.persist.beans.CapacityEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ConsumableEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ConsumptionEvent;
import com.hp.autopass.saasconnector.event.persist.beans.CustomAttribute;
import com.hp.autopass.saasconnector.event.persist.beans.CustomAttributes;
import com.hp.autopass.saasconnector.event.persist.beans.CustomEvents;
import com.hp.autopass.saasconnector.event.persist.beans.Event;
import com.hp.autopass.saasconnector.event.persist.beans.EventLock;
import com.hp.autopass.saasconnector.event.persist.beans.EventLocks;
import com.hp.autopass.saasconnector.event.persist.beans.ExpiryEvent;
import com.hp.autopass.saasconnector.event.persist.beans.ExpiryEvents;
import com.hp.autopass.saasconnector.event.persist.beans.FeatureCapacity;
import com.hp.autopass.saasconnector.event.persist.beans.FloatingEvents;
import com.hp.autopass.saasconnector.event.persist.beans.InetAddresses;
import com.hp.autopass.saasconnector.event.persist.beans.InsuffiecientCapacityEvent;
import com.hp.autopass.saasconnector.event.persist.beans.LicenseEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ReleaseEvent;
import com.hp.autopass.saasconnector.event.persist.beans.UsageEvents;
import com.hp.autopass.saasconnector.event.persist.beans.VudCycleEndEvent;
import com.hp.autopass.saasconnector.event.persist.beans.VudCycleUsageInfo;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.events.AutopassEvent.FEATURE_TYPE;
import com.hp.autopassj.core.events.ConsumableEvent;
import com.hp.autopassj.core.events.CustomEvent;
import com.hp.autopassj.core.events.EventType;
import com.hp.autopassj.core.events.FeatureActivationEvent;
import com.hp.autopassj.core.events.FeatureCapacityChangedEvent;
import com.hp.autopassj.core.events.FeatureExpiryEvent;
import com.hp.autopassj.core.events.FloatingEvent;
import com.hp.autopassj.core.events.InsufficientCapacityEvent;
import com.hp.autopassj.core.events.LicenseEvent;
import com.hp.autopassj.core.events.OverageEvent;
import com.hp.autopassj.core.events.UsageEvent;
import com.hp.autopassj.core.license.ConsumableReleasedUnit;
import com.hp.autopassj.core.license.ConsumedUnit;
import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.LockedUnit;
import com.hp.autopassj.core.license.ReleasedUnit;
import com.hp.autopassj.core.license.VUDLicenseCycleUsageInfo;
import com.hp.autopass.util.Logger;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.xml.bind.Binder;
import javax.xml.bind.JAXBContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This class is used to persist the event into XML File.
 */
public class EventPersistenceHandlerImpl implements EventPersistenceHandler {
	
	/** The instance. */
	private static EventPersistenceHandlerImpl instance = null;
	/** The lock. */
	private Lock lock = new ReentrantLock();
	private static final String CLASS = EventPersistenceHandlerImpl.class.getName();
    /**
     * Every log call below passes "Class.method" as its first argument and the exception message
     * as its second; stack traces are not passed.
     */
    private static final Logger LOG = Logger.getLogger(CLASS);
	
	/**
	 * Instantiates a new event persistence handler impl.
	 */
	private EventPersistenceHandlerImpl(){}

	/**
	 * Gets the single instance of EventPersistenceHandlerImpl.
	 *
	 * @return single instance of EventPersistenceHandlerImpl
	 */
	public static synchronized EventPersistenceHandlerImpl getInstance(){
		
		// This lazy check is race-free only because the method is synchronized. Otherwise two
		// threads could each create an instance, and each instance would have its own lock over
		// the same file.
		if(null == instance){
			instance = new EventPersistenceHandlerImpl();
		}
		return instance;
	}
	

	/**
	 * Dispatches a consumable event by its event type to a builder that fills a ConsumableEvents
	 * section, all under the lock. A null event writes nothing, and types with no case here reach
	 * the default branch and are not stored.
	 */
	@Override
	public void persistConsumableEvent(ConsumableEvent event) {
		
		lock.lock();
		
		try {
    		if( event != null ) {
    				
    			// A null event type makes the switch throw NullPointerException; the catch below
    			// logs it and nothing is written.
    			EventType eventType = event.getEventType();
    				
    			    switch(eventType) {
    			    
					case VUD_CONSUMPTION :
						persistVudConsumptionEvent(event); break;
						
					case VUD_RELEASE :
						persistVudReleaseEvent(event); break;
						
					// Cycle-end and peak-consumption events both go through the same builder, so
					// both are stored as a VudCycleEndEvent section built from the event's cycle
					// usage list.
					case VUD_CYCLE_END :
						persistVudCycleEndEvent(event); break;						
					
					case VUD_PEAK_CONSUMPTION :
						persistVudCycleEndEvent(event); break;
						
					// Consumable and VUD events differ only in which getter supplies the unit;
					// consumption and release each share one helper per unit type.
					case CONSUMABLE_CONSUMPTION:
						persistConsumableConsumptionEvent(event); break;
						
					case CONSUMABLE_RELEASE:
						persistConsumableReleaseEvent(event);
						break;
					
					case TRACKER_CONSUMPTION :
						persistTrackerEvent(event);break;
						
					case TRACKER_RELEASE :
						persistTrackerReleaseEvent(event);break;
					
					default: break;
						
				}
    				
    		}
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistConsumableEvent", e.getMessage());
		}
		
		// The unlock comes after the catch, so an event whose handling throws an Exception still
		// frees the lock for the next caller.
		lock.unlock();
	
	}
	/**
	 * Builds the header, then a ConsumableEvents section holding one VudCycleEndEvent, and appends
	 * the result to the store. If the usage list is null or empty, the cycle-end element is still
	 * written, just with no usage entries.
	 */
	private void persistVudCycleEndEvent(ConsumableEvent event) {
		
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
		
		// Now the vud cycle end event Tag
		VudCycleEndEvent vudCycleEndEvent = new VudCycleEndEvent();
		
		// Persist VudCycle Usage Information
		persistVudCycleUsageInfo(event,vudCycleEndEvent);
	
		// Add the vud cycle end event to consumableEvents tag
		consumableEvents.setVudCycleEndEvent(vudCycleEndEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
			
	}

	/**
	 * Adds one VudCycleUsageInfo per element of the event's usage list, copying the raw license
	 * string, available capacity, peak consumption, last consumption time and cycle start and end
	 * times. Each element's VUD license is read without a null check; a null would throw, and the
	 * caller's catch would drop the whole event.
	 */
	private void persistVudCycleUsageInfo(ConsumableEvent argConsumableEvent, VudCycleEndEvent vudCycleEndEvent) {

		// VUD Cycle Usage Information List
		List<VUDLicenseCycleUsageInfo> vudLicCycUsgList = argConsumableEvent.getVUDLicenseCycleUsageInfoList();
		
		if(null!=vudLicCycUsgList && ! vudLicCycUsgList.isEmpty()) {
				
			for(VUDLicenseCycleUsageInfo aVUDLicenseCycleUsageInfo : vudLicCycUsgList) {
			
					String rawVudLicense = aVUDLicenseCycleUsageInfo.getVUDLicense().getRawLicense();
					long availableCapacity = aVUDLicenseCycleUsageInfo.getAvailableCapacityLong();
					long peakConsumption = aVUDLicenseCycleUsageInfo.getPeakConsumptionLong();
					long timeOfLastConsumption = aVUDLicenseCycleUsageInfo.getTimeOfLastConsumption();
					long vudCycleStartTime = aVUDLicenseCycleUsageInfo.getVUDCycleStartTime();
					long vudCycleEndTime = aVUDLicenseCycleUsageInfo.getVUDCycleEndTime();
					
					// Now build the VudCycleUsage Info Object
					VudCycleUsageInfo vudCycleUsageInfo = new VudCycleUsageInfo();
					vudCycleUsageInfo.setAvailableCapacity(availableCapacity);
					vudCycleUsageInfo.setCycleEndTime(vudCycleEndTime);
					vudCycleUsageInfo.setCycleStartTime(vudCycleStartTime);
					vudCycleUsageInfo.setLastConsumptionTime(timeOfLastConsumption);
					vudCycleUsageInfo.setPeakConsumption(peakConsumption);
					vudCycleUsageInfo.setRawVudlicense(rawVudLicense);
					
					// Now add to the VudCycle End Tag
					vudCycleEndEvent.getVudCycleUsageInfo().add(vudCycleUsageInfo);
			}
			
		}
		
	}
	

	/**
	 * Records tracker consumption as a ConsumptionEvent taken from getTrackerAcquiredCapacity.
	 * When there is no acquired unit, an empty ConsumptionEvent is still written, so the stored
	 * event keeps its header.
	 */
	private void persistTrackerEvent(ConsumableEvent event) {
		
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
			
		// Build the consumption event Object
		ConsumptionEvent consumptionEvent = new ConsumptionEvent();
		
		// Event ID
		String eventId = event.getEventID();
	
		// LockedUnit
		LockedUnit aTrackerAcquireUnit = event.getTrackerAcquiredCapacity();
		
		if(null != aTrackerAcquireUnit) {
			
			persistTrackerConsumedUnit(eventId, aTrackerAcquireUnit, consumptionEvent);
			
		}
		
		// Add the consumption event to consumableEvents tag
		consumableEvents.setConsumptionEvent(consumptionEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
		
	}
	
	/**
	 * Copies the locked unit's total locked capacity and lock time into the consumption event,
	 * then adds one FeatureCapacity per entry of the lock map. For example, a map {feature A v1 →
	 * 5, feature B v2 → 3} yields two FeatureCapacity elements with capacities 5 and 3, in the
	 * map's iteration order.
	 */
	private void persistTrackerConsumedUnit(String eventId,LockedUnit aTrackerAcquireUnit,ConsumptionEvent consumptionEvent) {

		if(null!=aTrackerAcquireUnit) {

			long totalConsumedCapacity = aTrackerAcquireUnit.getTotalLockedCapacityLong();
			long timeOfConsumption = aTrackerAcquireUnit.getTimeOfLock();
			
			consumptionEvent.setConsumedCapacity(totalConsumedCapacity);
			consumptionEvent.setTimeOfConsumption(timeOfConsumption);

			Map<Feature, Long> featureCapacityMap = aTrackerAcquireUnit.getLockMap();
			
			if(null!=featureCapacityMap && !featureCapacityMap.isEmpty()) {

				Set<Entry<Feature, Long>> entrySet = featureCapacityMap.entrySet();
				

			    for (Entry<Feature, Long> entry : entrySet) {
				

					FeatureCapacity featureCapacity = new FeatureCapacity();
				
					Feature feature = entry.getKey();
					 // Unboxing to long throws NullPointerException on a null map value, which
					 // aborts the whole event through the caller's catch.
					 long capacity = entry.getValue();
				
					int featureId = feature.getFeatureID();
					String featureVersion = feature.getFeatureVersion();
									
						
					featureCapacity.setCapacity(capacity);
					featureCapacity.setFeatureId(featureId);
					featureCapacity.setFeaturVersion(featureVersion);						
					
					consumptionEvent.getFeatureCapacity().add(featureCapacity);		
			    }
			}	

		}
	      	
	}
	/**
	 * The tracker release counterpart of persistTrackerEvent: the unit comes from
	 * getTrackerRelease and is handled by the ReleasedUnit overload of persistReleasedUnit.
	 */
	private void persistTrackerReleaseEvent(ConsumableEvent event) {
			
			// Build autopass Event
			AutopassEvent evt = buildAutopassEvent(event);
			
			// Now the event
			Event e = new Event();
			e.setAutopassEvent(evt);
			
			// ConsumableEvents Tag
			ConsumableEvents consumableEvents = new ConsumableEvents();
			
			// Build the release event Object
			ReleaseEvent releaseEvent = new ReleaseEvent();
			
			// Event ID
			String eventId = event.getEventID();
		
			// ReleasedUnit
			ReleasedUnit releasedUnit = event.getTrackerRelease();
			
			if(null != releasedUnit) {
				
				persistReleasedUnit(eventId, releasedUnit, releaseEvent);
				
			}
			
			// Add the release event to consumableEvents tag
			consumableEvents.setReleaseEvent(releaseEvent);
			
			// Add the consumableevents to the event
			e.setConsumableEvents(consumableEvents);
			
			// Update the event to XML
			updateEventToXML(e);
			
	}
	/**
	 * ReleasedUnit overload. The total released capacity and the last release time go into the
	 * release event's capacity and time-of-consumption fields, then one FeatureCapacity is added
	 * per release-map entry. A null or empty release map leaves the feature list empty.
	 */
	private void persistReleasedUnit(String eventId,ReleasedUnit releasedUnit,ReleaseEvent releaseEvent) {

		long totalReleasedCapacity = releasedUnit.getTotalReleasedCapacityLong();
		
		long timeOfConsumption = releasedUnit.getTimeOfLastRelease();
		
		releaseEvent.setReleasedCapacity(totalReleasedCapacity);
		releaseEvent.setTimeOfConsumption(timeOfConsumption);

	
		Map<Feature, Long> releaseMap = releasedUnit.getReleaseMap();
		
		if(null!=releaseMap && !releaseMap.isEmpty()) {

			if(null!=releaseMap && !releaseMap.isEmpty()) {
				
				    Set<Entry<Feature, Long>> entrySet = releaseMap.entrySet();

				    for (Entry<Feature, Long> entry : entrySet) {
						
						Feature feature = entry.getKey();
						 long capacity = entry.getValue();
					
						int featureId = feature.getFeatureID();
						String featureVersion = feature.getFeatureVersion();
										
						FeatureCapacity featureCapacity = new FeatureCapacity();
						featureCapacity.setCapacity(capacity);
						featureCapacity.setFeatureId(featureId);
						featureCapacity.setFeaturVersion(featureVersion);
							
						releaseEvent.getFeatureCapacity().add(featureCapacity);
				
				    }
			}
		}
	       			       	
	}
	
	/**
	 * Consumable release. Because getConsumableReleasedUnit returns a ConsumableReleasedUnit, the
	 * call below binds at compile time to the ConsumableReleasedUnit overload of
	 * persistReleasedUnit.
	 */
	private void persistConsumableReleaseEvent(ConsumableEvent event) {
		
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
		
	
		// Build the release event Object
		ReleaseEvent releaseEvent = new ReleaseEvent();
		
		// Event ID
		String eventId = event.getEventID();
	
		// ConsumableReleasedUnit
		ConsumableReleasedUnit aVUDReleasedUnit = event.getConsumableReleasedUnit();
		
		if(null != aVUDReleasedUnit) {
			
			persistReleasedUnit(eventId, aVUDReleasedUnit, releaseEvent);
			
		}
		
		// Add the release event to consumableEvents tag
		consumableEvents.setReleaseEvent(releaseEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
		
}

	/**
	 * VUD release has the same shape as consumable release, but the unit comes from
	 * getVUDReleaseUnit.
	 */
	private void persistVudReleaseEvent(ConsumableEvent event) {
		
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
		
		// Build the release event Object
		ReleaseEvent releaseEvent = new ReleaseEvent();
		
		// Event ID
		String eventId = event.getEventID();
	
		// VUDReleasedUnit
		ConsumableReleasedUnit aVUDReleasedUnit = event.getVUDReleaseUnit();
		
		if(null != aVUDReleasedUnit) {
			
			persistReleasedUnit(eventId, aVUDReleasedUnit, releaseEvent);
			
		}
		
		// Add the release event to consumableEvents tag
		consumableEvents.setReleaseEvent(releaseEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
			
	}
	
	/**
	 * ConsumableReleasedUnit overload. It differs from the ReleasedUnit version only in the
	 * getters it reads: total released capacity and time of consumption instead of last release
	 * time.
	 */
	private void persistReleasedUnit(String eventId,ConsumableReleasedUnit aVUDReleasedUnit,ReleaseEvent releaseEvent) {


		long totalReleasedCapacity = aVUDReleasedUnit.getTotalReleasedCapacity();
		long timeOfConsumption = aVUDReleasedUnit.getTimeOfConsumption();
		
		releaseEvent.setReleasedCapacity(totalReleasedCapacity);
		releaseEvent.setTimeOfConsumption(timeOfConsumption);

		Map<Feature, Long> releaseMap = aVUDReleasedUnit.getReleaseMap();
		
		if(null!=releaseMap && !releaseMap.isEmpty()) {

			if(null!=releaseMap && !releaseMap.isEmpty()) {
			
				
				    Set<Entry<Feature, Long>> entrySet = releaseMap.entrySet();

				    for (Entry<Feature, Long> entry : entrySet) {
						
						Feature feature = entry.getKey();
						 long capacity = entry.getValue();
					
						int featureId = feature.getFeatureID();
						String featureVersion = feature.getFeatureVersion();
										
						  FeatureCapacity featureCapacity = new FeatureCapacity();
						  featureCapacity.setCapacity(capacity);
						  featureCapacity.setFeatureId(featureId);
						  featureCapacity.setFeaturVersion(featureVersion);
							
						  releaseEvent.getFeatureCapacity().add(featureCapacity);
				
				    }
			}
		}
	       			       	
	}
	/**
	 * Persist custom event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistCustomEvent(CustomEvent event) {
		
		// Custom events share the same lock and file as every other type. A failure is logged, and
		// that event is not stored.
		lock.lock();
		try {

		persistCustomEventToXML(event);
		
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistCustomEvent", e.getMessage());
		}
		lock.unlock();
		
	}

	/**
	 * Persist usage event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistUsageEvent(UsageEvent event) {

		// Usage events are written under the lock; if any step throws, the event is dropped after
		// logging.
		lock.lock();


		try {
			
			persistUsageEventToXML(event);
			
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistUsageEvent", e.getMessage());
		}
		
		lock.unlock();
		
	}

	/**
	 * Persist overage event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistOverageEvent(OverageEvent event) {
		
		// Overage events take the same locked path; they end up in the UsageEvents wrapper rather
		// than a section of their own.
		lock.lock();
		

		try {
			
			persistOverageEventToXML(event);
			
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistOverageEvent", e.getMessage());
		}
		
		lock.unlock();
	}

	/**
	 * Persist insufficient capacity event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistInsufficientCapacityEvent(
			InsufficientCapacityEvent event) {
		
		// Holds the lock for the whole build and write of an insufficient-capacity event.
		lock.lock();
	
		try {
			
			persistInsufficientCapacityEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistInsufficientCapacityEvent", e.getMessage());
		}
		lock.unlock();

	}

	/**
	 * Persist feature capacity changed event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistFeatureCapacityChangedEvent(
			FeatureCapacityChangedEvent event) {

		// Capacity-change events are built and appended while the lock is held, so they cannot
		// interleave with reads or deletions.
		lock.lock();
		
		try {
			
			persistCapacityChangedEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistFeatureCapacityChangedEvent", e.getMessage());
		}
		lock.unlock();
	}

	/**
	 * Persist feature expiry event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistFeatureExpiryEvent(FeatureExpiryEvent event) {

		// Same locked build-and-append cycle, for feature expiry.
		lock.lock();
	
		try {
			
			persistFeatureExpiryEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistFeatureExpiryEvent", e.getMessage());
		}
		
		lock.unlock();
	}
	
	/**
	 * Persist feature activation event.
	 *
	 * @param event the event
	 */
	
	@Override
	public void persistFeatureActivationEvent(FeatureActivationEvent event) {

		// Same locked build-and-append cycle, for feature activation.
		lock.lock();
		
		try {
			
			persistFeatureActivationEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistFeatureActivationEvent", e.getMessage());
		}
		
		lock.unlock();	

	}

	/**
	 * Persist floating event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistFloatingEvent(FloatingEvent event) {
		
		// Same locked build-and-append cycle, for floating-license events.
		lock.lock();
		
		try {
			
			persistFloatingEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistFloatingEvent", e.getMessage());
		}
		lock.unlock();

	}

	/**
	 * Persist license event.
	 *
	 * @param event the event
	 */
	@Override
	public void persistLicenseEvent(LicenseEvent event) {
	
		// Same locked build-and-append cycle, for license events.
		lock.lock();
		
		
		try {
			
			persistLicenseEventToXML(event);
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.persistLicenseEvent", e.getMessage());
		}
		lock.unlock();
		
	}
	
	/**
	 * Consumable consumption: the unit from getConsumableConsumedUnit goes through
	 * persistConsumedUnit. If the unit is null, an empty ConsumptionEvent is written.
	 */
	private void persistConsumableConsumptionEvent(ConsumableEvent event) {
				
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
		
		// Build the consumption event Object
		ConsumptionEvent consumptionEvent = new ConsumptionEvent();
		
		// Event ID
		String eventId = event.getEventID();
	
		// ConsumedUnit
		ConsumedUnit aConsumableConsumedUnit = event.getConsumableConsumedUnit();
		
		if(null != aConsumableConsumedUnit) {
			
			persistConsumedUnit(eventId, aConsumableConsumedUnit, consumptionEvent);
			
		}
		
		// Add the consumption event to consumableEvents tag
		consumableEvents.setConsumptionEvent(consumptionEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
			
	}
	
	/**
	 * VUD consumption is built like consumable consumption, but the unit comes from
	 * getVUDConsumedUnit.
	 */
	private void persistVudConsumptionEvent(ConsumableEvent event) {
		
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// ConsumableEvents Tag
		ConsumableEvents consumableEvents = new ConsumableEvents();
		
		// Build the consumption event Object
		ConsumptionEvent consumptionEvent = new ConsumptionEvent();
		
		// Event ID
		String eventId = event.getEventID();
	
		// VUDConsumedUnit
		ConsumedUnit aVudConsumedUnit = event.getVUDConsumedUnit();
		
		if(null != aVudConsumedUnit) {
			
			persistConsumedUnit(eventId, aVudConsumedUnit, consumptionEvent);
			
		}
		
		// Add the consumption event to consumableEvents tag
		consumableEvents.setConsumptionEvent(consumptionEvent);
		
		// Add the consumableevents to the event
		e.setConsumableEvents(consumableEvents);
		
		// Update the event to XML
		updateEventToXML(e);
		
	}
	
	/**
	 * Fills the consumption event from a ConsumedUnit. Unlike the tracker path, the total comes
	 * from getTotalConsumedCapacity as an int. The consumption map then adds one FeatureCapacity
	 * per feature.
	 */
	private void persistConsumedUnit(String eventId,ConsumedUnit aVudConsumedUnit,ConsumptionEvent consumptionEvent) {
		int totalConsumedCapacity = aVudConsumedUnit.getTotalConsumedCapacity();
		
		long timeOfConsumption = aVudConsumedUnit.getTimeOfConsumption();
		
		Map<Feature, Long> featureCapacityMap = aVudConsumedUnit.getConsumptionMap();
		
		consumptionEvent.setConsumedCapacity(totalConsumedCapacity);
		consumptionEvent.setTimeOfConsumption(timeOfConsumption);
		
		if(null!=featureCapacityMap && !featureCapacityMap.isEmpty()) {
		
		
		    Set<Entry<Feature, Long>> entrySet = featureCapacityMap.entrySet();

		    for (Entry<Feature, Long> entry : entrySet) {
				
				Feature feature = entry.getKey();
				 long capacity = entry.getValue();
			
				int featureId = feature.getFeatureID();
				String featureVersion = feature.getFeatureVersion();
								
				FeatureCapacity featureCapacity = new FeatureCapacity();
				featureCapacity.setCapacity(capacity);
				featureCapacity.setFeatureId(featureId);
				featureCapacity.setFeaturVersion(featureVersion);

				consumptionEvent.getFeatureCapacity().add(featureCapacity);
				
			}
			
		}
	      	
	}
	/**
	 * Copies the custom event's customer ID, custom type, user ID, module, activity and user
	 * capacity into the bean. It then turns the attribute map into key/value CustomAttribute
	 * elements.
	 */
	private void persistCustomEventToXML(CustomEvent event) {
		
		
			// Build autopass Event
			AutopassEvent evt = buildAutopassEvent(event);
			
			// Now the event
			Event e = new Event();
			e.setAutopassEvent(evt);
			
			// Now the CustomEvents Tag
			CustomEvents customEvents = new CustomEvents();
			
			// Now the CustomEvent Tag
			com.hp.autopass.saasconnector.event.persist.beans.CustomEvent customEvent = 
																  new com.hp.autopass.saasconnector.event.persist.beans.CustomEvent();	
			
			String customerId = event.getCustomerID();
			String customerEventType = event.getCustomEventType();
			String user_Id = event.getUserID();
			String module = event.getModule();
			String activity = event.getActivity();
			long user_cap = event.getUserCapacity();
			
			customEvent.setActivity(activity);
			customEvent.setCustomerEventType(customerEventType);
			customEvent.setCustomerId(customerId);
			customEvent.setModule(module);
			customEvent.setUserCapacity(user_cap);
			customEvent.setUserId(user_Id);
			CustomAttributes customAttributes = new CustomAttributes();
			// A null attribute map still leaves an empty CustomAttributes element on the event,
			// because setCustomAttributes is called unconditionally below.
			if (event.getCustomAttributeMap() != null) {
				for (Entry<String, String> attribute : event.getCustomAttributeMap().entrySet()) {
					CustomAttribute customAttribute = new CustomAttribute();
					customAttribute.setKey(attribute.getKey());
					customAttribute.setValue(attribute.getValue());
					customAttributes.getCustomAttribute().add(customAttribute);
				}
			}
			customEvent.setCustomAttributes(customAttributes);
			
			customEvents.setCustomEvent(customEvent);
			e.setCustomEvents(customEvents);
			
			// Update the event to XML
			updateEventToXML(e);
			
		
	}
	
	/**
	 * Copies used, available, requested and overage-allowed capacity plus the license key into a
	 * UsageEvent placed under UsageEvents.
	 */
	private void persistUsageEventToXML(UsageEvent event) {
		
		    // Build autopass Event
			AutopassEvent evt = buildAutopassEvent(event);
			
			// Now the event
			Event e = new Event();
			e.setAutopassEvent(evt);
			
			// Now the UsageEvents Tag
			UsageEvents usageEvents = new UsageEvents();
			
			// Now the UsageEvent Tag
			com.hp.autopass.saasconnector.event.persist.beans.UsageEvent usageEvent = new
							com.hp.autopass.saasconnector.event.persist.beans.UsageEvent();
			
			long usedCap = event.getUsedCapacity();
			long availCap = event.getAvailableCapacity();
			long reqCap = event.getRequestedCapacity();
			long ovgCap = event.getOverageAllowedCapacity();
			String licenseKey = event.getLicenseKey();
			
			
			usageEvent.setAvailableCapacity(availCap);
			usageEvent.setOverageALlowedCapacity(ovgCap);
			usageEvent.setRawLicenseString(licenseKey);
			usageEvent.setRequestedCapacity(reqCap);
			usageEvent.setUsedCapacity(usedCap);
			
			
			
			usageEvents.setUsageEvent(usageEvent);
			e.setUsageEvents(usageEvents);
			
			// Update the event to XML
			updateEventToXML(e);
			
	}
	/**
	 * Overage events go into the overage slot of the same UsageEvents wrapper that usage events
	 * use. They record overage, requested and overage-allowed capacity and the license key.
	 */
	private void persistOverageEventToXML(OverageEvent event) {
		
	
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// Now the UsageEvents Tag
		UsageEvents usageEvents = new UsageEvents();
		
		// Now the OverageEvent Tag
		com.hp.autopass.saasconnector.event.persist.beans.OverageEvent overageEvent = new
						com.hp.autopass.saasconnector.event.persist.beans.OverageEvent();
		
		long overageCap = event.getOverageCapacity();
		long requestedCap = event.getRequestdCapacity();
		long overage_allowed = event.getOverageAllowedCapacity();
		String licenseKey = event.getLicenseKey();
		
		overageEvent.setOverageALlowedCapacity(overage_allowed);
		overageEvent.setOverageCapacity(overageCap);
		overageEvent.setRequestedCapacity(requestedCap);
		overageEvent.setRawLicenseString(licenseKey);
		
		
		usageEvents.setOverageEvent(overageEvent);
		e.setUsageEvents(usageEvents);
		// Update the event to XML
		updateEventToXML(e);
		
	}
	/**
	 * Records requested and available capacity. The per-feature list is filled only for implicit
	 * features; other feature types store just the two capacities.
	 */
	private void persistInsufficientCapacityEventToXML(InsufficientCapacityEvent event) {
	
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		CapacityEvents capacityEvents = new CapacityEvents();
		
		InsuffiecientCapacityEvent insuffiecientCapacityEvent = new InsuffiecientCapacityEvent();
		
		long requestCap = event.getRequestedCapacity();
		long availCap = event.getAvailableCapacity();
		
		insuffiecientCapacityEvent.setAvailableCapacity(availCap);
		insuffiecientCapacityEvent.setRequestedCapacity(requestCap);
		
		// getFeatureType must be non-null here, because equals is called on it; a null would throw
		// and the event would be dropped.
		if(event.getFeatureType().equals(FEATURE_TYPE.IMPLICIT_FEATURE) ) {

			if( null!=event.getFeaturesPriorityMap() && !event.getFeaturesPriorityMap().isEmpty() ) {
				
					Set<Entry<Feature, Long>> entrySet = event.getFeaturesPriorityMap().entrySet();

					for (Entry<Feature, Long> entry : entrySet) {

						Feature feature = entry.getKey();
						 long capacity = entry.getValue();
					
						int featureId = feature.getFeatureID();
						String featureVersion = feature.getFeatureVersion();
										
						FeatureCapacity featureCapacity = new FeatureCapacity();
						featureCapacity.setFeatureId(featureId);
						featureCapacity.setFeaturVersion(featureVersion);
						featureCapacity.setCapacity(capacity); // here the capacity is the feature priority not capacity value
						
						insuffiecientCapacityEvent.getFeatureCapacity().add(featureCapacity);
					}
			}
		
			
		}
		capacityEvents.setInsuffiecientCapacityEvent(insuffiecientCapacityEvent);
		e.setCapacityEvents(capacityEvents);
		// Update the event to XML
		updateEventToXML(e);
		
		
	}
	/**
	 * Records the changed feature's ID and version with its actual and current capacity. The event
	 * must carry a non-null changed feature, because its getters are called without a check.
	 */
	private void persistCapacityChangedEventToXML(FeatureCapacityChangedEvent event) {
	
		// Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		// Now the CapacityEvents tag
		CapacityEvents capacityEvents = new CapacityEvents();
		
		// Now the capacityEvent tag
		CapacityChangeEvent capacityChangeEvent = new CapacityChangeEvent();
		
		Feature capacityChangedFeature = event.getCapacityChangedFeature();
		int capacityChangedFeatureId = capacityChangedFeature.getFeatureID();
		String capacityChangedFeatureVersion = capacityChangedFeature.getFeatureVersion();
		
		long actualCapacity = event.getActualCapacity();
		long currentCapacity = event.getCurrentCapacity();
		
		capacityChangeEvent.setActualCapacity(actualCapacity);
		capacityChangeEvent.setCurrentCapacity(currentCapacity);
		capacityChangeEvent.setFeatureId(capacityChangedFeatureId);
		capacityChangeEvent.setFeatureVersion(capacityChangedFeatureVersion);
		
		
		capacityEvents.setCapacityChangeEvent(capacityChangeEvent);
		e.setCapacityEvents(capacityEvents);
		// Update the event to XML
		updateEventToXML(e);
		
	}
	
	/**
	 * Stores only the expired feature's ID and version alongside the common header; the expired
	 * feature must be non-null.
	 */
	private void persistFeatureExpiryEventToXML(FeatureExpiryEvent event) {
		    // Build autopass Event
			AutopassEvent evt = buildAutopassEvent(event);
			
			// Now the event
			Event e = new Event();
			e.setAutopassEvent(evt);
			
			
			// Now the ExpiryEvents tag
			ExpiryEvents expiryEvents = new ExpiryEvents();
			
			// Now the expiryEvent tag
			ExpiryEvent expiryEvent = new ExpiryEvent();
			
			
			Feature expiredFeature = event.getExpiredFeature();
			
			expiryEvent.setFeatureId(expiredFeature.getFeatureID());
			expiryEvent.setFeatureVersion(expiredFeature.getFeatureVersion());
			
			
			
			expiryEvents.setExpiryEvent(expiryEvent);
			e.setExpiryEvents(expiryEvents);
			
			// Update the event to XML
			updateEventToXML(e);
			
	}
	
	/**
	 * Stores only the activated feature's ID and version alongside the common header; the
	 * activated feature must be non-null.
	 */
	private void persistFeatureActivationEventToXML(FeatureActivationEvent event) {
		
		 // Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		
		// Now the ActivationEvents tag
		ActivationEvents activationEvents = new ActivationEvents();
		
		// Now the activationEvent tag
		ActivationEvent activationEvent = new ActivationEvent();
		
		
		Feature activatedFeature = event.getActivatedFeature();
		
		activationEvent.setFeatureId(activatedFeature.getFeatureID());
		activationEvent.setFeatureVersion(activatedFeature.getFeatureVersion());
		
		
		
		activationEvents.setActivationEvent(activationEvent);
		e.setActivationEvents(activationEvents);
		
		// Update the event to XML
		updateEventToXML(e);
		
		
	}
	
	/**
	 * The floating section holds just the raw license string of the event's floating license
	 * details, or an empty string when there are none.
	 */
	private void persistFloatingEventToXML(FloatingEvent event) {
	
		 // Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
		
		// Now the event
		Event e = new Event();
		e.setAutopassEvent(evt);
		
		
		// Now the FloatingEvents tag
		FloatingEvents floatingEvents = new FloatingEvents();
		
		// Now the FloatingEvent tag
		com.hp.autopass.saasconnector.event.persist.beans.FloatingEvent floatingEvent = new
						com.hp.autopass.saasconnector.event.persist.beans.FloatingEvent();
		
		
	floatingEvent.setRawLicenseString(getRawLicenseString(event.getFloatingLicenseDetails()));	
			
			
		floatingEvents.setFloatingEvent(floatingEvent);
		e.setFloatingEvents(floatingEvents);
		// Update the event to XML
		updateEventToXML(e);	
	}
	/**
	 * Maps a null license to an empty string, so the caller always gets a non-null value.
	 */
	private String getRawLicenseString(License license) {
		if(null != license) {
			return license.getRawLicense();
		}
		return "";
	}
	
	/**
	 * Stores only the first associated license's raw string. A null list, an empty list or a null
	 * first element leaves the raw license field unset, but the LicenseEvent element is still
	 * written.
	 */
	private void persistLicenseEventToXML(LicenseEvent event) {
		
		 // Build autopass Event
		AutopassEvent evt = buildAutopassEvent(event);
	
		List<License> licenseList =null;
	
			// Now the event
			Event e = new Event();
			e.setAutopassEvent(evt);
			
			// Now the LicenseEvents tag
			LicenseEvents licenseEvents = new LicenseEvents();
			
			// Now the licenseEvent tag
			com.hp.autopass.saasconnector.event.persist.beans.LicenseEvent  licenseEvent = 
					       new com.hp.autopass.saasconnector.event.persist.beans.LicenseEvent();
			
			
		
			licenseList = event.getAssociatedLicenses();
			
			if( null != licenseList ) {
				
				if(licenseList.size() > 0 ) {
					
					if( null!= licenseList.get(0) ) {
						
						licenseEvent.setRawLicenseString(licenseList.get(0).getRawLicense());
					}
				}
				
			}
			
			licenseEvents.setLicenseEvent(licenseEvent);
			e.setLicenseEvents(licenseEvents);
			
			// Update the event to XML
			updateEventToXML(e);
			
		
	}
	
	/**
	 * Parses the store file with external entities disabled. On any parse or I/O failure it logs
	 * and returns null.
	 */
	private Document getXMLDocument() {
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// With these two features off, the parser does not fetch external general or parameter
			// entities referenced by the file.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	         DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			// The path is formed by plain concatenation, so the data directory value must end with
			// a separator.
			Document document = docBuilder.parse(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml");
			return document;
		} catch (Exception e) {
			LOG.error("EventPersistenceHandlerImpl.getXMLDocument", e.getMessage());
		}
		
		return null;
	}
	
	/**
	 * The append step shared by every builder. It parses the current file, binds the root element
	 * to APEvents, appends the event, writes the bound DOM back and overwrites the file. If an
	 * exception occurs before the transform, the file is left unchanged and the event is only
	 * logged.
	 */
	private void updateEventToXML(Event e) {

		try {
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	         DocumentBuilder docBuilder = dbf.newDocumentBuilder();
	         Document document = docBuilder.parse(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml");
	         // A new JAXBContext is created on every call, so each append pays for context setup
	         // as well as a full parse.
	         JAXBContext jc = JAXBContext.newInstance(APEvents.class);
	         Binder<Node> binder = jc.createBinder();
	         binder.setProperty("jaxb.formatted.output", true);
	        Node xmlNode = document.getDocumentElement();
	         // updateJAXB unmarshals the root while keeping the Binder's link between beans and
	         // DOM nodes; the later updateXML relies on that link.
	         APEvents apEvents = (APEvents)binder.updateJAXB(xmlNode); 
	         
	         
	         // The new event goes last, so the file holds events in append order, which is the
	         // order retrieveEvents returns them in.
	         apEvents.getEvent().add(e);
	         // Pushes the changed list, including the new event, back into the DOM nodes bound to
	         // it, which belong to the document written out below.
	         xmlNode = binder.updateXML(apEvents);
	         document.setNodeValue(xmlNode.getNodeValue());
	         
	         // Write the document into xml file
	         TransformerFactory tf = TransformerFactory.newInstance();
	         Transformer t = tf.newTransformer();
	         // Serializes the whole document over the store file.
	         t.transform(new DOMSource(document), new StreamResult(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml"));
	         
		} catch (Exception ex) {
			LOG.error("EventPersistenceHandlerImpl.updateEventToXML", ex.getMessage());
		}
		
	}
	

		/**
		 * Runs deleteEventsFromXML directly on a fixed list of event IDs, using an instance made
		 * with the private constructor rather than the one from getInstance.
		 */
		public static void main(String[] args) {
			List<String> ids = new ArrayList<String>();
			ids.add("14000497957570");
			ids.add("14000519463901");
			ids.add("14000521994600");
			new EventPersistenceHandlerImpl().deleteEventsFromXML(ids);
		}
	
	/**
	 * Removes stored events by ID and returns true once the file is rewritten, or false if any
	 * step threw. For example, a null ID list throws when the loop starts, is logged, and yields
	 * false.
	 */
	private boolean deleteEventsFromXML(List<String> ids) {

		try {
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	         DocumentBuilder docBuilder = dbf.newDocumentBuilder();
	         Document document = docBuilder.parse(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml");
	         JAXBContext jc = JAXBContext.newInstance(APEvents.class);
	         Binder<Node> binder = jc.createBinder();
	         binder.setProperty("jaxb.formatted.output", true);
	        Node xmlNode = document.getDocumentElement();
	         APEvents apEvents = (APEvents)binder.updateJAXB(xmlNode); 
	         
	         // List.remove removes the first element equal to the placeholder under Event.equals.
	         // Each ID therefore removes at most one stored event, and an ID that matches nothing
	         // leaves the list unchanged.
	         for (String id : ids) {
	        	 // The placeholder carries only an event ID in its header, so any match depends on
	        	 // how Event and AutopassEvent define equality.
	        	 Event evt = new Event();
	        	 AutopassEvent tempAutopassEvt = new AutopassEvent();
	        	 tempAutopassEvt.setEventId(id);
	        	 evt.setAutopassEvent(tempAutopassEvt);
	        	 apEvents.getEvent().remove(evt);
			}
	         xmlNode = binder.updateXML(apEvents);
	         document.setNodeValue(xmlNode.getNodeValue());
	         
	         // Write the document into xml file
	         TransformerFactory tf = TransformerFactory.newInstance();
	         Transformer t = tf.newTransformer();
	         t.transform(new DOMSource(document), new StreamResult(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml"));
	         return true;
	         
		} catch (Exception ex) {
			LOG.error("EventPersistenceHandlerImpl.updateEventToXML", ex.getMessage());
		}
		
		return false;
		
	}
	
	/**
	 * Converts the core lock into EventLock key/value pairs: for each key in the fixed array, in
	 * array order, it adds one EventLock per value returned for that key. A null lock, or one
	 * whose isNull is true, yields an empty EventLocks.
	 */
	private EventLocks getEventLocks(com.hp.autopassj.core.license.Lock eventLock) {
		
						
		EventLocks eventLocks = new EventLocks();
		
		if(null != eventLock && !eventLock.isNull()) {
		
				// Lock type keys whose values are collected
				int[] lockTypes = { -1, 128, 1, 2, 4, 8 };
	
				for(int key : lockTypes) {
		
					    List<String> lockValueList = eventLock.getValue(key);
					     // Keys with no values contribute nothing. A key with two values
					     // contributes two EventLocks that share that key.
					     if( null != lockValueList && !lockValueList.isEmpty() ) {
					    	 for(String lockValue : lockValueList) {
			
					    		 EventLock evtLk = new EventLock();
					    		 evtLk.setKey(key);
					    		 evtLk.setValue(lockValue);
					    		 eventLocks.getEventLock().add(evtLk);
					    	 }
					     }
				}
		
		}
		
		return eventLocks;
	}
	
	/**
	 * Converts each address to its textual host address. A null or empty list gives an empty
	 * InetAddresses element rather than null.
	 */
	private InetAddresses getInetAddresses( List<InetAddress> eventInetAddressesList ) {
		
		InetAddresses inetAddresses = new InetAddresses();
				
		if(null != eventInetAddressesList && ! eventInetAddressesList.isEmpty()) {
				
				for(InetAddress eventInetAddress : eventInetAddressesList) {
								
					// A null element in the list would throw here and drop the whole event through
					// the caller's catch.
					inetAddresses.getInetAddress().add(eventInetAddress.getHostAddress());
			}
		
		}
	
		return inetAddresses;
		
	}
	
	/**
	 * Copies the common header fields from the core event. The event type and feature type must be
	 * non-null, because toString is called on both. Lock and address data go through helpers that
	 * return empty containers for missing input, so the header always carries both elements.
	 */
	private AutopassEvent buildAutopassEvent(com.hp.autopassj.core.events.AutopassEvent argAutopassEvent) {
		
		// Now the autopass Event
		AutopassEvent evt = new AutopassEvent();
		evt.setEventId(argAutopassEvent.getEventID());
		
		evt.setEvenTimeInMillis(argAutopassEvent.getEventTimeMillis());
		evt.setEventType(argAutopassEvent.getEventType().toString());
		evt.setFeatureId(argAutopassEvent.getFeatureId());
		evt.setFeatureType(argAutopassEvent.getFeatureType().toString());
		evt.setFeatureVersion(argAutopassEvent.getFeatureVersion());
		
		evt.setProductCode(argAutopassEvent.getProductCode());
		evt.setProductDescription(argAutopassEvent.getProductDescription());
		evt.setProductVersion(argAutopassEvent.getProductVersion());
		

		evt.setEventLocks(getEventLocks(argAutopassEvent.getLock()));
		evt.setInetAddresses(getInetAddresses(argAutopassEvent.getEventGeneratedSystemInetAdresses())) ;

		evt.setGroup(argAutopassEvent.getAutopassGroup());
		
		return evt;
		
	}

	/**
	 * Reads the store under the lock. A noOfEvents below 1 returns every event; otherwise it
	 * returns at most the first noOfEvents in append order. With 10 stored events, 3 gives the
	 * first three, 20 gives all ten and 0 gives all ten. It logs and returns null when parsing or
	 * binding fails.
	 */
	@Override
	public List<Event> retrieveEvents(int noOfEvents) {
		
		lock.lock();
		try 
		{
	        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	        dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
	        dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	         DocumentBuilder docBuilder = dbf.newDocumentBuilder();
	         Document document = docBuilder.parse(ConfigurationFileWatcherScheduler.getDataDirectory()+"eventstore.xml");
	         JAXBContext jc = JAXBContext.newInstance(APEvents.class);
	         Binder<Node> binder = jc.createBinder();
	         binder.setProperty("jaxb.formatted.output", true);
	        Node xmlNode = document.getDocumentElement();
	         APEvents apEvents = (APEvents)binder.updateJAXB(xmlNode); 
	         // Zero and negative counts both mean "all", so a caller cannot ask for an empty
	         // result.
	         if(noOfEvents < 1) {
	        	 return apEvents.getEvent();
	         }
	         else {
	        	 // subList returns a view backed by the freshly unmarshalled list, not a copy. It
	        	 // does not touch the file, but changes made through it show up in that list.
	        	 if(apEvents.getEvent().size()> noOfEvents)
	        		 return apEvents.getEvent().subList(0, noOfEvents);
	        	 else 
	        		 return apEvents.getEvent();
	         }   
	       
	        
		} 
		
		catch (Exception ex) {
			LOG.error("EventPersistenceHandlerImpl.retrieveEvents", ex.getMessage());
		}
		finally {
			// Unlocking in finally frees the lock on the early returns inside the try as well as
			// after a logged failure.
			lock.unlock();
		}
		
		return null;
	}

	/**
	 * Runs the deletion under the lock so it cannot interleave with an append or a read, and
	 * passes on its true or false result.
	 */
	@Override
	public boolean removeEvents(List<String> eventIds) {
		lock.lock();
		boolean removed = deleteEventsFromXML(eventIds);
		lock.unlock();
		return removed;
	}
	
}
