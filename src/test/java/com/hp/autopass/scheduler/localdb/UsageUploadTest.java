package com.hp.autopass.scheduler.localdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import com.hp.autopass.TestSupport;
import com.hp.autopass.config.Constants;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.events.AutopassEvent;
import com.hp.autopassj.core.events.AutopassEvent.FEATURE_TYPE;
import com.hp.autopassj.core.events.AutopassEventManager;
import com.hp.autopassj.core.events.CustomEvent;
import com.hp.autopassj.core.events.EventType;
import com.hp.autopassj.core.events.UsageEvent;
import com.hp.autopassj.core.license.Lock;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;
import com.hp.sm.standin.SMServer;

/** The host's events are stored in eventstore.xml and uploaded to the SM, in the order of the methods. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class UsageUploadTest {

	private static final String GROUP = "AUTOPASS_DEFAULT_GROUP";

	private static final TemporaryFolder FOLDER = new TemporaryFolder();

	private static final ByteArrayOutputStream SM_OUTPUT = new ByteArrayOutputStream();

	private static final SychronizePersistenceListener LISTENER = new SychronizePersistenceListener();

	private static PrintStream out;

	private static SMServer sm;

	private static int port;

	private static String beforeRegistration;

	private static String stored;

	@BeforeClass
	public static void startTheHostBeforeTheSM() throws Exception {
		FOLDER.create();
		out = System.out;
		System.setOut(new PrintStream(SM_OUTPUT, true));
		Constants.fileWatcherPeriod = 100;
		beforeRegistration = fire(new CustomEvent(GROUP, "P", "1", "product", 100, "1.0", FEATURE_TYPE.EXPLICIT_FEATURE,
				new Lock(), "customer", "user", "type", "billing", "activity", Collections.singletonMap("seats", "3"), 1,
				UUID.randomUUID().toString(), System.currentTimeMillis()));
		ConfigurationFileWatcherScheduler.getInstance(GROUP, LISTENER, FOLDER.getRoot().getPath(), 2);
		sm = TestSupport.startSM(1000);
		port = sm.getPort();
		TestSupport.writeConfiguration(FOLDER.getRoot(), port, "OVERRIDE", 60000);
	}

	@AfterClass
	public static void stop() {
		sm.stop();
		System.setOut(out);
		FOLDER.delete();
	}

	// Events the host collected before the connector registered are uploaded once, with their custom attributes,
	// after one registration
	@Test
	public void a_eventsFiredBeforeRegistrationAreUploadedOnce() throws Exception {
		assertTrue(TestSupport.waitFor(() -> SM_OUTPUT.toString().contains(beforeRegistration + " feature 100:1.0 seats=3")));
		Thread.sleep(2500);
		assertEquals(1, SM_OUTPUT.toString().split("clientRegistration", -1).length - 1);
		assertEquals(1, SM_OUTPUT.toString().split(beforeRegistration, -1).length - 1);
	}

	// With the SM down, an event of a feature the SM wants is stored, one of another feature is not
	@Test
	public void b_onlyEventsOfTheSMsFeaturesAreStored() throws Exception {
		sm.stop();
		stored = fire(usage(100, "1.0"));
		String skipped = fire(usage(999, "1.0"));
		assertTrue(store().contains(stored));
		assertFalse(store().contains(skipped));
	}

	// A failed upload keeps the events; once the SM answers 200 they are uploaded and leave eventstore.xml
	@Test
	public void c_eventsLeaveTheStoreOnlyAfterTheSMAccepted() throws Exception {
		Thread.sleep(2500);
		assertTrue(store().contains(stored));
		sm = TestSupport.startSM(port, 1000);
		assertTrue(TestSupport.waitFor(() -> SM_OUTPUT.toString().contains(stored) && !store().contains(stored)));
	}

	private static UsageEvent usage(int featureId, String featureVersion) throws Exception {
		return new UsageEvent(EventType.USAGE_EVENT, GROUP, "P", "1", "product", featureId, featureVersion,
				FEATURE_TYPE.EXPLICIT_FEATURE, 5, 10, 5, 0, new Lock(), "key", UUID.randomUUID().toString(),
				System.currentTimeMillis());
	}

	/** Fires the event as the host does: to its sync listener and to the listeners registered for its feature. */
	private static String fire(AutopassEvent event) {
		LISTENER.notifyAutopassEvent(event);
		for (AutopassEventManager manager : ConfigurationManager.getConfiguration(GROUP)
				.getAutopassEventManager(event.getFeatureId(), event.getFeatureVersion())) {
			manager.fireEvent(event);
		}
		return event.getEventID();
	}

	private static String store() throws IOException {
		return new String(Files.readAllBytes(new File(FOLDER.getRoot(), "eventstore.xml").toPath()), "UTF-8");
	}
}
