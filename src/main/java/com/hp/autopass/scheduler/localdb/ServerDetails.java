/*
 * Holds a feature-to-events map, a module list and a last logged sequence number, exposed through
 * plain getters and setters that do no checking.
 */
package com.hp.autopass.scheduler.localdb;

import com.hp.autopassj.common.sm.beans.Event;
import com.hp.autopassj.common.sm.beans.Feature;
import com.hp.autopassj.common.sm.beans.Module;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * ServerDetails to persist data
 * 
 *
 * 
 */
public class ServerDetails {
	 /**
	  * Starts empty; the getter hands back this same map, so changes a caller makes show here, and
	  * key lookups rely on Feature's equality and hashing.
	  */
	 Map<Feature,List<Event>> featureEventListMap = new HashMap<Feature,List<Event>>();
     
	 List<Module> moduleList = new ArrayList<Module>();
	 
	    public Map<Feature, List<Event>> getFeatureEventListMap() {
		return featureEventListMap;
	}

	public void setFeatureEventListMap(Map<Feature, List<Event>> featureEventListMap) {
		this.featureEventListMap = featureEventListMap;
	}

		/**
		 * Zero until set.
		 */
		private long lastLoggedSequence;

		public long getLastLoggedSequence() {
			return lastLoggedSequence;
		}

		public void setLastLoggedSequence(long lastLoggedSequence) {
			this.lastLoggedSequence = lastLoggedSequence;
		}

		public List<Module> getModuleList() {
			return moduleList;
		}

		public void setModuleList(List<Module> moduleList) {
			this.moduleList = moduleList;
		}

	    
}
