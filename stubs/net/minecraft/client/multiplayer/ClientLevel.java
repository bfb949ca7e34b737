// Game stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
    public final ServerLevel server;

    /**
     * Block reads go straight to the server level here, unlike the game, where the client keeps
     * its own copy.
     */
    public ClientLevel(ServerLevel server) { super(true); this.server = server; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return server.m_8055_(pos); }
}
