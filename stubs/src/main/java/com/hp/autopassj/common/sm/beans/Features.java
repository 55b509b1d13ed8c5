/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "features", propOrder = { "feature" })
public class Features {

	protected Feature feature;

	public Feature getFeature() {
		return feature;
	}

	public void setFeature(Feature value) {
		this.feature = value;
	}

}
