/*
 * Immutable value that pairs an advertising-ID state code with an optional ID string. Equality,
 * hashing and the readable form are all built from both fields.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import util.MessageFormatter;
import util.Codes;

public final class AdvertisingIdHolder {
    public final int advertisingIdState;
    public final String advertisingId;

    public AdvertisingIdHolder(int advertisingIdState, String advertisingId) {
        // The state code is passed to MessageFormatter.check together with its field name before
        // it is stored.
        MessageFormatter.check(advertisingIdState, "advertisingIDState");
        this.advertisingIdState = advertisingIdState;
        this.advertisingId = advertisingId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof AdvertisingIdHolder)) {
                return false;
            } else {
                AdvertisingIdHolder other = (AdvertisingIdHolder) o;
                if (this.advertisingIdState != other.advertisingIdState) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.advertisingId, other.advertisingId);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Codes.hash(this.advertisingIdState);
        String id = this.advertisingId;
        // Combines the fields as hash(state) * 31 plus the ID's hash, where a null ID counts as 0.
        return result * 31 + (id == null ? 0 : id.hashCode());
    }

    @Override
    public String toString() {
        // The state is rendered through Codes.advertisingIdState rather than as the raw int.
        return "AdvertisingIDHolder(advertisingIDState=" + Codes.advertisingIdState(this.advertisingIdState) + ", " + "advertisingID=" + this.advertisingId + ')';
    }
}
