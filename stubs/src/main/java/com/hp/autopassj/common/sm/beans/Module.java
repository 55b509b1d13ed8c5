/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.Objects;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "module", propOrder = { "module" })
public class Module {

	protected String module;

	public String getModule() {
		return module;
	}

	public void setModule(String value) {
		this.module = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Module)) {
			return false;
		}
		Module other = (Module) obj;
		return Objects.equals(module, other.module);
	}

	@Override
	public int hashCode() {
		return Objects.hash(module);
	}

}
