/*
 * Enumerates the banner sizes, and each constant has one AdSize entry in Constants.
 */
package com.weltelin.admob.catalog;

/**
 * The banner sizes a Unity script picks; Constants maps each to the SDK's AdSize.
 */
public enum EBannerAdType {
    BANNER, FULL_BANNER, LARGE_BANNER, LEADERBOARD, MEDIUM_RECTANGLE, WIDE_SKYSCRAPER, SMART_BANNER
}
