package com.hp.autopass.config.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;

/** The SM configuration file is read, written back and read again; a broken file is refused. */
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

	// one configuration read by several threads while the file keeps changing: every read gives the whole file
	@Test
	public void concurrentReadsOfAChangingFileAllSucceed() throws Exception {
		final File file = folder.newFile("SMConfiguration.xml");
		Files.copy(Paths.get("conf/SMConfiguration.xml"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		final XMLFileSMConfiguration configuration = new XMLFileSMConfiguration(file.getPath());
		final AtomicLong changes = new AtomicLong(file.lastModified());
		ExecutorService threads = Executors.newFixedThreadPool(4);
		List<Future<Object>> reads = new ArrayList<Future<Object>>();
		for (int thread = 0; thread < 4; thread++) {
			reads.add(threads.submit(() -> {
				for (int i = 0; i < 200; i++) {
					file.setLastModified(changes.addAndGet(1000));
					assertEquals(30000, configuration.getSMConfiguration().getSchedulerConfiguration().getCyclePeriod());
				}
				return null;
			}));
		}
		for (Future<Object> read : reads) {
			read.get();
		}
		threads.shutdown();
	}
}
