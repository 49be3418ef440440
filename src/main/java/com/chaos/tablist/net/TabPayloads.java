/*
 * Defines the seven custom payloads that pass between server and client, each with a type and a
 * stream codec. Every type comes from payloadType under the chaostablist namespace. Every codec
 * except SaveConfig's comes from codec, which puts a new WireBuffer around the raw ByteBuf for
 * each encode and decode. SaveConfig reuses SyncConfig's codec through map, so the two share one
 * wire layout.
 */
package com.chaos.tablist.net;

import io.netty.buffer.ByteBuf;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

// Every codec reads and writes through WireBuffer.
public final class TabPayloads {

    /**
     * The header and footer sent to every joined player. Both are written and read with a limit of
     * 256, and the tests expect a 257-character header to make encode throw
     * IllegalArgumentException.
     */
    public record SyncConfig(String header, String footer) implements CustomPacketPayload {
        public static final Type<SyncConfig> TYPE = payloadType("sync_config");
        public static final StreamCodec<ByteBuf, SyncConfig> CODEC = codec((wire, payload) -> {
            // decode must read the fields in the same order that encode wrote them: header first,
            // then footer.
            wire.writeUtf(payload.header, 256);
            wire.writeUtf(payload.footer, 256);
        }, wire -> new SyncConfig(wire.readUtf(256), wire.readUtf(256)));
        public Type<SyncConfig> type() { return TYPE; }
    }

    public record SyncValues(int online) implements CustomPacketPayload {
        public static final Type<SyncValues> TYPE = payloadType("sync_values");
        /**
         * TabTicker fills online with the size of its player set, so every player gets the same
         * number.
         */
        public static final StreamCodec<ByteBuf, SyncValues> CODEC = codec((wire, payload) -> wire.writeVarInt(payload.online), wire -> new SyncValues(wire.readVarInt()));
        public Type<SyncValues> type() { return TYPE; }
    }

    public record SelfValues(int latency) implements CustomPacketPayload {
        public static final Type<SelfValues> TYPE = payloadType("self_values");
        /**
         * Holds the receiving player's own connection latency, so each player gets a different
         * value, for example 210 for bob in the tests.
         */
        public static final StreamCodec<ByteBuf, SelfValues> CODEC = codec((wire, payload) -> wire.writeVarInt(payload.latency), wire -> new SelfValues(wire.readVarInt()));
        public Type<SelfValues> type() { return TYPE; }
    }

    public record IconData(byte[] png) implements CustomPacketPayload {
        public static final Type<IconData> TYPE = payloadType("icon_data");
        /**
         * The writer sends the whole array, while the reader caps the length at 65536. The tests
         * round-trip the one-byte array {7}.
         */
        public static final StreamCodec<ByteBuf, IconData> CODEC = codec((wire, payload) -> wire.writeByteArray(payload.png), wire -> new IconData(wire.readByteArray(65536)));
        public Type<IconData> type() { return TYPE; }
    }

    public record OpenEditor() implements CustomPacketPayload {
        public static final Type<OpenEditor> TYPE = payloadType("open_editor");
        /**
         * Carries no bytes: the writer writes nothing and the reader only builds a new record, so
         * the payload type is the whole message.
         */
        public static final StreamCodec<ByteBuf, OpenEditor> CODEC = codec((wire, payload) -> {}, wire -> new OpenEditor());
        public Type<OpenEditor> type() { return TYPE; }
    }

    public record SaveConfig(String header, String footer) implements CustomPacketPayload {
        public static final Type<SaveConfig> TYPE = payloadType("save_config");
        /**
         * map converts at both ends. Decoding reads a SyncConfig and copies its fields into a
         * SaveConfig, and encoding first copies a SaveConfig into a SyncConfig, so the same 256
         * limits apply to saves.
         */
        public static final StreamCodec<ByteBuf, SaveConfig> CODEC = SyncConfig.CODEC.map(texts -> new SaveConfig(texts.header, texts.footer), texts -> new SyncConfig(texts.header, texts.footer));
        public Type<SaveConfig> type() { return TYPE; }
    }

    /**
     * TabServer fills message with the refusal text, with "Saved", or with an IOException's
     * toString. Both ends use a limit of 32767.
     */
    public record SaveResult(boolean success, String message) implements CustomPacketPayload {
        public static final Type<SaveResult> TYPE = payloadType("save_result");
        public static final StreamCodec<ByteBuf, SaveResult> CODEC = codec((wire, payload) -> {
            wire.writeBoolean(payload.success);
            wire.writeUtf(payload.message, 32767);
        }, wire -> new SaveResult(wire.readBoolean(), wire.readUtf(32767)));
        public Type<SaveResult> type() { return TYPE; }
    }

    /**
     * For example, "sync_config" gives an Identifier with namespace chaostablist and path
     * sync_config. The generic T lets each record's TYPE field take that record's own type.
     */
    private static <T extends CustomPacketPayload> CustomPacketPayload.Type<T> payloadType(String name) {
        return new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath("chaostablist", name));
    }

    /**
     * The returned codec keeps no state of its own, and both directions only forward to the given
     * lambdas.
     */
    private static <T> StreamCodec<ByteBuf, T> codec(BiConsumer<WireBuffer, T> writer, Function<WireBuffer, T> reader) {
        return new StreamCodec<>() {
            public T decode(ByteBuf buffer) { return reader.apply(new WireBuffer(buffer)); }
            public void encode(ByteBuf buffer, T value) { writer.accept(new WireBuffer(buffer), value); }
        };
    }
}
