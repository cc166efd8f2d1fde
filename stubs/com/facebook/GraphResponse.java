// Stand-in for the Facebook SDK's GraphResponse (facebook-core): the Graph API is a remote service.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final GraphRequest mRequest;
    private final JSONObject mJSONObject;

    GraphResponse(GraphRequest request, JSONObject jsonObject) {
        mRequest = request;
        mJSONObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }
}
