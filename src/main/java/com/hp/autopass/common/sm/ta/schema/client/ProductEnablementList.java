package com.hp.autopass.common.sm.ta.schema.client;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductEnablementList", propOrder = { "productEnablementKey" })
public class ProductEnablementList {

	protected List<String> productEnablementKey;

	public List<String> getProductEnablementKey() {
		if (productEnablementKey == null) {
			productEnablementKey = new ArrayList<String>();
		}
		return this.productEnablementKey;
	}

	public void setProductEnablementKey(List<String> value) {
		this.productEnablementKey = value;
	}

}
