/*
 * Models a device snapshot as a Wire protobuf message with 18 optional fields, each null when
 * absent, plus any unrecognised input bytes kept as unknown fields. The nested Adapter maps each
 * field to a fixed tag from 1 to 18, with the three display sizes as uint32 and all others as
 * strings. encodedSize, encode and decode must stay in step with one another for a message to
 * survive a round trip. equals, hashCode and toString cover every field and the unknown bytes,
 * while Builder carries back only 16 of the fields. InfoSet nests an instance at its tag 1 through
 * ADAPTER.
 */
package ads;

import java.io.EOFException;
import java.io.IOException;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import okio.Buffer;
import okio.ByteString;

/**
 * All fields of this class are final and set only by the constructor, which is what lets hashCode
 * cache its result.
 */
public final class DeviceInfo extends Message<DeviceInfo, DeviceInfo.Builder> {
    /**
     * Assigned in the static block during class initialisation, before any instance exists; the
     * constructor hands it to Message so every instance is serialised through Adapter.
     */
    public static final ProtoAdapter<DeviceInfo> ADAPTER;
    /**
     * A field is null when it was not set or not present in decoded input; null fields are neither
     * encoded nor printed.
     */
    public final String androidId;
    public final String countryNet;
    public final String countrySim;
    public final String deviceId;
    public final String deviceMaker;
    public final String deviceModel;
    /**
     * The three display fields are the only integers and travel as uint32 varints at tags 7, 8 and
     * 9.
     */
    public final Integer displayDensity;
    public final Integer displayHeight;
    public final Integer displayWidth;
    public final String imei;
    public final String locale;
    public final String mac;
    public final String osName;
    public final String osVer;
    public final String pkgId;
    public final String pkgSign;
    public final String sdk;
    public final String timezone;

    static {
        ADAPTER = new Adapter();
    }

    /**
     * Parameters follow tag order 1 to 18 rather than the field declaration order; byteString
     * holds the raw unknown fields, and decode passes ByteString.EMPTY when it saw none.
     */
    public DeviceInfo(String mac, String deviceId, String deviceMaker, String deviceModel, String osName, String osVer, Integer displayDensity, Integer displayWidth, Integer displayHeight, String locale, String timezone, String pkgId, String pkgSign, String sdk, String countrySim, String countryNet, String imei, String androidId, ByteString byteString) {
        super(ADAPTER, byteString);
        this.mac = mac;
        this.deviceId = deviceId;
        this.deviceMaker = deviceMaker;
        this.deviceModel = deviceModel;
        this.osName = osName;
        this.osVer = osVer;
        this.displayDensity = displayDensity;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        this.locale = locale;
        this.timezone = timezone;
        this.pkgId = pkgId;
        this.pkgSign = pkgSign;
        this.sdk = sdk;
        this.countrySim = countrySim;
        this.countryNet = countryNet;
        this.imei = imei;
        this.androidId = androidId;
    }

    /**
     * An identity match returns at once; the instanceof check also rejects null.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        // Unknown fields are compared first, then every field in tag order via Internal.equals,
        // which counts two nulls as equal; two messages that differ only in unrecognised bytes are
        // therefore unequal.
        return unknownFields().equals(deviceInfo.unknownFields()) && Internal.equals(this.mac, deviceInfo.mac) && Internal.equals(this.deviceId, deviceInfo.deviceId) && Internal.equals(this.deviceMaker, deviceInfo.deviceMaker) && Internal.equals(this.deviceModel, deviceInfo.deviceModel) && Internal.equals(this.osName, deviceInfo.osName) && Internal.equals(this.osVer, deviceInfo.osVer) && Internal.equals(this.displayDensity, deviceInfo.displayDensity) && Internal.equals(this.displayWidth, deviceInfo.displayWidth) && Internal.equals(this.displayHeight, deviceInfo.displayHeight) && Internal.equals(this.locale, deviceInfo.locale) && Internal.equals(this.timezone, deviceInfo.timezone) && Internal.equals(this.pkgId, deviceInfo.pkgId) && Internal.equals(this.pkgSign, deviceInfo.pkgSign) && Internal.equals(this.sdk, deviceInfo.sdk) && Internal.equals(this.countrySim, deviceInfo.countrySim) && Internal.equals(this.countryNet, deviceInfo.countryNet) && Internal.equals(this.imei, deviceInfo.imei) && Internal.equals(this.androidId, deviceInfo.androidId);
    }

    public final int hashCode() {
        // The hash is cached in the hashCode field inherited from Message, with 0 meaning not yet
        // computed; a message whose hash really comes out as 0 is simply recomputed on each call
        // and gets the same value, since no field can change.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int macHash;
        int deviceIdHash;
        int deviceMakerHash;
        int deviceModelHash;
        int osNameHash;
        int osVerHash;
        int displayDensityHash;
        int displayWidthHash;
        int displayHeightHash;
        int localeHash;
        int timezoneHash;
        int pkgIdHash;
        int pkgSignHash;
        int sdkHash;
        int countrySimHash;
        int countryNetHash;
        int imeiHash;
        int androidIdHash;
        // Each step adds the next field's hash, null counting as 0, and multiplies by 37, with int
        // overflow wrapping; for example with only mac set the result is (u*37 + m)*37^17, where u
        // is the unknown-fields hash and m the hash of mac.
        int result = unknownFields().hashCode() * 37;
        String textValue = this.mac;
        if (textValue != null) {
            macHash = textValue.hashCode();
        } else {
            macHash = 0;
        }
        macHash = (result + macHash) * 37;
        textValue = this.deviceId;
        if (textValue != null) {
            deviceIdHash = textValue.hashCode();
        } else {
            deviceIdHash = 0;
        }
        deviceIdHash = (macHash + deviceIdHash) * 37;
        textValue = this.deviceMaker;
        if (textValue != null) {
            deviceMakerHash = textValue.hashCode();
        } else {
            deviceMakerHash = 0;
        }
        deviceMakerHash = (deviceIdHash + deviceMakerHash) * 37;
        textValue = this.deviceModel;
        if (textValue != null) {
            deviceModelHash = textValue.hashCode();
        } else {
            deviceModelHash = 0;
        }
        deviceModelHash = (deviceMakerHash + deviceModelHash) * 37;
        textValue = this.osName;
        if (textValue != null) {
            osNameHash = textValue.hashCode();
        } else {
            osNameHash = 0;
        }
        osNameHash = (deviceModelHash + osNameHash) * 37;
        textValue = this.osVer;
        if (textValue != null) {
            osVerHash = textValue.hashCode();
        } else {
            osVerHash = 0;
        }
        osVerHash = (osNameHash + osVerHash) * 37;
        Integer numberValue = this.displayDensity;
        if (numberValue != null) {
            displayDensityHash = numberValue.hashCode();
        } else {
            displayDensityHash = 0;
        }
        displayDensityHash = (osVerHash + displayDensityHash) * 37;
        numberValue = this.displayWidth;
        if (numberValue != null) {
            displayWidthHash = numberValue.hashCode();
        } else {
            displayWidthHash = 0;
        }
        displayWidthHash = (displayDensityHash + displayWidthHash) * 37;
        numberValue = this.displayHeight;
        if (numberValue != null) {
            displayHeightHash = numberValue.hashCode();
        } else {
            displayHeightHash = 0;
        }
        displayHeightHash = (displayWidthHash + displayHeightHash) * 37;
        textValue = this.locale;
        if (textValue != null) {
            localeHash = textValue.hashCode();
        } else {
            localeHash = 0;
        }
        localeHash = (displayHeightHash + localeHash) * 37;
        textValue = this.timezone;
        if (textValue != null) {
            timezoneHash = textValue.hashCode();
        } else {
            timezoneHash = 0;
        }
        timezoneHash = (localeHash + timezoneHash) * 37;
        textValue = this.pkgId;
        if (textValue != null) {
            pkgIdHash = textValue.hashCode();
        } else {
            pkgIdHash = 0;
        }
        pkgIdHash = (timezoneHash + pkgIdHash) * 37;
        textValue = this.pkgSign;
        if (textValue != null) {
            pkgSignHash = textValue.hashCode();
        } else {
            pkgSignHash = 0;
        }
        pkgSignHash = (pkgIdHash + pkgSignHash) * 37;
        textValue = this.sdk;
        if (textValue != null) {
            sdkHash = textValue.hashCode();
        } else {
            sdkHash = 0;
        }
        sdkHash = (pkgSignHash + sdkHash) * 37;
        textValue = this.countrySim;
        if (textValue != null) {
            countrySimHash = textValue.hashCode();
        } else {
            countrySimHash = 0;
        }
        countrySimHash = (sdkHash + countrySimHash) * 37;
        textValue = this.countryNet;
        if (textValue != null) {
            countryNetHash = textValue.hashCode();
        } else {
            countryNetHash = 0;
        }
        countryNetHash = (countrySimHash + countryNetHash) * 37;
        textValue = this.imei;
        if (textValue != null) {
            imeiHash = textValue.hashCode();
        } else {
            imeiHash = 0;
        }
        result = (countryNetHash + imeiHash) * 37;
        textValue = this.androidId;
        if (textValue != null) {
            androidIdHash = textValue.hashCode();
        } else {
            androidIdHash = 0;
        }
        // androidId is added without a trailing multiply, which closes the chain.
        result += androidIdHash;
        this.hashCode = result;
        return result;
    }

    public final String toString() {
        // Each present field is appended with a leading ", " and the final replace swaps the first
        // two characters for "Info{", so with only osVer = "13" the output is Info{osVer=13}, and
        // with no field set the empty builder becomes Info{}.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.mac != null) {
            stringBuilder.append(", mac=").append(this.mac);
        }
        if (this.deviceId != null) {
            stringBuilder.append(", deviceId=").append(this.deviceId);
        }
        if (this.deviceMaker != null) {
            stringBuilder.append(", deviceMaker=").append(this.deviceMaker);
        }
        if (this.deviceModel != null) {
            stringBuilder.append(", deviceModel=").append(this.deviceModel);
        }
        if (this.osName != null) {
            stringBuilder.append(", osName=").append(this.osName);
        }
        if (this.osVer != null) {
            stringBuilder.append(", osVer=").append(this.osVer);
        }
        // The three display values print under the shorter labels displayD, displayW and displayH.
        if (this.displayDensity != null) {
            stringBuilder.append(", displayD=").append(this.displayDensity);
        }
        if (this.displayWidth != null) {
            stringBuilder.append(", displayW=").append(this.displayWidth);
        }
        if (this.displayHeight != null) {
            stringBuilder.append(", displayH=").append(this.displayHeight);
        }
        if (this.locale != null) {
            stringBuilder.append(", locale=").append(this.locale);
        }
        if (this.timezone != null) {
            stringBuilder.append(", timezone=").append(this.timezone);
        }
        if (this.pkgId != null) {
            stringBuilder.append(", pkgId=").append(this.pkgId);
        }
        if (this.pkgSign != null) {
            stringBuilder.append(", pkgSign=").append(this.pkgSign);
        }
        if (this.sdk != null) {
            stringBuilder.append(", sdk=").append(this.sdk);
        }
        if (this.countrySim != null) {
            stringBuilder.append(", countrySim=").append(this.countrySim);
        }
        if (this.countryNet != null) {
            stringBuilder.append(", countryNet=").append(this.countryNet);
        }
        if (this.imei != null) {
            stringBuilder.append(", imei=").append(this.imei);
        }
        if (this.androidId != null) {
            stringBuilder.append(", androidId=").append(this.androidId);
        }
        return stringBuilder.replace(0, 2, "Info{").append('}').toString();
    }

    /**
     * Copies the 16 fields that Builder declares plus the unknown fields; Builder has no slot for
     * mac or imei, so newBuilder().build() yields a message with both null even when this one had
     * them.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.androidId = androidId;
        builder.countryNet = countryNet;
        builder.countrySim = countrySim;
        builder.deviceId = deviceId;
        builder.deviceMaker = deviceMaker;
        builder.deviceModel = deviceModel;
        builder.displayDensity = displayDensity;
        builder.displayHeight = displayHeight;
        builder.displayWidth = displayWidth;
        builder.locale = locale;
        builder.osName = osName;
        builder.osVer = osVer;
        builder.pkgId = pkgId;
        builder.pkgSign = pkgSign;
        builder.sdk = sdk;
        builder.timezone = timezone;
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Wire codec for DeviceInfo; it extends the raw ProtoAdapter type, so each method takes Object
     * and casts it to DeviceInfo.
     */
    public static final class Adapter extends ProtoAdapter {
        public Adapter() {
            // LENGTH_DELIMITED means that when this message sits inside another it is written as a
            // varint byte count followed by that many bytes, the count coming from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, DeviceInfo.class);
        }

        /**
         * Sums the tagged size of each non-null field plus the unknown bytes, and must equal
         * exactly what encode writes, since a parent such as InfoSet uses this number as the
         * length prefix. For example mac = "ab" alone costs 4 bytes (one tag byte, one length
         * byte, two characters), and displayWidth = 480 alone costs 3 (one tag byte and a two-byte
         * varint, as 480 exceeds 127).
         */
        public int encodedSize(Object value) {
            int androidIdSize = 0;
            DeviceInfo deviceInfo = (DeviceInfo) value;
            int size = (deviceInfo.mac != null ? ProtoAdapter.STRING.encodedSizeWithTag(1, deviceInfo.mac) : 0) + (deviceInfo.deviceId != null ? ProtoAdapter.STRING.encodedSizeWithTag(2, deviceInfo.deviceId) : 0);
            int withMaker = size + (deviceInfo.deviceMaker != null ? ProtoAdapter.STRING.encodedSizeWithTag(3, deviceInfo.deviceMaker) : 0);
            int total = withMaker + (deviceInfo.deviceModel != null ? ProtoAdapter.STRING.encodedSizeWithTag(4, deviceInfo.deviceModel) : 0);
            total += deviceInfo.osName != null ? ProtoAdapter.STRING.encodedSizeWithTag(5, deviceInfo.osName) : 0;
            total += deviceInfo.osVer != null ? ProtoAdapter.STRING.encodedSizeWithTag(6, deviceInfo.osVer) : 0;
            total += deviceInfo.displayDensity != null ? ProtoAdapter.UINT32.encodedSizeWithTag(7, deviceInfo.displayDensity) : 0;
            total += deviceInfo.displayWidth != null ? ProtoAdapter.UINT32.encodedSizeWithTag(8, deviceInfo.displayWidth) : 0;
            total += deviceInfo.displayHeight != null ? ProtoAdapter.UINT32.encodedSizeWithTag(9, deviceInfo.displayHeight) : 0;
            total += deviceInfo.locale != null ? ProtoAdapter.STRING.encodedSizeWithTag(10, deviceInfo.locale) : 0;
            total += deviceInfo.timezone != null ? ProtoAdapter.STRING.encodedSizeWithTag(11, deviceInfo.timezone) : 0;
            total += deviceInfo.pkgId != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, deviceInfo.pkgId) : 0;
            total += deviceInfo.pkgSign != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, deviceInfo.pkgSign) : 0;
            total += deviceInfo.sdk != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, deviceInfo.sdk) : 0;
            total += deviceInfo.countrySim != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, deviceInfo.countrySim) : 0;
            // From tag 16 on, the key (16 << 3 | 2 = 130) no longer fits in a single varint byte,
            // so countryNet, imei and androidId each spend two bytes on their tag.
            total += deviceInfo.countryNet != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, deviceInfo.countryNet) : 0;
            total += deviceInfo.imei != null ? ProtoAdapter.STRING.encodedSizeWithTag(17, deviceInfo.imei) : 0;
            if (deviceInfo.androidId != null) {
                androidIdSize = ProtoAdapter.STRING.encodedSizeWithTag(18, deviceInfo.androidId);
            }
            // Unknown fields count by their raw byte length because encode copies them verbatim.
            return (total + androidIdSize) + deviceInfo.unknownFields().size();
        }

        /**
         * Writes present fields in ascending tag order, then appends the stored unknown bytes
         * unchanged, so fields kept but not understood during decode are emitted again on
         * re-encode; a null field writes nothing, which is how absence shows on the wire.
         */
        public void encode(ProtoWriter protoWriter, Object value) throws IOException {
            DeviceInfo deviceInfo = (DeviceInfo) value;
            if (deviceInfo.mac != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, deviceInfo.mac);
            }
            if (deviceInfo.deviceId != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 2, deviceInfo.deviceId);
            }
            if (deviceInfo.deviceMaker != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, deviceInfo.deviceMaker);
            }
            if (deviceInfo.deviceModel != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, deviceInfo.deviceModel);
            }
            if (deviceInfo.osName != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, deviceInfo.osName);
            }
            if (deviceInfo.osVer != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, deviceInfo.osVer);
            }
            if (deviceInfo.displayDensity != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 7, deviceInfo.displayDensity);
            }
            if (deviceInfo.displayWidth != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 8, deviceInfo.displayWidth);
            }
            if (deviceInfo.displayHeight != null) {
                ProtoAdapter.UINT32.encodeWithTag(protoWriter, 9, deviceInfo.displayHeight);
            }
            if (deviceInfo.locale != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, deviceInfo.locale);
            }
            if (deviceInfo.timezone != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, deviceInfo.timezone);
            }
            if (deviceInfo.pkgId != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, deviceInfo.pkgId);
            }
            if (deviceInfo.pkgSign != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 13, deviceInfo.pkgSign);
            }
            if (deviceInfo.sdk != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 14, deviceInfo.sdk);
            }
            if (deviceInfo.countrySim != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 15, deviceInfo.countrySim);
            }
            if (deviceInfo.countryNet != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 16, deviceInfo.countryNet);
            }
            if (deviceInfo.imei != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 17, deviceInfo.imei);
            }
            if (deviceInfo.androidId != null) {
                ProtoAdapter.STRING.encodeWithTag(protoWriter, 18, deviceInfo.androidId);
            }
            protoWriter.writeBytes(deviceInfo.unknownFields());
        }

        /**
         * Reads one DeviceInfo from the reader's current position, gathering fields into locals
         * and building the message only after the end of its bytes is reached.
         */
        public Object decode(ProtoReader protoReader) throws IOException {
            Buffer buffer = null;
            ProtoWriter protoWriter = null;
            // The token from beginMessage must be handed back to endMessage once nextTag reports
            // the end, closing the scope of this message's bytes.
            long token = protoReader.beginMessage();
            // Every field starts null, so a tag absent from the input stays null in the result;
            // when a tag repeats, the later value overwrites the earlier one.
            String mac = null;
            String deviceId = null;
            String deviceMaker = null;
            String deviceModel = null;
            String osName = null;
            String osVer = null;
            Integer displayDensity = null;
            Integer displayWidth = null;
            Integer displayHeight = null;
            String locale = null;
            String timezone = null;
            String pkgId = null;
            String pkgSign = null;
            String sdk = null;
            String countrySim = null;
            String countryNet = null;
            String imei = null;
            String androidId = null;
            while (true) {
                // nextTag returns -1 once this message's bytes are used up, which ends the loop.
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    break;
                }
                // Tags 1 to 18 mirror encode and encodedSize; renumbering one here without the
                // others breaks round trips.
                switch (tag) {
                    case 1:
                        mac = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 2:
                        deviceId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 3:
                        deviceMaker = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 4:
                        deviceModel = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 5:
                        osName = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 6:
                        osVer = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 7:
                        // uint32 values are read into a Java int, so a wire value of 2^31 or more
                        // arrives as a negative Integer.
                        displayDensity = ProtoAdapter.UINT32.decode(protoReader);
                        break;
                    case 8:
                        displayWidth = ProtoAdapter.UINT32.decode(protoReader);
                        break;
                    case 9:
                        displayHeight = ProtoAdapter.UINT32.decode(protoReader);
                        break;
                    case 10:
                        locale = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 11:
                        timezone = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 12:
                        pkgId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 13:
                        pkgSign = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 14:
                        sdk = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 15:
                        countrySim = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 16:
                        countryNet = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 17:
                        imei = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    case 18:
                        androidId = ProtoAdapter.STRING.decode(protoReader);
                        break;
                    default: {
                        // Unknown tags are kept as raw unknown fields.
                        FieldEncoding fieldEncoding = protoReader.peekFieldEncoding();
                        // The value is read with the raw adapter for its wire type and written
                        // back under the same tag into a buffer created on first need, so a
                        // message without unknown tags allocates nothing and ends with
                        // ByteString.EMPTY.
                        Object value = ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).decode(protoReader);
                        if (protoWriter == null) {
                            buffer = new Buffer();
                            protoWriter = new ProtoWriter(buffer);
                        }
                        try {
                            ((ProtoAdapter<Object>) fieldEncoding.rawProtoAdapter()).encodeWithTag(protoWriter, tag, value);
                            // This break leaves the switch, not the while loop, so reading goes on
                            // with the next tag.
                            break;
                        } catch (IOException e) {
                            // Writing into an in-memory okio Buffer is not expected to fail, so an
                            // IOException here becomes an AssertionError rather than passing out
                            // as an I/O failure.
                            throw new AssertionError();
                        }
                    }
                }
            }
            // Closes the scope opened by beginMessage so the reader can continue with the
            // enclosing message's bytes.
            protoReader.endMessage(token);
            ByteString unknownFields;
            if (buffer != null) {
                // A clone is drained so the collected buffer stays intact; reading exactly size()
                // bytes cannot run short, which is why EOFException is turned into an
                // AssertionError.
                Buffer unknownBuffer = buffer.clone();
                byte[] bytes;
                try {
                    bytes = unknownBuffer.readByteArray(unknownBuffer.size());
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
                unknownFields = ByteString.of(bytes);
            } else {
                unknownFields = ByteString.EMPTY;
            }
            // Unlike Builder.build, decode keeps mac and imei exactly as read from the input.
            return new DeviceInfo(mac, deviceId, deviceMaker, deviceModel, osName, osVer, displayDensity, displayWidth, displayHeight, locale, timezone, pkgId, pkgSign, sdk, countrySim, countryNet, imei, androidId, unknownFields);
        }
    }

    /**
     * Mutable holder whose public fields are assigned directly; build passes them in tag order
     * together with the unknown fields collected through addUnknownFields.
     */
    public static final class Builder extends Message.Builder<DeviceInfo, Builder> {
        public String androidId;
        public String countryNet;
        public String countrySim;
        public String deviceId;
        public String deviceMaker;
        public String deviceModel;
        public Integer displayDensity;
        public Integer displayHeight;
        public Integer displayWidth;
        public String locale;
        public String osName;
        public String osVer;
        public String pkgId;
        public String pkgSign;
        public String sdk;
        public String timezone;

        // mac and imei are never set from the builder.
        public final DeviceInfo build() {
            return new DeviceInfo(null, this.deviceId, this.deviceMaker, this.deviceModel, this.osName, this.osVer, this.displayDensity, this.displayWidth, this.displayHeight, this.locale, this.timezone, this.pkgId, this.pkgSign, this.sdk, this.countrySim, this.countryNet, null, this.androidId, buildUnknownFields());
        }
    }
}
