/*
 * Runs the configuration file watcher as a task on the per-group SchedulerStarter. getInstance
 * fixes the data directory, copies a default eventstore.xml into it if the file is missing, and
 * creates one shared instance whose constructor calls startScheduler. startScheduler builds a
 * ConfigurationFileWatcher and adds it to the starter. The watcher later reads getDataDirectory to
 * find the configuration file, so the directory must be set before the task first runs.
 */
package com.hp.autopass.scheduler;

import com.hp.autopass.scheduler.localdb.AutopassSchedulerPersistenceLocalService;
import com.hp.autopass.ta.TenantActivationHandler;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.task.scheduler.SchedulerStarter;
import com.hp.autopassj.common.util.FileUtils;
import com.hp.autopassj.common.util.ResourceUtil;
import com.hp.autopassj.core.config.ConfigurationManager;
import com.hp.autopassj.core.events.AutopassEventListener;
import com.hp.autopassj.core.usage.AutoPassScheduler;
import com.hp.autopass.util.Logger;

import java.io.File;
import java.io.InputStream;

/**
 * <pre>
 * It is interacting with configuration file watcher task to start 
 * and stop the task.
 * 
 * Steps followed to start the file watcher 
 * 1. Get the SchedulerStarter for this autopass group
 * 2. Create a new configuration file watcher task
 * 3. Add the new Task to the SchedulerStarter
 * 
 * Steps followed to stop the file watcher 
 * 1.   Remove the task from the SchedulerStarter if it is present
 * 
 * 
 * </pre>
 * 
 * 
 */
public class ConfigurationFileWatcherScheduler implements AutoPassScheduler, Cloneable  {
    private SchedulerStarter m_schedulerStarter;
    private ConfigurationFileWatcher fileWatcher;
    private static volatile ConfigurationFileWatcherScheduler configurationFileWatcherScheduler;
    private static final Package PACKAGE = ConfigurationFileWatcherScheduler.class.getPackage();
    private static final MessageImpl MESSAGES = MessageFactory.getMessageSource(PACKAGE);
    private final static String CLASS = ConfigurationFileWatcherScheduler.class
            .getName();
    private static final Logger LOG = Logger.getLogger(CLASS);
    private static String m_autopassGroup ;

    private static String dataDirectory ;
  
    //default crypto type 
    static private int enableCryptoType = 2;
    /**
     * Passed to each new ConfigurationFileWatcher, which keeps it only when it is a
     * SychronizePersistenceListener.
     */
    private static AutopassEventListener synchronizeListener = null;
    
    private ConfigurationFileWatcherScheduler() {
        
        startScheduler();
        
    }
    public static ConfigurationFileWatcherScheduler getInstance(final String argAutopassGroup,final AutopassEventListener argSynchronizeListener, String dataDirectory,int enableCryptoType) {
       // Only the first call sets the data directory; later calls keep it, yet the eventstore.xml
       // check below uses each call's own argument. For example, " /opt/data " is stored as
       // "/opt/data" plus the separator.
       if(getDataDirectory() == null) {
           setDataDirectory(dataDirectory.trim() +File.separator);
       }
       
       //Use the same folder for eventstore.xml 
       
       File eventStoreFile = new File(dataDirectory.trim() +File.separator,"eventstore.xml");
       // A failed copy is printed, not thrown, so getInstance still returns an instance.
       if(!eventStoreFile.exists()){
           try {
               InputStream is = ResourceUtil.getResourceAsStream("eventstore.xml");
            FileUtils.copy(is, new File(dataDirectory.trim() +File.separator,"eventstore.xml"));
        } catch (Exception e) {
            e.printStackTrace();
        }
       }
        // Double-checked locking on the volatile field gives one instance per JVM. The group and
        // listener are recorded only when the instance is created, so arguments from later calls
        // are ignored.
        if (null == configurationFileWatcherScheduler) {

            synchronized (ConfigurationFileWatcherScheduler.class) {
                if (null == configurationFileWatcherScheduler) {
                    m_autopassGroup = argAutopassGroup;
                    synchronizeListener = argSynchronizeListener;
                    // The constructor calls startScheduler right away, so the group and listener
                    // must be assigned on the lines before this one.
                    configurationFileWatcherScheduler = new ConfigurationFileWatcherScheduler();
                }
               
            }
        }
        // Unlike the group, the crypto type is overwritten on every call.
        setEnableCryptoType(enableCryptoType);
        return configurationFileWatcherScheduler;

    }

    @Override
    public void startScheduler() {

        LOG.info("startScheduler", MESSAGES.getMessage("subscription.manager.mode"));
       
        // Each call adds a new watcher task and replaces fileWatcher, so stopScheduler can remove
        // only the watcher added most recently.
        m_schedulerStarter = ConfigurationManager.getConfiguration(m_autopassGroup).getSchedulerStarter();
        fileWatcher = new ConfigurationFileWatcher(m_autopassGroup, synchronizeListener);
        m_schedulerStarter.addTask(fileWatcher);
    }

    @Override
    public void stopScheduler() {
        // Does nothing if startScheduler has not yet assigned both fields.
        if (m_schedulerStarter != null && fileWatcher != null) {

            if (m_schedulerStarter.containsTask(fileWatcher)) {
                m_schedulerStarter.removeTask(fileWatcher);
               
            }

        }
    }
    
    public static void main(String[] args) {
        ConfigurationFileWatcherScheduler scheduler = new ConfigurationFileWatcherScheduler();
        scheduler.startScheduler();
    }
    /**
     * <pre>
     * Stops the Tenant Activation scheduler by calling 
     * stopScheduler() method of TenantActivationHandler class
     * </pre>
     */
    public void stopTenantActivationScheduler() {

        // Fetches the handler for the group recorded at creation and stops its scheduler if one is
        // returned.
        TenantActivationHandler handler = TenantActivationHandler
                .getInstance(m_autopassGroup);
        if (handler != null) {
            handler.stopScheduler();
        }        
    }

    /**
     * <pre>
     * Stops the Tenant usage scheduler by calling 
     * stopScheduler()  method of AutopassSchedulerPersistenceLocalService class
     * </pre>
     */
    public void stopTenantUsageScheduler() {

        AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService = AutopassSchedulerPersistenceLocalService
                .getInstance(m_autopassGroup);
        if (autopassSchedulerPersistenceLocalService != null) {
            autopassSchedulerPersistenceLocalService.stopScheduler();
        }        
    }
    /**
     * Null until the first getInstance call; the returned path ends with the separator, so a file
     * name can be appended directly.
     */
    public static String getDataDirectory() {
        return dataDirectory;
    }
    public static void setDataDirectory(String dataDirectory) {
        ConfigurationFileWatcherScheduler.dataDirectory = dataDirectory;
    }
    
    public static int getEnableCryptoType() {
        return enableCryptoType;
    }
    public static void setEnableCryptoType(int enableCryptoType) {
        ConfigurationFileWatcherScheduler.enableCryptoType = enableCryptoType;
    } 
   
}
