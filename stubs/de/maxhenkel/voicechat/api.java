// Stand-in for Simple Voice Chat's API; nested classes stand for its packages.
package de.maxhenkel.voicechat;

import java.util.*;
import java.util.function.*;

public class api
{
    public interface VoicechatPlugin { String getPluginId(); void registerEvents(events.EventRegistration registration); }
    public record Group(UUID getId) {}
    public record ServerPlayer(Object getPlayer) {}
    public record VoicechatConnection(ServerPlayer getPlayer, Group getGroup) {}

    public static class VoicechatServerApi extends HashMap<UUID, VoicechatConnection> implements events.EventRegistration
    {
        public final List<Object> heard = new ArrayList<>(), cancelled = new ArrayList<>();
        public Consumer<Object> listener;

        public VoicechatConnection getConnectionOf(UUID id) { return get(id); }

        /**
         * Only records the receiving player, unlike Simple Voice Chat, which sends the audio to
         * that connection.
         */
        public void sendStaticSoundPacketTo(VoicechatConnection connection, Object packet) { heard.add(connection.getPlayer().getPlayer()); }

        public <T> void registerEvent(Class<T> type, Consumer<T> listener) {
            // Keeps only the latest listener, replacing any earlier one.
            this.listener = event -> listener.accept(type.cast(event));
        }
    }

    public static class events
    {
        public interface EventRegistration { <T> void registerEvent(Class<T> type, Consumer<T> listener); }
        public record MicrophonePacketEvent(VoicechatServerApi getVoicechat, VoicechatConnection getSenderConnection, packets.MicrophonePacket getPacket) {
            public void cancel() { getVoicechat.cancelled.add(this); }
        }
    }

    public static class packets
    {
        public record MicrophonePacket() {
            public interface Builder { Object build(); }
            public Builder staticSoundPacketBuilder() { return Object::new; }
        }
    }
}
