/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core;

/** A licensed feature, identified by id and version. */
public class Feature {

	private final int featureID;
	private final String featureVersion;

	public Feature(int featureID, String featureVersion) {
		this.featureID = featureID;
		this.featureVersion = featureVersion;
	}

	public int getFeatureID() {
		return featureID;
	}

	public String getFeatureVersion() {
		return featureVersion;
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
		return featureID == other.featureID && java.util.Objects.equals(featureVersion, other.featureVersion);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(featureID, featureVersion);
	}

	@Override
	public String toString() {
		return featureID + ":" + featureVersion;
	}
}
