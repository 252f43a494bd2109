/*
 * Immutable protobuf message, built on the Wire runtime, that carries one event record: a required
 * type, name and time plus optional nested device, app, user, purchase and meta messages, sequence
 * counters, timestamps, strings and a repeated list of values. Builder collects fields, and
 * build() enforces the three required ones; newBuilder() goes the other way and copies a message
 * back into an editable Builder. EventAdapter converts messages to protobuf wire bytes and back:
 * encodedSize and encode walk the fields in the same order with the same tag numbers, while decode
 * fills a Builder tag by tag and finishes with build(). Fields whose tags the adapter does not
 * recognise are kept as unknownFields, so they survive a decode and re-encode round trip.
 */
package ads;

import java.io.IOException;
import java.util.List;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import okio.Buffer;
import okio.ByteString;

/**
 * Instances are immutable once constructed, which is what lets hashCode cache its result in the
 * inherited hashCode field.
 */
public final class Event extends Message<Event, Event.Builder> {

    /**
     * Created when the class loads and handed to every instance through super(ADAPTER, ...), so
     * Message-level serialization of an Event goes through EventAdapter.
     */
    public static final ProtoAdapter<Event> ADAPTER = new EventAdapter();

    // Loads EventType together with this class.
    static {
        EventType defaultType = EventType.APP;
    }

    /**
     * Field 1, required; build() rejects null, but decode leaves it unset when the wire carries an
     * enum number EventType does not define.
     */
    public final EventType type;

    /**
     * Field 2, required string.
     */
    public final String name;

    /**
     * Field 3, required INT64.
     */
    public final Long time;

    /**
     * Field 19, optional INT64; null means absent, as for every field below except values.
     */
    public final Long systemTime;

    /**
     * Field 20, optional string.
     */
    public final String instanceId;

    /**
     * Field 21, optional INT64.
     */
    public final Long elapsedRealtime;

    /**
     * Field 4, optional INT64.
     */
    public final Long duration;

    /**
     * Field 5, nested DeviceInfo message.
     */
    public final DeviceInfo info;

    /**
     * Field 6, nested App message, encoded through App.AppInfoAdapter.
     */
    public final App app;

    /**
     * Field 7, nested User message.
     */
    public final User user;

    /**
     * Field 8, optional INT32.
     */
    public final Integer sessionSeq;

    /**
     * Field 9, optional INT32.
     */
    public final Integer eventSeq;

    /**
     * Field 10, nested PrevEvent message.
     */
    public final PrevEvent eventPrev;

    /**
     * Field 11, nested Purchase message.
     */
    public final Purchase purchase;

    /**
     * Field 12, optional string.
     */
    public final String exception;

    /**
     * Field 13, optional string.
     */
    public final String metaBase;

    /**
     * Field 18, nested Meta message; encode writes it between fields 13 and 14.
     */
    public final Meta meta;

    /**
     * Field 14, optional string.
     */
    public final String category;

    /**
     * Field 15, optional string, shown as p1 by toString.
     */
    public final String customParam1;

    /**
     * Field 16, optional string, shown as p2 by toString.
     */
    public final String customParam2;

    /**
     * Field 17, repeated; never null, and empty when no values were set or decoded.
     */
    public final List<Value> values;

    /**
     * Field 22, optional string.
     */
    public final String dimensions;

    /**
     * Field 23, optional INT32.
     */
    public final Integer count;

    /**
     * Field 24, optional INT64.
     */
    public final Long firstTime;

    /**
     * Field 25, optional INT64.
     */
    public final Long lastTime;

    /**
     * Takes every field as given; the required-field check lives in Builder.build(), and equals
     * and hashCode rely on type, name and time being non-null.
     */
    public Event(
            EventType type,
            String name,
            Long time,
            Long systemTime,
            String instanceId,
            Long elapsedRealtime,
            Long duration,
            DeviceInfo info,
            App app,
            User user,
            Integer sessionSeq,
            Integer eventSeq,
            PrevEvent eventPrev,
            Purchase purchase,
            String exception,
            String metaBase,
            Meta meta,
            String category,
            String customParam1,
            String customParam2,
            List<Value> values,
            String dimensions,
            Integer count,
            Long firstTime,
            Long lastTime,
            ByteString unknownFields) {
        // Message keeps the adapter and the raw unknown-field bytes; unknownFields() later returns
        // those bytes to equals, hashCode, newBuilder and encode.
        super(ADAPTER, unknownFields);
        this.type = type;
        this.name = name;
        this.time = time;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.elapsedRealtime = elapsedRealtime;
        this.duration = duration;
        this.info = info;
        this.app = app;
        this.user = user;
        this.sessionSeq = sessionSeq;
        this.eventSeq = eventSeq;
        this.eventPrev = eventPrev;
        this.purchase = purchase;
        this.exception = exception;
        this.metaBase = metaBase;
        this.meta = meta;
        this.category = category;
        this.customParam1 = customParam1;
        this.customParam2 = customParam2;
        // Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the caller's or
        // builder's list do not reach this message.
        this.values = Internal.immutableCopyOf("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    /**
     * Two events are equal only if every field and the preserved unknown bytes match.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Event)) return false;
        Event o = (Event) other;
        // Unknown bytes count, so two messages that differ only in fields this class cannot read
        // are still unequal; type, name and time are compared directly because build() guarantees
        // they are set.
        return unknownFields().equals(o.unknownFields())
                && type.equals(o.type)
                && name.equals(o.name)
                && time.equals(o.time)
                && Internal.equals(systemTime, o.systemTime)
                && Internal.equals(instanceId, o.instanceId)
                && Internal.equals(elapsedRealtime, o.elapsedRealtime)
                && Internal.equals(duration, o.duration)
                && Internal.equals(info, o.info)
                && Internal.equals(app, o.app)
                && Internal.equals(user, o.user)
                && Internal.equals(sessionSeq, o.sessionSeq)
                && Internal.equals(eventSeq, o.eventSeq)
                && Internal.equals(eventPrev, o.eventPrev)
                && Internal.equals(purchase, o.purchase)
                && Internal.equals(exception, o.exception)
                && Internal.equals(metaBase, o.metaBase)
                && Internal.equals(meta, o.meta)
                && Internal.equals(category, o.category)
                && Internal.equals(customParam1, o.customParam1)
                && Internal.equals(customParam2, o.customParam2)
                && values.equals(o.values)
                && Internal.equals(dimensions, o.dimensions)
                && Internal.equals(count, o.count)
                && Internal.equals(firstTime, o.firstTime)
                && Internal.equals(lastTime, o.lastTime);
    }

    /**
     * Computed once and cached, since no field can change after construction.
     */
    @Override
    public final int hashCode() {
        // Message's hashCode field starts at 0, which here means not yet computed.
        int result = super.hashCode;
        // A hash that really comes out as 0 is recomputed on every call; the result is the same
        // each time because the fields are final.
        if (result == 0) {
            int hashCode = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field, so if the unknown-field hash
            // were 1 and type hashed to 2, this gives 39, and a name hashing to 3 gives 39*37+3 =
            // 1446; a null optional field only multiplies by 37, and overflow wraps silently.
            hashCode = hashCode * 37 + type.hashCode();
            hashCode = hashCode * 37 + name.hashCode();
            hashCode = hashCode * 37 + time.hashCode();
            hashCode = hashCode * 37 + (systemTime != null ? systemTime.hashCode() : 0);
            hashCode = hashCode * 37 + (instanceId != null ? instanceId.hashCode() : 0);
            hashCode = hashCode * 37 + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0);
            hashCode = hashCode * 37 + (duration != null ? duration.hashCode() : 0);
            hashCode = hashCode * 37 + (info != null ? info.hashCode() : 0);
            hashCode = hashCode * 37 + (app != null ? app.hashCode() : 0);
            hashCode = hashCode * 37 + (user != null ? user.hashCode() : 0);
            hashCode = hashCode * 37 + (sessionSeq != null ? sessionSeq.hashCode() : 0);
            hashCode = hashCode * 37 + (eventSeq != null ? eventSeq.hashCode() : 0);
            hashCode = hashCode * 37 + (eventPrev != null ? eventPrev.hashCode() : 0);
            hashCode = hashCode * 37 + (purchase != null ? purchase.hashCode() : 0);
            hashCode = hashCode * 37 + (exception != null ? exception.hashCode() : 0);
            hashCode = hashCode * 37 + (metaBase != null ? metaBase.hashCode() : 0);
            hashCode = hashCode * 37 + (meta != null ? meta.hashCode() : 0);
            hashCode = hashCode * 37 + (category != null ? category.hashCode() : 0);
            hashCode = hashCode * 37 + (customParam1 != null ? customParam1.hashCode() : 0);
            hashCode = hashCode * 37 + (customParam2 != null ? customParam2.hashCode() : 0);
            hashCode = hashCode * 37 + values.hashCode();
            hashCode = hashCode * 37 + (dimensions != null ? dimensions.hashCode() : 0);
            hashCode = hashCode * 37 + (count != null ? count.hashCode() : 0);
            hashCode = hashCode * 37 + (firstTime != null ? firstTime.hashCode() : 0);
            hashCode = hashCode * 37 + (lastTime != null ? lastTime.hashCode() : 0);
            // Later calls return this stored value without walking the fields again.
            super.hashCode = hashCode;
            result = hashCode;
        }
        return result;
    }

    /**
     * Lists the required fields always and each optional field only when set, so a minimal event
     * prints as Event{type=APP, name=open, time=5}.
     */
    @Override
    public final String toString() {
        // Every entry is written with a leading ", " so that no entry needs to know whether it
        // comes first.
        StringBuilder builder = new StringBuilder();
        // type is always appended first, so the buffer always begins with ", ", which the final
        // replace depends on.
        builder.append(", type=").append(type);
        builder.append(", name=").append(name);
        builder.append(", time=").append(time);
        if (systemTime != null) builder.append(", systemTime=").append(systemTime);
        if (instanceId != null) builder.append(", instanceId=").append(instanceId);
        if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
        if (duration != null) builder.append(", duration=").append(duration);
        if (info != null) builder.append(", info=").append(info);
        if (app != null) builder.append(", app=").append(app);
        if (user != null) builder.append(", user=").append(user);
        // The labels printed for sessionSeq, customParam1 and customParam2 differ from the field
        // names, so anything matching on this text must use those labels.
        if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
        if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
        if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
        if (purchase != null) builder.append(", purchase=").append(purchase);
        if (exception != null) builder.append(", exception=").append(exception);
        if (metaBase != null) builder.append(", metaBase=").append(metaBase);
        if (meta != null) builder.append(", meta=").append(meta);
        if (category != null) builder.append(", category=").append(category);
        if (customParam1 != null) builder.append(", p1=").append(customParam1);
        if (customParam2 != null) builder.append(", p2=").append(customParam2);
        if (!values.isEmpty()) builder.append(", values=").append(values);
        if (dimensions != null) builder.append(", dimensions=").append(dimensions);
        if (count != null) builder.append(", count=").append(count);
        if (firstTime != null) builder.append(", firstTime=").append(firstTime);
        if (lastTime != null) builder.append(", lastTime=").append(lastTime);
        // Swaps the leading ", " for "Event{" and closes the brace.
        return builder.replace(0, 2, "Event{").append('}').toString();
    }

    /**
     * Copies each field into a fresh Builder, so a caller can change a few fields and build a new
     * Event while this one stays unchanged.
     */
    @Override
    public Builder newBuilder() {
        Builder builder = new Builder();
        builder.type = type;
        builder.name = name;
        builder.time = time;
        builder.systemTime = systemTime;
        builder.instanceId = instanceId;
        builder.elapsedRealtime = elapsedRealtime;
        builder.duration = duration;
        builder.info = info;
        builder.app = app;
        builder.user = user;
        builder.sessionSeq = sessionSeq;
        builder.eventSeq = eventSeq;
        builder.eventPrev = eventPrev;
        builder.purchase = purchase;
        builder.exception = exception;
        builder.metaBase = metaBase;
        builder.meta = meta;
        builder.category = category;
        builder.customParam1 = customParam1;
        builder.customParam2 = customParam2;
        builder.dimensions = dimensions;
        builder.count = count;
        builder.firstTime = firstTime;
        builder.lastTime = lastTime;
        // A mutable copy is needed because the message's own list is unmodifiable and the builder
        // may add to it.
        builder.values = Internal.copyOf("values", values);
        // Carries the preserved unknown bytes over, so a rebuilt message still re-encodes them.
        builder.addUnknownFields(unknownFields());
        return builder;
    }

    /**
     * Mutable holder with public fields; all are optional until build(), which needs type, name
     * and time.
     */
    public static final class Builder extends Message.Builder<Event, Builder> {

        public EventType type;

        public String name;

        public Long time;

        public Long systemTime;

        public String instanceId;

        public Long elapsedRealtime;

        public Long duration;

        public DeviceInfo info;

        public App app;

        public User user;

        public Integer sessionSeq;

        public Integer eventSeq;

        public PrevEvent eventPrev;

        public Purchase purchase;

        public String exception;

        public String metaBase;

        public Meta meta;

        public String category;

        public String customParam1;

        public String customParam2;

        /**
         * Starts as an empty mutable list, so decode and callers can add to it directly without a
         * null check.
         */
        public List<Value> values;

        public String dimensions;

        public Integer count;

        public Long firstTime;

        public Long lastTime;

        public Builder() {
            values = Internal.newMutableList();
        }

        /**
         * Produces an immutable Event, failing when any of the three required fields is null.
         */
        public final Event build() {
            // One check covers all three, and missingRequiredFields names every one that is
            // missing, not just the first.
            if (type == null || name == null || time == null) {
                Internal.missingRequiredFields(this.type, "type",
                        this.name, "name",
                        this.time, "time");
                // missingRequiredFields always throws, so this is never reached
                throw null;
            }
            // The constructor copies values, so this builder can keep being changed and reused
            // after building.
            return new Event(
                    type,
                    name,
                    time,
                    systemTime,
                    instanceId,
                    elapsedRealtime,
                    duration,
                    info,
                    app,
                    user,
                    sessionSeq,
                    eventSeq,
                    eventPrev,
                    purchase,
                    exception,
                    metaBase,
                    meta,
                    category,
                    customParam1,
                    customParam2,
                    values,
                    dimensions,
                    count,
                    firstTime,
                    lastTime,
                    buildUnknownFields());
        }
    }

    /**
     * Wire adapter that sizes, writes and reads Event in protobuf binary form; its methods take
     * Object because the class extends the raw ProtoAdapter type.
     */
    public static final class EventAdapter extends ProtoAdapter {

        public EventAdapter() {
            // 3: length-delimited field encoding
            super(FieldEncoding.LENGTH_DELIMITED, Event.class);
        }

        /**
         * Must agree byte for byte with encode, since the writer uses this size as the length
         * prefix when an Event is nested in another message.
         */
        @Override
        public final int encodedSize(Object value) {
            Event event = (Event) value;
            int size = 0;
            // Required fields are always counted; for example, time = 5 under tag 3 costs one key
            // byte plus one varint byte, 2 in total, while a negative INT64 always takes a 10-byte
            // varint.
            size += EventType.ADAPTER.encodedSizeWithTag(1, event.type);
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, event.name);
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, event.time);
            // A null optional field adds nothing here and is skipped in encode; tags 16 and above
            // need a two-byte key, because the tag shifted left three bits then reaches 128.
            size += event.systemTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(19, event.systemTime) : 0;
            size += event.instanceId != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, event.instanceId) : 0;
            size += event.elapsedRealtime != null ? ProtoAdapter.INT64.encodedSizeWithTag(21, event.elapsedRealtime) : 0;
            size += event.duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, event.duration) : 0;
            size += event.info != null ? DeviceInfo.ADAPTER.encodedSizeWithTag(5, event.info) : 0;
            size += event.app != null ? App.AppInfoAdapter.encodedSizeWithTag(6, event.app) : 0;
            size += event.user != null ? User.ADAPTER.encodedSizeWithTag(7, event.user) : 0;
            size += event.sessionSeq != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, event.sessionSeq) : 0;
            size += event.eventSeq != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, event.eventSeq) : 0;
            size += event.eventPrev != null ? PrevEvent.ADAPTER.encodedSizeWithTag(10, event.eventPrev) : 0;
            size += event.purchase != null ? Purchase.ADAPTER.encodedSizeWithTag(11, event.purchase) : 0;
            size += event.exception != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, event.exception) : 0;
            size += event.metaBase != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, event.metaBase) : 0;
            size += event.meta != null ? Meta.ADAPTER.encodedSizeWithTag(18, event.meta) : 0;
            size += event.category != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, event.category) : 0;
            size += event.customParam1 != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, event.customParam1) : 0;
            size += event.customParam2 != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, event.customParam2) : 0;
            // The repeated adapter sums one tagged record per element, so an empty list adds 0.
            size += Value.ADAPTER.asRepeated().encodedSizeWithTag(17, event.values);
            size += event.dimensions != null ? ProtoAdapter.STRING.encodedSizeWithTag(22, event.dimensions) : 0;
            size += event.count != null ? ProtoAdapter.INT32.encodedSizeWithTag(23, event.count) : 0;
            size += event.firstTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(24, event.firstTime) : 0;
            size += event.lastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(25, event.lastTime) : 0;
            // Unknown bytes are written back verbatim, so their length is added as-is.
            size += event.unknownFields().size();
            return size;
        }

        /**
         * Writes fields in the order encodedSize counts them, which is not ascending tag order;
         * decode accepts tags in any order, so only the two methods need to stay in step.
         */
        @Override
        public final void encode(ProtoWriter writer, Object value) throws IOException {
            Event event = (Event) value;
            // Required fields are written without null checks; a built Event always has them set.
            EventType.ADAPTER.encodeWithTag(writer, 1, event.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, event.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, event.time);
            if (event.systemTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 19, event.systemTime);
            }
            if (event.instanceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, event.instanceId);
            }
            if (event.elapsedRealtime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 21, event.elapsedRealtime);
            }
            if (event.duration != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, event.duration);
            }
            if (event.info != null) {
                DeviceInfo.ADAPTER.encodeWithTag(writer, 5, event.info);
            }
            if (event.app != null) {
                App.AppInfoAdapter.encodeWithTag(writer, 6, event.app);
            }
            if (event.user != null) {
                User.ADAPTER.encodeWithTag(writer, 7, event.user);
            }
            if (event.sessionSeq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 8, event.sessionSeq);
            }
            if (event.eventSeq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 9, event.eventSeq);
            }
            if (event.eventPrev != null) {
                PrevEvent.ADAPTER.encodeWithTag(writer, 10, event.eventPrev);
            }
            if (event.purchase != null) {
                Purchase.ADAPTER.encodeWithTag(writer, 11, event.purchase);
            }
            if (event.exception != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, event.exception);
            }
            if (event.metaBase != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, event.metaBase);
            }
            if (event.meta != null) {
                // Meta, tag 18, sits between tags 13 and 14 here and in encodedSize; moving it in
                // one method means moving it in the other.
                Meta.ADAPTER.encodeWithTag(writer, 18, event.meta);
            }
            if (event.category != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, event.category);
            }
            if (event.customParam1 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, event.customParam1);
            }
            if (event.customParam2 != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, event.customParam2);
            }
            // Writes one tag-17 record per element and nothing for an empty list.
            Value.ADAPTER.asRepeated().encodeWithTag(writer, 17, event.values);
            if (event.dimensions != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 22, event.dimensions);
            }
            if (event.count != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 23, event.count);
            }
            if (event.firstTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 24, event.firstTime);
            }
            if (event.lastTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 25, event.lastTime);
            }
            // Unknown fields go last, as raw bytes already holding their own tags.
            writer.writeBytes(event.unknownFields());
        }

        /**
         * Reads fields until the message ends, filling a fresh Builder, and fails in build() when
         * type, name or time never arrived.
         */
        @Override
        public final Object decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message ends, so nested adapters and nextTag stop at this
            // message's boundary; endMessage must be given the same token.
            long token = reader.beginMessage();
            // nextTag returns -1 once the message's bytes are used up; a scalar tag that appears
            // twice keeps its last value.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // An enum number EventType does not define throws here instead of yielding
                        // a value.
                        try {
                            // If a known type arrives in a later tag 1 record, it overwrites this
                            // one and build() can still succeed.
                            builder.type = EventType.ADAPTER.decode(reader);
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // 1: varint field encoding
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    case 2:
                        builder.name = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 3:
                        builder.time = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 4:
                        builder.duration = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 5:
                        builder.info = DeviceInfo.ADAPTER.decode(reader);
                        break;
                    case 6:
                        builder.app = App.AppInfoAdapter.decode(reader);
                        break;
                    case 7:
                        builder.user = User.ADAPTER.decode(reader);
                        break;
                    case 8:
                        builder.sessionSeq = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 9:
                        builder.eventSeq = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 10:
                        builder.eventPrev = PrevEvent.ADAPTER.decode(reader);
                        break;
                    case 11:
                        builder.purchase = Purchase.ADAPTER.decode(reader);
                        break;
                    case 12:
                        builder.exception = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 13:
                        builder.metaBase = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 14:
                        builder.category = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 15:
                        builder.customParam1 = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 16:
                        builder.customParam2 = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 17:
                        // Repeated field: each tag-17 record appends one element rather than
                        // replacing the list.
                        builder.values.add(Value.ADAPTER.decode(reader));
                        break;
                    case 18:
                        builder.meta = Meta.ADAPTER.decode(reader);
                        break;
                    case 19:
                        builder.systemTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 20:
                        builder.instanceId = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 21:
                        builder.elapsedRealtime = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 22:
                        builder.dimensions = ProtoAdapter.STRING.decode(reader);
                        break;
                    case 23:
                        builder.count = ProtoAdapter.INT32.decode(reader);
                        break;
                    case 24:
                        builder.firstTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    case 25:
                        builder.lastTime = ProtoAdapter.INT64.decode(reader);
                        break;
                    default:
                        // For a tag this class does not know, the peeked wire type decides how to
                        // read the value, so its bytes can be skipped correctly and kept.
                        FieldEncoding res = reader.peekFieldEncoding();
                        // Keeps the raw value with its tag in the builder's unknown fields, which
                        // newBuilder and encode later carry forward.
                        builder.addUnknownField(tag, res, res.rawProtoAdapter().decode(reader));
                }
            }
            // Closes the message with the token from beginMessage before anything is built.
            reader.endMessage(token);
            // This is where missing required fields are reported, after the whole message has been
            // read.
            return builder.build();
        }
    }
}
