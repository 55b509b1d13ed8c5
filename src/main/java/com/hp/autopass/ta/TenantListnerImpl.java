/*
 * Implements the tenant-added callback of TenantListner with an empty body, so adding tenants
 * triggers no action.
 */
package com.hp.autopass.ta;

import com.hp.autopassj.saas.ta.TenantListner;

import java.util.Set;

public class TenantListnerImpl implements TenantListner{

	@Override
	public void tenantsAdded(String argtenantId, Set<String> argAutopassContext) {
		//Nothing to do
	}
}
