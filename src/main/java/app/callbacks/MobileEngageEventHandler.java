/*
 * Implements the Emarsys EventHandler while holding the Android Application passed to its
 * constructor in a final field.
 */
package app.callbacks;

import android.app.Application;

import com.emarsys.mobileengage.api.event.EventHandler;

public final class MobileEngageEventHandler implements EventHandler{
    public final Application application;
    public MobileEngageEventHandler(Application application) {
        this.application = application;
    }
}
