/*
 * Holds values shared across the plug-in: the log tag, and a fixed table from banner types to the
 * ad SDK's sizes. The static initializer fills the table once, when the class first loads, with
 * one entry for every EBannerAdType constant. A lookup with any non-null constant therefore finds
 * a size.
 */
package com.weltelin.utils;

import java.util.EnumMap;
import java.util.Map;

import com.google.android.gms.ads.AdSize;
import com.weltelin.admob.catalog.EBannerAdType;

public class Constants {
    /**
     * Tag of every log line the plug-in writes.
     */
    public static final String APP_TAG = "WeltelinAdmob";

    /**
     * The SDK's AdSize for each banner type a Unity script picks.
     */
    public static final Map<EBannerAdType, AdSize> AdvSizeInternal_Map_2_GoogleSize = new EnumMap<EBannerAdType, AdSize>(EBannerAdType.class);

    static {
        // An EnumMap keeps its keys in declaration order, so iteration goes from BANNER to
        // SMART_BANNER whatever order these puts run in.
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.BANNER, AdSize.BANNER);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.FULL_BANNER, AdSize.FULL_BANNER);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.LARGE_BANNER, AdSize.LARGE_BANNER);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.LEADERBOARD, AdSize.LEADERBOARD);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.MEDIUM_RECTANGLE, AdSize.MEDIUM_RECTANGLE);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.WIDE_SKYSCRAPER, AdSize.WIDE_SKYSCRAPER);
        AdvSizeInternal_Map_2_GoogleSize.put(EBannerAdType.SMART_BANNER, AdSize.SMART_BANNER);
    }
}
