package com.hp.autopass.saasconnector.event.persist;

import java.util.List;

import com.hp.autopass.saasconnector.event.persist.beans.Event;
import com.hp.autopassj.core.events.ConsumableEvent;
import com.hp.autopassj.core.events.CustomEvent;
import com.hp.autopassj.core.events.FeatureActivationEvent;
import com.hp.autopassj.core.events.FeatureCapacityChangedEvent;
import com.hp.autopassj.core.events.FeatureExpiryEvent;
import com.hp.autopassj.core.events.FloatingEvent;
import com.hp.autopassj.core.events.InsufficientCapacityEvent;
import com.hp.autopassj.core.events.LicenseEvent;
import com.hp.autopassj.core.events.OverageEvent;
import com.hp.autopassj.core.events.UsageEvent;

/**
 * Persists AutopassJ events into the local event store and reads them back.
 */
public interface EventPersistenceHandler {

	void persistConsumableEvent(ConsumableEvent event);

	void persistCustomEvent(CustomEvent event);

	void persistUsageEvent(UsageEvent event);

	void persistOverageEvent(OverageEvent event);

	void persistInsufficientCapacityEvent(InsufficientCapacityEvent event);

	void persistFeatureCapacityChangedEvent(FeatureCapacityChangedEvent event);

	void persistFeatureExpiryEvent(FeatureExpiryEvent event);

	void persistFeatureActivationEvent(FeatureActivationEvent event);

	void persistFloatingEvent(FloatingEvent event);

	void persistLicenseEvent(LicenseEvent event);

	/** Returns the first noOfEvents stored events (all of them when noOfEvents is below 1). */
	List<Event> retrieveEvents(int noOfEvents);

	/** Removes the stored events with the given event ids. */
	boolean removeEvents(List<String> eventIds);
}
