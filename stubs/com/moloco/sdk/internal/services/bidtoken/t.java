// Stand-in for the Moloco SDK's t: only the members the fragment calls.
package com.moloco.sdk.internal.services.bidtoken;

import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;

public final class t {
    public t(InternalMolocoPrivacySettingsImpl privacySettings) {
    }
}
