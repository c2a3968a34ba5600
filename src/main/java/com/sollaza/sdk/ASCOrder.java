package com.sollaza.sdk;

/**
 * The order that a single pay result is about.
 */
public class ASCOrder {

	private final String productID;

	/**
	 * productID is kept as given, null included; ASCPlatform.pay fills it from
	 * PayParams.getProductId.
	 */
	public ASCOrder(String productID) {
		this.productID = productID;
	}

	public String getProductID() {
		return productID;
	}
}
