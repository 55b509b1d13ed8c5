/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.usage;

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

/** Persists the usage events the library fires. */
public interface AutoPassUsagePersistence {

	void persistConsumableEvent(ConsumableEvent argConsumableEvent);

	void persistCustomEvent(CustomEvent argCustomEvent);

	void persistInsufficientCapacityEvent(InsufficientCapacityEvent argInsufficientCapacityEvent);

	void persistUsageEvent(UsageEvent argUsageEvent);

	void persistOverageEvent(OverageEvent argOverageEvent);

	void persistFeatureActivationEvent(FeatureActivationEvent argFeatureActivationEvent);

	void persistFeatureCapacityChangedEvent(FeatureCapacityChangedEvent argFeatureCapacityChangedEvent);

	void persistFeatureExpiryEvent(FeatureExpiryEvent argFeatureExpiryEvent);

	void persistFloatingEvent(FloatingEvent argFloatingEvent);

	void persistLicenseEvent(LicenseEvent argLicenseEvent);
}
