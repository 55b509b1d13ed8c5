/*
 * Declares a getter and setter for an SmConfiguration, both of which may throw
 * XMLProductConfigurationException.
 */
package com.hp.autopass.config.xml;

import com.hp.autopassj.exception.config.xml.XMLProductConfigurationException;

public interface XMLSMConfiguration {
	public SmConfiguration getSMConfiguration() 
		throws XMLProductConfigurationException;

	public void setSMConfiguration(final SmConfiguration argProductConfigurations)
		throws XMLProductConfigurationException;
}
