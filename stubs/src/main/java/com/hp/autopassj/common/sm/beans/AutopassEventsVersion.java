/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "systemInfo", "autopassVersion", "autopassEvents", "fromSequence" })
@XmlRootElement(name = "autopassEventsVersion")
public class AutopassEventsVersion {

	protected SystemInfo systemInfo;
	protected String autopassVersion;
	protected AutopassEvents autopassEvents;
	protected long fromSequence;

	public void setSystemInfo(SystemInfo value) {
		this.systemInfo = value;
	}

	public void setAutopassVersion(String value) {
		this.autopassVersion = value;
	}

	public AutopassEvents getAutopassEvents() {
		return autopassEvents;
	}

	public void setAutopassEvents(AutopassEvents value) {
		this.autopassEvents = value;
	}

	public void setFromSequence(long value) {
		this.fromSequence = value;
	}

}
