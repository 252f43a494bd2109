/*
 * Fixed set of dimension keys. Each constant carries the snake_case string that toString returns;
 * for example, SESSION_ID gives "session_id".
 */
package io.belriza;

public enum ParameterKey {
    CUSTOM_1("custom_1"),
    CUSTOM_2("custom_2"),
    CUSTOM_3("custom_3"),
    SESSION_ID("session_id"),
    PREVIOUS_APP_VERSION_CODE("previous_app_version_code"),
    URL("url"),
    ELEMENT_NAME("element_name"),
    ELEMENT_ID("element_id"),
    AGE("age"),
    GENDER("gender"),
    PROVIDER_NAME("provider_name"),
    METHOD("method"),
    AD_SDK_NAME("ad_sdk_name"),
    AD_NETWORK("ad_network"),
    AD_PLACEMENT("ad_placement"),
    TEST_GROUP("test_group"),
    AD_SEGMENT_NAME("ad_segment_name"),
    AD_INSTANCE_NAME("ad_instance_name"),
    AD_BUNDLE_ID("ad_bundle_id"),
    ITEM_TYPE("item_type"),
    ITEM_NAME("item_name"),
    ITEM_ID("item_id"),
    TOKEN("token"),
    CATEGORY_NAME("category_name");

    public final String value;

    ParameterKey(String value) {
        this.value = value;
    }

    /**
     * Returning the value lets a constant be used directly wherever its key string is expected,
     * for example in string concatenation.
     */
    @Override
    public String toString() {
        return value;
    }
}
