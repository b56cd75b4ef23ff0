/*
 * Stand-in for the Emarsys SDK's EventHandler, which no registry reachable here serves;
 * the app calls none of its members.
 */
package com.emarsys.mobileengage.api.event;

public interface EventHandler {
}
