package com.hp.autopass.ta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopass.TestSupport;
import com.hp.autopass.common.sm.SMResponseCode;
import com.hp.autopass.common.sm.ta.schema.server.ActivationResponse;
import com.hp.autopass.common.sm.ta.schema.server.ProductEnablementDetailList;
import com.hp.autopass.common.sm.ta.schema.server.ProductEnablementDetails;
import com.hp.autopass.common.sm.ta.schema.server.RawLicenseList;
import com.hp.autopass.config.xml.SmConfiguration;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.ConfigurationFileWatcher;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.license.License;
import com.hp.autopassj.core.license.LicenseStore;
import com.hp.sm.standin.SMServer;

/** Tenant activation and the per-tenant licence update, against the SM stand-in and the default group's store. */
public class TenantActivationTest {

	private static final String GROUP = "AUTOPASS_DEFAULT_GROUP";

	private static SMServer sm;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startSM() throws Exception {
		sm = TestSupport.startSM(60000);
	}

	@AfterClass
	public static void stopSM() {
		sm.stop();
	}

	@Before
	public void resetState() throws Exception {
		TestSupport.setStatic(TenantActivationHandler.class, "m_TenantActivationHandler", null);
		LicenseStore store = store();
		store.removeLicenseSet(store.getLicenses());
	}

	@After
	public void stopHandler() throws Exception {
		TenantActivationHandler.getInstance(GROUP).stopScheduler();
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration", null);
	}

	// Every cycle the configured keys reach the SM (each refused, logged with 1643) until stopScheduler;
	// the stopped scheduler runs again when it is called again
	@Test
	public void schedulerSendsConfiguredKeysEveryCycleUntilStopped() throws Exception {
		File file = TestSupport.writeConfiguration(folder.getRoot(), sm.getPort(), "OVERRIDE", 300);
		XMLFileSMConfiguration config = new XMLFileSMConfiguration(file.getPath());
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration", config);
		final List<String> refusals = TestSupport.captureLog(SMResponseCode.class);

		TenantActivationHandler handler = TenantActivationHandler.getInstance(GROUP);
		handler.startTenantActivationScheduler(config);
		assertTrue(TestSupport.waitFor(() -> count(refusals, "'1001' with response code 1643") >= 2
				&& count(refusals, "'1002' with response code 1643") >= 2));

		handler.stopScheduler();
		Thread.sleep(500);
		int afterStop = refusals.size();
		Thread.sleep(800);
		assertEquals(afterStop, refusals.size());

		handler.getScheduler().call();
		assertTrue(TestSupport.waitFor(() -> refusals.size() >= afterStop + 4));
	}

	// A changed file without the scheduler status stops the scheduler, as a start without it starts none
	@Test
	public void aChangedFileWithoutTheSchedulerStatusStopsTheScheduler() throws Exception {
		File file = TestSupport.writeConfiguration(folder.getRoot(), sm.getPort(), "OVERRIDE", 300);
		XMLFileSMConfiguration config = new XMLFileSMConfiguration(file.getPath());
		TenantActivationHandler handler = TenantActivationHandler.getInstance(GROUP);
		handler.startTenantActivationScheduler(config);
		SchedulerStarter starter = ConfigurationManager.getConfiguration(GROUP).getSchedulerStarter();
		assertTrue(starter.containsTask(handler.getScheduler()));

		SmConfiguration smConfig = config.getSMConfiguration();
		smConfig.getSchedulerConfiguration().setTenantActivationSchedulerStatus(null);
		config.setSMConfiguration(smConfig);
		handler.processConfigurationFilechange(new XMLFileSMConfiguration(file.getPath()));
		assertFalse(starter.containsTask(handler.getScheduler()));
	}

	// OVERRIDE, DOWNLOAD and MERGE pick their ids, MERGE persists the downloaded ids, non-numbers are dropped.
	@Test
	public void modesPickTheirActivationIds() throws Exception {
		File file = TestSupport.writeConfiguration(folder.getRoot(), sm.getPort(), "MERGE", 300);
		ConfigurationFileWatcherScheduler.setDataDirectory(folder.getRoot().getPath());
		XMLFileSMConfiguration config = new XMLFileSMConfiguration(file.getPath());
		SmConfiguration smConfig = config.getSMConfiguration();
		smConfig.getSchedulerConfiguration().setTenantActivationSchedulerStatus(false);
		config.setSMConfiguration(smConfig);

		assertEquals(new HashSet<String>(Arrays.asList("1001", "1002", "3001", "3002")), idsFor(config));
		assertEquals(Arrays.asList("3001", "3002", "abc"), new XMLFileSMConfiguration(file.getPath()).getSMConfiguration()
				.getProductEnablementConfiguration().getDownloadedProductEnablementKeys().getProductEnablementKeys()
				.getProductEnablementKey());

		setMode(config, "DOWNLOAD");
		assertEquals(new HashSet<String>(Arrays.asList("3001", "3002")), idsFor(config));

		setMode(config, "OVERRIDE");
		assertEquals(new HashSet<String>(Arrays.asList("1001", "1002")), idsFor(config));
	}

	// With the tenant manager unreachable and nothing downloaded yet, MERGE takes the configured ids, DOWNLOAD none
	@Test
	public void nothingDownloadedYetGivesMergeTheConfiguredIdsAndDownloadNone() throws Exception {
		File file = TestSupport.writeConfiguration(folder.getRoot(), 1, "MERGE", 300);
		ConfigurationFileWatcherScheduler.setDataDirectory(folder.getRoot().getPath());
		XMLFileSMConfiguration config = new XMLFileSMConfiguration(file.getPath());
		SmConfiguration smConfig = config.getSMConfiguration();
		smConfig.getSchedulerConfiguration().setTenantActivationSchedulerStatus(false);
		config.setSMConfiguration(smConfig);

		assertEquals(new HashSet<String>(Arrays.asList("1001", "1002")), idsFor(config));
		setMode(config, "DOWNLOAD");
		assertEquals(new HashSet<String>(), idsFor(config));
	}

	// A granted key adds then removes licences in the default store; a refused key's add list is ignored.
	@Test
	public void processResponseAddsRemovesAndIgnoresRefusedKeys() throws Exception {
		ActivationRequestResponseHandler handler = new ActivationRequestResponseHandler();
		final List<String> refusals = TestSupport.captureLog(SMResponseCode.class);

		handler.processResponse(response("1001", 200, Arrays.asList("tenant-a:LIC-1", "tenant-a:LIC-2"), new ArrayList<String>()));
		assertEquals(Arrays.asList("tenant-a:LIC-1", "tenant-a:LIC-2"), raw(store().getLicenses()));

		handler.processResponse(response("1001", 200, new ArrayList<String>(), Arrays.asList("tenant-a:LIC-1")));
		assertEquals(Arrays.asList("tenant-a:LIC-2"), raw(store().getLicenses()));

		handler.processResponse(response("1002", 1643, Arrays.asList("tenant-a:LIC-3"), new ArrayList<String>()));
		assertEquals(Arrays.asList("tenant-a:LIC-2"), raw(store().getLicenses()));
		assertEquals(1, count(refusals, "'1002' with response code 1643"));
	}

	// A tenant's licences become exactly the given list, another tenant's stay; removeLicensesForTenant empties it.
	@Test
	public void updatesAndRemovesLicencesPerTenant() throws Exception {
		store().addLicense(Arrays.asList(new License("tenant-a:OLD"), new License("tenant-a:KEEP"),
				new License("tenant-b:OTHER")));
		TenantCoreAccessor accessor = new TenantCoreAccessor();

		accessor.udateLicensePerTenant("tenant-a", Arrays.asList("tenant-a:KEEP", "tenant-a:NEW"));
		assertEquals(new HashSet<String>(Arrays.asList("tenant-a:KEEP", "tenant-a:NEW", "tenant-b:OTHER")),
				new HashSet<String>(raw(store().getLicenses())));

		accessor.removeLicensesForTenant("tenant-a");
		assertEquals(Arrays.asList("tenant-b:OTHER"), raw(store().getLicenses()));
	}

	private static HashSet<String> idsFor(XMLFileSMConfiguration config) throws Exception {
		TestSupport.setStatic(TenantActivationHandler.class, "m_TenantActivationHandler", null);
		TenantActivationHandler handler = TenantActivationHandler.getInstance(GROUP);
		handler.startTenantActivationScheduler(config);
		return new HashSet<String>(handler.getActivationIdList());
	}

	private static void setMode(XMLFileSMConfiguration config, String mode) throws Exception {
		SmConfiguration smConfig = config.getSMConfiguration();
		smConfig.getProductEnablementConfiguration().setOverrideActivationIdList(mode);
		config.setSMConfiguration(smConfig);
	}

	private static ActivationResponse response(String key, int code, List<String> add, List<String> remove) {
		ProductEnablementDetails details = new ProductEnablementDetails();
		details.setProductEnablementKey(key);
		details.setResponseCode(code);
		details.setResponseMessage("test");
		details.setAddLicenseList(new RawLicenseList());
		details.getAddLicenseList().getRawLicenses().addAll(add);
		details.setRemoveLicenseList(new RawLicenseList());
		details.getRemoveLicenseList().getRawLicenses().addAll(remove);
		ActivationResponse response = new ActivationResponse();
		response.setResponseCode(200);
		response.setProductEnablementDetailList(new ProductEnablementDetailList());
		response.getProductEnablementDetailList().getProductEnablementDetails().add(details);
		return response;
	}

	private static LicenseStore store() {
		return ConfigurationManager.getConfiguration(GROUP).getLicenseStore();
	}

	private static List<String> raw(List<License> licenses) {
		List<String> raw = new ArrayList<String>();
		for (License license : licenses) {
			raw.add(license.getRawLicense());
		}
		return raw;
	}

	private static int count(List<String> messages, String part) {
		int n = 0;
		for (String message : messages) {
			if (message.contains(part)) {
				n++;
			}
		}
		return n;
	}
}
