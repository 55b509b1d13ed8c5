package com.hp.autopass.scheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopass.TestSupport;
import com.hp.autopass.common.sm.Result;
import com.hp.autopass.common.sm.ta.schema.client.actiddownload.ActivationIdRequest;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.util.SMException;
import com.hp.autopass.util.Util;
import com.hp.autopassj.common.cf.CommunicationException;
import com.hp.autopassj.common.sm.beans.ClientRegistration;
import com.hp.autopassj.common.sm.beans.EventData;
import com.hp.autopassj.common.sm.beans.Features;
import com.hp.sm.standin.SMServer;

/** POSTs to the SM through SchedulerCommunication and turns the replies into objects or SMExceptions. */
public class SchedulerCommunicationTest {

	private static final String REGISTRATION = "/sm/services/EventDataManager/clientRegistration";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private SMServer sm;

	@Before
	public void setUp() throws Exception {
		sm = TestSupport.startSM(45000);
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration", null);
	}

	@After
	public void tearDown() throws Exception {
		sm.stop();
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration", null);
	}

	// A ClientRegistration POST comes back 200 and parses into the SM's EventData
	@Test
	public void clientRegistrationGivesTheSMsEventData() throws Exception {
		Result result = new SchedulerCommunication().processClientRequest(
				"http://127.0.0.1:" + sm.getPort() + REGISTRATION, "application/xml", new ClientRegistration());
		assertEquals(200, result.getResponseCode());
		EventData eventData = Util.formOutputObject(result, "application/xml", EventData.class);
		List<String> features = new ArrayList<String>();
		for (Features f : eventData.getFeatureList()) {
			features.add(f.getFeature().getFeatureId() + ":" + f.getFeature().getFeatureVersion());
		}
		assertEquals(Arrays.asList("100:1.0", "200:2.0"), features);
		assertEquals(45000, eventData.getSaasConnectorSchedularPeriod());
	}

	// a non-200 reply becomes an SMException with the SM's error code
	@Test
	public void anErrorReplyBecomesAnSMExceptionWithTheSMsCode() throws Exception {
		Result result = new SchedulerCommunication().processClientRequest(
				"http://127.0.0.1:" + sm.getPort() + REGISTRATION, "application/xml", new ActivationIdRequest());
		assertEquals(400, result.getResponseCode());
		try {
			Util.formOutputObject(result, "application/xml", EventData.class);
			fail("an error reply parsed as EventData");
		} catch (SMException e) {
			assertEquals(1602, e.getSMErrorDetails().getErrorCode());
		}
	}

	// the configuration's proxyURL carries the POST; without it an unresolvable host gives no result
	@Test
	public void theConfiguredProxyIsUsed() throws Exception {
		String unresolvable = "http://sm.invalid" + REGISTRATION;
		File file = TestSupport.writeConfiguration(folder.getRoot(), sm.getPort(), "OVERRIDE", 30000);
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration",
				new XMLFileSMConfiguration(file.getPath()));
		assertNull(new SchedulerCommunication().processClientRequest(unresolvable, "application/xml",
				new ClientRegistration()));

		String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace(
				"<tenantActivationSchedulerStatus>",
				"<proxyURL>http://127.0.0.1:" + sm.getPort() + "</proxyURL><tenantActivationSchedulerStatus>");
		Files.write(file.toPath(), xml.getBytes(StandardCharsets.UTF_8));
		TestSupport.setStatic(ConfigurationFileWatcher.class, "xmlFileSMConfiguration",
				new XMLFileSMConfiguration(file.getPath()));
		Result result = new SchedulerCommunication().processClientRequest(unresolvable, "application/xml",
				new ClientRegistration());
		assertEquals(200, result.getResponseCode());
	}

	// an object that does not marshal gives no request body: nothing is posted in its place
	@Test
	public void anObjectThatDoesNotMarshalIsNotPosted() throws Exception {
		try {
			Util.getInputStream(new Object());
			fail("an object that does not marshal gave a request body");
		} catch (CommunicationException e) {
			assertEquals(80001, e.getAutopassJErrorDetails().getErrorCode());
		}
		assertNull(new SchedulerCommunication().processClientRequest(
				"http://127.0.0.1:" + sm.getPort() + REGISTRATION, "application/xml", new Object()));
	}
}
