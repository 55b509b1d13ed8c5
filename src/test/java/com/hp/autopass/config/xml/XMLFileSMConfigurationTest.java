package com.hp.autopass.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;

/** J7: the SM configuration file is read, written back and read again; a broken file is refused. */
public class XMLFileSMConfigurationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsWritesAndReadsBackTheConfigurationFile() throws Exception {
		File file = folder.newFile("SMConfiguration.xml");
		Files.copy(Paths.get("conf/SMConfiguration.xml"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);

		XMLFileSMConfiguration configuration = new XMLFileSMConfiguration(file.getPath());
		SmConfiguration smConfiguration = configuration.getSMConfiguration();
		assertEquals(30000, smConfiguration.getSchedulerConfiguration().getCyclePeriod());
		assertEquals(Arrays.asList("1001", "1002"), smConfiguration.getProductEnablementConfiguration()
				.getConfiguredProductEnablementKeys().getProductEnablementKeys().getProductEnablementKey());

		smConfiguration.getSchedulerConfiguration().setCyclePeriod(45000);
		configuration.setSMConfiguration(smConfiguration);
		assertEquals(45000, new XMLFileSMConfiguration(file.getPath()).getSMConfiguration()
				.getSchedulerConfiguration().getCyclePeriod());

		XMLSMConfigurationManager manager = new XMLSMConfigurationManager(new XMLFileSMConfiguration(file.getPath()), null);
		manager.setCyclePeriod(60000);
		XMLSMConfigurationManager reread = new XMLSMConfigurationManager(new XMLFileSMConfiguration(file.getPath()), null);
		assertEquals(60000, reread.getCyclePeriod());
		assertEquals("http://127.0.0.1:8089/sm/", reread.getServerList().getServer().get(0).getSubscriptionManagerURL());
	}

	@Test
	public void aFileThatIsNotXmlGivesErrorCode14509() throws Exception {
		File file = folder.newFile("SMConfiguration.xml");
		Files.write(file.toPath(), "not <xml".getBytes("UTF-8"));
		try {
			new XMLFileSMConfiguration(file.getPath()).getSMConfiguration();
			fail("a broken file was read");
		} catch (XMLProductConfigurationException e) {
			assertEquals(14509, e.getAutopassJErrorDetails().getErrorCode());
		}
	}
}
