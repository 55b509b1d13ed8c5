/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.core.license;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Lock parameters: lock type key to its values. */
public class Lock {

	private final Map<Integer, List<String>> lockParamListMap = new LinkedHashMap<Integer, List<String>>();

	public Lock() {
	}

	public void putValue(int key, String value) {
		List<String> values = lockParamListMap.get(key);
		if (values == null) {
			values = new ArrayList<String>();
			lockParamListMap.put(key, values);
		}
		values.add(value);
	}

	public List<String> getValue(int key) {
		return lockParamListMap.get(key);
	}

	public boolean isNull() {
		return lockParamListMap.isEmpty();
	}

	public Map<Integer, List<String>> getLockParamListMap() {
		return lockParamListMap;
	}
}
