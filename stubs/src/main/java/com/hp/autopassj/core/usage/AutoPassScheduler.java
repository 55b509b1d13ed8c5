/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.usage;

/** A scheduler the library starts and stops. */
public interface AutoPassScheduler {

	void startScheduler();

	void stopScheduler();
}
