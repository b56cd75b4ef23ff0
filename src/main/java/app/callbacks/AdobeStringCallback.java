/*
 * Implements AdobeCallback while carrying one string that is fixed when the object is constructed.
 */
package app.callbacks;

import com.adobe.marketing.mobile.AdobeCallback;

public final class AdobeStringCallback implements AdobeCallback {
    public final String text;
    public AdobeStringCallback(String text) {
        this.text = text;
    }
}
