// Stand-in for ironSource's com.ironsource.mediationsdk.impressionData.ImpressionData: one shown
// impression's revenue data.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject allData;

    public ImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        return allData;
    }
}
