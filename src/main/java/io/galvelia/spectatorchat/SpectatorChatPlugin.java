package io.galvelia.spectatorchat;

import de.maxhenkel.voicechat.api.Group;
import de.maxhenkel.voicechat.api.VoicechatConnection;
import de.maxhenkel.voicechat.api.VoicechatPlugin;
import de.maxhenkel.voicechat.api.VoicechatServerApi;
import de.maxhenkel.voicechat.api.events.EventRegistration;
import de.maxhenkel.voicechat.api.events.MicrophonePacketEvent;

import net.minecraft.class_3222;

public class SpectatorChatPlugin implements VoicechatPlugin
{
    @Override
    public String getPluginId() {
        return "svc-global-spectator";
    }

    @Override
    public void registerEvents(EventRegistration registration) {
        registration.registerEvent(MicrophonePacketEvent.class, this::onMicrophonePacket);
    }

    private void onMicrophonePacket(MicrophonePacketEvent event) {
        // Without a sender connection or server, the packet is left uncancelled.
        if (event.getSenderConnection() == null) return;
        if(SpectatorChatMod.SERVER == null) return;

        if(event.getSenderConnection().getPlayer().getPlayer() instanceof class_3222 pl) {
            // Spectator voice is not played normally; it is resent as a static sound to the chosen listeners
            if(!pl.method_7325()) return;
            else event.cancel();

            Group group = event.getSenderConnection().getGroup();
            VoicechatServerApi api = event.getVoicechat();

            for(class_3222 p : SpectatorChatMod.SERVER.method_3760().method_14571()) {
                // Skip the sender so its own voice is not echoed back.
                if(p.method_5667().equals(pl.method_5667())) continue;
                VoicechatConnection connection = api.getConnectionOf(p.method_5667());
                if(connection == null) continue;

                switch (SpectatorChatMod.CONFIG.groupMode.get()) {
                    // GROUP_ONLY: the listener must also be a spectator, and if the sender is in
                    // a group the listener must share its group id. A sender without a group
                    // reaches every such listener.
                    case GROUP_ONLY -> {if(!p.method_7325() ||
                            (group != null && (connection.getGroup() == null
                                    || !group.getId().equals(connection.getGroup().getId())))) continue;}
                    // INCLUDE: spectator listeners always hear; others hear only when
                    // both are in the same group.
                    case INCLUDE -> {if(!p.method_7325() &&
                            (group == null || connection.getGroup() == null
                                    || !group.getId().equals(connection.getGroup().getId()))) continue;}
                    case EXCLUDE -> {if(!p.method_7325()) continue;}
                    // Any other mode sends to every connected player.
                    default -> {}
                }

                api.sendStaticSoundPacketTo(connection, event.getPacket().staticSoundPacketBuilder().build());
            }
        }
    }
}
