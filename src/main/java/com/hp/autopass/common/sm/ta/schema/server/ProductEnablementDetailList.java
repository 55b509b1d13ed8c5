package com.hp.autopass.common.sm.ta.schema.server;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductEnablementDetailList", propOrder = { "productEnablementDetails" })
public class ProductEnablementDetailList {

	protected List<ProductEnablementDetails> productEnablementDetails;

	public List<ProductEnablementDetails> getProductEnablementDetails() {
		if (productEnablementDetails == null) {
			productEnablementDetails = new ArrayList<ProductEnablementDetails>();
		}
		return this.productEnablementDetails;
	}

}
