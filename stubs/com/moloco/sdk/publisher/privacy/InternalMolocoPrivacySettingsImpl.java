// Stand-in for the Moloco SDK's InternalMolocoPrivacySettingsImpl: only the members the fragment calls.
package com.moloco.sdk.publisher.privacy;

public final class InternalMolocoPrivacySettingsImpl {
    public InternalMolocoPrivacySettingsImpl(Object context) {
    }
}
