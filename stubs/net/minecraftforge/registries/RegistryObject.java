// Stand-in for the loader's RegistryObject: an entry that is there once its registry event ran.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void set(T value) { this.value = value; }

    public ResourceLocation getId() { return id; }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
