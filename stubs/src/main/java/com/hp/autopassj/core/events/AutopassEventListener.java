/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

/** Receives the events AutopassJ fires. */
public interface AutopassEventListener {

	void notifyAutopassEvent(AutopassEvent event);
}
