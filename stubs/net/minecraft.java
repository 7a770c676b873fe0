// Stand-in for the Minecraft server with Fabric and Simple Voice Chat; main is the start.
package net;

import de.maxhenkel.voicechat.api.*;
import io.galvelia.spectatorchat.*;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class minecraft
{
    public record class_3222(UUID method_5667, boolean method_7325) {}
    public record class_3324(List<class_3222> method_14571) {}

    public static class server { public record MinecraftServer(class_3324 method_3760) {} }

    public static void main(String[] args) {
        List<class_3222> players = new ArrayList<>();
        Map<String, Group> groups = new HashMap<>();
        VoicechatServerApi voicechat = new VoicechatServerApi();
        for(String arg : args) {
            String[] parts = arg.split(":");
            class_3222 player = new class_3222(UUID.randomUUID(), parts[0].equals("spectator"));
            players.add(player);
            voicechat.put(player.method_5667(), new VoicechatConnection(new ServerPlayer(player),
                    parts.length > 1 ? groups.computeIfAbsent(parts[1], name -> new Group(UUID.randomUUID())) : null));
        }
        new SpectatorChatMod().onInitialize();
        server.MinecraftServer started = new server.MinecraftServer(new class_3324(players));
        // Fires the started listeners by hand, because the stub server has no lifecycle of its
        // own.
        ServerLifecycleEvents.SERVER_STARTED.forEach(listener -> listener.accept(started));
        new SpectatorChatPlugin().registerEvents(voicechat);
        voicechat.listener.accept(new events.MicrophonePacketEvent(voicechat, voicechat.get(players.get(0).method_5667()), new packets.MicrophonePacket()));
        // Prints the argument indices of players that heard the sound, but only if the event was
        // cancelled.
        System.out.println(voicechat.cancelled.isEmpty() ? "in the world" : voicechat.heard.stream().map(players::indexOf).toList());
    }
}
