/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "usageEvent", propOrder = { "autopassEvent", "availableCapacity", "requestedCapacity", "usedCapacity", "overageAllowedCapacity", "licenseKey" })
public class UsageEvent {

	protected AutopassEvent autopassEvent;
	protected long availableCapacity;
	protected long requestedCapacity;
	protected long usedCapacity;
	protected long overageAllowedCapacity;
	protected String licenseKey;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setAvailableCapacity(long value) {
		this.availableCapacity = value;
	}

	public void setRequestedCapacity(long value) {
		this.requestedCapacity = value;
	}

	public void setUsedCapacity(long value) {
		this.usedCapacity = value;
	}

	public void setOverageAllowedCapacity(long value) {
		this.overageAllowedCapacity = value;
	}

	public void setLicenseKey(String value) {
		this.licenseKey = value;
	}

}
