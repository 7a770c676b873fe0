/*
 * Keeps the mod's shared state: the running server, stored when the server-started event fires,
 * and a group mode read from a system property.
 */
package io.galvelia.spectatorchat;

import java.util.function.Supplier;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;

public class SpectatorChatMod implements ModInitializer
{
    public static MinecraftServer SERVER;
    public static final Config CONFIG = new Config();

    public void onInitialize() {
        ServerLifecycleEvents.SERVER_STARTED.register(server -> SERVER = server);
    }

    public enum GroupMode { GROUP_ONLY, INCLUDE, EXCLUDE }

    public static class Config
    {
        /**
         * Re-read on each call, with INCLUDE as the default; an unknown name throws
         * IllegalArgumentException.
         */
        public final Supplier<GroupMode> groupMode = () -> GroupMode.valueOf(System.getProperty("spectatorchat.groupMode", "INCLUDE"));
    }
}
