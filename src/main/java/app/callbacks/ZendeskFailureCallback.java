/*
 * Implements the Zendesk FailureCallback with no fields, and its constructor takes no arguments.
 */
package app.callbacks;

import zendesk.android.FailureCallback;

public final class ZendeskFailureCallback implements FailureCallback {
    public ZendeskFailureCallback() {
    }
}
