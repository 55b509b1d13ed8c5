package com.hp.autopass.ta;

import com.hp.autopassj.common.task.scheduler.RequestStop;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;

/**
 * This class is responsible for scheduling the process of getting the
 * ACTIVATION_ID details by using
 * {@link ActivationRequestResponseHandler#getTenantActivationData}. The
 * activation id list, last refresh time and device id are taken from
 * TenantActivationHandler and the tasks are scheduled using TimerTask and
 * Timer and always runs in the background.
 * 
 * 
 */

public class TenantActivationScheduler extends TimerTask implements Callable, RequestStop 
{
    /**
     * To hold the scheduler period. It is used to run the timer in the
     * background. 
     */
    private long schedulerPeriod;

    /**
     * Starts as true, so run() does nothing until call() has cleared it.
     */
    private volatile boolean stop  = true;
    
    private Timer timer;
    
    /**
     * Constructor for this class.
     * 
     * @param argCyclePeriod
     *            period between two runs of the scheduler.
     */
    public TenantActivationScheduler(long argCyclePeriod) {

    	schedulerPeriod = argCyclePeriod;

    }

    /**
     * Run method which would be called by the Timer. This is where we have the
     * actual functionality of our class.
     */
    public void run() 
    {
    	// Once requestStop() sets the flag, the next tick cancels the timer instead of polling.
    	if(!stop){
	        if (TenantActivationHandler.getInstance().getActivationIdList() != null
	                && TenantActivationHandler.getInstance().getActivationIdList().size() > 0) 
	        {
	            ActivationRequestResponseHandler handler = new ActivationRequestResponseHandler();
	            handler.getTenantActivationData(
	            		TenantActivationHandler.getInstance().getActivationIdList(), 
	            		TenantActivationHandler.getInstance().getLastRefreshTime(), 
	            		TenantActivationHandler.getInstance().getDeviceId());
	        }
    	}else if (timer != null) {
    		timer.cancel();
    	}
    }

    /**
     * This method is being used to pass the control to the
     * TenantActivationScheduler. The TimerTask and Timer methods are invoked
     * here. Timer is invoked as a daemon thread.
     */
    public Object call() throws Exception 
    {
    	// Cancels the previous timer so that calling call() again does not leave two timers
    	// polling.
    	if (timer != null) {
    		timer.cancel();
    	}
    	
		// Daemon thread, so this timer does not keep the JVM alive.
		timer = new Timer(TenantActivationScheduler.class.getName(), true);
		// Cleared before scheduling because the first run starts at once (delay 0). A
		// schedulerPeriod of 0 or less makes scheduleAtFixedRate throw IllegalArgumentException.
		stop = false;
		// a TimerTask runs on one timer only: each call schedules a new one that runs this task
		timer.scheduleAtFixedRate(new TimerTask() {
			public void run() {
				TenantActivationScheduler.this.run();
			}
		}, 0, schedulerPeriod);

		
		return null;
	}

	public void requestStop() {
		this.stop = true;
		
	}

}
