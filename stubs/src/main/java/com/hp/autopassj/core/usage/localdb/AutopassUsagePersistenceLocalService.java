/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.usage.localdb;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.events.AutopassEvent;
import com.hp.autopassj.core.events.CustomEvent;
import com.hp.autopassj.core.events.EventType;
import com.hp.autopassj.core.events.OverageEvent;
import com.hp.autopassj.core.events.UsageEvent;

/** The host's usage store: the events the host fired, answered filtered. A null argument matches anything. */
public class AutopassUsagePersistenceLocalService {

	private static final List<AutopassEvent> EVENTS = new ArrayList<AutopassEvent>();

	/** Adds an event the host fired. */
	public static void record(AutopassEvent event) {
		synchronized (EVENTS) {
			EVENTS.add(event);
		}
	}

	/** Events of the given features and types, fired in [from, to]. */
	public List<AutopassEvent> retrieveUsageEvents(Set<Feature> featureSet, Date from, Date to,
			Set<EventType> eventTypeSet) {
		List<AutopassEvent> result = new ArrayList<AutopassEvent>();
		for (AutopassEvent event : events()) {
			if (matches(event, from, to, eventTypeSet) && (featureSet == null
					|| featureSet.contains(new Feature(event.getFeatureId(), event.getFeatureVersion())))) {
				result.add(event);
			}
		}
		return result;
	}

	/** Usage and overage events of the given licence keys and types, fired in [from, to]. */
	public List<AutopassEvent> retrieveLicenseUsageEvents(Set<String> licenseKeySet, Date from, Date to,
			Set<EventType> eventTypeSet) {
		List<AutopassEvent> result = new ArrayList<AutopassEvent>();
		for (AutopassEvent event : events()) {
			String licenseKey;
			if (event instanceof UsageEvent) {
				licenseKey = ((UsageEvent) event).getLicenseKey();
			} else if (event instanceof OverageEvent) {
				licenseKey = ((OverageEvent) event).getLicenseKey();
			} else {
				continue;
			}
			if (matches(event, from, to, eventTypeSet) && (licenseKeySet == null || licenseKeySet.contains(licenseKey))) {
				result.add(event);
			}
		}
		return result;
	}

	/** Custom events matching the given values, fired in [from, to]. */
	public List<CustomEvent> retrieveCustomEvents(String customEventType, String customerId, String userId,
			String module, String activity, Date from, Date to) {
		List<CustomEvent> result = new ArrayList<CustomEvent>();
		for (AutopassEvent event : events()) {
			if (event instanceof CustomEvent && matches(event, from, to, null)) {
				CustomEvent custom = (CustomEvent) event;
				if (matches(customEventType, custom.getCustomEventType()) && matches(customerId, custom.getCustomerID())
						&& matches(userId, custom.getUserID()) && matches(module, custom.getModule())
						&& matches(activity, custom.getActivity())) {
					result.add(custom);
				}
			}
		}
		return result;
	}

	private static List<AutopassEvent> events() {
		synchronized (EVENTS) {
			return new ArrayList<AutopassEvent>(EVENTS);
		}
	}

	private static boolean matches(AutopassEvent event, Date from, Date to, Set<EventType> eventTypeSet) {
		long time = event.getEventTimeMillis();
		return (from == null || time >= from.getTime()) && (to == null || time <= to.getTime())
				&& (eventTypeSet == null || eventTypeSet.contains(event.getEventType()));
	}

	private static boolean matches(String wanted, String actual) {
		return wanted == null || wanted.equals(actual);
	}
}
