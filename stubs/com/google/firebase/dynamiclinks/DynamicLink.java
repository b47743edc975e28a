// Stand-in for Firebase Dynamic Links' link and parameter builders (not served here): domainUriPrefix/?link=…&each parameter, with no link service.
package com.google.firebase.dynamiclinks;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private final Bundle params = new Bundle();
        private Uri link;
        private String domainUriPrefix;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            Uri.Builder uri = Uri.parse(domainUriPrefix).buildUpon().path("/");
            if (link != null) uri.appendQueryParameter("link", link.toString());
            for (String key : params.keySet()) uri.appendQueryParameter(key, String.valueOf(params.get(key)));
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                Uri built = buildDynamicLink().getUri();
                // The long link serves as the short one, while the SDK asks the link service for a
                // short URL, which can fail.
                return Tasks.forResult(() -> built);
            } catch (IllegalArgumentException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final Bundle params;

        AndroidParameters(Bundle params) {
            this.params = params;
        }

        public static final class Builder {
            private final Bundle params = new Bundle();

            /** For the app's own package. */
            public Builder() {
                this(ActivityThread.currentApplication().getPackageName());
            }

            public Builder(String packageName) {
                params.putString("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                params.putInt("amv", minimumVersion);
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                params.putParcelable("afl", fallbackUrl);
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(params);
            }
        }
    }

    public static final class IosParameters {
        final Bundle params;

        IosParameters(Bundle params) {
            this.params = params;
        }

        public static final class Builder {
            private final Bundle params = new Bundle();

            public Builder(String bundleId) {
                params.putString("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                params.putString("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                params.putString("imv", minimumVersion);
                return this;
            }

            public Builder setFallbackUrl(Uri fallbackUrl) {
                params.putParcelable("ifl", fallbackUrl);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(params);
            }
        }
    }

    public static final class GoogleAnalyticsParameters {
        final Bundle params;

        GoogleAnalyticsParameters(Bundle params) {
            this.params = params;
        }

        public static final class Builder {
            private final Bundle params = new Bundle();

            public Builder setSource(String source) {
                params.putString("utm_source", source);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(params);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Bundle params;

        SocialMetaTagParameters(Bundle params) {
            this.params = params;
        }

        public static final class Builder {
            private final Bundle params = new Bundle();

            public Builder setTitle(String title) {
                params.putString("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                params.putString("sd", description);
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                params.putParcelable("si", imageUrl);
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(params);
            }
        }
    }
}
