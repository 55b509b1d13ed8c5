package com.hp.autopass.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopass.TestSupport;
import com.hp.autopass.common.sm.SMResponseCode;
import com.hp.autopass.config.Constants;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.localdb.AutopassSchedulerPersistenceLocalService;
import com.hp.autopass.ta.TenantActivationHandler;
import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;
import com.hp.sm.standin.SMServer;

/** The watcher follows the SM configuration file: appears, changes, is deleted. */
public class ConfigurationFileWatcherTest {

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

	// file appears: both schedulers start; file changes: both get the new period; file deleted: both stop
	@Test
	public void followsTheConfigurationFile() throws Exception {
		Constants.fileWatcherPeriod = 100;
		sm = TestSupport.startSM(60000);
		final File dataDirectory = folder.getRoot();
		final List<String> refusals = TestSupport.captureLog(SMResponseCode.class);
		ConfigurationFileWatcherScheduler.getInstance(GROUP, new SychronizePersistenceListener(), dataDirectory.getPath(), 2);
		Thread.sleep(300);
		assertNull(ConfigurationFileWatcher.getXmlFileSMConfiguration());

		File file = TestSupport.writeConfiguration(dataDirectory, sm.getPort(), "OVERRIDE", 60000);
		final String url = "http://127.0.0.1:" + sm.getPort() + "/sm/";
		assertTrue(TestSupport.waitFor(() -> refusals.size() >= 2
				&& AutopassSchedulerPersistenceLocalService.registerdUrlServerDetailsMap.containsKey(url)));

		XMLFileSMConfiguration first = ConfigurationFileWatcher.getXmlFileSMConfiguration();
		TestSupport.writeConfiguration(dataDirectory, sm.getPort(), "OVERRIDE", 300);
		file.setLastModified(System.currentTimeMillis() + 2000);
		assertTrue(TestSupport.waitFor(() -> TenantActivationHandler.getInstance().getCyclePeriod() == 300
				&& ConfigurationFileWatcher.getXmlFileSMConfiguration() != first));
		int refused = refusals.size();
		assertTrue(TestSupport.waitFor(() -> refusals.size() >= refused + 4));

		assertTrue(file.delete());
		final SchedulerStarter starter = ConfigurationManager.getConfiguration(GROUP).getSchedulerStarter();
		assertTrue(TestSupport.waitFor(() -> !starter.containsTask(TenantActivationHandler.getInstance().getScheduler())));
		Thread.sleep(400);
		int stopped = refusals.size();
		Thread.sleep(900);
		assertEquals(stopped, refusals.size());
		assertFalse(starter.containsTask(TenantActivationHandler.getInstance().getScheduler()));
	}
}
