/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "featureLongEntry", propOrder = { "key", "value" })
public class FeatureLongEntry {

	protected Feature key;
	protected long value;

	public void setKey(Feature value) {
		this.key = value;
	}

	public void setValue(long value) {
		this.value = value;
	}

}
