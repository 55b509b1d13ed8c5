/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "overageEvent", propOrder = { "autopassEvent", "overageAllowedCapacity", "overageCapacity", "requestedCapacity", "licenseKey" })
public class OverageEvent {

	protected AutopassEvent autopassEvent;
	protected long overageAllowedCapacity;
	protected long overageCapacity;
	protected long requestedCapacity;
	protected String licenseKey;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setOverageAllowedCapacity(long value) {
		this.overageAllowedCapacity = value;
	}

	public void setOverageCapacity(long value) {
		this.overageCapacity = value;
	}

	public void setRequestedCapacity(long value) {
		this.requestedCapacity = value;
	}

	public void setLicenseKey(String value) {
		this.licenseKey = value;
	}

}
