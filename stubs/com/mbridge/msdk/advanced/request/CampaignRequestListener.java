// Stand-in for the Mintegral SDK's CampaignRequestListener: only the members the fragment calls.
package com.mbridge.msdk.advanced.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;

public abstract class CampaignRequestListener {
    public CampaignRequestListener(int type) {
    }

    public abstract void onLoadCampaignSuccess(CampaignUnit campaignUnit, int type);

    public abstract void onLoadCampaignFailed(int errorCode, String errorMsg);
}
