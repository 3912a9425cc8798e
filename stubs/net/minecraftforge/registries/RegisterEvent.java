// Stand-in for the loader's RegisterEvent: posted on the mod bus once for each registry.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public Registry<?> getRegistry() { return registry; }
}
