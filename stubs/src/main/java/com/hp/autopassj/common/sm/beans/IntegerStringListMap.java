/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "integerStringListMap", propOrder = { "integerStringListEntry" })
public class IntegerStringListMap {

	protected List<IntegerStringListEntry> integerStringListEntry;

	public void setIntegerStringListEntry(List<IntegerStringListEntry> value) {
		this.integerStringListEntry = value;
	}

}
