package com.hp.autopass.scheduler;

import com.hp.autopass.util.SMConstants;
import com.hp.autopass.config.Constants;
import com.hp.autopass.config.xml.XMLFileSMConfiguration;
import com.hp.autopass.scheduler.localdb.AutopassSchedulerPersistenceLocalService;
import com.hp.autopass.ta.TenantActivationHandler;
import com.hp.autopass.ta.util.TenantActivationUtility;
import com.hp.autopassj.common.message.MessageFactory;
import com.hp.autopassj.common.message.MessageImpl;
import com.hp.autopassj.common.task.scheduler.RequestStop;
import com.hp.autopassj.core.events.AutopassEventListener;
import com.hp.autopassj.exception.AutopassJException;
import com.hp.autopassj.persistence.sync.facilitator.SychronizePersistenceListener;
import com.hp.autopass.util.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * <pre>
 * This class is used for configuration file monitoring i.e, check for 
 * any change to file and take appropriate action 
 * 
 * 
 * implements Callable so the scheduler starter can run it
 * 
 * 
 * extends TimerTask as we are using Timer for tenant file watcher 
 * </pre>
 * 
 */
public class ConfigurationFileWatcher extends TimerTask implements Callable ,RequestStop{

    private static final Package PACKAGE = ConfigurationFileWatcher.class.getPackage();
    private static final MessageImpl MESSAGES = MessageFactory.getMessageSource(PACKAGE);
    private static final String CLASS = ConfigurationFileWatcher.class.getName();
    private static final Logger LOG = Logger.getLogger(CLASS);
    /**
     * Replaced on every call(); each call() cancels the previous timer first, so only one timer
     * ever polls for this instance.
     */
    Timer timer;
    
    /**This variable used for maintain the Stop/Start state of tenant task
     * 
     */
    private volatile boolean stopTask = true;
    
    /**Tells whether the tenant activation and usage upload schedulers have been started.
     * 
     */
    static boolean isCreated = false;
    
    /**This is for keep listen config file change event
     * 
     */
    private static long lastModifiedTime;
    
    /**keeps reference of configuration file in memory
     * 
     */
    private static XMLFileSMConfiguration xmlFileSMConfiguration;
    
    /**keep reference of tenant activation handler
     * 
     */
    private TenantActivationHandler handler ;
    
    /**Listener handed to the usage upload scheduler.
     * 
     */
    private SychronizePersistenceListener synchListener = null;
    
    /**
     * Static, so each new watcher overwrites the group for every instance.
     */
    static String m_AutopassGroup;
    
    private AutopassSchedulerPersistenceLocalService autopassSchedulerPersistenceLocalService;
    
    /**
     * The listener is kept only if it is a SychronizePersistenceListener; otherwise synchListener
     * stays null and that null is handed to the usage scheduler.
     */
    public ConfigurationFileWatcher(String argAutopassGroup, final AutopassEventListener listener) {
        m_AutopassGroup =argAutopassGroup;
        if(listener!=null){
            if (listener instanceof SychronizePersistenceListener) {
                synchListener = (SychronizePersistenceListener) listener;
            }
        }
       
    }

    @Override
    public Object call() throws Exception {
        // Cancelling here keeps a repeated call() from leaving two timers running run() on the
        // same state.
        if (timer != null) {
            timer.cancel();
        }
                        
        // A daemon thread, so the timer alone never keeps the JVM alive.
        timer = new Timer(CLASS, true);
        
        LOG.info("call", MESSAGES.getMessage("config.file.watcher.start"));
        // Set stopTask variable value to false 
        stopTask = false;
        // Check the file periodically (a TimerTask runs on one timer only: each call schedules a new one)
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                ConfigurationFileWatcher.this.run();
            }
        }, 0, Constants.fileWatcherPeriod);
        return null;
    }

    /**
     * One polling tick with three outcomes. On first sight of the file it loads the configuration
     * and starts both schedulers. When the timestamp changes it reloads. When the file is gone it
     * stops both schedulers. Once stopTask is set, the tick cancels the timer instead.
     */
    @Override
    public void run() {
        String methodName = "ConfigurationFileWatcher::run";
       
        if (!stopTask) {
        
            // The data directory is stored with a trailing separator by
            // ConfigurationFileWatcherScheduler.getInstance, so plain concatenation gives the full
            // path.
            String fileName = ConfigurationFileWatcherScheduler.getDataDirectory() + SMConstants.saasConfigurationFileName;
            File file = new File(fileName);
 

            if (file.exists()) {
                LOG.info(methodName, "File " + fileName + " exists");
                // Check tenant activation task is running or not
                if (!isCreated) {

                    // Read again after the scheduler starts, so the baseline is the timestamp at
                    // the end of startup.
                    lastModifiedTime = file.lastModified();

                    LOG.info(methodName, MESSAGES.getMessage("start.ta.usage.scheduler"));


                    // load the configuration file
                    xmlFileSMConfiguration = TenantActivationUtility.
                            loadConfigurationFile();
                    /* get the handler for this autopass group */
                    handler = TenantActivationHandler.getInstance(m_AutopassGroup);
                    LOG.info(methodName, MESSAGES.getMessage("info.start.ta.sch"));

                    //start the tenant activation scheduler
                    handler.startTenantActivationScheduler(xmlFileSMConfiguration);
                    // Set before the usage scheduler starts, so a failure there is only logged and
                    // later ticks do not retry the start.
                    isCreated = true;
                    
                    lastModifiedTime = file.lastModified();

                    try {
                        //Start the scheduler to send the usage information to vendor tenant	
                        autopassSchedulerPersistenceLocalService = AutopassSchedulerPersistenceLocalService.
                                getInstance(m_AutopassGroup);
                        
                        // getInstance can return null; then only the tenant activation scheduler
                        // runs.
                        if (autopassSchedulerPersistenceLocalService != null) {
                            autopassSchedulerPersistenceLocalService.setSchedulerPersistenceListener(synchListener);
                            autopassSchedulerPersistenceLocalService.startScheduler();
                        }

                    } catch (AutopassJException e) {
                        LOG.error(methodName, e.getMessage());
                    } catch (Exception e) {
                        LOG.error(methodName, e.getMessage());
                    }

                } else {
                    //Check if the configuration file has been modified or not
                    if (file.lastModified() != lastModifiedTime && handler != null) {
                        try {
                            // Recorded before the reload, so a reload that throws is not retried
                            // until the file changes again.
                            lastModifiedTime = file.lastModified();
                            // load the configuration file
                            final XMLFileSMConfiguration newxmlProductConfiguration = TenantActivationUtility.
                                    loadConfigurationFile();

                            // intimate the changes in configuration file to tenantactivation handler
                            handler.processConfigurationFilechange(newxmlProductConfiguration);
                            autopassSchedulerPersistenceLocalService = AutopassSchedulerPersistenceLocalService.
                                    getInstance(m_AutopassGroup);

                            autopassSchedulerPersistenceLocalService.processConfigurationFilechange(newxmlProductConfiguration);

                            // Replaced only after both consumers accepted the new configuration;
                            // if either throws, getXmlFileSMConfiguration keeps returning the
                            // previous one.
                            xmlFileSMConfiguration = newxmlProductConfiguration;
                            LOG.info(methodName, MESSAGES.getMessage("config.file.modified"));
                            
                        } catch (Exception e) {
                            LOG.error(methodName, e.getMessage());
                        }
                    }

                }

            } else {
                LOG.error(methodName, "File " + fileName + " not exists");
                // Reset so that when the file reappears, the next tick loads it and restarts both
                // schedulers.
                isCreated = false;
                if(handler!=null){
                    handler.stopScheduler();
                    LOG.info(methodName,
                            " Configuration file is deleted, stopping Activation Scheduler task");
                }
                if(autopassSchedulerPersistenceLocalService!=null){
                   autopassSchedulerPersistenceLocalService.stopScheduler();
                   LOG.info(methodName,
                           " Configuration file is deleted, stopping usage upload Scheduler task");
                }
                
            }
        } else {
            // After requestStop the next tick ends polling; call() must run again to resume, since
            // it creates a new timer and clears stopTask.
            if (timer != null) {
                // Cancel Timer
                timer.cancel();

            }
        }

    }

    /*
     * return  configuration file object
     * 
     * @return       xmlFileSMConfiguration file   
     */
    
    public static XMLFileSMConfiguration getXmlFileSMConfiguration(){
        // Null until the file has been loaded once; SchedulerCommunication reads it for the proxy
        // setting.
        return xmlFileSMConfiguration;
    }
    
    /**
     * Takes effect on the next tick, which then cancels the timer.
     */
    public void requestStop() {
        stopTask = true;
    }
}
