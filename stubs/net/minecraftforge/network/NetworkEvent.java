// Stand-in for the loader's NetworkEvent.Context: who sent a message, and its queued work, which
// runs at once; a failure in it is printed, not thrown to the sender.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean handled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public ServerPlayer getSender() { return sender; }

        public NetworkDirection getDirection() { return direction; }

        public CompletableFuture<Void> enqueueWork(Runnable work) {
            try {
                work.run();
            } catch (RuntimeException e) {
                Main.out.println("error handling a message: " + e);
                e.printStackTrace(Main.out);
            }
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) { this.handled = handled; }

        public boolean getPacketHandled() { return handled; }
    }
}
