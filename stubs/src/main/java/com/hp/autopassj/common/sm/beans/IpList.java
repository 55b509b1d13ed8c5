/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ipList", propOrder = { "ip" })
public class IpList {

	protected List<StringBean> ip;

	public List<StringBean> getIp() {
		if (ip == null) {
			ip = new ArrayList<StringBean>();
		}
		return this.ip;
	}

}
