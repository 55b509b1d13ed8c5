/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.common.task.scheduler;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** Starts the tasks of a group (each task starts its own Timer in call()) and stops them on removal. */
public class SchedulerStarter {

	private final Set<Callable<?>> tasks = new LinkedHashSet<Callable<?>>();

	public synchronized void addTask(Callable<?> task) {
		try {
			task.call();
		} catch (Exception e) {
			throw new IllegalStateException("task could not be started: " + task, e);
		}
		tasks.add(task);
	}

	public synchronized boolean containsTask(Callable<?> task) {
		return tasks.contains(task);
	}

	public synchronized void removeTask(Callable<?> task) {
		if (task == null) {
			return;
		}
		if (task instanceof RequestStop) {
			((RequestStop) task).requestStop();
		}
		tasks.remove(task);
	}
}
