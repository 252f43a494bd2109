/*
 * Holds a status code with the raw response bytes, with equality, hashing and a readable string
 * form.
 */
package app.ads2;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ServerResponse {
    public final byte[] data;
    public final int statusCode;

    public ServerResponse(int statusCode, byte[] data) {
        // Rejects a null body with an exception; the status code is taken as is, with no range
        // check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.statusCode = statusCode;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerResponse)) {
            return false;
        }
        ServerResponse serverResponse = (ServerResponse) obj;
        return this.statusCode != serverResponse.statusCode ? false : Intrinsics.areEqual(this.data, serverResponse.data);
    }

    public int hashCode() {
        // Combines the status hash with the content hash of the bytes; status 200 with empty data
        // gives 200*31 + 1 = 6201.
        return (Integer.hashCode(this.statusCode) * 31) + Arrays.hashCode(this.data);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CBNetworkServerResponse(statusCode=");
        builder.append(this.statusCode);
        builder.append(", data=");
        // Prints every byte as a signed number, so a large body yields a long string.
        builder.append(Arrays.toString(this.data));
        builder.append(')');
        return builder.toString();
    }
}
