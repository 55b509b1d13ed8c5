/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.persistence.sync.facilitator;

import java.util.ArrayList;
import java.util.List;

import com.hp.autopassj.core.events.AutopassEvent;
import com.hp.autopassj.core.events.AutopassEventListener;

/** The host's own listener: keeps every event it is notified of. */
public class SychronizePersistenceListener implements AutopassEventListener {

	private final List<AutopassEvent> autopassEvents = new ArrayList<AutopassEvent>();

	@Override
	public synchronized void notifyAutopassEvent(AutopassEvent event) {
		autopassEvents.add(event);
	}

	public synchronized List<AutopassEvent> getAutopassEvents() {
		return new ArrayList<AutopassEvent>(autopassEvents);
	}
}
