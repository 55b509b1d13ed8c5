/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stringStringMap", propOrder = { "stringStringEntry" })
public class StringStringMap {

	protected List<StringStringEntry> stringStringEntry;

	public List<StringStringEntry> getStringStringEntry() {
		if (stringStringEntry == null) {
			stringStringEntry = new ArrayList<StringStringEntry>();
		}
		return this.stringStringEntry;
	}

	public void setStringStringEntry(List<StringStringEntry> value) {
		this.stringStringEntry = value;
	}

}
