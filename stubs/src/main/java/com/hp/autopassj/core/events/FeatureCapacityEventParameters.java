/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.events;

/** Parameters of a feature capacity change registration (no members are used by the connector). */
public class FeatureCapacityEventParameters {
}
