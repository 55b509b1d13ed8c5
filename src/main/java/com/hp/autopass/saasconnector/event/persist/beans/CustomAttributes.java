package com.hp.autopass.saasconnector.event.persist.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "customAttribute" })
@XmlRootElement(name = "customAttributes")
public class CustomAttributes {

	@XmlElement(required = true)
	protected List<CustomAttribute> customAttribute;

	public List<CustomAttribute> getCustomAttribute() {
		if (customAttribute == null) {
			customAttribute = new ArrayList<CustomAttribute>();
		}
		return this.customAttribute;
	}

}
