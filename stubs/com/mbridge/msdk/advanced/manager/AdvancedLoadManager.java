// Stand-in for the Mintegral SDK's AdvancedLoadManager: only the members the fragment calls.
package com.mbridge.msdk.advanced.manager;

import android.os.Handler;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import java.util.List;

public class AdvancedLoadManager {
    static final String TAG = "AdvancedLoadManager";

    public interface LoadListener {
        void onAdLoadError(String msg);
    }

    String unitId;
    String requestId;
    List<?> campaigns;
    Handler handler;
    LoadListener loadListener;
    CampaignUnit cachedUnit;
    boolean loading;

    void cacheAdvancedNativeData(CampaignUnit campaignUnit, int type, String unitId, String requestTag) {
        cachedUnit = campaignUnit;
    }

    void finishLoading() {
        loading = false;
    }
}
