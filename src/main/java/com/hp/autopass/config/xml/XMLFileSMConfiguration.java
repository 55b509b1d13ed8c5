/*
 * Loads and saves a JAXB-bound SmConfiguration to one XML file, keeping the unmarshalled object in
 * the instance and reloading it only when the file's modification time is newer than that of the
 * copy last read or written. The constructor builds the JAXB context, marshaller and unmarshaller
 * once. getSMConfiguration and setSMConfiguration then share them and the cached object under the
 * instance monitor. Across instances, a static map hands out one read-write lock per file name, so
 * readers and writers of the same name in this process do not overlap.
 */
package com.hp.autopass.config.xml;

import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopass.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class XMLFileSMConfiguration implements XMLSMConfiguration {
	private static final Package PACKAGE = XMLFileSMConfiguration.class
			.getPackage();
	private static final String CLASS = XMLFileSMConfiguration.class.getName();
	private static final MessageImpl MESSAGES = MessageFactory
			.getMessageSource(PACKAGE);
	private static final Logger LOG = Logger.getLogger(CLASS);
	/**
	 * One lock per file name string, shared by every instance loaded by the same class loader;
	 * entries are added on first use and never removed. The key is the name exactly as given, so
	 * two different spellings of the same path get separate locks.
	 */
	private static  Map<String,ReadWriteLock> lockMap = new HashMap<String,ReadWriteLock>();
	/**
	 * Guards lockMap, a plain HashMap, so that the check-then-put in acquireFileReadWriteLock runs
	 * as one step.
	 */
	private static Object lockObject =new Object();
	private final String xmlProductConfigFileName;
	private final File xmlProductConfigFile;
	private JAXBContext jc;
	private Marshaller marshaller;
	private Unmarshaller unmarshaller;
	private SmConfiguration smConfiguration;
	
	/**
	 * Modification time of the copy held in smConfiguration; 0 means nothing has been loaded or
	 * written yet.
	 */
	private long configFileLastModifiedTime;

	public XMLFileSMConfiguration(final String argXMLProductConfigFileName)
			throws XMLProductConfigurationException {
		super();

		xmlProductConfigFileName = argXMLProductConfigFileName;
		xmlProductConfigFile = new File(argXMLProductConfigFileName);
		smConfiguration = null;
		configFileLastModifiedTime = 0l;

		try {
			// The context is built from this class's package name and class loader, so the bound
			// classes must be discoverable in that package as JAXB requires.
			jc = JAXBContext.newInstance(PACKAGE.getName(), getClass()
					.getClassLoader());
			marshaller = jc.createMarshaller();
			// Indents the written XML.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT,
					Boolean.TRUE);
			unmarshaller = jc.createUnmarshaller();
		} catch (JAXBException ex) {
			String message = MESSAGES
					.getFormattedMessage(
							"exception.config.xml.product.configuration.file.JAXB.instance.creation",
							PACKAGE.getName(), ex.getMessage());
			LOG.error("XMLFileProductConfiguration()", message);
			// Any JAXB setup failure makes construction fail, so no instance exists without a
			// working marshaller and unmarshaller.
			throw new XMLProductConfigurationException(
					14511,
					message);
		}
	}

	@Override
	public synchronized SmConfiguration getSMConfiguration()
			throws XMLProductConfigurationException {
		// A missing file is not an error: callers get null and must treat it as no configuration
		// yet.
		if (!xmlProductConfigFile.exists()) {
			return null;
		}

		if (!xmlProductConfigFile.isFile()) {
			String message = MESSAGES
					.getFormattedMessage(
							"exception.config.xml.product.configuration.not.a.file",
							xmlProductConfigFile.getPath());
			LOG.error("XMLFileProductConfiguration.getProductConfigurations()",
					message);
			throw new XMLProductConfigurationException(
					14507,
					message);
		}

		if (!xmlProductConfigFile.canRead()) {
			String message = MESSAGES
					.getFormattedMessage(
							"exception.config.xml.product.configuration.file.cannot.be.read",
							xmlProductConfigFile.getPath());
			LOG.error("XMLFileProductConfiguration.getProductConfigurations()",
					message);
			throw new XMLProductConfigurationException(
					14508,
					message);
		}

		// Reload when nothing is cached or the file changed after the cached copy; for example, a
		// cached time of 1000 and a file time of 1500 trigger a reload, while equal times reuse
		// the cache.
		if ((smConfiguration == null)
				|| (xmlProductConfigFile.lastModified() > configFileLastModifiedTime)) {
			FileInputStream xmlProductConfigFileStream = null;
			ReadWriteLock fileReadWriteLock =null;
			// The time is taken before the read, so a change to the file after that point leaves
			// it newer than the recorded time and the next call reloads.
			long lastModifiedTime = 0l;
			
			try {
				// Acquire a read lock ...
				fileReadWriteLock = acquireFileReadWriteLock();
				// Several readers of the same name may hold this together, but it waits while any
				// instance writing that name holds the write lock.
				fileReadWriteLock.readLock().lock();
				// ... note the time of the copy we read ...
				lastModifiedTime = xmlProductConfigFile.lastModified();
				
				// ... open the file ...
				xmlProductConfigFileStream = new FileInputStream(
						xmlProductConfigFile);

				// ... and read it.
				smConfiguration = (SmConfiguration) unmarshaller
						.unmarshal(xmlProductConfigFileStream);
			} catch (Exception ex) {
				String message = MESSAGES
						.getFormattedMessage(
								"exception.config.xml.product.configuration.file.unmarshalling",
								xmlProductConfigFile.getPath(), ex.getMessage());
				LOG.error(
						"XMLFileProductConfiguration.getProductConfigurations()",
						message);
				// Any failure to open or parse, including a root element of another type failing
				// the cast, is reported as one unmarshalling error; smConfiguration keeps its
				// earlier value and configFileLastModifiedTime is not advanced.
				throw new XMLProductConfigurationException(
						14509,
						message);
			}finally {
				// The stream is closed before the lock is released, so no writer can start while
				// the file is still open for reading.
				if (xmlProductConfigFileStream != null) {
					try {
						xmlProductConfigFileStream.close();
					} catch (IOException ignored) {
						// nothing more to do when closing fails
					}
				}
				if(fileReadWriteLock!=null){
					try {
						// An exception thrown here replaces any exception already leaving the try
						// block.
						fileReadWriteLock.readLock().unlock();
					}	catch (Exception ex) {
						String message = MESSAGES
								.getFormattedMessage(
										"exception.config.xml.product.configuration.file.unmarshalling",
										xmlProductConfigFile.getPath(), ex.getMessage());
						LOG.error(
								"XMLFileProductConfiguration.getProductConfigurations()",
								message);
						
						throw new XMLProductConfigurationException(
								14509,
								message);
					}
				}
			}
		
			// For now on, we use this configuration file's copy.
			configFileLastModifiedTime = lastModifiedTime;
		}

		return smConfiguration;
	}

	@Override
	public synchronized void setSMConfiguration(SmConfiguration argProductConfigurations)
			throws XMLProductConfigurationException {
		FileOutputStream xmlProductConfigFileStream = null;
		ReadWriteLock fileReadWriteLock = null;
		try {
			// Acquire a write lock ...
			fileReadWriteLock = acquireFileReadWriteLock();
			// Excludes every reader and writer of this file name in this process for the whole
			// write.
			fileReadWriteLock.writeLock().lock();
			// ... create a file ...
			xmlProductConfigFileStream = new FileOutputStream(
					xmlProductConfigFile);

			// ... and use it to write the marshalled product configurations.
			marshaller.marshal(argProductConfigurations, xmlProductConfigFileStream);
			// The cache is replaced only after marshalling succeeds.
			smConfiguration = argProductConfigurations;

			// For now on, we use this configuration file's copy.
			configFileLastModifiedTime = xmlProductConfigFile.lastModified();
		} catch (FileNotFoundException ex) {
			String message = MESSAGES
					.getFormattedMessage(
							"exception.config.xml.product.configuration.file.creation",
							xmlProductConfigFile.getPath(), ex.getMessage());
			LOG.error(
					"XMLFileProductConfiguration.setProductConfigurations(...)",
					message);

			throw new XMLProductConfigurationException(
					14512,
					message);
		} catch (Exception ex) {
			String message = MESSAGES
					.getFormattedMessage(
							"exception.config.xml.product.configuration.file.marshalling",
							xmlProductConfigFile.getPath(), ex.getMessage());
			LOG.error(
					"XMLFileProductConfiguration.setProductConfigurations(...)",
					message);

			throw new XMLProductConfigurationException(
					14510,
					message);
		} finally {
			if (xmlProductConfigFileStream != null) {
				try {
					xmlProductConfigFileStream.close();
				} catch (IOException ignored) {
					// nothing more to do when closing fails
				}
			}
			if (fileReadWriteLock != null) {
				try {
					fileReadWriteLock.writeLock().unlock();
				} catch (Exception ex) {
					String message = MESSAGES
							.getFormattedMessage(
									"exception.config.xml.product.configuration.file.marshalling",
									xmlProductConfigFile.getPath(),
									ex.getMessage());
					LOG.error(
							"XMLFileProductConfiguration.setProductConfigurations(...)",
							message);

					throw new XMLProductConfigurationException(
							14510,
							message);
				}
			}
		}
	}

	/**
	 * Returns the shared lock for this instance's file name, creating and registering it on first
	 * request; the lookup and insert run under lockObject so two threads asking for a new name get
	 * the same lock.
	 */
	private ReadWriteLock acquireFileReadWriteLock() {
		ReadWriteLock aReadWriteLock = null;
		synchronized (lockObject) {
			aReadWriteLock = lockMap.get(xmlProductConfigFileName);
			if(aReadWriteLock == null){
				aReadWriteLock = new ReentrantReadWriteLock();
				lockMap.put(xmlProductConfigFileName,aReadWriteLock);
			}
		}
		
		return aReadWriteLock;
	}
	

}
