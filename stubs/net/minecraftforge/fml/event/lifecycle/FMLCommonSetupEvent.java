// Stand-in for the loader's FMLCommonSetupEvent: posted on the mod bus after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Work that must run on the main thread; the host has only that one, so it runs at once. */
    public void enqueueWork(Runnable work) { work.run(); }
}
