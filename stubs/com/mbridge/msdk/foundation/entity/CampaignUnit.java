// Stand-in for the Mintegral SDK's CampaignUnit: only the members the fragment calls.
package com.mbridge.msdk.foundation.entity;

import java.util.List;

public class CampaignUnit {
    private final String requestId;
    private final List<?> ads;

    public CampaignUnit(String requestId, List<?> ads) {
        this.requestId = requestId;
        this.ads = ads;
    }

    public String getRequestId() { return requestId; }

    public List<?> getAds() { return ads; }
}
