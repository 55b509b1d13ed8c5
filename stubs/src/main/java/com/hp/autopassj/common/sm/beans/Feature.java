/* Stand-in for HP's AutopassJ library (SM wire beans), written from this connector's calls only. */
package com.hp.autopassj.common.sm.beans;

import java.util.Objects;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "feature", propOrder = { "featureId", "featureVersion" })
public class Feature {

	protected String featureId;
	protected String featureVersion;

	public String getFeatureId() {
		return featureId;
	}

	public void setFeatureId(String value) {
		this.featureId = value;
	}

	public String getFeatureVersion() {
		return featureVersion;
	}

	public void setFeatureVersion(String value) {
		this.featureVersion = value;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Feature)) {
			return false;
		}
		Feature other = (Feature) obj;
		return Objects.equals(featureId, other.featureId) && Objects.equals(featureVersion, other.featureVersion);
	}

	@Override
	public int hashCode() {
		return Objects.hash(featureId, featureVersion);
	}

}
