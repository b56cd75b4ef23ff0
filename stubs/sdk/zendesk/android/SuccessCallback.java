/*
 * Stand-in for the Zendesk SDK's SuccessCallback, which no registry reachable here serves;
 * the app calls none of its members.
 */
package zendesk.android;

public interface SuccessCallback {
}
