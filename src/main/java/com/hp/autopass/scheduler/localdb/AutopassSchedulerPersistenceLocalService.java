/*
 * Stores licensing and usage events and feeds them to a periodic task that either registers this
 * client with each configured server or sends it data. One shared instance, built by getInstance,
 * passes every write to an event persistence handler. It reads events back either from that
 * handler (retrieveEvents) or from a local SQL database (retriveEvents), rebuilding typed event
 * objects and keeping only events whose feature and type a server asked for. The inner Schedule
 * task runs on a daemon Timer every cyclePeriod milliseconds. startScheduler must run before any
 * scheduled run or persistAutopassEvents call, since it loads cyclePeriod and servers. The outer
 * object and the task share servers, the static map of registered server URLs, the static
 * synchronize listener and the interested event type list.
 */
package com.hp.autopass.scheduler.localdb;

import com.hp.autopass.config.xml.Server;
import com.hp.autopass.config.xml.Servers;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.saasconnector.event.persist.EventPersistenceHandler;
import com.hp.autopass.saasconnector.event.persist.EventPersistenceHandlerImpl;
import com.hp.autopass.saasconnector.event.persist.beans.ActivationEvent;
import com.hp.autopass.saasconnector.event.persist.beans.ActivationEvents;
import com.hp.autopass.saasconnector.event.persist.beans.CapacityChangeEvent;
import com.hp.autopass.saasconnector.event.persist.beans.CapacityEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ConsumableEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ConsumptionEvent;
import com.hp.autopass.saasconnector.event.persist.beans.CustomAttribute;
import com.hp.autopass.saasconnector.event.persist.beans.CustomAttributes;
import com.hp.autopass.saasconnector.event.persist.beans.CustomEvents;
import com.hp.autopass.saasconnector.event.persist.beans.EventLock;
import com.hp.autopass.saasconnector.event.persist.beans.EventLocks;
import com.hp.autopass.saasconnector.event.persist.beans.ExpiryEvent;
import com.hp.autopass.saasconnector.event.persist.beans.ExpiryEvents;
import com.hp.autopass.saasconnector.event.persist.beans.FeatureCapacity;
import com.hp.autopass.saasconnector.event.persist.beans.FloatingEvents;
import com.hp.autopass.saasconnector.event.persist.beans.InetAddresses;
import com.hp.autopass.saasconnector.event.persist.beans.InsuffiecientCapacityEvent;
import com.hp.autopass.saasconnector.event.persist.beans.LicenseEvents;
import com.hp.autopass.saasconnector.event.persist.beans.ReleaseEvent;
import com.hp.autopass.saasconnector.event.persist.beans.UsageEvents;
import com.hp.autopass.saasconnector.event.persist.beans.VudCycleEndEvent;
import com.hp.autopass.saasconnector.event.persist.beans.VudCycleUsageInfo;
import com.hp.autopass.scheduler.ConfigurationFileWatcher;
import com.hp.autopass.scheduler.ConfigurationFileWatcherScheduler;
import com.hp.autopass.scheduler.SchedulerCommunication;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.sm.beans.Event;
import com.hp.autopassj.common.sm.beans.Module;
import com.hp.autopassj.common.task.scheduler.RequestStop;
import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.common.util.StringUtils;
import com.hp.autopassj.core.Feature;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.events.AutopassEvent;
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
import com.hp.autopassj.core.usage.AutoPassUsagePersistence;
import com.hp.autopassj.core.usage.localdb.AutopassUsagePersistenceLocalService;
import com.hp.autopassj.exception.AutopassJException;
import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;
import com.hp.autopassj.exception.license.InvalidLicenseException;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;
import com.hp.autopassj.services.crypto.HPCrypto;
import com.hp.autopass.util.Logger;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * The Class AutopassSchedulerPersistenceLocalService.
 * 
 */
public class AutopassSchedulerPersistenceLocalService implements
		AutoPassUsagePersistence, Cloneable {

	/**
	 * JDBC connection used by getMaxSequenceId and retriveEvents for every query, including the
	 * per-event sub-queries. stopScheduler closes it, so those reads need a live connection
	 * afterwards.
	 */
	private Connection localConnection = null;

	/** The Constant PACKAGE. */
	private final static Package PACKAGE = AutopassSchedulerPersistenceLocalService.class
			.getPackage();

	/** The Constant CLASS. */
	private final static String CLASS = AutopassSchedulerPersistenceLocalService.class
			.getName();

	/** The Constant MESSAGES. */
	private final static MessageImpl MESSAGES = MessageFactory
			.getMessageSource(PACKAGE);

	/** The Constant LOG. */
	private final static Logger LOG = Logger.getLogger(CLASS);

	/** The Constant CHUNK_SIZE. */
	final static int CHUNK_SIZE = 100;

	/** The cycle period. */
	private long cyclePeriod;

	/** The servers. */
	public Servers servers;

	/** The m_scheduler starter. */
	private SchedulerStarter m_schedulerStarter = null;

	/** The interested event type set. */
	private final List<EventType> interestedEventTypeSet = new ArrayList<EventType>();

	/** The registerd url server details map. */
	public static Map<String, ServerDetails> registerdUrlServerDetailsMap = new HashMap<String, ServerDetails>();

	/**
	 * The single instance that getInstance returns. Schedule.run passes it to the scheduler
	 * helper, so every task works against this same object rather than a copy.
	 */
	private static AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService;

	/**
	 * Delegate for the retrieveUsageEvents, retrieveLicenseUsageEvents and retrieveCustomEvents
	 * queries. It is built in the constructor, so it exists for the whole life of the instance.
	 */
	private AutopassUsagePersistenceLocalService autopassUsagePersistenceLocalService;

	/** The AutoPass group name. */
	private static String m_AutopassGroup;

	/** The Register & Event Listener. */
	private static SMBridgeEventListener autoPassRegisterEventListeners;

	/** The db created flag. */
	private boolean dbCreated = false;

	/**
	 * Task currently handed to the scheduler starter. It is replaced rather than reused whenever
	 * the period or status changes, because a java.util.TimerTask can be scheduled on a Timer only
	 * once.
	 */
	Schedule schedule;

	/** The Event Listener. */
	private static SychronizePersistenceListener synchListener = null;

	/**
	 * Schema name joined in front of every table name in the SQL built by getMaxSequenceId and
	 * retriveEvents, for example dbschema + ".AUTOPASS_EVENTS".
	 */
	private String dbschema;
	
	/**
	 * Store behind all persist* methods, retrieveEvents and removeEventsFromXMLFile. Writing and
	 * reading back both go through this one handler instance.
	 */
	private EventPersistenceHandler eventPersistentHandler = EventPersistenceHandlerImpl.getInstance();
	
	/**
	 * Crypto mode passed to decryptLicense when rebuilding license and VUD events. The constructor
	 * overwrites this default of 2 with the configured value.
	 */
	int enableCryptoType = 2;
	
	/**
	 * Together with publicKey, this picks the decryptLicense overload. When the key text is null
	 * or whitespace and no certificate stream is set, the two-argument form is used; otherwise
	 * both keys are passed along.
	 */
	private String secretKey = null;	
	private InputStream publicKey = null;

	/**
	 * Instantiates a new autopass scheduler persistence local service.
	 */
	private AutopassSchedulerPersistenceLocalService() {
		super();
		autopassUsagePersistenceLocalService = new AutopassUsagePersistenceLocalService();
		// The crypto type, symmetric key and public certificate are all read from the
		// configuration of the group held in m_AutopassGroup when the constructor runs. They are
		// kept for every later decryption and are not reread after configuration-file changes.
		enableCryptoType = ConfigurationManager
				.getConfiguration(m_AutopassGroup).getAutopassJConfigData()
				.getEnableAutoPassCryptoType();
		this.secretKey = ConfigurationManager
				.getConfiguration(m_AutopassGroup).getAutopassJConfigData()
				.getSymmetricKey();
		this.publicKey = ConfigurationManager
				.getConfiguration(m_AutopassGroup).getAutopassJConfigData()
				.getPublicCertificate();
	}

	/**
	 * Sets the synchronize persistence listener, ignoring null.
	 * 
	 * @param argListener
	 *            the listener
	 */
	public void setSchedulerPersistenceListener(
			SychronizePersistenceListener argListener) {
		if (argListener != null) {
			// The listener is stored in a static field, so it outlives any single Schedule.
			// synchronizeEvents reads its queued events on each run that registers a client.
			synchListener = argListener;
		}
	}

	/**
	 * Gets the single instance of AutopassSchedulerPersistenceLocalService.
	 * 
	 * @param argGroupName
	 *            the arg group name
	 * @return single instance of AutopassSchedulerPersistenceLocalService
	 */
	public static synchronized AutopassSchedulerPersistenceLocalService getInstance(
			final String argGroupName) {

		// The instance is created only once. Later calls return it unchanged and do not apply the
		// argGroupName they pass in.
		if (null == autopassSchedulerPersistenceLocalService) {

			synchronized (AutopassSchedulerPersistenceLocalService.class) {

				try {
					// Probes for the local usage-persistence class before building the instance,
					// because the constructor creates one of those objects.
					Class
							.forName("com.hp.autopassj.core.usage.localdb.AutopassUsagePersistenceLocalService");
					autopassSchedulerPersistenceLocalService = new AutopassSchedulerPersistenceLocalService();
				} catch (ClassNotFoundException e) {
					// When the probe fails, the instance stays null. Callers then get null back,
					// and the listener below is built around a null service.
					autopassSchedulerPersistenceLocalService = null;
				}

				// Stores the group name statically. Every later
				// ConfigurationManager.getConfiguration call in this class, including those for
				// the scheduler starter, uses this name.
				m_AutopassGroup = argGroupName;
				// The register and event listener is built once, together with the instance, and
				// wraps it. Schedule.run passes this listener to both sendData and registerClient.
				autoPassRegisterEventListeners = new SMBridgeEventListener(
						autopassSchedulerPersistenceLocalService);
			}
		}
		// Returns null only when the class probe failed on the first call.
		return autopassSchedulerPersistenceLocalService;

	}

	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloning always fails, so the single instance cannot be duplicated through Cloneable.
		throw new CloneNotSupportedException();
	}

	/**
	 * Start scheduler.
	 * 
	 * @throws AutopassJException
	 *             the autopass j exception
	 */
	public void startScheduler() throws AutopassJException {
		{
			try {
				// Period and server list are read from the watched SM configuration. A
				// configuration error is only logged, which leaves the previous cyclePeriod and
				// servers in place.
				cyclePeriod = ConfigurationFileWatcher
						.getXmlFileSMConfiguration().getSMConfiguration()
						.getSchedulerConfiguration().getCyclePeriod();
				servers = ConfigurationFileWatcher.getXmlFileSMConfiguration()
						.getSMConfiguration().getSchedulerConfiguration()
						.getServerList();
			} catch (XMLProductConfigurationException e) {
				LOG.error("startScheduler", e.getMessage());
			}

			// The on/off flag is read outside the try block. The task is queued only when this
			// flag is true, so a disabled scheduler leaves schedule null and stopScheduler has
			// nothing to remove.
			final Boolean flag = ConfigurationFileWatcher
					.getXmlFileSMConfiguration().getSMConfiguration()
					.getSchedulerConfiguration().isUsageSchedulerStatus();

			if (flag) {
				// A new Schedule is built each time, and the starter is fetched for the current
				// group before the task is added to it.
				schedule = new Schedule();
				m_schedulerStarter = ConfigurationManager.getConfiguration(
						m_AutopassGroup).getSchedulerStarter();
				m_schedulerStarter.addTask(schedule);

			}
		}
	}

	/**
	 * Restart scheduler with different period
	 * 
	 * @throws AutopassJException
	 *             the autopass j exception
	 */
	public void restartSchedulerWithDifferentPeriod(final Long time)
			throws AutopassJException {
		{
			try {
				// Unlike startScheduler, this takes the period from the argument and ignores the
				// usage-scheduler status flag. It adds a new Schedule unconditionally.
				cyclePeriod = time;
				servers = ConfigurationFileWatcher.getXmlFileSMConfiguration()
						.getSMConfiguration().getSchedulerConfiguration()
						.getServerList();
			} catch (XMLProductConfigurationException e) {
				LOG.error("startScheduler", e.getMessage());
			}

			// cyclePeriod is set before the Schedule is created, because Schedule.call reads
			// cyclePeriod when it starts the Timer.
			schedule = new Schedule();
			m_schedulerStarter = ConfigurationManager.getConfiguration(
					m_AutopassGroup).getSchedulerStarter();
			m_schedulerStarter.addTask(schedule);

		}
	}

	/**
	 * Stop scheduler.
	 */
	public void stopScheduler() {
		/**
		 * Close the connection and handle the exception
		 */
		try {
			// Closing the connection comes first. Later retriveEvents or getMaxSequenceId calls on
			// this instance will then fail and be logged until a connection is set again.
			if (localConnection != null) {
				localConnection.close();
			}
		} catch (SQLException ex) {
			LOG.error("Schedule.stopScheduler", ex.getMessage());
		}

		// The starter is looked up again rather than taking the cached field. The task is removed
		// only when both exist and the starter still holds it, so calling stop twice is harmless.
		m_schedulerStarter = ConfigurationManager.getConfiguration(
				m_AutopassGroup).getSchedulerStarter();
		if (m_schedulerStarter != null && schedule != null) {
			if (m_schedulerStarter.containsTask(schedule)) {
				m_schedulerStarter.removeTask(schedule);
			}
		}

	}

	/**
	 * Persist autopass events.
	 * 
	 * @param events
	 *            the events
	 */
	public void persistAutopassEvents(
			final ArrayList<AutopassEvent> events) {
		final ManageScheduler manageScheduler = new ManageScheduler();

		// Before dispatching, the events pass through the helper's sync filter against the first
		// configured server. This requires servers to be loaded and non-empty; otherwise get(0)
		// throws.
		final ArrayList<AutopassEvent> lstEvents = manageScheduler
				.getSynchAutopassEventData(events,
						registerdUrlServerDetailsMap,
						this.servers.getServer().get(0));
		// A null or empty filtered list persists nothing.
		if (lstEvents != null && lstEvents.size() > 0) {

			for (final AutopassEvent argAutopassEvent : lstEvents) {
				ConsumableEvent conEvent = null;
				CustomEvent customEvent = null;
				LicenseEvent licEvent = null;
				FloatingEvent floatingEvent = null;
				FeatureActivationEvent argFeatureActivationEvent = null;
				FeatureExpiryEvent argFeatureExpiryEvent = null;
				FeatureCapacityChangedEvent argFeatureCapacityChangedEvent = null;
				InsufficientCapacityEvent argInsufficientCapacityEvent = null;
				UsageEvent argUsageEvent = null;
				OverageEvent argOverageEvent = null;

				// Each event type is cast to its event class and routed to the matching persist
				// method. Types with no case, such as the implicit feature activations, fall out
				// of the switch and are not stored.
				switch (argAutopassEvent.getEventType()) {
				/* Start for License Events */
				case LICENSE_ADDED: {
					licEvent = (LicenseEvent) argAutopassEvent;
					this.persistLicenseEvent(licEvent);
					break;
				}
				case LICENSE_DELETED: {
					licEvent = (LicenseEvent) argAutopassEvent;
					this.persistLicenseEvent(licEvent);
					break;
				}

				case LICENSE_ABOUT_TO_EXPIRE: {
					licEvent = (LicenseEvent) argAutopassEvent;
					this.persistLicenseEvent(licEvent);
					break;
				}

				case LICENSE_JUST_EXPIRED: {
					licEvent = (LicenseEvent) argAutopassEvent;
					this.persistLicenseEvent(licEvent);
					break;
				}
				case LICENSE_EXPIRY: {
					licEvent = (LicenseEvent) argAutopassEvent;
					this.persistLicenseEvent(licEvent);
					break;
				}
				/* End for License Events */

				/* Start for Floating Events */
				case FLOATING_CHECKOUT: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}

				case FLOATING_CHECKIN: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case FLOATING_RENEW: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case FLOATING_REVOKE: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case COMMUTER_CHECKOUT: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}

				case COMMUTER_CHECKIN: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case COMMUTER_RENEW: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case REMOTE_COMMUTER_CHECKOUT: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}

				case REMOTE_COMMUTER_CHECKIN: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				case REMOTE_COMMUTER_LICENSE_ADDED: {
					floatingEvent = (FloatingEvent) argAutopassEvent;
					this.persistFloatingEvent(floatingEvent);
					break;
				}
				/* END for Floating Events */

				/* Start for Consumable Events */
				case CONSUMABLE_CONSUMPTION: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}

				case CONSUMABLE_RELEASE: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}

				case VUD_CONSUMPTION: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}
				case VUD_RELEASE: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}
				case VUD_CYCLE_END: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}
				case TRACKER_CONSUMPTION: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}
				case TRACKER_RELEASE: {
					conEvent = (ConsumableEvent) argAutopassEvent;
					this.persistConsumableEvent(conEvent);
					break;
				}

				case CUSTOM: {
					customEvent = (CustomEvent) argAutopassEvent;
					this.persistCustomEvent(customEvent);
					break;
				}
					/*************** Feature Associated Events ***/
				case EXPLICIT_FEATURE_ACTIVATION: {

					argFeatureActivationEvent = (FeatureActivationEvent) argAutopassEvent;
					this.persistFeatureActivationEvent(argFeatureActivationEvent);
					break;
				}

				case EXPLICIT_FEATURE_EXPIRY: {
					argFeatureExpiryEvent = (FeatureExpiryEvent) argAutopassEvent;
					this.persistFeatureExpiryEvent(argFeatureExpiryEvent);
					break;
				}

				case FEATURE_CAPACITY_CHANGED: {
					argFeatureCapacityChangedEvent = (FeatureCapacityChangedEvent) argAutopassEvent;
					this.persistFeatureCapacityChangedEvent(argFeatureCapacityChangedEvent);
					break;
				}

				case INSUFFICIENT_CAPACITY: {
					argInsufficientCapacityEvent = (InsufficientCapacityEvent) argAutopassEvent;
					this.persistInsufficientCapacityEvent(argInsufficientCapacityEvent);
					break;
				}
				case USAGE_EVENT: {
					argUsageEvent = (UsageEvent) argAutopassEvent;
					this.persistUsageEvent(argUsageEvent);
					break;
				}
				case OVERAGE_EVENT: {
					argOverageEvent = (OverageEvent) argAutopassEvent;
					this.persistOverageEvent(argOverageEvent);
					break;
				}
				}
			}
		}
	}

	/**
	 * Processes a change of the SM configuration file.
	 * 
	 * @param argNewXMLFileProductConfiguration
	 *            the new configuration
	 */
	public void processConfigurationFilechange(
			final XMLFileSMConfiguration argNewXMLFileProductConfiguration) {
		/*
		 * Call each monitored attribute's changes and process them
		 */
		processCyclePeriodChange(argNewXMLFileProductConfiguration);
		// Period is handled before status. If the period change has already queued a fresh
		// Schedule, the status check finds it in the starter and does not add a second one.
		processSchedulerStatusChange(argNewXMLFileProductConfiguration);
	}

	/**
	 * Process cycle period change.
	 * 
	 * @param argNewXMLFileProductConfiguration
	 *            the arg new xml file product configuration
	 */
	public void processCyclePeriodChange(
			final XMLFileSMConfiguration argNewXMLFileProductConfiguration) {
		// newPeriod stays 0 when reading the period fails. The zero then means no reschedule, just
		// as a configured value of 0 would.
		long newPeriod = 0;
		try {
			newPeriod = argNewXMLFileProductConfiguration.getSMConfiguration()
					.getSchedulerConfiguration().getCyclePeriod();
		} catch (XMLProductConfigurationException e) {
			LOG.error("processConfigurationFilechange", e.getMessage());
		}

		// reschedule only when a new, different period was read
		if (newPeriod != 0 && cyclePeriod != newPeriod) {
			final SchedulerStarter schedulerStarter = ConfigurationManager
					.getConfiguration(m_AutopassGroup).getSchedulerStarter();
			if (schedule != null) {
				if (schedulerStarter.containsTask(schedule)) {
					schedulerStarter.removeTask(schedule);
				}
			}
			// Example: with cyclePeriod 60000 and a new value of 30000, the old task is removed,
			// cyclePeriod becomes 30000 and a fresh Schedule is queued. Its Timer will then fire
			// every 30000 ms.
			cyclePeriod = newPeriod;
			// A new task object is needed because the previous TimerTask has already been
			// scheduled once and cannot be scheduled again.
			schedule = new Schedule();
			schedulerStarter.addTask(schedule);
		}
	}

	/**
	 * Process scheduler status change.
	 * 
	 * @param argNewXMLFileProductConfiguration
	 *            the arg new xml file product configuration
	 */
	private void processSchedulerStatusChange(
			final XMLFileSMConfiguration argNewXMLFileProductConfiguration) {

		// The status read from the new file, not the one held by ConfigurationFileWatcher, decides
		// whether the task is added or removed.
		final SchedulerStarter schedulerStarter = ConfigurationManager
				.getConfiguration(m_AutopassGroup).getSchedulerStarter();
		try {
			final boolean newStatus = argNewXMLFileProductConfiguration
					.getSMConfiguration().getSchedulerConfiguration()
					.isUsageSchedulerStatus();
			if (newStatus) {
				// When enabling, a task is added only if the current one is not already queued.
				// Repeated "on" changes therefore do not stack tasks.
				if (!schedulerStarter.containsTask(schedule)) {
					schedule = new Schedule();
					schedulerStarter.addTask(schedule);
				}
			} else {
				// When disabling, the task is removed only if it exists and is still held by the
				// starter.
				if (schedule != null) {
					if (schedulerStarter.containsTask(schedule)) {
						schedulerStarter.removeTask(schedule);
					}
				}
			}
		} catch (XMLProductConfigurationException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void persistConsumableEvent(
			final ConsumableEvent argConsumableEvent) {
		// Each persist* method below passes its event straight to the shared persistence handler
		// and returns nothing, so any outcome is decided by that handler.
		eventPersistentHandler.persistConsumableEvent(argConsumableEvent);
	}

	@Override
	public void persistCustomEvent(final CustomEvent argCustomEvent) {
		eventPersistentHandler.persistCustomEvent(argCustomEvent);
	}

	@Override
	public void persistInsufficientCapacityEvent(
			final InsufficientCapacityEvent argInsufficientCapacityEvent) {
		eventPersistentHandler.persistInsufficientCapacityEvent(argInsufficientCapacityEvent);
	}

	@Override
	public void persistUsageEvent(final UsageEvent argUsageEvent) {
		eventPersistentHandler.persistUsageEvent(argUsageEvent);
	}

	@Override
	public void persistOverageEvent(final OverageEvent argOverageEvent) {
		eventPersistentHandler.persistOverageEvent(argOverageEvent);
	}

	/************* Persistence API for feature associated Events ***/

	@Override
	public void persistFeatureActivationEvent(
			final FeatureActivationEvent argFeatureActivationEvent) {
		eventPersistentHandler.persistFeatureActivationEvent(argFeatureActivationEvent);
	}

	@Override
	public void persistFeatureCapacityChangedEvent(
			final FeatureCapacityChangedEvent argFeatureCapacityChangedEvent) {
		eventPersistentHandler.persistFeatureCapacityChangedEvent(argFeatureCapacityChangedEvent);
	}

	/*
	 * Implicit feature events are not persisted.
	 */
	@Override
	public void persistFeatureExpiryEvent(
			final FeatureExpiryEvent argFeatureExpiryEvent) {

		// Events typed as implicit activation or implicit expiry are dropped here, even when a
		// caller passes them directly. persistAutopassEvents itself only routes
		// EXPLICIT_FEATURE_EXPIRY to this method.
		if (argFeatureExpiryEvent.getEventType() != EventType.IMPLICIT_FEATURE_ACTIVATION
				&& argFeatureExpiryEvent.getEventType() != EventType.IMPLICIT_FEATURE_EXPIRY) {
			eventPersistentHandler.persistFeatureExpiryEvent(argFeatureExpiryEvent);
		}
	}

	@Override
	public void persistFloatingEvent(final FloatingEvent argFloatingEvent) {
		eventPersistentHandler.persistFloatingEvent(argFloatingEvent);
	}

	@Override
	public void persistLicenseEvent(final LicenseEvent argLicenseEvent) {
		eventPersistentHandler.persistLicenseEvent(argLicenseEvent);
	}

	public List<AutopassEvent> retrieveUsageEvents(
			final Set<Feature> argFeatureSet, final Date argFrom,
			final Date argTo, Set<EventType> argEventTypeSet) {
		// The three retrieve* queries go to the local usage-persistence service. They do not read
		// from the event persistence handler that the persist* methods write to.
		return autopassUsagePersistenceLocalService.retrieveUsageEvents(
				argFeatureSet, argFrom, argTo, argEventTypeSet);

	}

	public List<AutopassEvent> retrieveLicenseUsageEvents(
			final Set<String> argLicensesSet, final Date argFrom,
			final Date argTo, final Set<EventType> argEventTypeSet) {

		return autopassUsagePersistenceLocalService
				.retrieveLicenseUsageEvents(argLicensesSet, argFrom, argTo,
						argEventTypeSet);

	}

	public List<CustomEvent> retrieveCustomEvents(
			final String argCustomEventType, final String argCustomerId,
			final String argUserId, final String module,
			final String activity, final Date argFrom, final Date argTo) {

		return autopassUsagePersistenceLocalService.retrieveCustomEvents(
				argCustomEventType, argCustomerId, argUserId, module, activity,
				argFrom, argTo);

	}

	/**
	 * Gets the highest event sequence id stored in the local database.
	 * 
	 * @return the max sequence id, 0 if none or on error
	 */
	public int getMaxSequenceId() {

		int maxSequence = 0;
		// MAX over an empty table yields SQL NULL, and JDBC getInt returns 0 for NULL. That is why
		// an empty store reports 0.
		final String retrieveInetInfo = "SELECT max(AUTOPASS_EVENT_SEQUENCE_ID) as maxsequence from "
				+ dbschema + ".AUTOPASS_EVENTS";
		Statement stmt = null;
		ResultSet resultInetInfo = null;
		try {
			stmt = localConnection.createStatement();
			resultInetInfo = stmt.executeQuery(retrieveInetInfo);
			// The aggregate query returns a single row, so the loop body runs once.
			while (resultInetInfo.next()) {
				maxSequence = resultInetInfo.getInt("maxsequence");
			}

		} catch (SQLException e) {
			LOG.error("Schedule.run", e.getMessage());
		} finally {
			// Closing the statement also closes its ResultSet, as JDBC requires, so the result set
			// is not closed separately.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
		}
		// Example: stored sequence ids 3, 9 and 12 give 12. An SQLException is logged and yields
		// 0.
		return maxSequence;
	}

	public void purge() {
	}

	public void purgeOthers(final int argNumberOfRecords) {
	}

	public void purgeBefore(final Date argDate) {
	}

	/**
	 * Removes the events from xml file.
	 * 
	 * @param eventIds
	 *            the event ids
	 * @return true, if successful
	 */
	public boolean removeEventsFromXMLFile(final List<String> eventIds) {
		// Deletes the given event ids from the handler's store. The boolean comes directly from
		// the handler.
		return eventPersistentHandler.removeEvents(eventIds);
	}

	/**
	 * Retrieve events.
	 * 
	 * @param noOfRecords
	 *            the number of records to read
	 * @param serverDetails
	 *            the server details
	 * @return the map
	 */
	public Map retrieveEvents(final int noOfRecords,
			final ServerDetails serverDetails) {

		// Two filters are used below. featureEventListMap lists the event names wanted for each
		// feature, and moduleList limits which custom events are rebuilt.
		final Map<com.hp.autopassj.common.sm.beans.Feature, List<Event>> featureEventListMap = serverDetails
				.getFeatureEventListMap();
		final List<Module> moduleList = serverDetails.getModuleList();

		final ArrayList<AutopassEvent> resultList = new ArrayList<AutopassEvent>();

		Statement stmt = null;
		AutopassEvent autoPassEvent = null;

		// Holds "resultList" and "sequenceId" on success. When the outer try fails before both
		// puts, the caller gets an empty map.
		final Map returnMap = new HashMap();

		try {
			
			// Reads at most noOfRecords stored events from the handler, in the order the handler
			// returns them.
			List<com.hp.autopass.saasconnector.event.persist.beans.Event> events =  eventPersistentHandler.retrieveEvents(noOfRecords);
			FloatingLicense license = null;
			Lock lock;
			long sequenceId=0;
			
			// Each stored event is rebuilt inside its own try block. An exception in one event,
			// such as an empty capacity list or an unresolvable host, skips that event only.
			for (com.hp.autopass.saasconnector.event.persist.beans.Event e : events) {
				try { // an event that cannot be rebuilt is left in the store; the others are still sent
				com.hp.autopass.saasconnector.event.persist.beans.AutopassEvent autopassEvent =  e.getAutopassEvent();
				final String eventType = autopassEvent.getEventType();
				final String eventID = autopassEvent.getEventId();
				
				final String featureType = autopassEvent.getFeatureType();
				
				// Built before filtering, so every kept event carries the lock taken from its
				// first stored lock entry, or an empty Lock.
				lock = getLockObject(e);

				AutopassEvent.FEATURE_TYPE argFeatureType = null;
				// Any feature type other than the exact text IMPLICIT_FEATURE, including null, is
				// treated as explicit.
				if ("IMPLICIT_FEATURE".equals(featureType)) {
					argFeatureType = AutopassEvent.FEATURE_TYPE.IMPLICIT_FEATURE;
				} else {
					argFeatureType = AutopassEvent.FEATURE_TYPE.EXPLICIT_FEATURE;
				}
				boolean found = false;
				// Non-custom events are kept only if some requested feature matches this event's
				// id and version and lists this event type. Example: a FLOATING_CHECKOUT for
				// feature 5, version "1.0", passes only if the map holds that feature with
				// "FLOATING_CHECKOUT" among its event names.
				if (!EventType.CUSTOM.name().equals(eventType)) {
					final Iterator<Map.Entry<com.hp.autopassj.common.sm.beans.Feature, List<Event>>> featureEventListItr = featureEventListMap
							.entrySet().iterator();
					while (featureEventListItr.hasNext()) {
						final Map.Entry<com.hp.autopassj.common.sm.beans.Feature, List<Event>> entryData = featureEventListItr
								.next();
						final com.hp.autopassj.common.sm.beans.Feature beanFeature = entryData.getKey();

						// The event's feature id is turned into a string before comparing. The
						// match therefore relies on the bean's equals over the id text and
						// version.
						final com.hp.autopassj.common.sm.beans.Feature localFeature = new com.hp.autopassj.common.sm.beans.Feature();
						localFeature.setFeatureId(String.valueOf(autopassEvent
								.getFeatureId()));
						localFeature.setFeatureVersion(autopassEvent
								.getFeatureVersion());

						if (localFeature.equals(beanFeature)) {
							final List<Event> entryDataList = entryData
									.getValue();
							final List<String> eventList = new ArrayList<String>();
							for (final Event event : entryDataList) {
								eventList.add(event.getName());
							}
							// The first matching feature entry that lists the type ends the
							// search. Other entries for the same feature are not consulted.
							if (eventList.contains(eventType)) {
								found = true;
								break;
							}
						}
					}
				} else {
					// Custom events skip the feature filter. They are filtered later by module
					// instead.
					found = true;
				}

				if (!found) {
					continue;
				}
				// Each stored address is resolved with InetAddress.getByName. One unresolvable
				// host throws, which sends the whole event to the per-event catch, so the event is
				// dropped.
				final InetAddresses inetAddresses = autopassEvent.getInetAddresses();
				final List<String> addressList = inetAddresses
						.getInetAddress();
				final List<InetAddress> argInetAddressList = new ArrayList<InetAddress>();
				for (String address : addressList) {
					argInetAddressList.add(InetAddress
							.getByName(address));
				}

				// Reset for every event, so a type with no branch below, or a branch that fails to
				// build, leaves null and nothing is added.
				autoPassEvent = null;

				if (EventType.LICENSE_ADDED.name().equals(eventType)
						|| EventType.LICENSE_DELETED.name().equals(eventType)
						|| EventType.LICENSE_EXPIRY.name().equals(eventType)
						|| EventType.LICENSE_ABOUT_TO_EXPIRE.name().equals(
								eventType)
						|| EventType.LICENSE_JUST_EXPIRED.name().equals(
								eventType)) {
					LicenseEvents licenseEventxXML = e.getLicenseEvents();
					com.hp.autopass.saasconnector.event.persist.beans.LicenseEvent licenseEventXML = licenseEventxXML
							.getLicenseEvent();
					final String rawLicenseXML = licenseEventXML.getRawLicenseString();
					final List<License> argLicenseList = new ArrayList<License>();
					License license1 = null;
					// The overload is chosen from the configured keys. When no key text and no
					// certificate are set, only the crypto type is passed; otherwise the symmetric
					// key and certificate stream go along too.
					if (StringUtils.isNullOrWhitespace(this.secretKey) && null == this.publicKey) {
						license1 = HPCrypto.decryptLicense(
								rawLicenseXML,
								enableCryptoType);
					} else {
						license1 = HPCrypto.decryptLicense(rawLicenseXML,
								enableCryptoType, this.secretKey,
								this.publicKey);
					}
					// A stored license event carries exactly one raw license, so the list always
					// holds a single entry.
					argLicenseList.add(license1);
					
					autoPassEvent = new LicenseEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argLicenseList, lock,eventID, autopassEvent
									.getEvenTimeInMillis());
				} else if (EventType.FLOATING_CHECKOUT.name().equals(eventType)
						|| EventType.FLOATING_CHECKIN.name().equals(eventType)
						|| EventType.FLOATING_RENEW.name().equals(eventType)
						|| EventType.FLOATING_REVOKE.name().equals(eventType)
						
						|| EventType.COMMUTER_CHECKOUT.name().equals(eventType)
						|| EventType.COMMUTER_CHECKIN.name().equals(eventType)
						|| EventType.COMMUTER_RENEW.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_LICENSE_ADDED.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_CHECKIN.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_CHECKOUT.name().equals(eventType)
						) {
					// A license string that fails to parse is only logged. The event is still
					// built, using whatever license the shared variable holds.
					try {
						FloatingEvents floatingEventsXML = e.getFloatingEvents();
						com.hp.autopass.saasconnector.event.persist.beans.FloatingEvent floatingEventXML = floatingEventsXML.getFloatingEvent();
						String rawLicenseXML = floatingEventXML.getRawLicenseString();
						// license is declared outside the loop and shared by every floating event
						// in this call.
						license = new FloatingLicense(
								rawLicenseXML);
						
					} catch (InvalidLicenseException ex) {
						LOG.error("retriveEvents", ex.getMessage());
					}
					autoPassEvent = new FloatingEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), license,
							autopassEvent.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType,
							lock,eventID, autopassEvent
									.getEvenTimeInMillis());
				} else if (EventType.VUD_CONSUMPTION.name()
						.equals(eventType)
						|| EventType.CONSUMABLE_CONSUMPTION.name().equals(
								eventType) || EventType.TRACKER_CONSUMPTION.name().equals(eventType)) {
					
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;					
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					
					ConsumableEvents consumableEventsXML = e.getConsumableEvents();
					ConsumptionEvent consumptionEventXML = consumableEventsXML.getConsumptionEvent();
					
					List<FeatureCapacity> featureCapacities = consumptionEventXML.getFeatureCapacity();
					
					// Only the first feature-capacity entry becomes the consumption map. An empty
					// list throws, and the per-event catch then skips the event.
					FeatureCapacity featureCapacityXML = featureCapacities.get(0);
					Feature expFeature = new Feature(
							 featureCapacityXML.getFeatureId(),
							 featureCapacityXML.getFeaturVersion());

					Map<Feature, Long> currentConsumptionMap = new HashMap<Feature, Long>();
					currentConsumptionMap.put(expFeature, featureCapacityXML.getCapacity());
					
					ConsumedUnit consumedUnit = null;
					// VUD and consumable consumptions become a ConsumedUnit. Tracker consumptions
					// become a LockedUnit that carries the event's lock instead. The unused unit
					// stays null in the constructor call.
					if (EventType.VUD_CONSUMPTION.name().equals(eventType)
							|| EventType.CONSUMABLE_CONSUMPTION.name().equals(eventType)) {
						consumedUnit = new ConsumedUnit(currentConsumptionMap, consumptionEventXML
								.getConsumedCapacity(),  consumptionEventXML
								.getTimeOfConsumption());
					} else {
						argLockedUnit = new LockedUnit(currentConsumptionMap, consumptionEventXML
								.getConsumedCapacity(),  consumptionEventXML
								.getTimeOfConsumption(), null, null, lock);
					}
					
					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType, consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit,
							lock, autopassEvent.getEventId(), autopassEvent
									.getEvenTimeInMillis());
				} else if (EventType.VUD_RELEASE.name().equals(eventType)
						|| EventType.TRACKER_RELEASE.name().equals(eventType)
						|| EventType.CONSUMABLE_RELEASE.name().equals(eventType)) {
					
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					ConsumedUnit consumedUnit = null;
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					
					ConsumableEvents consumableEventsXML = e.getConsumableEvents();
					ReleaseEvent releaseEventXML = consumableEventsXML.getReleaseEvent();
					
					List<FeatureCapacity> featureCapacities = releaseEventXML.getFeatureCapacity();
					FeatureCapacity featureCapacityXML = featureCapacities.get(0);
					

					Feature expFeature = new Feature(
							 featureCapacityXML.getFeatureId(),
							 featureCapacityXML.getFeaturVersion());

					Map<Feature, Long> currentReleaseMap = new HashMap<Feature, Long>();
					currentReleaseMap.put(expFeature, featureCapacityXML.getCapacity());
					Feature implicit_feature=null;
					// Release events of implicit features pass the event's own feature as the
					// implicit feature. This value is used only by the tracker ReleasedUnit below.
					if(featureType.equals("IMPLICIT_FEATURE")){
						 implicit_feature=new Feature(autopassEvent.getFeatureId(),autopassEvent.getFeatureVersion());
					}
					// VUD and consumable releases become a ConsumableReleasedUnit. Tracker
					// releases become a ReleasedUnit.
					if (EventType.VUD_RELEASE.name().equals(eventType)
							|| EventType.CONSUMABLE_RELEASE.name().equals(eventType)) {
						argReleasedUnit = new ConsumableReleasedUnit(
								currentReleaseMap, releaseEventXML
										.getReleasedCapacity(),

								releaseEventXML
										.getTimeOfConsumption());
					} else {
						argTrackerReleaseLockedUnit = new ReleasedUnit(currentReleaseMap, releaseEventXML
								.getTimeOfConsumption(),implicit_feature, null,
								releaseEventXML
										.getReleasedCapacity());
					}
					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType, consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit,
							lock, autopassEvent.getEventId(), autopassEvent
									.getEvenTimeInMillis());
				}

				else if (EventType.VUD_CYCLE_END.name().equals(eventType)) {
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					ConsumedUnit consumedUnit = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					ConsumableEvents consumableEventsXML = e.getConsumableEvents();
					VudCycleEndEvent vudCycleEndEventXML = consumableEventsXML.getVudCycleEndEvent();
					List<VudCycleUsageInfo> vudCycleUsageInfosXML = vudCycleEndEventXML
							.getVudCycleUsageInfo();					
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = new ArrayList<VUDLicenseCycleUsageInfo>();
			
					// Builds one cycle-usage entry per stored usage record, copying available
					// capacity, peak consumption and the cycle times.
					for(VudCycleUsageInfo usageInfoXML:vudCycleUsageInfosXML) {
						String rawLicense = usageInfoXML.getRawVudlicense();
						long availCap =  usageInfoXML.getAvailableCapacity();
						long peakCon = usageInfoXML.getPeakConsumption();
						Long timeOfLastConsumption = usageInfoXML
								.getLastConsumptionTime();
						Long vudCyclStartTime = usageInfoXML
								.getCycleStartTime() ;
						Long vudCycleEnd =  usageInfoXML
								.getCycleEndTime();
						License license1 = null;
						// A license that fails to decrypt is logged, and the entry is still added
						// with a null license, so the list length always matches the stored
						// records.
						try {
							if (StringUtils.isNullOrWhitespace(this.secretKey)
									&& null == this.publicKey) {
								license1 = HPCrypto.decryptLicense(rawLicense,
										this.enableCryptoType);
							} else {
								license1 = HPCrypto.decryptLicense(rawLicense,
										this.enableCryptoType, this.secretKey,
										this.publicKey);
							}
						} catch (InvalidLicenseException ex) {
							LOG.error("retriveEvents", ex.getMessage());
						}
						VUDLicenseCycleUsageInfo vudInfo = new VUDLicenseCycleUsageInfo(license1, availCap, peakCon, vudCyclStartTime, timeOfLastConsumption, vudCycleEnd);
						argVUDLicenseCycleUsageInfoList.add(vudInfo);
					}

					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType, consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit,
							lock, autopassEvent.getEventId(), autopassEvent
									.getEvenTimeInMillis());					
				}

				else if (EventType.VUD_PEAK_CONSUMPTION.name().equals(eventType)) {
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					ConsumedUnit consumedUnit = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					ConsumableEvents consumableEventsXML = e.getConsumableEvents();
					// Peak-consumption events are stored in the same cycle-end structure and
					// rebuilt the same way. They differ only in the event type passed on.
					VudCycleEndEvent vudCycleEndEventXML = consumableEventsXML.getVudCycleEndEvent();
					List<VudCycleUsageInfo> vudCycleUsageInfosXML = vudCycleEndEventXML
							.getVudCycleUsageInfo();					
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = new ArrayList<VUDLicenseCycleUsageInfo>();
			
					for(VudCycleUsageInfo usageInfoXML:vudCycleUsageInfosXML) {
						String rawLicense = usageInfoXML.getRawVudlicense();
						long availCap =  usageInfoXML.getAvailableCapacity();
						long peakCon = usageInfoXML.getPeakConsumption();
						Long timeOfLastConsumption = usageInfoXML
								.getLastConsumptionTime();
						Long vudCyclStartTime = usageInfoXML
								.getCycleStartTime() ;
						Long vudCycleEnd =  usageInfoXML
								.getCycleEndTime();
						License license1 = null;
						try {
							if (StringUtils.isNullOrWhitespace(this.secretKey)
									&& null == this.publicKey) {
								license1 = HPCrypto.decryptLicense(rawLicense,
										this.enableCryptoType);
							} else {
								license1 = HPCrypto.decryptLicense(rawLicense,
										this.enableCryptoType, this.secretKey,
										this.publicKey);
							}
						} catch (InvalidLicenseException ex) {
							LOG.error("retriveEvents", ex.getMessage());
						}
						VUDLicenseCycleUsageInfo vudInfo = new VUDLicenseCycleUsageInfo(license1, availCap, peakCon, vudCyclStartTime, timeOfLastConsumption, vudCycleEnd);
						argVUDLicenseCycleUsageInfoList.add(vudInfo);
					}

					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType, consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit,
							lock, autopassEvent.getEventId(), autopassEvent
									.getEvenTimeInMillis());					
				}

				else if (EventType.IMPLICIT_FEATURE_ACTIVATION.name().equals(
						eventType)
						|| EventType.EXPLICIT_FEATURE_ACTIVATION.name()
								.equals(eventType)) {
					ActivationEvents activationEventsXML = e.getActivationEvents();
					ActivationEvent activationEventXML = activationEventsXML
							.getActivationEvent();

					// The activated feature comes from the activation record, while the event's
					// own feature id and version come from the common fields.
					Feature activatedFeature = new Feature(
							activationEventXML.getFeatureId(), activationEventXML
									.getFeatureVersion());

					autoPassEvent = new FeatureActivationEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType,
							activatedFeature, lock, autopassEvent.getEventId(),
							autopassEvent.getEvenTimeInMillis());

				} else if (EventType.IMPLICIT_FEATURE_EXPIRY.name().equals(
						eventType)
						|| EventType.EXPLICIT_FEATURE_EXPIRY.name().equals(
								eventType)) {

					ExpiryEvents expiryEventsXML = e.getExpiryEvents();
					ExpiryEvent expiryEventXML = expiryEventsXML
							.getExpiryEvent();

					Feature deActivatedFeature = new Feature(
							expiryEventXML.getFeatureId(), expiryEventXML
									.getFeatureVersion());

					autoPassEvent = new FeatureExpiryEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType,
							deActivatedFeature, lock, autopassEvent.getEventId(),
							autopassEvent.getEvenTimeInMillis());

				} else if (EventType.CUSTOM.name().equals(eventType)) {

					CustomEvents customEventsXML = e.getCustomEvents();
					com.hp.autopass.saasconnector.event.persist.beans.CustomEvent customEventXML = customEventsXML
							.getCustomEvent();
					final Module module = new Module();
					module.setModule(customEventXML.getModule());

					// Custom events whose module is not in the server's module list are left
					// unbuilt and dropped. Module matching relies on the Module bean's equals.
					if (moduleList.contains(module)) {
						final Map<String, String> argCustomAttributeMap = new HashMap<String, String>();

						CustomAttributes customAttributesXML = customEventXML.getCustomAttributes();
						// A missing attribute block gives an empty attribute map. When keys
						// repeat, the later value wins.
						if (customAttributesXML != null) {
							List<CustomAttribute> customAttributesListXML= customAttributesXML.getCustomAttribute();
							for (CustomAttribute customAttributeXML : customAttributesListXML) {
								argCustomAttributeMap.put(customAttributeXML
										.getKey(), customAttributeXML.getValue());
							}
						}

						// The constructor may reject the data with AutopassJException. That is
						// logged and leaves the event null.
						try {
							autoPassEvent = new CustomEvent(autopassEvent.getGroup(),
									autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
									autopassEvent.getProductDescription(), autopassEvent
											.getFeatureId(),
									autopassEvent.getFeatureVersion(),
									argFeatureType, lock, customEventXML.getCustomerId(), customEventXML.getUserId(),
									customEventXML.getCustomerEventType(), customEventXML.getModule(), 
									customEventXML.getActivity(),
									argCustomAttributeMap, customEventXML.getUserCapacity(), autopassEvent.getEventId(),
									autopassEvent.getEvenTimeInMillis());
						} catch (final AutopassJException ex) {
							LOG.error("retriveEvents", ex.getMessage());
						}
					}
				} else if (EventType.FEATURE_CAPACITY_CHANGED.name().equals(
						eventType)) {
					CapacityEvents capacityEventsXML = e.getCapacityEvents();
					CapacityChangeEvent capacityChangeEventXML = capacityEventsXML.getCapacityChangeEvent();
					
					final Feature argCapacityChangedFeature = new Feature(
							capacityChangeEventXML.getFeatureId(), capacityChangeEventXML
									.getFeatureVersion());

					autoPassEvent = new FeatureCapacityChangedEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
							autopassEvent.getProductDescription(), autopassEvent
									.getFeatureId(),
							autopassEvent.getFeatureVersion(), argFeatureType,
							argCapacityChangedFeature, capacityChangeEventXML
									.getActualCapacity(),
							capacityChangeEventXML
									.getCurrentCapacity(), lock, null,autopassEvent.getEventId(), autopassEvent.getEvenTimeInMillis());
				} else if (EventType.INSUFFICIENT_CAPACITY.name().equals(
						eventType)) {
					CapacityEvents capacityEventsXML = e.getCapacityEvents();
					InsuffiecientCapacityEvent insuffiecientCapacityEventXML = capacityEventsXML.getInsuffiecientCapacityEvent();
					
					final Map<Feature, Long> featurePriorityMap = new HashMap<Feature, Long>();

					List<FeatureCapacity> featureCapacitiesXML = insuffiecientCapacityEventXML
							.getFeatureCapacity();
					
					// Every stored feature capacity goes into the map, unlike the consumption and
					// release branches, which use only the first entry.
					if (featureCapacitiesXML != null) {
						for (FeatureCapacity featureCapacityXML : featureCapacitiesXML) {
							final Feature expFeature = new Feature(
									 featureCapacityXML.getFeatureId(),
									 featureCapacityXML.getFeaturVersion());
							featurePriorityMap.put(expFeature, featureCapacityXML
									.getCapacity());
						}
					}					

					autoPassEvent = new InsufficientCapacityEvent(EventType
							.valueOf(eventType), autopassEvent.getGroup(),
							autopassEvent.getProductCode(), autopassEvent
									.getProductVersion(), autopassEvent
									.getProductDescription(), autopassEvent
									.getFeatureId(), autopassEvent
									.getFeatureVersion(), argFeatureType,
							insuffiecientCapacityEventXML
									.getRequestedCapacity(),
							insuffiecientCapacityEventXML
									.getAvailableCapacity(),
							featurePriorityMap, lock, autopassEvent.getEventId(),
							autopassEvent.getEvenTimeInMillis());

				} else if (EventType.OVERAGE_EVENT.name().equals(eventType)) {
					// Overage and usage constructors can throw AutopassJException. It is logged
					// and the event is left null, so it is not returned.
					try {						
						UsageEvents usageEventsXML = e.getUsageEvents();
						com.hp.autopass.saasconnector.event.persist.beans.OverageEvent overageEventXML = usageEventsXML.getOverageEvent();
						
						
						autoPassEvent = new OverageEvent(EventType
								.valueOf(eventType), autopassEvent.getGroup(),
								autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
								autopassEvent.getProductDescription(), autopassEvent
										.getFeatureId(), autopassEvent.getFeatureVersion(),
								argFeatureType, overageEventXML
										.getOverageCapacity(), overageEventXML.getRequestedCapacity(),
								overageEventXML		.getOverageALlowedCapacity(), lock,overageEventXML
										.getRawLicenseString(), autopassEvent
										.getEventId(), autopassEvent
										.getEvenTimeInMillis());
					} catch (final AutopassJException ex) {
						LOG.error("retriveEvents", ex.getMessage());
					}
				} else if (EventType.USAGE_EVENT.name().equals(eventType)) {
					try {
						UsageEvents usageEventsXML = e.getUsageEvents();
						com.hp.autopass.saasconnector.event.persist.beans.UsageEvent usageEventXML = usageEventsXML.getUsageEvent();
						autoPassEvent = new UsageEvent(EventType
								.valueOf(eventType), autopassEvent.getGroup(),
								autopassEvent.getProductCode(), autopassEvent.getProductVersion(),
								autopassEvent.getProductDescription(), autopassEvent
										.getFeatureId(), autopassEvent.getFeatureVersion(),
								argFeatureType, usageEventXML.getUsedCapacity(),
								usageEventXML.getAvailableCapacity(), usageEventXML.getRequestedCapacity(),
								usageEventXML.getOverageALlowedCapacity(), lock, usageEventXML.getRawLicenseString(), autopassEvent
										.getEventId(), autopassEvent
										.getEvenTimeInMillis());
					} catch (final AutopassJException ex) {
						LOG.error("retriveEvents", ex.getMessage());
					}
				}
				// Only built events get the resolved addresses and join the result, in the order
				// they were read.
				if (autoPassEvent != null) {
					autoPassEvent
							.setEventGeneratedSystemInetAdresses(argInetAddressList);
					resultList.add(autoPassEvent);
				}
				} catch (final Exception ex) {
					LOG.error("retriveEvents", ex.getMessage());
				}
			}

			returnMap.put("resultList", resultList);
			returnMap.put("sequenceId",sequenceId);
		} catch (Exception e) {
			// Failures outside the per-event block, such as reading from the handler, are logged.
			// The map is then returned without entries.
			LOG.error("retriveEvents", e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
				}
			}
		}

		return returnMap;
	}
	
	
	/**
	 * Turns the stored lock list into a Lock, taking only the first key and value. A null or empty
	 * list yields an empty Lock, so callers always get a non-null object.
	 */
	private Lock getLockObject(com.hp.autopass.saasconnector.event.persist.beans.Event e) {
		com.hp.autopass.saasconnector.event.persist.beans.AutopassEvent autopassEvent =  e.getAutopassEvent();
		EventLocks eventLocks = autopassEvent.getEventLocks();
		List<EventLock> evLocks = eventLocks.getEventLock();
		int key;
		String value;
		Lock lock = null;
		if (evLocks != null && evLocks.size() > 0) {
			// Only the first lock entry is used
			EventLock evLock = evLocks.get(0);
			key = evLock.getKey();
			value = evLock.getValue();
			lock = new Lock();
			lock.putValue(key, value);
		} else {
			lock = new Lock();
		}
		
		return lock;
	}

	/**
	 * Retrieves up to 100 events from the local database, starting at the
	 * given sequence id.
	 * 
	 * @param argFrom
	 *            the first sequence id
	 * @param argTo
	 *            unused
	 * @param serverDetails
	 *            the server details
	 * @return the map
	 */
	public Map retriveEvents(final long argFrom, final long argTo,
			final ServerDetails serverDetails) {

		final Map<com.hp.autopassj.common.sm.beans.Feature, List<Event>> featureEventListMap = serverDetails
				.getFeatureEventListMap();
		final List<Module> moduleList = serverDetails.getModuleList();

		final ArrayList<AutopassEvent> resultList = new ArrayList<AutopassEvent>();
		PreparedStatement prepstmt = null;
		AutopassEvent autoPassEvent = null;

		final Map returnMap = new HashMap();

		try {

			// One query joins every per-type table to the events table. The joins can produce
			// several rows for one event, for example one per custom attribute, capacity entry or
			// lock.
			final StringBuffer retriveUsageQueryB = new StringBuffer();
			// TOP 100 counts joined rows, not events. An event with three custom attributes uses
			// three of those rows, so fewer than 100 distinct events may come back.
			retriveUsageQueryB
					.append("SELECT top 100 av.*,")
					.append("li.RAW_LICENSE_STRING,")
					.append("actEvents.ACTIVATED_FEATURE_ID,actEvents.ACTIVATED_FEATURE_VERSION,")
					.append("featExp.EXPIRED_FEATURE_ID EXPIRED_FEATURE_ID,featExp.EXPIRED_FEATURE_VERSION EXPIRED_FEATURE_VERSION,")
					.append("conEvents.CONSUMED_CAPACITY,conEvents.TIME_OF_CONSUMPTION,")
					.append("relEvents.RELEASED_CAPACITY, relEvents.TIME_OF_CONSUMPTION,")
					.append("feaEvents.FEATURE_ID fea_id,feaEvents.FEATURE_VERSION fea_version,feaEvents.CAPACITY,")
					.append("feaCapEvents.FEATURE_ID fea_cap_id,feaCapEvents.FEATURE_VERSION fea_cap_version,feaCapEvents.ACTUAL_CAPACITY,feaCapEvents.CURRENT_CAPACITY,")
					.append("custEvents.CUSTOMER_ID,custEvents.CUSTOMER_EVENT_TYPE, custEvents.USER_ID, custEvents.MODULE , custEvents.ACTIVITY, custEvents.USERCAPACITY,")
					.append("inSuffCapEvents.REQUESTED_CAPACITY as INSUFFCAP_REQUESTED_CAPACITY,inSuffCapEvents.AVAILABLE_CAPACITY as INSUFFCAP_AVAILABLE_CAPACITY,")
					.append("usageEvents.USED_CAPACITY,usageEvents.AVAILABLE_CAPACITY as USAGE_AVAILABLE_CAPACITY,usageEvents.REQUESTED_CAPACITY as USAGE_REQUESTED_CAPACITY,usageEvents.OVERAGE_ALLOWED_CAPACITY as USAGE_OVERAGE_ALLOWED,")
					.append("overageEvents.OVERAGE_CAPACITY,overageEvents.REQUESTED_CAPACITY as OVERAGE_REQUESTED_CAPACITY,overageEvents.OVERAGE_ALLOWED_CAPACITY,")
					.append("cusAttributeEvents.CUSTOM_KEY, cusAttributeEvents.CUSTOM_VAL,")
					.append("lock.KEY, lock.VALUE ")
					.append("FROM " + dbschema + ".AUTOPASS_EVENTS av ")
					.append("LEFT JOIN " + dbschema + ".CUSTOM_EVENTS custEvents ")
					.append("ON av.EVENT_ID = custEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".CUSTOM_ATTRIBUTE cusAttributeEvents ")
					.append("ON cusAttributeEvents.EVENT_ID =  av.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".LICENSE_EVENTS li ")
					.append("ON av.EVENT_ID = li.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".FEATURE_CAPACITY_CHANGED_EVENTS feaCapEvents ")
					.append("ON av.EVENT_ID = feaCapEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".FEATURE_ACTIVATION_EVENTS actEvents ")
					.append("ON av.EVENT_ID = actEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".CONSUMED_UNITS conEvents ")
					.append("ON av.EVENT_ID = conEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".RELEASED_UNITS relEvents ")
					.append("ON av.EVENT_ID = relEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".FEATURE_CAPACITY_MAP feaEvents ")
					.append("ON feaEvents.EVENT_ID =  av.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".FEATURE_EXPIRY_EVENTS featExp ")
					.append("ON av.EVENT_ID = featExp.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".USAGE_EVENTS usageEvents ")
					.append("ON av.EVENT_ID = usageEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".OVERAGE_EVENTS overageEvents ")
					.append("ON av.EVENT_ID = overageEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".INSUFFICIENT_CAPACITY inSuffCapEvents ")
					.append("ON av.EVENT_ID = inSuffCapEvents.EVENT_ID ")
					.append("LEFT JOIN " + dbschema + ".EVENT_LOCKS lock ")
					.append("ON lock.EVENT_ID =  av.EVENT_ID ")
					.append("where av.AUTOPASS_EVENT_SEQUENCE_ID>= ? ")
					.append( " order by av.AUTOPASS_EVENT_SEQUENCE_ID ");

			LOG.info("retriveEvents", retriveUsageQueryB.toString());

			// Only the starting sequence id is bound. Rows come back in ascending sequence order
			// from argFrom inclusive.
			prepstmt = localConnection.prepareStatement(retriveUsageQueryB.toString());
			prepstmt.setLong(1, argFrom);
			final ResultSet resultSetUsage = prepstmt.executeQuery();

			FloatingLicense license = null;
			long sequenceId=0;
			boolean found = false;
			String previousEventID = null;
			// Duplicate rows of one event are adjacent because of the ORDER BY on sequence id.
			// That is why comparing with the previous row's id is enough to skip them.
			while (resultSetUsage.next()) {
				found = false;
				final String eventType = resultSetUsage.getString("EVENT_TYPE");
				final String eventID = resultSetUsage.getString("EVENT_ID");
				// the joins give one row per attribute, capacity and lock: build each event once
				if (eventID.equals(previousEventID)) {
					continue;
				}
				previousEventID = eventID;
				
				// Taken before the feature filter. The returned value is the sequence id of the
				// last distinct event read, whether or not that event was kept.
				sequenceId = resultSetUsage.getLong("AUTOPASS_EVENT_SEQUENCE_ID");
				final String featureType = resultSetUsage
						.getString("FEATURE_TYPE");
				
				// Read from the first joined row of the event. For an event without a lock row,
				// getInt gives 0 and getString gives null, and a Lock is still built with that
				// pair.
				final int key = resultSetUsage.getInt("KEY");
				final String value = resultSetUsage.getString("VALUE");
				final Lock lock = new Lock();
				lock.putValue(key, value);
				
				AutopassEvent.FEATURE_TYPE argFeatureType = null;
				// Any value other than the exact text IMPLICIT_FEATURE, including SQL NULL, counts
				// as explicit.
				if ("IMPLICIT_FEATURE".equals(featureType)) {
					argFeatureType = AutopassEvent.FEATURE_TYPE.IMPLICIT_FEATURE;
				} else {
					argFeatureType = AutopassEvent.FEATURE_TYPE.EXPLICIT_FEATURE;
				}

				// This is the same filter as in retrieveEvents. Non-custom rows are kept only when
				// a requested feature with this id and version lists the event type, while custom
				// rows always pass here.
				if (!EventType.CUSTOM.name().equals(eventType)) {
					final Iterator<Map.Entry<com.hp.autopassj.common.sm.beans.Feature, List<Event>>> featureEventListItr = featureEventListMap
							.entrySet().iterator();
					while (featureEventListItr.hasNext()) {
						final Map.Entry<com.hp.autopassj.common.sm.beans.Feature, List<Event>> entryData = featureEventListItr
								.next();
						final com.hp.autopassj.common.sm.beans.Feature beanFeature = entryData.getKey();

						final com.hp.autopassj.common.sm.beans.Feature localFeature = new com.hp.autopassj.common.sm.beans.Feature();
						// The integer feature id is turned into text for the comparison. Example:
						// column value 7 becomes "7" and must equal the bean's id text.
						localFeature.setFeatureId(String.valueOf(resultSetUsage
								.getInt("FEATURE_ID")));
						localFeature.setFeatureVersion(resultSetUsage
								.getString("FEATURE_VERSION"));
						if (localFeature.equals(beanFeature)) {
							final List<Event> entryDataList = entryData
									.getValue();
							final List<String> eventList = new ArrayList<String>();
							for (final Event event : entryDataList) {
								eventList.add(event.getName());
							}
							if (eventList.contains(eventType)) {
								found = true;
								break;
							}
						}
					}
				} else {
					found = true;
				}

				if (!found) {
					continue;
				}
				// Network addresses come from a separate query per kept event, because the main
				// join does not include them.
				final String retrieveInetInfo = "SELECT inetAddress.INET_ADDRESS  FROM "
						+ dbschema + ".AUTOPASS_EVENTS auEvents JOIN "+dbschema+".EVENT_INET_ADDRESSES inetAddress"
						+ " ON inetAddress.EVENT_ID =  auEvents.EVENT_ID "
						+ " AND auEvents.EVENT_ID = ?";
				final PreparedStatement prepstmt1 = localConnection.prepareStatement(retrieveInetInfo);
				prepstmt1.setString(1, eventID);
				final ResultSet resultInetInfo = prepstmt1.executeQuery();
				final List<InetAddress> argInetAddressList = new ArrayList<InetAddress>();
				while (resultInetInfo.next()) {
					try {
						// Null addresses are ignored. An unresolvable host is logged and skipped
						// on its own, so the event keeps its other addresses, unlike in
						// retrieveEvents, which drops the whole event.
						if (resultInetInfo.getString("INET_ADDRESS") != null) {
							argInetAddressList.add(InetAddress
									.getByName(resultInetInfo
											.getString("INET_ADDRESS")));
						}
					} catch (UnknownHostException e) {
						LOG.info("retriveEvents", e.getMessage());
					}
				}
				// Closing each sub-statement right after use also closes its ResultSet, which
				// keeps one open statement per event from piling up.
				prepstmt1.close();

				autoPassEvent = null;

				if (EventType.LICENSE_ADDED.name().equals(eventType)
						|| EventType.LICENSE_DELETED.name().equals(eventType)
						|| EventType.LICENSE_EXPIRY.name().equals(eventType)
						|| EventType.LICENSE_ABOUT_TO_EXPIRE.name().equals(
								eventType)
						|| EventType.LICENSE_JUST_EXPIRED.name().equals(
								eventType)) {
					// Licenses are queried again by event id so that every license row for the
					// event is returned, not only the one on the current joined row.
					final String retrieveLicInfo = "SELECT *  FROM "
							+ this.dbschema + ".LICENSE_EVENTS where EVENT_ID = ?";
					final PreparedStatement prepstmt2 = localConnection.prepareStatement(retrieveLicInfo);
					prepstmt2.setString(1, eventID);
					final ResultSet resultLicInfo = prepstmt2.executeQuery();
					final List<License> argLicenseList = new ArrayList<License>();
					// Each row is decrypted on its own. A failure is logged and that license is
					// left out, so the list can be shorter than the number of rows.
					while (resultLicInfo.next()) {
						try {
							License license1 = null;

							if (StringUtils.isNullOrWhitespace(this.secretKey)
									&& null == this.publicKey) {
								license1 = HPCrypto.decryptLicense(resultLicInfo
										.getString("RAW_LICENSE_STRING"),
										this.enableCryptoType);
							} else {
								license1 = HPCrypto.decryptLicense(resultLicInfo
										.getString("RAW_LICENSE_STRING"),
										this.enableCryptoType, this.secretKey,
										this.publicKey);
							}
							argLicenseList.add(license1);
						} catch (final Exception e) {
							LOG.error("retriveEvents", e.getMessage());
						}
					}
					prepstmt2.close();
					autoPassEvent = new LicenseEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argLicenseList, lock,eventID,
							resultSetUsage.getLong("EVENT_TIME_MILLIS"));
				} else if (EventType.FLOATING_CHECKOUT.name().equals(eventType)
						|| EventType.FLOATING_CHECKIN.name().equals(eventType)
						|| EventType.FLOATING_RENEW.name().equals(eventType)
						|| EventType.FLOATING_REVOKE.name().equals(eventType)
						
						|| EventType.COMMUTER_CHECKOUT.name().equals(eventType)
						|| EventType.COMMUTER_CHECKIN.name().equals(eventType)
						|| EventType.COMMUTER_RENEW.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_LICENSE_ADDED.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_CHECKIN.name().equals(eventType)
						|| EventType.REMOTE_COMMUTER_CHECKOUT.name().equals(eventType)
						) {
					// The raw license text comes from the joined LICENSE_EVENTS column. A parse
					// failure is only logged, and the event is still built with the shared license
					// variable.
					try {
						license = new FloatingLicense(resultSetUsage
								.getString("RAW_LICENSE_STRING"));
					} catch (final InvalidLicenseException e) {
						LOG.error("retriveEvents", e.getMessage());
					}
					autoPassEvent = new FloatingEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), license,
							resultSetUsage.getInt("FEATURE_ID"),
							resultSetUsage.getString("FEATURE_VERSION"),
							argFeatureType, lock,eventID, resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));
				} else if (EventType.VUD_CONSUMPTION.name()
						.equals(eventType)
						|| EventType.CONSUMABLE_CONSUMPTION.name().equals(
								eventType) || EventType.TRACKER_CONSUMPTION.name().equals(eventType)) {

					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					
					// The fea_id, fea_version and CAPACITY values come from the first joined
					// FEATURE_CAPACITY_MAP row only, so the map holds a single feature.
					final Feature expFeature = new Feature(resultSetUsage
							.getInt("fea_id"), resultSetUsage
							.getString("fea_version"));

					final Map<Feature, Long> currentConsumptionMap = new HashMap<Feature, Long>();
					currentConsumptionMap.put(expFeature, resultSetUsage
							.getLong("CAPACITY"));
					
					ConsumedUnit consumedUnit = null;
					// VUD and consumable consumptions become a ConsumedUnit. Tracker consumptions
					// become a LockedUnit that carries the row's lock.
					if (EventType.VUD_CONSUMPTION.name().equals(eventType)
							|| EventType.CONSUMABLE_CONSUMPTION.name().equals(eventType)) {
						consumedUnit = new ConsumedUnit(currentConsumptionMap, resultSetUsage
								.getInt("CONSUMED_CAPACITY"),  resultSetUsage
								.getLong("TIME_OF_CONSUMPTION"));
					} else {
						argLockedUnit = new LockedUnit(currentConsumptionMap, resultSetUsage
								.getInt("CONSUMED_CAPACITY"),  resultSetUsage
								.getLong("TIME_OF_CONSUMPTION"), null, null, lock);
					}
					
					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));
				} else if (EventType.VUD_RELEASE.name().equals(eventType)
						|| EventType.TRACKER_RELEASE.name().equals(eventType)
						|| EventType.CONSUMABLE_RELEASE.name().equals(
								eventType)) {
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					ConsumedUnit consumedUnit = null;
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;

					final Feature expFeature = new Feature(resultSetUsage
							.getInt("fea_id"), resultSetUsage
							.getString("fea_version"));

					final Map<Feature, Long> currentReleaseMap = new HashMap<Feature, Long>();
					currentReleaseMap.put(expFeature, resultSetUsage
							.getLong("CAPACITY"));
					Feature implicit_feature=null;
					// getString on a NULL FEATURE_TYPE returns null, and equals on it then throws.
					// The SQLException catch does not cover that exception.
					if(resultSetUsage.getString("FEATURE_TYPE").equals("IMPLICIT_FEATURE")){
						 implicit_feature=new Feature( resultSetUsage
										.getInt("FEATURE_ID") ,  resultSetUsage
										.getString("FEATURE_VERSION"));
					}
					// VUD and consumable releases become a ConsumableReleasedUnit. Tracker
					// releases become a ReleasedUnit, which also receives the implicit feature.
					if (EventType.VUD_RELEASE.name().equals(eventType)
							|| EventType.CONSUMABLE_RELEASE.name().equals(eventType)) {
						argReleasedUnit = new ConsumableReleasedUnit(
								currentReleaseMap, resultSetUsage
										.getInt("RELEASED_CAPACITY"),

								resultSetUsage
										.getLong("TIME_OF_CONSUMPTION"));
					} else {
						argTrackerReleaseLockedUnit = new ReleasedUnit(currentReleaseMap, resultSetUsage
								.getLong("TIME_OF_CONSUMPTION"),implicit_feature, null,
								resultSetUsage
										.getInt("RELEASED_CAPACITY"));
					}
					
					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));

				}

				else if (EventType.VUD_CYCLE_END.name().equals(eventType)) {
					LockedUnit argLockedUnit = null;
					ConsumableReleasedUnit argReleasedUnit = null;
					ConsumedUnit consumedUnit = null;
					ReleasedUnit argTrackerReleaseLockedUnit = null;
					// VUD cycle usage is not part of the main join, so it is read with its own
					// query keyed by event id.
					final String retrieveVudUsageInfo = "SELECT * FROM "
						+ this.dbschema + ".VUD_LICENSE_CYCLE_USAGE_INFO vudInfo "
						+ " WHERE vudInfo.EVENT_ID = ?";
					
					List<VUDLicenseCycleUsageInfo> argVUDLicenseCycleUsageInfoList = new ArrayList<VUDLicenseCycleUsageInfo>();
					ResultSet resultVudInfo;
					
					final PreparedStatement prepstmt3 = localConnection.prepareStatement(retrieveVudUsageInfo);
					prepstmt3.setString(1, resultSetUsage.getString("EVENT_ID"));
					resultVudInfo = prepstmt3.executeQuery();
					while (resultVudInfo.next()) {
						String rawLicense = resultVudInfo.getString("RAW_VUD_LICENSE_STRING");
						int availCap = resultVudInfo.getInt("AVAILABLE_CAPACITY");
						int peakCon = resultVudInfo.getInt("PEAK_CONSUMPTION");
						Long timeOfLastConsumption = resultVudInfo
								.getLong("TIME_OF_LAST_CONSUMPTION");
						Long vudCyclStartTime = resultVudInfo
								.getLong("VUD_CYCLE_START_TIME") ;
						Long vudCycleEnd = resultVudInfo
								.getLong("VUD_CYCLE_END_TIME");
						License license1 = null;
						try {
							// This branch takes its crypto type from the scheduler file watcher,
							// not the instance field, and always uses the two-argument overload.
							// Any decrypt failure is swallowed and leaves a null license in the
							// entry.
							license1 = HPCrypto.decryptLicense(rawLicense,
									ConfigurationFileWatcherScheduler.getEnableCryptoType());
							
						} catch (Exception e) {
							
						}
						VUDLicenseCycleUsageInfo vudInfo = new VUDLicenseCycleUsageInfo(license1, availCap, peakCon, vudCyclStartTime, timeOfLastConsumption, vudCycleEnd);
						argVUDLicenseCycleUsageInfoList.add(vudInfo);
					}		
					prepstmt3.close();

					autoPassEvent = new ConsumableEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							consumedUnit, argReleasedUnit, argTrackerReleaseLockedUnit, argVUDLicenseCycleUsageInfoList, argLockedUnit, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));
				}

				else if (EventType.IMPLICIT_FEATURE_ACTIVATION.name().equals(
						eventType)
						|| EventType.EXPLICIT_FEATURE_ACTIVATION.name()
								.equals(eventType)) {
					final Feature activatedFeature = new Feature(resultSetUsage
							.getInt("ACTIVATED_FEATURE_ID"), resultSetUsage
							.getString("ACTIVATED_FEATURE_VERSION"));

					autoPassEvent = new FeatureActivationEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							activatedFeature, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));

				} else if (EventType.IMPLICIT_FEATURE_EXPIRY.name().equals(
						eventType)
						|| EventType.EXPLICIT_FEATURE_EXPIRY.name().equals(
								eventType)) {

					final Feature deActivatedFeature = new Feature(resultSetUsage
							.getInt("EXPIRED_FEATURE_ID"), resultSetUsage
							.getString("EXPIRED_FEATURE_VERSION"));

					autoPassEvent = new FeatureExpiryEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							deActivatedFeature, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));

				} else if (EventType.CUSTOM.name().equals(eventType)) {
					final Module module = new Module();
					module.setModule(resultSetUsage.getString("MODULE"));
					// Custom rows whose module is not in the server's module list produce no
					// event.
					if (moduleList.contains(module)) {

						// Attributes are requeried because the main join gives one attribute per
						// row, and only the first row of each event is processed.
						final String custumAttributeMapQuery = "SELECT *  FROM "
								+ this.dbschema
								+ ".CUSTOM_ATTRIBUTE cusAttributeEvents "
								+ " WHERE cusAttributeEvents.EVENT_ID = ?";

						final Map<String, String> argCustomAttributeMap = new HashMap<String, String>();
						ResultSet resultVudInfo;
						final PreparedStatement prepstmt4 = localConnection
								.prepareStatement(custumAttributeMapQuery);
						prepstmt4.setString(1, resultSetUsage
								.getString("EVENT_ID"));
						resultVudInfo = prepstmt4.executeQuery();
						while (resultVudInfo.next()) {

							argCustomAttributeMap.put(resultVudInfo
									.getString("CUSTOM_KEY"), resultVudInfo
									.getString("CUSTOM_VAL"));

						}
						prepstmt4.close();

						try {
							autoPassEvent = new CustomEvent(resultSetUsage
									.getString("AUTOPASS_GROUP"), resultSetUsage
									.getString("PRODUCT_CODE"), resultSetUsage
									.getString("PRODUCT_VERSION"), resultSetUsage
									.getString("PRODUCT_DESCRIPTION"), resultSetUsage
									.getInt("FEATURE_ID"), resultSetUsage
									.getString("FEATURE_VERSION"),
									argFeatureType, lock, resultSetUsage
											.getString("CUSTOMER_ID"), resultSetUsage
											.getString("USER_ID"), resultSetUsage
											.getString("CUSTOMER_EVENT_TYPE"), resultSetUsage
											.getString("MODULE"), resultSetUsage
											.getString("ACTIVITY"),
									argCustomAttributeMap, resultSetUsage
											.getInt("USERCAPACITY"), resultSetUsage
											.getString("EVENT_ID"), resultSetUsage
											.getLong("EVENT_TIME_MILLIS"));
						} catch (final AutopassJException e) {
							LOG.error("retriveEvents", e.getMessage());
						}
					}
				} else if (EventType.FEATURE_CAPACITY_CHANGED.name().equals(
						eventType)) {


					final Feature argCapacityChangedFeature = new Feature(
							resultSetUsage.getInt("fea_cap_id"), resultSetUsage
									.getString("fea_cap_version"));

					autoPassEvent = new FeatureCapacityChangedEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							argCapacityChangedFeature, resultSetUsage
									.getInt("ACTUAL_CAPACITY"), resultSetUsage
									.getInt("CURRENT_CAPACITY"), lock,null, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));
				} else if (EventType.INSUFFICIENT_CAPACITY.name().equals(
						eventType)) {

					// All capacity rows are queried for the insufficient-capacity map. The joined
					// row carries only one of them.
					final String featureMapQuery = "SELECT feaEvents.FEATURE_ID fea_id,  feaEvents.FEATURE_VERSION fea_version,  feaEvents.CAPACITY FROM "
							+ this.dbschema
							+ ".FEATURE_CAPACITY_MAP feaEvents "
							+ " WHERE feaEvents.EVENT_ID = ? ";

					final Map<Feature, Long> featurePriorityMap = new HashMap<Feature, Long>();
					ResultSet resultFeatureMapInfo;
					final PreparedStatement prepstmt5 = localConnection
							.prepareStatement(featureMapQuery);
					prepstmt5.setString(1, resultSetUsage
							.getString("EVENT_ID"));
					resultFeatureMapInfo = prepstmt5.executeQuery();
					if (resultFeatureMapInfo != null) {
						while (resultFeatureMapInfo.next()) {
							final Feature expFeature = new Feature(
									resultFeatureMapInfo.getInt("fea_id"),
									resultFeatureMapInfo.getString("fea_version"));
							featurePriorityMap.put(expFeature,
									resultFeatureMapInfo.getLong("CAPACITY"));
						}
					}
					prepstmt5.close();

					autoPassEvent = new InsufficientCapacityEvent(EventType
							.valueOf(eventType), resultSetUsage
							.getString("AUTOPASS_GROUP"), resultSetUsage
							.getString("PRODUCT_CODE"), resultSetUsage
							.getString("PRODUCT_VERSION"), resultSetUsage
							.getString("PRODUCT_DESCRIPTION"), resultSetUsage
							.getInt("FEATURE_ID"), resultSetUsage
							.getString("FEATURE_VERSION"), argFeatureType,
							resultSetUsage.getInt("INSUFFCAP_REQUESTED_CAPACITY"),
							resultSetUsage.getInt("INSUFFCAP_AVAILABLE_CAPACITY"),
							featurePriorityMap, lock, resultSetUsage
									.getString("EVENT_ID"), resultSetUsage
									.getLong("EVENT_TIME_MILLIS"));

				} else if (EventType.OVERAGE_EVENT.name().equals(eventType)) {
					try {

						// Usage and overage events take their license value from the LICENSE_SIG
						// column. A constructor rejection is logged and the event is left null.
						autoPassEvent = new OverageEvent(
								EventType.valueOf(eventType), resultSetUsage
										.getString("AUTOPASS_GROUP"),
								resultSetUsage.getString("PRODUCT_CODE"),
								resultSetUsage.getString("PRODUCT_VERSION"),
								resultSetUsage.getString("PRODUCT_DESCRIPTION"),
								resultSetUsage.getInt("FEATURE_ID"),
								resultSetUsage.getString("FEATURE_VERSION"),
								argFeatureType, resultSetUsage
										.getInt("OVERAGE_CAPACITY"),
								resultSetUsage.getInt("OVERAGE_REQUESTED_CAPACITY"),
								resultSetUsage.getInt("OVERAGE_ALLOWED_CAPACITY"),
								lock, 
								resultSetUsage.getString("LICENSE_SIG"), 
								resultSetUsage.getString("EVENT_ID"),
								resultSetUsage.getLong("EVENT_TIME_MILLIS"));
					} catch (final AutopassJException e) {
						LOG.error("retriveEvents", e.getMessage());
					}
				} else if (EventType.USAGE_EVENT.name().equals(eventType)) {
					try {

						autoPassEvent = new UsageEvent(
								EventType.valueOf(eventType), resultSetUsage
										.getString("AUTOPASS_GROUP"),
								resultSetUsage.getString("PRODUCT_CODE"),
								resultSetUsage.getString("PRODUCT_VERSION"),
								resultSetUsage.getString("PRODUCT_DESCRIPTION"),
								resultSetUsage.getInt("FEATURE_ID"),
								resultSetUsage.getString("FEATURE_VERSION"),
								argFeatureType, resultSetUsage
										.getInt("USED_CAPACITY"), resultSetUsage
										.getInt("USAGE_AVAILABLE_CAPACITY"),
								resultSetUsage.getInt("USAGE_REQUESTED_CAPACITY"),
								resultSetUsage.getInt("USAGE_OVERAGE_ALLOWED"),
								lock,
								resultSetUsage.getString("LICENSE_SIG"), 
								resultSetUsage.getString("EVENT_ID"),
								resultSetUsage.getLong("EVENT_TIME_MILLIS"));
					} catch (final AutopassJException e) {
						LOG.error("retriveEvents", e.getMessage());
					}
				}

				// Only built events get their addresses and join the result, in ascending sequence
				// order.
				if (autoPassEvent != null) {
					autoPassEvent
							.setEventGeneratedSystemInetAdresses(argInetAddressList);
					resultList.add(autoPassEvent);
				}

			}
			// These puts are reached only when the whole loop finishes. An SQLException leaves the
			// map empty, and the caller gets neither key.
			returnMap.put("resultList", resultList);
			returnMap.put("sequenceId", sequenceId);

		} catch (final SQLException e) {
			LOG.error("retriveEvents", e.getMessage());
		} finally {
			// The main statement is closed in finally. Sub-statements are closed inline after each
			// use.
			if (prepstmt != null) {
				try {
					prepstmt.close();
				} catch (final SQLException e) {
				}
			}
		}

		return returnMap;

	}

	/**
	 * Gets the auto pass register event listeners.
	 * 
	 * @return the autoPassRegisterEventListeners
	 */
	public SMBridgeEventListener getAutoPassRegisterEventListeners() {
		// The listener is static, so this getter and the setter below act on one value shared by
		// the whole class.
		return autoPassRegisterEventListeners;
	}

	/**
	 * Sets the auto pass register event listeners.
	 * 
	 * @param autoPassRegisterEventListeners
	 *            the autoPassRegisterEventListeners to set
	 */
	public void setAutoPassRegisterEventListeners(
			final SMBridgeEventListener autoPassRegisterEventListeners) {
		// Replacing the listener affects later Schedule runs, since run() passes this static field
		// to sendData and registerClient.
		AutopassSchedulerPersistenceLocalService.autoPassRegisterEventListeners = autoPassRegisterEventListeners;
	}

	/**
	 * Timer task that syncs with every configured server on each tick. Registered servers get
	 * sendData. Unregistered ones get registerClient, and then the synchronize listener's queued
	 * events are filtered and stored. It reads the outer instance's servers, cyclePeriod and
	 * shared maps, and it runs only after call() has cleared the stop flag.
	 */
	class Schedule extends TimerTask implements Callable, Cloneable,
			RequestStop {

		private final Package PACKAGE = Schedule.class.getPackage();
		private final String CLASS = Schedule.class.getName();
		/**
		 * Starts true, so a run that fires before call() cancels the timer instead of syncing.
		 * call() clears it and requestStop sets it again.
		 */
		private volatile boolean stop = true;
		private final MessageImpl MESSAGES = MessageFactory
				.getMessageSource(PACKAGE);
		private final Logger LOG = Logger.getLogger(CLASS);
		/**
		 * Daemon timer created in call(), so it does not keep the JVM alive.
		 */
		Timer timer;

		/**
		 * Helper created in call(). It does the registration, sending and event filtering that
		 * run() relies on, so run() needs call() to have happened first.
		 */
		ManageScheduler manageScheduler;

		/** The sync list. */
		private ArrayList<AutopassEvent> syncList = null;

		public Schedule() {
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			throw new CloneNotSupportedException();

		}

		@Override
		public Object call() throws Exception {

			/*
			 * Creates the helper used for client registration and sending data.
			 */

			manageScheduler = new ManageScheduler();
			// A fresh communication object is attached to each new helper, so one Schedule does
			// not share its helper with a replacement.
			manageScheduler.setSchedulerCommunication(new SchedulerCommunication());
			stop = false;
			// cyclePeriod is narrowed to int and handed to Timer, which reads it in milliseconds.
			// Example: 60000 means one run per minute.
			final int period = (int) cyclePeriod;

			/*
			 * Daemon timer running this task at the configured cycle period.
			 */
			timer = new Timer("Schedule", true);

			// Delay 0 means the first run happens at once. Fixed-rate timing tries to keep runs on
			// the period grid even after a slow run.
			timer.scheduleAtFixedRate(this, 0, period);

			return null;
		}

		/**
		 * Copies the listener's queued events into syncList, then keeps only those whose type is
		 * in the interested list. Example: three queued events with only LICENSE_ADDED wanted
		 * leave just the LICENSE_ADDED event.
		 */
		private void synchronizeEvents(){
			if (synchListener != null
					&& synchListener.getAutopassEvents() != null
					&& synchListener.getAutopassEvents().size() > 0) {
				if (synchListener.getAutopassEvents() != null
						&& synchListener.getAutopassEvents().size() > 0) {
					syncList = new ArrayList<AutopassEvent>();
					syncList.addAll(synchListener.getAutopassEvents());
				}
			}

			if (syncList != null && syncList.size() > 0) {
				final List<AutopassEvent> autopassEvents = new ArrayList<AutopassEvent>();
				// With an empty interested list, nothing passes and syncList ends up empty.
				if (interestedEventTypeSet != null && interestedEventTypeSet.size() > 0) {
					for (final AutopassEvent current : syncList) {
						if (interestedEventTypeSet.contains(current
								.getEventType())) {
							autopassEvents.add(current);
						}
					}
				}
				// syncList is replaced, not cleared, with the filtered copy. The listener's own
				// list is left as it was.
				syncList = new ArrayList<AutopassEvent>();
				syncList.addAll(autopassEvents);
			}

			
		
		}

		@Override
		public void run() {
			try {

				// Each tick walks every server. When stop has been set, the tick cancels the timer
				// instead of doing work.
				if (!stop) {
					for (final Server server : servers.getServer()) {

						// Presence of the server URL in the shared map decides between sending
						// data and registering first.
						if (registerdUrlServerDetailsMap.containsKey(server
								.getSubscriptionManagerURL())) {
							manageScheduler.sendData(
									autopassSchedulerPersistenceLocalService,
									interestedEventTypeSet,
									registerdUrlServerDetailsMap,
									autoPassRegisterEventListeners, server);

						} else {
							// Only unregistered servers trigger the listener sync after
							// registering. Already registered servers never call synchronizeEvents
							// on this path.
							manageScheduler.registerClient(
									autopassSchedulerPersistenceLocalService,
									interestedEventTypeSet,
									registerdUrlServerDetailsMap,
									autoPassRegisterEventListeners, server);

							// The synced events are filtered again for this server before being
							// stored through the outer instance's persistAutopassEvents.
							synchronizeEvents();
							if (syncList != null) {
								final ArrayList<AutopassEvent> lstEvents = manageScheduler
										.getSynchAutopassEventData(syncList,
												registerdUrlServerDetailsMap, server);
								// syncList is reset only after a non-empty batch has been stored.
								// An empty filtered result keeps the old list for the next tick.
								if (lstEvents != null && lstEvents.size() > 0) {
									AutopassSchedulerPersistenceLocalService.this
											.persistAutopassEvents(lstEvents);
									syncList = new ArrayList<AutopassEvent>();
								}
							}
						}
					}
				} else {
					if (timer != null) {
						timer.cancel();
					}
				}
			} catch (final Throwable argThrowable) {
				// Throwable is caught because an exception escaping a TimerTask's run would stop
				// the Timer thread and all later runs.
				LOG.error("Schedule.run", argThrowable.toString());
				argThrowable.printStackTrace();
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.hp.autopassj.common.task.scheduler.RequestStop#requestStop()
		 */
		public void requestStop() {
			// Takes effect on the next tick, which then cancels this task's timer. The current
			// run, if any, finishes first.
			stop = true;
		}
	}

}
