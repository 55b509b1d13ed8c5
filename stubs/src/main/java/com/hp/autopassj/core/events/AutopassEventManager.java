/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import com.hp.autopassj.exception.AutopassJException;

/** Keeps the listeners registered per event type and delivers events to them. */
public class AutopassEventManager {

	private final Map<EventType, List<AutopassEventListener>> listeners = new EnumMap<EventType, List<AutopassEventListener>>(EventType.class);

	public synchronized void registerEventListeners(AutopassEventListener listener, List<EventType> eventTypes)
			throws AutopassJException {
		for (EventType eventType : eventTypes) {
			add(eventType, listener);
		}
	}

	public synchronized void unregisterEventListeners(AutopassEventListener listener, List<EventType> eventTypes)
			throws AutopassJException {
		for (EventType eventType : eventTypes) {
			remove(eventType, listener);
		}
	}

	public synchronized void registerFeatureCapacityChangeEventListener(AutopassEventListener listener,
			List<FeatureCapacityEventParameters> parameters) {
		add(EventType.FEATURE_CAPACITY_CHANGED, listener);
	}

	public synchronized void unregisterFeatureCapacityChangeEventListener(AutopassEventListener listener,
			List<FeatureCapacityEventParameters> parameters) {
		remove(EventType.FEATURE_CAPACITY_CHANGED, listener);
	}

	/** Notifies the listeners registered for the event's type (called by the host). */
	public void fireEvent(AutopassEvent event) {
		List<AutopassEventListener> targets;
		synchronized (this) {
			List<AutopassEventListener> registered = listeners.get(event.getEventType());
			if (registered == null) {
				return;
			}
			targets = new ArrayList<AutopassEventListener>(registered);
		}
		for (AutopassEventListener listener : targets) {
			listener.notifyAutopassEvent(event);
		}
	}

	private void add(EventType eventType, AutopassEventListener listener) {
		List<AutopassEventListener> registered = listeners.get(eventType);
		if (registered == null) {
			registered = new ArrayList<AutopassEventListener>();
			listeners.put(eventType, registered);
		}
		if (!registered.contains(listener)) {
			registered.add(listener);
		}
	}

	private void remove(EventType eventType, AutopassEventListener listener) {
		List<AutopassEventListener> registered = listeners.get(eventType);
		if (registered != null) {
			registered.remove(listener);
		}
	}
}
