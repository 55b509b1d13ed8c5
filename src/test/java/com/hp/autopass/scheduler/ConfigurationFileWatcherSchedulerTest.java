package com.hp.autopass.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopass.TestSupport;
import com.hp.autopass.common.sm.SMResponseCode;
import com.hp.autopass.config.Constants;
import com.hp.autopass.ta.TenantActivationHandler;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;
import com.hp.sm.standin.SMServer;

/** The host starts the connector on a data directory and stops what it started. */
public class ConfigurationFileWatcherSchedulerTest {

	private static final String GROUP = "AUTOPASS_DEFAULT_GROUP";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SMServer sm;

	@After
	public void stopSM() {
		if (sm != null) {
			sm.stop();
		}
	}

	// start seeds eventstore.xml and watches the configuration file; stop ends the watcher and both schedulers
	@Test
	public void startsOnTheDataDirectoryAndStopsWhatItStarted() throws Exception {
		Constants.fileWatcherPeriod = 100;
		sm = TestSupport.startSM(60000);
		File dataDirectory = folder.getRoot();
		List<String> watcherLog = TestSupport.captureLog(ConfigurationFileWatcher.class);
		final List<String> refusals = TestSupport.captureLog(SMResponseCode.class);

		ConfigurationFileWatcherScheduler scheduler = ConfigurationFileWatcherScheduler.getInstance(GROUP,
				new SychronizePersistenceListener(), dataDirectory.getPath(), 2);
		String store = new String(Files.readAllBytes(new File(dataDirectory, "eventstore.xml").toPath()), "UTF-8");
		assertTrue(store.contains("<APEvents/>"));

		TestSupport.writeConfiguration(dataDirectory, sm.getPort(), "OVERRIDE", 200);
		assertTrue(TestSupport.waitFor(() -> refusals.size() >= 2));

		scheduler.stopScheduler();
		scheduler.stopTenantActivationScheduler();
		scheduler.stopTenantUsageScheduler();
		Thread.sleep(300);
		int watched = watcherLog.size();
		int refused = refusals.size();
		Thread.sleep(600);
		assertEquals(watched, watcherLog.size());
		assertEquals(refused, refusals.size());
		assertFalse(ConfigurationManager.getConfiguration(GROUP).getSchedulerStarter()
				.containsTask(TenantActivationHandler.getInstance().getScheduler()));
	}
}
