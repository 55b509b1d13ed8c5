/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.saas.ta;

import java.util.Set;

/** Told when tenants are added. */
public interface TenantListner {

	void tenantsAdded(String tenantId, Set<String> autopassContexts);
}
