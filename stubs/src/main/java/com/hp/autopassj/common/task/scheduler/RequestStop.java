/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.task.scheduler;

/** A task that can be asked to stop. */
public interface RequestStop {

	void requestStop();
}
