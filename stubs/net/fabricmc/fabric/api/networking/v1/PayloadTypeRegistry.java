// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.*;
import java.util.*;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
public class PayloadTypeRegistry {
    private static final PayloadTypeRegistry CLIENTBOUND = new PayloadTypeRegistry(), SERVERBOUND = new PayloadTypeRegistry();
    private final Map<Object, StreamCodec> codecs = new HashMap<>();
    public static PayloadTypeRegistry clientboundPlay() { return CLIENTBOUND; }
    public static PayloadTypeRegistry serverboundPlay() { return SERVERBOUND; }
    /**
     * Registering a type again silently replaces its codec here, whereas Fabric throws on a
     * duplicate type.
     */
    public <T> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) { codecs.put(type, codec); }
    public CustomPacketPayload transmit(CustomPacketPayload payload) {
        StreamCodec codec = Objects.requireNonNull(codecs.get(payload.type()), "Unregistered payload");
        ByteBuf buffer = Unpooled.buffer();
        codec.encode(buffer, payload);
        return (CustomPacketPayload) codec.decode(buffer);
    }
}
