/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "floatingEvent", propOrder = { "autopassEvent", "floatingCheckedOutlicense", "floatingCheckedInlicense", "floatingRenewedListlicense", "floatingRevokedlicense", "commuterCheckOutlicense", "commuterCheckInlicense", "commuterRenewlicense", "remoteCommuterCheckOutlicense", "remoteCommuterCheckInlicense", "remoteCommuterLicenseAddedlicense" })
public class FloatingEvent {

	protected AutopassEvent autopassEvent;
	protected License floatingCheckedOutlicense;
	protected License floatingCheckedInlicense;
	protected License floatingRenewedListlicense;
	protected License floatingRevokedlicense;
	protected License commuterCheckOutlicense;
	protected License commuterCheckInlicense;
	protected License commuterRenewlicense;
	protected License remoteCommuterCheckOutlicense;
	protected License remoteCommuterCheckInlicense;
	protected License remoteCommuterLicenseAddedlicense;

	public AutopassEvent getAutopassEvent() {
		return autopassEvent;
	}

	public void setAutopassEvent(AutopassEvent value) {
		this.autopassEvent = value;
	}

	public void setFloatingCheckedOutlicense(License value) {
		this.floatingCheckedOutlicense = value;
	}

	public void setFloatingCheckedInlicense(License value) {
		this.floatingCheckedInlicense = value;
	}

	public void setFloatingRenewedListlicense(License value) {
		this.floatingRenewedListlicense = value;
	}

	public void setFloatingRevokedlicense(License value) {
		this.floatingRevokedlicense = value;
	}

	public void setCommuterCheckOutlicense(License value) {
		this.commuterCheckOutlicense = value;
	}

	public void setCommuterCheckInlicense(License value) {
		this.commuterCheckInlicense = value;
	}

	public void setCommuterRenewlicense(License value) {
		this.commuterRenewlicense = value;
	}

	public void setRemoteCommuterCheckOutlicense(License value) {
		this.remoteCommuterCheckOutlicense = value;
	}

	public void setRemoteCommuterCheckInlicense(License value) {
		this.remoteCommuterCheckInlicense = value;
	}

	public void setRemoteCommuterLicenseAddedlicense(License value) {
		this.remoteCommuterLicenseAddedlicense = value;
	}

}
