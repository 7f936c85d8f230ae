/*
 * Robolectric tests of CampaignLoadListener on an AdvancedLoadManager whose fields are set
 * directly. On success, the listener caches the CampaignUnit and copies its request id and ad list
 * into the owner. On failure, it clears loading at once but delivers the message through the
 * owner's main-looper Handler, so the error list stays empty until the looper is idled.
 */
package com.mbridge.msdk.advanced.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CampaignLoadListenerTest {

    @Test
    public void successCachesUnitAndStoresRequestIdAndCampaigns() {
        AdvancedLoadManager owner = new AdvancedLoadManager();
        owner.unitId = "unit-1";
        CampaignUnit unit = new CampaignUnit("req-42", Arrays.asList("ad1", "ad2"));

        new CampaignLoadListener(owner, 1, "tag", 0).onLoadCampaignSuccess(unit, 1);

        assertSame(unit, owner.cachedUnit);
        assertEquals("req-42", owner.requestId);
        // assertSame requires the very list object from the unit, not an equal copy.
        assertSame(unit.getAds(), owner.campaigns);
    }

    @Test
    public void failurePostsErrorThroughHandlerAndFinishesLoading() {
        AdvancedLoadManager owner = new AdvancedLoadManager();
        final List<String> errors = new ArrayList<>();
        owner.loadListener = errors::add;
        owner.handler = new Handler(Looper.getMainLooper());
        owner.loading = true;

        new CampaignLoadListener(owner, 1, "tag", 0).onLoadCampaignFailed(7, "no fill");

        assertFalse(owner.loading);
        // The error was posted rather than delivered directly; idle() below runs the posted
        // message.
        assertTrue(errors.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("no fill"), errors);
    }
}
