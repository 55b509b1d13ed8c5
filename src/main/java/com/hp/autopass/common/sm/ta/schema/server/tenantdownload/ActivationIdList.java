package com.hp.autopass.common.sm.ta.schema.server.tenantdownload;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Activation ids the tenant manager returns for an activation id request.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "activationId" })
@XmlRootElement(name = "activationIdList")
public class ActivationIdList {

	protected List<String> activationId;

	public List<String> getActivationId() {
		if (activationId == null) {
			activationId = new ArrayList<String>();
		}
		return this.activationId;
	}

}
