/*
 * Holds integer error codes as public static final compile-time constants, grouped loosely by
 * topic in two numeric bands, 1600 to 1663 and 2100 to 2122. Callers read them directly; the class
 * has no state or behaviour. Every value declared here is distinct, so each code identifies
 * exactly one constant.
 */
package com.hp.autopass.exception;

/**
 * Because these are compile-time constants, the compiler copies their values into calling classes,
 * so changing a number here takes effect there only after those classes are recompiled.
 */
public final class SMExceptionConstants {
		
	/**
	 * Declaration order does not follow numeric order (1657 and 1658 sit among the 1610s, and 1636
	 * and 1649 come further down), so check the whole list for a free value before adding a code.
	 */
	public static final int DUMMY_ERROR = 1600;
	public static final int DAO_ERROR = 1601;
	public static final int XML_PARSE_ERROR =1602;
	public static final int PROCESS_FAILED =1603;
	public static final int SM_INVALID_INPUT = 1604;
	/**
	 * The values 1605 to 1607 are unassigned, so the sequence jumps from 1604 to this code.
	 */
	public static final int QUANTITY_MISMATCH_BETWEEN_TENANTS_AND_TOTAL = 1608;
	public static final int NO_ORDER_FOUND_TO_PROCESS = 1609;
	public static final int ON_PREMISE_LIC_REDEMPTION_ZERO_AVAILABLE_QUANTITY  = 1610;
	public static final int ON_PREMISE_LIC_REDEMPTION_NO_SUFFICIENT_QUANTITY = 1611;
	public static final int ON_PREMISE_LIC_REDEMPTION_SUBSCRIPTION_NOT_YET_CREATED = 1612;
	public static final int ON_PREMISE_LIC_REDEMPTION_LOCKTYPE_NOT_SUPPORTED  = 1613;
	public static final int ON_PREMISE_LIC_REDEMPTION_LOCKTYPE_MISMATCH = 1614;
	public static final int ON_PREMISE_NOT_ONPREMISE_SUBSCRIPTION  = 1615;
	/**
	 * The two codes here, 1657 and 1658, are placed with the 1610s group even though their values
	 * come after 1656.
	 */
	public static final int ON_PREMISE_LIC_REDEMPTION_LOCK_VALUE_NOT_SPECIFIED  = 1657;
	public static final int EXPIRED_SUBSCRIPTION = 1658;
	public static final int PDM_SERVER_ISSUE = 1616;
	
	public static final int NOT_PROPER_EXCEL_FILE = 1617;
	public static final int MANDARY_FILDS_ABSENT = 1618;
	
	
	public static final int ALREADY_THIS_ORDER_EXIST = 1619;
	public static final int ERROR_IN_ORDER_LINE_ITEM = 1620;
	public static final int SUBSCRIPTION_ALREADY_DELETED = 1621;
	public static final int NO_LICS_FOR_GIVEN_CRITERIA = 1622;
	
	public static final int SUBSCRIPTION_QUANTITY_CANNOT_BE__LESSER_THAN_ZERO = 1623;
	public static final int NO_ORDERS_MATCHING_FOR_GIVEN_CRITERIA = 1624;
	
	public static final int NO_USAGE_FOUND = 1625;
	
	/**
	 * The numbers 1626 to 1635 are unused, so the sequence jumps from 1625 to 1637 here.
	 */
	public static final int INCORRECT_DB_TYPE_SPECIFIED=1637;
	
	public static final int EMPTY_FIELDS=1638;
	public static final int NO_STANDBY_SUBSCRIPTION=1639;
	
	public static final int TENANT_DEACTIVATED_BY_SM = 1640;
	public static final int TENANT_DEACTIVATED_BY_CONFIGURATION = 1641;
	public static final int LICENSE_DEACTIVATED_FOR_TENANT = 1642;
	
	public static final int TENANT_NOT_YET_ACTIVATED = 1643;
	public static final int NO_CHANGE_IN_TENANT_ACTIVATION_LICENSES_FROM_LAST_UPDATE = 1644 ;
	
	public static final int TENANT_QUANTITY_CANNOT_BE__LESSER_THAN_ZERO = 1645; 
	
	public static final int TENANT_ID_SHOULD_NOT_BE_EMPTY = 1646;
	public static final int TERM_START_DATE_SHOULD_NOT_GREATER_THAN_TERM_END_DATE = 1647;
	public static final int ORDER_CREATION_DATE_CANNOT_BE_ZERO = 1648;
	
	public static final int NO_LICENSE_GENERATOR = 1650;
	public static final int INVALID_CAPACITY = 1651;
	
	
	public static final int INVALID_SUBSCRIPTION_ID = 1652;
	
	/**
	 * These two codes, 1636 and 1649, fill values that were skipped earlier, which is why they
	 * appear out of sequence here.
	 */
	public static final int  NO_DOWNLOADABLES_FOUND_FOR_TENANT = 1636;
	public static final int  NO_DOWNLOADABLES_FOUND = 1649;
	public static final int TENANT_NOT_ASSOCIATED_WITH_ORDER = 1653;
	public static final int INVALID_TENANT_ID = 1654;
	
	
	public static final int ORDERID_APORDERID_DOSE_NOT_BELONG_TO_SAME_GROUP = 1655;
	public static final int PLEASE_PASS_VALID_TERM_END_DATE = 1656;
	public static final int LICENSE_CANNOT_GENERATE_FOR_ONPREMISE_SUBSCRIPTION =1659;
	public static final int EXCEL_FILE_TOO_LARGE = 1660;
	public static final int NO_ITEMS_FOUND_FOR_SUBSCRIPTION = 1661;
	public static final int CANNOT_GENERATE_LICENSES_ON_PREMISE = 1662;
	public static final int SUBSCRIPTION_DELETED=1663;
	/**
	 * A second band starts at 2100, and no value between 1664 and 2099 is assigned.
	 */
	public static final int NO_PRODUCT_FOUND=2100;
	public static final int NO_PRODUCT_ID_PASSED=2101;
	public static final int UNKNOWN_SUBSCRIPTIONTERMTYPE=2102;
	public static final int DUPLICATE_ENTRY=2103;
	public static final int NO_RECORDS=2104;
	public static final int NO_SUBSCRIPTIONTERM_FOUND=2105;
	public static final int INVALID_INPUT=2106;
	public static final int NO_SUBSCRIPTIONTERM_ID_PASSED=2107;
	public static final int NO_SUBSCRIPTIONTERMS_FOUND=2108;
	public static final int NO_USER_DETAILS_PASSED=2109;
	public static final int INVALID_SKU=2110;
	public static final int NO_SUBSCRIPTIONTERMS_FOR_SKUS=2111;
	public static final int NO_LANGUAGE_FOUND=2112;
	public static final int NO_PLATFORM_FOUND=2113;
	public static final int NO_RESOURCE_FOUND=2114;
	public static final int NO_SKUS_MAPPED=2115;
	public static final int INVALID_SUBSCRIPTION_TERM=2116;
	public static final int NO_LICENSEFEATURES_FOR_SUBSCRIPTIONTERM=2117;
	public static final int NO_DELETE_SUBSCRIPTION_MAPPED=2118;
	/**
	 * 2119 is skipped, so this band runs from 2100 to 2118 and then from 2120 to 2122.
	 */
	public static final int APSC_DOWN=2120;
	public static final int UPLOADED_ERRORS_AND_WARNINGS=2121;
	public static final int NO_IMPL_FOR_LIC_TECHNOLOGY=2122;

}
