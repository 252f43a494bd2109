/*
 * Value object describing one ad load: the request, whether it is a cache request, and an optional
 * banner size. equals, hashCode and toString cover those four fields only. Each instance also gets
 * its own Tracker, which plays no part in equality. Two LoadParams can therefore be equal while
 * holding different trackers.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;

public final class LoadParams {
    public final AppRequest appRequest;
    public final boolean isCacheRequest;
    /**
     * Both banner dimensions may be null; equals and hashCode treat null as a value, and null
     * hashes to 0.
     */
    public final Integer bannerHeight;
    public final Integer bannerWidth;
    public final Tracker tracker;

    public LoadParams(AppRequest appRequest, boolean isCacheRequest, Integer bannerHeight, Integer bannerWidth) {
        Intrinsics.checkNotNullParameter(appRequest, "appRequest");
        this.appRequest = appRequest;
        this.isCacheRequest = isCacheRequest;
        this.bannerHeight = bannerHeight;
        this.bannerWidth = bannerWidth;
        tracker = new Tracker();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadParams)) {
            return false;
        }
        LoadParams other = (LoadParams) o;
        if (!Intrinsics.areEqual(appRequest, other.appRequest)) {
            return false;
        }
        if (isCacheRequest != other.isCacheRequest) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerHeight, other.bannerHeight)) {
            return false;
        }
        if (!Intrinsics.areEqual(bannerWidth, other.bannerWidth)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = appRequest.hashCode() * 31;
        int cacheFlag = this.isCacheRequest ? 1 : 0;
        // Adds 1 for a cache request and 0 otherwise. Example with appRequest hash h, cache true,
        // height null, width 50: the result is ((h*31+1)*31+0)*31+50.
        int withFlag = (result + (cacheFlag != 0 ? 1 : cacheFlag)) * 31;
        Integer height = this.bannerHeight;
        int withHeight = (withFlag + (height == null ? 0 : height.hashCode())) * 31;
        Integer width = this.bannerWidth;
        return withHeight + (width != null ? width.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LoadParams(appRequest=").append(appRequest).append(", isCacheRequest=")
                .append(isCacheRequest).append(", bannerHeight=").append(bannerHeight).append(", bannerWidth=")
                .append(bannerWidth).append(')').toString();
    }
}
