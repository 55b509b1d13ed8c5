/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featureExpiryEvent", propOrder = { "autopassEvent", "expiredFeature" })
public class FeatureExpiryEvent {

	protected AutopassEvent autopassEvent;
	protected Feature expiredFeature;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setExpiredFeature(Feature value) {
		this.expiredFeature = value;
	}

}
