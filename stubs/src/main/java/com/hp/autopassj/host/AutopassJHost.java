/* Stand-in for the host part of HP's AutopassJ library: the program that loads this connector and fires its events. */
package com.hp.autopassj.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopassj.common.util.SysInfo;
import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.events.AutopassEvent;
import com.hp.autopassj.core.events.AutopassEvent.FEATURE_TYPE;
import com.hp.autopassj.core.events.AutopassEventManager;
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
import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.core.license.LockedUnit;
import com.hp.autopassj.core.license.ReleasedUnit;
import com.hp.autopassj.core.license.VUDLicenseCycleUsageInfo;
import com.hp.autopassj.core.license.server.FloatingLicense;
import com.hp.autopassj.core.usage.localdb.AutopassUsagePersistenceLocalService;
import com.hp.autopassj.exception.AutopassJException;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;

/** Starts the connector on a data directory, fires the events read from standard input, stops it on quit. */
public final class AutopassJHost {

	private static final String GROUP = "AUTOPASS_DEFAULT_GROUP";
	private static final String PRODUCT_CODE = "HOST";
	private static final String PRODUCT_VERSION = "1.0";
	private static final String PRODUCT_DESCRIPTION = "AutopassJ host example";
	private static final String HOST = "host";
	private static final String USAGE = "usage: EVENT_TYPE featureId featureVersion [value...]";

	private AutopassJHost() {
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 1) {
			System.out.println("usage: AutopassJHost <data directory>");
			System.exit(1);
		}
		ConfigurationManager.getConfiguration(GROUP);
		SychronizePersistenceListener listener = new SychronizePersistenceListener();
		ConfigurationFileWatcherScheduler connector = ConfigurationFileWatcherScheduler.getInstance(GROUP, listener,
				args[0], 2);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			if (!line.trim().isEmpty()) {
				System.out.println(fire(line.trim().split("\\s+", 4), listener));
			}
		}
		connector.stopScheduler();
		connector.stopTenantActivationScheduler();
		connector.stopTenantUsageScheduler();
		System.exit(0);
	}

	/** Builds the event of one input line and delivers it; answers what was done. */
	private static String fire(String[] tokens, SychronizePersistenceListener listener) {
		if (tokens.length < 3) {
			return USAGE;
		}
		EventType eventType;
		try {
			eventType = EventType.valueOf(tokens[0]);
		} catch (IllegalArgumentException e) {
			return "unknown event type " + tokens[0];
		}
		int featureId;
		try {
			featureId = Integer.parseInt(tokens[1]);
		} catch (NumberFormatException e) {
			return "bad number " + tokens[1];
		}
		AutopassEvent event;
		try {
			event = buildEvent(eventType, featureId, tokens[2], tokens.length > 3 ? tokens[3] : null);
		} catch (IllegalArgumentException | AutopassJException e) {
			return e.getMessage();
		}
		listener.notifyAutopassEvent(event);
		for (AutopassEventManager manager : ConfigurationManager.getConfiguration(GROUP)
				.getAutopassEventManager(featureId, tokens[2])) {
			manager.fireEvent(event);
		}
		AutopassUsagePersistenceLocalService.record(event);
		return "fired " + eventType + " " + event.getEventID();
	}

	/** The event of the given type; value is the rest of the input line (null when there is none). */
	private static AutopassEvent buildEvent(EventType eventType, int featureId, String featureVersion, String value)
			throws AutopassJException {
		String eventId = UUID.randomUUID().toString();
		long now = System.currentTimeMillis();
		FEATURE_TYPE featureType = FEATURE_TYPE.EXPLICIT_FEATURE;
		Feature feature = new Feature(featureId, featureVersion);
		Lock lock = new Lock();
		String hostName = SysInfo.getHostName();
		if (hostName != null) {
			lock.putValue(1, hostName);
		}
		AutopassEvent event;
		switch (eventType) {
		case CONSUMABLE_CONSUMPTION, CONSUMABLE_RELEASE, VUD_CONSUMPTION, VUD_RELEASE, VUD_CYCLE_END, VUD_PEAK_CONSUMPTION,
				TRACKER_CONSUMPTION, TRACKER_RELEASE: {
			long capacity = capacity(eventType, value);
			Map<Feature, Long> capacityMap = Collections.singletonMap(feature, capacity);
			ConsumedUnit consumed = null;
			ConsumableReleasedUnit released = null;
			ReleasedUnit trackerRelease = null;
			List<VUDLicenseCycleUsageInfo> cycleUsage = null;
			LockedUnit trackerLock = null;
			switch (eventType) {
			case CONSUMABLE_CONSUMPTION, VUD_CONSUMPTION -> consumed = new ConsumedUnit(capacityMap, capacity, now);
			case CONSUMABLE_RELEASE, VUD_RELEASE -> released = new ConsumableReleasedUnit(capacityMap, capacity, now);
			case TRACKER_RELEASE -> trackerRelease = new ReleasedUnit(capacityMap, now, feature, new ArrayList<License>(),
					capacity);
			case TRACKER_CONSUMPTION -> trackerLock = new LockedUnit(capacityMap, capacity, now, feature,
					new LinkedHashMap<Feature, Long>(), lock);
			default -> cycleUsage = Collections.singletonList(new VUDLicenseCycleUsageInfo(new License(HOST), capacity,
					capacity, now, now, now));
			}
			event = new ConsumableEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId,
					featureVersion, featureType, consumed, released, trackerRelease, cycleUsage, trackerLock, lock, eventId,
					now);
			break;
		}
		case FEATURE_CAPACITY_CHANGED:
			long changed = capacity(eventType, value);
			event = new FeatureCapacityChangedEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION,
					featureId, featureVersion, featureType, feature, changed, changed, lock, null, eventId, now);
			break;
		case INSUFFICIENT_CAPACITY:
			long requested = capacity(eventType, value);
			event = new InsufficientCapacityEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION,
					featureId, featureVersion, featureType, requested, 0, Collections.singletonMap(feature, requested), lock,
					eventId, now);
			break;
		case USAGE_EVENT:
			long used = capacity(eventType, value);
			event = new UsageEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId,
					featureVersion, featureType, used, used, used, 0, lock, HOST, eventId, now);
			break;
		case OVERAGE_EVENT:
			long overage = capacity(eventType, value);
			event = new OverageEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId,
					featureVersion, featureType, overage, overage, 0, lock, HOST, eventId, now);
			break;
		case LICENSE_ADDED, LICENSE_DELETED, LICENSE_EXPIRY, LICENSE_ABOUT_TO_EXPIRE, LICENSE_JUST_EXPIRED:
			event = new LicenseEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId,
					featureVersion, Collections.singletonList(new License(require(eventType, value))), lock, eventId, now);
			break;
		case CUSTOM: {
			String[] words = require(eventType, value).split("\\s+");
			Map<String, String> attributes = new LinkedHashMap<String, String>();
			for (int i = 1; i < words.length; i++) {
				String[] pair = words[i].split("=", 2);
				attributes.put(pair[0], pair.length > 1 ? pair[1] : "");
			}
			event = new CustomEvent(GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId, featureVersion,
					featureType, lock, HOST, HOST, HOST, words[0], HOST, attributes, 1, eventId, now);
			break;
		}
		case EXPLICIT_FEATURE_ACTIVATION, IMPLICIT_FEATURE_ACTIVATION:
			event = new FeatureActivationEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION,
					featureId, featureVersion, featureType, feature, lock, eventId, now);
			break;
		case EXPLICIT_FEATURE_EXPIRY, IMPLICIT_FEATURE_EXPIRY:
			event = new FeatureExpiryEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION, featureId,
					featureVersion, featureType, feature, lock, eventId, now);
			break;
		default: // FLOATING_*, COMMUTER_*, REMOTE_COMMUTER_*
			event = new FloatingEvent(eventType, GROUP, PRODUCT_CODE, PRODUCT_VERSION, PRODUCT_DESCRIPTION,
					new FloatingLicense(require(eventType, value)), featureId, featureVersion, featureType, lock, eventId, now);
			break;
		}
		event.setEventGeneratedSystemInetAdresses(SysInfo.getInetAddresses());
		return event;
	}

	private static String require(EventType eventType, String value) {
		if (value == null) {
			throw new IllegalArgumentException("missing value for " + eventType);
		}
		return value;
	}

	private static long capacity(EventType eventType, String value) {
		String text = require(eventType, value);
		try {
			return Long.parseLong(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("bad number " + text);
		}
	}
}
