/*
 * Receives the result of a campaign request for an AdvancedLoadManager and writes into that
 * manager's shared fields. On success it caches the unit, then stores its request id and ads on
 * the owner. If that throws, or the request fails, it posts the error to the owner's loadListener
 * through the owner's handler and then calls finishLoading.
 */
package com.mbridge.msdk.advanced.manager;

import com.mbridge.msdk.advanced.request.CampaignRequestListener;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.tools.SdkLogger;

/**
 * Campaign加载结果监听器
 */
class CampaignLoadListener extends CampaignRequestListener {
    final int loadType;
    final String requestTag;
    final AdvancedLoadManager owner;
    /**
     * The type goes to the superclass; loadType is kept separately.
     */
    CampaignLoadListener(AdvancedLoadManager owner, int type, String requestTag, int loadType) {
        super(type);
        this.owner = owner;
        this.requestTag = requestTag;
        this.loadType = loadType;
    }

    @Override
    public void onLoadCampaignSuccess(CampaignUnit campaignUnit, int type) {
        try {
            // Caching runs first, so if it throws, the owner keeps its earlier requestId and
            // campaigns.
            owner.cacheAdvancedNativeData(campaignUnit, type, owner.unitId, requestTag);
            owner.requestId = campaignUnit.getRequestId();
            owner.campaigns = campaignUnit.getAds();
        } catch (Exception ex) {
            SdkLogger.logError(AdvancedLoadManager.TAG, ex.getMessage());
            SdkLogger.logDetail(AdvancedLoadManager.TAG, "onLoadCompaginSuccess \u6570\u636e\u521a\u8bf7\u6c42\u5931\u8d25");
            // With no handler, no error is reported, but finishLoading still runs.
            if (owner.handler != null) {
                owner.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (owner.loadListener != null) {
                            owner.loadListener.onAdLoadError(String.valueOf(ex.getMessage()));
                            if (campaignUnit != null) {
                                // A second error gives the ad count, 0 when getAds is null; three
                                // ads give "Current AD NUM :3".
                                owner.loadListener.onAdLoadError("Current AD NUM :" + (campaignUnit.getAds() == null ? 0 : campaignUnit.getAds().size()));
                            }
                        }
                    }
                });
            }
            // This is called right after posting, not inside the runnable, so it does not wait for
            // the callback.
            owner.finishLoading();
        }
    }

    @Override
    public void onLoadCampaignFailed(final int failedErrorCode, final String errorMsg) {
        SdkLogger.logError(AdvancedLoadManager.TAG, errorMsg);
        SdkLogger.logDetail(AdvancedLoadManager.TAG, "onLoadCompaginFailed load failed errorCode:" + failedErrorCode + " msg:" + errorMsg);
        if (owner.handler != null) {
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (owner.loadListener != null) {
                        owner.loadListener.onAdLoadError(errorMsg);
                    }
                }
            });
        }
        owner.finishLoading();

    }
}
