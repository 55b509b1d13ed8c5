package com.hp.autopass.config.xml;

import com.hp.autopassj.exception.AutopassJException;

/**
 * Interface definition for XML Subscription Manager configuration
 *
 */
public interface IXMLSMConfiguration {
	
	public long getCyclePeriod() throws AutopassJException;
	
	public void setCyclePeriod(long value) throws AutopassJException;
	
	public Servers getServerList() throws AutopassJException;
	
	public void setServerList(Servers value) throws AutopassJException;
	
}
