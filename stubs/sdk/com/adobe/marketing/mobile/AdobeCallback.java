/*
 * Stand-in for the Adobe Experience Platform SDK's AdobeCallback, which no registry reachable here serves;
 * the app calls none of its members.
 */
package com.adobe.marketing.mobile;

public interface AdobeCallback {
}
