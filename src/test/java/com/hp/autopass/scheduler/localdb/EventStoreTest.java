package com.hp.autopass.scheduler.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopass.saasconnector.event.persist.EventPersistenceHandlerImpl;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopassj.common.sm.beans.Event;
import com.hp.autopassj.common.sm.beans.Module;
import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.events.AutopassEvent;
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
import com.hp.autopassj.core.license.ConsumedUnit;
import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.core.license.LockedUnit;
import com.hp.autopassj.core.license.VUDLicenseCycleUsageInfo;
import com.hp.autopassj.core.license.server.FloatingLicense;
import com.hp.autopassj.core.usage.localdb.AutopassUsagePersistenceLocalService;

/** The event store eventstore.xml written, read back, filtered and emptied; usage queries handed to the host. */
public class EventStoreTest {

	private static final String GROUP = "AUTOPASS_DEFAULT_GROUP";
	private static final FEATURE_TYPE EXPLICIT = FEATURE_TYPE.EXPLICIT_FEATURE;
	private static final Feature F100 = new Feature(100, "1.0");
	private static final long T = 1400000000000L;

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static AutopassSchedulerPersistenceLocalService store;

	@BeforeClass
	public static void pointAtDataDirectory() {
		ConfigurationFileWatcherScheduler.setDataDirectory(folder.getRoot() + File.separator);
		store = AutopassSchedulerPersistenceLocalService.getInstance(GROUP);
	}

	@Before
	public void seedEmptyStore() throws Exception {
		try (InputStream in = EventStoreTest.class.getClassLoader().getResourceAsStream("eventstore.xml")) {
			Files.copy(in, new File(folder.getRoot(), "eventstore.xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	// Every event family is written by persistXxx and read back by retrieveEvents with type, id, feature and its own values.
	@Test
	public void everyEventFamilyIsReadBackWithItsValues() throws Exception {
		Map<Feature, Long> seven = Collections.singletonMap(F100, 7L);
		Map<String, String> attributes = new LinkedHashMap<String, String>();
		attributes.put("region", "emea");
		attributes.put("seats", "3");
		List<AutopassEvent> sent = Arrays.asList(
				consumable(EventType.CONSUMABLE_CONSUMPTION, "consumed", new ConsumedUnit(seven, 7, T + 1), null, null),
				consumable(EventType.VUD_CYCLE_END, "cycle", null, Collections.singletonList(
						new VUDLicenseCycleUsageInfo(new License("VUD-LIC"), 11, 12, T + 2, T + 3, T + 4)), null),
				consumable(EventType.TRACKER_CONSUMPTION, "tracked", null, null,
						new LockedUnit(seven, 7, T + 5, F100, new LinkedHashMap<Feature, Long>(), lock())),
				custom("custom", "billing", "cust-1", attributes),
				usage("usage", 100, "1.0", "USAGE-LIC"),
				new OverageEvent(EventType.OVERAGE_EVENT, GROUP, "HOST", "1.0", "d", 100, "1.0", EXPLICIT, 21, 22, 23, lock(),
						"OVERAGE-LIC", "overage", T),
				new InsufficientCapacityEvent(EventType.INSUFFICIENT_CAPACITY, GROUP, "HOST", "1.0", "d", 100, "1.0",
						FEATURE_TYPE.IMPLICIT_FEATURE, 31, 32, Collections.singletonMap(new Feature(200, "2.0"), 2L), lock(),
						"insufficient", T),
				new FeatureCapacityChangedEvent(EventType.FEATURE_CAPACITY_CHANGED, GROUP, "HOST", "1.0", "d", 100, "1.0",
						EXPLICIT, new Feature(200, "2.0"), 41, 42, lock(), null, "capacity", T),
				new FeatureActivationEvent(EventType.EXPLICIT_FEATURE_ACTIVATION, GROUP, "HOST", "1.0", "d", 100, "1.0",
						EXPLICIT, new Feature(200, "2.0"), lock(), "activation", T),
				new FeatureExpiryEvent(EventType.EXPLICIT_FEATURE_EXPIRY, GROUP, "HOST", "1.0", "d", 100, "1.0", EXPLICIT,
						new Feature(200, "2.0"), lock(), "expiry", T),
				new FloatingEvent(EventType.FLOATING_CHECKOUT, GROUP, "HOST", "1.0", "d", new FloatingLicense("FLOAT-LIC"),
						100, "1.0", EXPLICIT, lock(), "floating", T),
				new LicenseEvent(EventType.LICENSE_ADDED, GROUP, "HOST", "1.0", "d", 100, "1.0",
						Collections.singletonList(new License("tenant-a:LIC")), lock(), "license", T));
		List<EventType> types = new ArrayList<EventType>();
		for (AutopassEvent event : sent) {
			persist(event);
			types.add(event.getEventType());
		}

		List<AutopassEvent> read = resultList(types.toArray(new EventType[0]));
		assertEquals(sent.size(), read.size());
		for (int i = 0; i < sent.size(); i++) {
			assertEquals(describe(sent.get(i)), describe(read.get(i)));
		}
	}

	// Stored but not returned: events of unlisted features or types, custom events of unlisted modules; implicit expiry is not stored.
	@Test
	public void retrieveEventsKeepsOnlyTheServersFeaturesTypesAndModules() throws Exception {
		persist(usage("kept", 100, "1.0", "L"));
		persist(usage("other-feature", 999, "1.0", "L"));
		persist(new OverageEvent(EventType.OVERAGE_EVENT, GROUP, "HOST", "1.0", "d", 100, "1.0", EXPLICIT, 1, 1, 0, lock(), "L",
				"unlisted-type", T));
		persist(custom("kept-custom", "billing", "c", Collections.<String, String>emptyMap()));
		persist(custom("other-module", "reporting", "c", Collections.<String, String>emptyMap()));
		persist(new FeatureExpiryEvent(EventType.IMPLICIT_FEATURE_EXPIRY, GROUP, "HOST", "1.0", "d", 100, "1.0",
				FEATURE_TYPE.IMPLICIT_FEATURE, F100, lock(), "implicit-expiry", T));

		assertEquals(Arrays.asList("kept", "other-feature", "unlisted-type", "kept-custom", "other-module"), storedIds());
		assertEquals(Arrays.asList("kept", "kept-custom"),
				ids(resultList(EventType.USAGE_EVENT, EventType.IMPLICIT_FEATURE_EXPIRY)));
	}

	// removeEventsFromXMLFile removes exactly the given ids from eventstore.xml and keeps the others.
	@Test
	public void removeEventsFromXMLFileRemovesOnlyTheGivenIds() throws Exception {
		for (String id : Arrays.asList("a", "b", "c", "d")) {
			persist(usage(id, 100, "1.0", "L"));
		}
		assertTrue(store.removeEventsFromXMLFile(Arrays.asList("a", "c")));
		assertEquals(Arrays.asList("b", "d"), storedIds());
	}

	// Usage, licence-usage and custom queries return the host-recorded events their filters select.
	@Test
	public void usageQueriesAreAnsweredByTheHostStoreWithTheirFilters() throws Exception {
		AutopassUsagePersistenceLocalService.record(usage("q-usage-100", 100, "1.0", "L1"));
		AutopassUsagePersistenceLocalService.record(usage("q-usage-200", 200, "2.0", "L2"));
		AutopassUsagePersistenceLocalService.record(new OverageEvent(EventType.OVERAGE_EVENT, GROUP, "HOST", "1.0", "d", 200,
				"2.0", EXPLICIT, 1, 1, 0, lock(), "L2", "q-overage-200", T));
		AutopassUsagePersistenceLocalService.record(custom("q-custom-1", "billing", "c1", Collections.<String, String>emptyMap()));
		AutopassUsagePersistenceLocalService.record(custom("q-custom-2", "billing", "c2", Collections.<String, String>emptyMap()));

		assertEquals(Arrays.asList("q-usage-200"), ids(store.retrieveUsageEvents(Collections.singleton(new Feature(200, "2.0")),
				null, null, EnumSet.of(EventType.USAGE_EVENT))));
		assertEquals(Arrays.asList("q-overage-200"), ids(store.retrieveLicenseUsageEvents(Collections.singleton("L2"), null, null,
				EnumSet.of(EventType.OVERAGE_EVENT))));
		assertEquals(Arrays.asList("q-custom-2"), ids(store.retrieveCustomEvents(null, "c2", null, "billing", null, null, null)));
	}

	/** Persists the event through the persistXxx of its family, as SMBridgeEventListener does. */
	private static void persist(AutopassEvent event) {
		if (event instanceof ConsumableEvent e) {
			store.persistConsumableEvent(e);
		} else if (event instanceof CustomEvent e) {
			store.persistCustomEvent(e);
		} else if (event instanceof UsageEvent e) {
			store.persistUsageEvent(e);
		} else if (event instanceof OverageEvent e) {
			store.persistOverageEvent(e);
		} else if (event instanceof InsufficientCapacityEvent e) {
			store.persistInsufficientCapacityEvent(e);
		} else if (event instanceof FeatureCapacityChangedEvent e) {
			store.persistFeatureCapacityChangedEvent(e);
		} else if (event instanceof FeatureActivationEvent e) {
			store.persistFeatureActivationEvent(e);
		} else if (event instanceof FeatureExpiryEvent e) {
			store.persistFeatureExpiryEvent(e);
		} else if (event instanceof FloatingEvent e) {
			store.persistFloatingEvent(e);
		} else {
			store.persistLicenseEvent((LicenseEvent) event);
		}
	}

	/** retrieveEvents' resultList for a server listing feature 100:1.0 with the given event types and module billing. */
	@SuppressWarnings("unchecked")
	private static List<AutopassEvent> resultList(EventType... types) {
		com.hp.autopassj.common.sm.beans.Feature feature = new com.hp.autopassj.common.sm.beans.Feature();
		feature.setFeatureId("100");
		feature.setFeatureVersion("1.0");
		List<Event> events = new ArrayList<Event>();
		for (EventType type : types) {
			Event event = new Event();
			event.setName(type.name());
			events.add(event);
		}
		Module module = new Module();
		module.setModule("billing");
		ServerDetails server = new ServerDetails();
		server.getFeatureEventListMap().put(feature, events);
		server.getModuleList().add(module);
		return (List<AutopassEvent>) store.retrieveEvents(0, server).get("resultList");
	}

	private static List<String> storedIds() {
		List<String> ids = new ArrayList<String>();
		for (com.hp.autopass.saasconnector.event.persist.beans.Event event : EventPersistenceHandlerImpl.getInstance()
				.retrieveEvents(0)) {
			ids.add(event.getAutopassEvent().getEventId());
		}
		return ids;
	}

	private static List<String> ids(List<? extends AutopassEvent> events) {
		List<String> ids = new ArrayList<String>();
		for (AutopassEvent event : events) {
			ids.add(event.getEventID());
		}
		return ids;
	}

	/** Type, id, feature and the family's own values of an event. */
	private static String describe(AutopassEvent e) {
		String head = e.getEventType() + " " + e.getEventID() + " " + e.getFeatureId() + ":" + e.getFeatureVersion() + " "
				+ e.getFeatureType() + " ";
		if (e instanceof ConsumableEvent c) {
			ConsumedUnit consumed = c.getConsumableConsumedUnit();
			LockedUnit locked = c.getTrackerAcquiredCapacity();
			StringBuilder cycles = new StringBuilder();
			if (c.getVUDLicenseCycleUsageInfoList() != null) {
				for (VUDLicenseCycleUsageInfo info : c.getVUDLicenseCycleUsageInfoList()) {
					cycles.append(info.getVUDLicense().getRawLicense()).append(' ').append(info.getAvailableCapacityLong())
							.append(' ').append(info.getPeakConsumptionLong()).append(' ').append(info.getVUDCycleStartTime())
							.append(' ').append(info.getTimeOfLastConsumption()).append(' ').append(info.getVUDCycleEndTime());
				}
			}
			return head + "consumed " + (consumed == null ? null : consumed.getTotalConsumedCapacity() + " "
					+ consumed.getTimeOfConsumption() + " " + consumed.getConsumptionMap()) + " locked "
					+ (locked == null ? null : locked.getTotalLockedCapacityLong() + " " + locked.getTimeOfLock() + " "
							+ locked.getLockMap()) + " cycles [" + cycles + "]";
		} else if (e instanceof CustomEvent c) {
			return head + c.getModule() + " " + c.getCustomerID() + " " + c.getUserID() + " " + c.getCustomEventType() + " "
					+ c.getActivity() + " " + c.getUserCapacity() + " " + new TreeMap<String, String>(c.getCustomAttributeMap());
		} else if (e instanceof UsageEvent u) {
			return head + u.getUsedCapacity() + " " + u.getAvailableCapacity() + " " + u.getRequestedCapacity() + " "
					+ u.getOverageAllowedCapacity() + " " + u.getLicenseKey();
		} else if (e instanceof OverageEvent o) {
			return head + o.getOverageCapacity() + " " + o.getRequestdCapacity() + " " + o.getOverageAllowedCapacity() + " "
					+ o.getLicenseKey();
		} else if (e instanceof InsufficientCapacityEvent i) {
			return head + i.getRequestedCapacity() + " " + i.getAvailableCapacity() + " " + i.getFeaturesPriorityMap();
		} else if (e instanceof FeatureCapacityChangedEvent c) {
			return head + c.getCapacityChangedFeature() + " " + c.getActualCapacity() + " " + c.getCurrentCapacity();
		} else if (e instanceof FeatureActivationEvent a) {
			return head + a.getActivatedFeature();
		} else if (e instanceof FeatureExpiryEvent x) {
			return head + x.getExpiredFeature();
		} else if (e instanceof FloatingEvent f) {
			return head + f.getFloatingLicenseDetails().getRawLicense();
		}
		List<String> licenses = new ArrayList<String>();
		for (License license : ((LicenseEvent) e).getAssociatedLicenses()) {
			licenses.add(license.getRawLicense());
		}
		return head + licenses;
	}

	private static Lock lock() {
		Lock lock = new Lock();
		lock.putValue(1, "host");
		return lock;
	}

	private static ConsumableEvent consumable(EventType type, String id, ConsumedUnit consumed,
			List<VUDLicenseCycleUsageInfo> cycles, LockedUnit locked) {
		return new ConsumableEvent(type, GROUP, "HOST", "1.0", "d", 100, "1.0", EXPLICIT, consumed, null, null, cycles, locked,
				lock(), id, T);
	}

	private static UsageEvent usage(String id, int featureId, String featureVersion, String licenseKey) throws Exception {
		return new UsageEvent(EventType.USAGE_EVENT, GROUP, "HOST", "1.0", "d", featureId, featureVersion, EXPLICIT, 1, 2, 3, 4,
				lock(), licenseKey, id, T);
	}

	private static CustomEvent custom(String id, String module, String customer, Map<String, String> attributes)
			throws Exception {
		return new CustomEvent(GROUP, "HOST", "1.0", "d", 100, "1.0", EXPLICIT, lock(), customer, "user-1", "login", module,
				"act", attributes, 5, id, T);
	}
}
