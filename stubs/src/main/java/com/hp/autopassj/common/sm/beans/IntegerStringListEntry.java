/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "integerStringListEntry", propOrder = { "key", "value" })
public class IntegerStringListEntry {

	protected int key;
	protected List<StringBean> value;

	public void setKey(int value) {
		this.key = value;
	}

	public List<StringBean> getValue() {
		if (value == null) {
			value = new ArrayList<StringBean>();
		}
		return this.value;
	}

	public void setValue(List<StringBean> value) {
		this.value = value;
	}

}
