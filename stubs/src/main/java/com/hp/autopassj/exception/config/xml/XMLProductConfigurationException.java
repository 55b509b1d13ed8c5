/* Stand-in for HP's AutopassJ library, written from this connector's calls only. */
package com.hp.autopassj.exception.config.xml;

import com.hp.autopassj.exception.AutopassJException;

public class XMLProductConfigurationException extends AutopassJException {

	private static final long serialVersionUID = 1L;

	public XMLProductConfigurationException(int errorCode, String message) {
		super(errorCode, message);
	}
}
