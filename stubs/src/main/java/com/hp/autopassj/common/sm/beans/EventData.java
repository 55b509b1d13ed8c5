/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "featureList", "moduleList", "saasConnectorSchedularPeriod" })
@XmlRootElement(name = "eventData")
public class EventData {

	protected List<Features> featureList;
	protected List<Module> moduleList;
	protected long saasConnectorSchedularPeriod;

	public List<Features> getFeatureList() {
		if (featureList == null) {
			featureList = new ArrayList<Features>();
		}
		return this.featureList;
	}

	public List<Module> getModuleList() {
		if (moduleList == null) {
			moduleList = new ArrayList<Module>();
		}
		return this.moduleList;
	}

	public long getSaasConnectorSchedularPeriod() {
		return saasConnectorSchedularPeriod;
	}

	public void setSaasConnectorSchedularPeriod(long value) {
		this.saasConnectorSchedularPeriod = value;
	}

}
