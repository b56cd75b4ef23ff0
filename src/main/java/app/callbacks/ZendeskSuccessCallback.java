/*
 * Implements the Zendesk SuccessCallback with no state, and its constructor takes no arguments.
 */
package app.callbacks;

import zendesk.android.SuccessCallback;

public final class ZendeskSuccessCallback implements SuccessCallback {
    public ZendeskSuccessCallback() {
    }
}
