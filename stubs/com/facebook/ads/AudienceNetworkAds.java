// Stand-in for Meta Audience Network's SDK entry point (audience-network-sdk is not served here): initialization succeeds on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static boolean initialized;

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            InitListener listener = this.listener;
            // Unlike Audience Network, which starts its SDK with it, this stub ignores the context
            // and just sets the flag when this runs.
            new Handler(Looper.getMainLooper()).post(() -> {
                initialized = true;
                if (listener != null) listener.onInitialized(new InitResult() {
                    public boolean isSuccess() { return true; }
                    public String getMessage() { return "Initialized"; }
                });
            });
        }
    }
}
