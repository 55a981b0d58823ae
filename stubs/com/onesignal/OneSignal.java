// Stand-in for the OneSignal push SDK: its push server can't be reached here.
package com.onesignal;

import android.content.Context;

/**
 * Push set-up that registers with no server.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        /**
         * Does nothing; OneSignal's init registers the device for push.
         */
        public void init() {
        }
    }
}
