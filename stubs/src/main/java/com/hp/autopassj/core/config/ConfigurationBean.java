/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.events.AutopassEventManager;
import com.hp.autopassj.core.license.LicenseStore;

/** The configuration of one AutopassJ group. */
public class ConfigurationBean {

	private final SchedulerStarter schedulerStarter = new SchedulerStarter();

	private final LicenseStore licenseStore = new LicenseStore();

	private final AutopassJConfigData autopassJConfigData = new AutopassJConfigData();

	private final Map<Feature, AutopassEventManager> eventManagers = new ConcurrentHashMap<Feature, AutopassEventManager>();

	public SchedulerStarter getSchedulerStarter() {
		return schedulerStarter;
	}

	public LicenseStore getLicenseStore() {
		return licenseStore;
	}

	public AutopassJConfigData getAutopassJConfigData() {
		return autopassJConfigData;
	}

	/** The event manager of the feature (made on first use), as a one-element list. */
	public List<AutopassEventManager> getAutopassEventManager(Integer featureId, String featureVersion) {
		return Collections.singletonList(eventManagers.computeIfAbsent(new Feature(featureId, featureVersion),
				feature -> new AutopassEventManager()));
	}
}
