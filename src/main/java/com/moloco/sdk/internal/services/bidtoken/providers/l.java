/*
 * Nested a_2 is a factory whose a() builds eleven components into a fixed-order list and wraps
 * that list in an m. All but the first are built from service-locator lookups or from providers
 * built on them.
 */
package com.moloco.sdk.internal.services.bidtoken.providers;

import com.moloco.sdk.publisher.privacy.InternalMolocoPrivacySettingsImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public interface l extends j<k> {
    /**
     * Shared factory instance reachable as l.a.
     */
    a_2 a = a_2.a;

    final class a_2 {
        public static final a_2 a = new a_2();

        /**
         * Looks the value up through the service locator each time it is called.
         */
        public static final com.moloco.sdk.internal.ilrd.e_2 b() {
            return com.moloco.sdk.service_locator.a_2.b_2.a.g().a();
        }

        public final l a() {
            w adaptersWriter = new w();
            // The privacy settings take the same locator value that applicationProvider receives,
            // and they feed the provider that tcfAdapter wraps.
            InternalMolocoPrivacySettingsImpl internalMolocoPrivacySettings =
                    new InternalMolocoPrivacySettingsImpl(com.moloco.sdk.service_locator.a_2.a.a());
            com.moloco.sdk.internal.services.bidtoken.t tcfProvider =
                    new com.moloco.sdk.internal.services.bidtoken.t(internalMolocoPrivacySettings);
            v tcfAdapter = new v(tcfProvider);
            s memoryProvider = new s(com.moloco.sdk.service_locator.a_2.h.a.c());
            e_2 applicationProvider = new e_2(com.moloco.sdk.service_locator.a_2.a.a());
            u audioAdapter = new u(com.moloco.sdk.service_locator.a_2.i.a.b());
            i connectionAdapter =
                    new i(com.moloco.sdk.service_locator.a_2.e_2.a.j());
            c_2 displayAdapter =
                    new c_2(com.moloco.sdk.service_locator.a_2.h.a.d());
            // sizeDensityAdapter is the only component built from two locator values.
            o sizeDensityAdapter =
                    new o(com.moloco.sdk.service_locator.a_2.e_2.a.l(),
                            com.moloco.sdk.service_locator.a_2.e_2.a.m());
            g batteryAdapter =
                    new g(com.moloco.sdk.service_locator.a_2.e_2.a.i());
            b_2 storageAdapter =
                    new b_2(com.moloco.sdk.service_locator.a_2.e_2.a.g());
            // The method reference defers calling b until q invokes it, instead of doing the
            // lookup while the list is being built.
            Function0 defaultScheduler = a_2::b;
            // The list keeps the order written here, and each call to a() creates new component
            // instances.
            List adapters =
                    CollectionsKt.listOf(new j[]{adaptersWriter, tcfAdapter,
                            memoryProvider, applicationProvider, audioAdapter,
                            connectionAdapter, displayAdapter, sizeDensityAdapter,
                            batteryAdapter, storageAdapter, new q(defaultScheduler)});
            return new m(adapters);
        }
    }
}
