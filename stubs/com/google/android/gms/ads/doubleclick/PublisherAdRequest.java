// Stand-in for Google Mobile Ads' PublisherAdRequest: an empty request; no ad service is reached.
package com.google.android.gms.ads.doubleclick;

public class PublisherAdRequest {

    public static class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
