/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.config;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.hp.autopassj.common.util.Version;
import com.hp.autopassj.core.events.EventType;

/** The configuration of each AutopassJ group, made on first use. */
public final class ConfigurationManager {

	private static final String DEFAULT_GROUP = "AUTOPASS_DEFAULT_GROUP";

	private static final Map<String, ConfigurationBean> GROUPS = new ConcurrentHashMap<String, ConfigurationBean>();

	private static final Version VERSION = new Version();

	private ConfigurationManager() {
	}

	/** The group's configuration; a null name means the default group. */
	public static ConfigurationBean getConfiguration(String group) {
		return GROUPS.computeIfAbsent(group == null ? DEFAULT_GROUP : group, name -> new ConfigurationBean());
	}

	public static Map<String, ConfigurationBean> getGroupInformation() {
		return GROUPS;
	}

	public static Version getVersion() {
		return VERSION;
	}

	/** The event types of the given names; unknown names are skipped. */
	public static Set<EventType> getEventTypeSet(List<String> eventNames) {
		Set<EventType> eventTypes = new LinkedHashSet<EventType>();
		for (String eventName : eventNames) {
			try {
				eventTypes.add(EventType.valueOf(eventName));
			} catch (IllegalArgumentException | NullPointerException e) {
				// not an event type of this library
			}
		}
		return eventTypes;
	}
}
