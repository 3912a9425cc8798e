// Stand-in for the game's FeatureFlags: f_244280_ holds every flag; the host has only vanilla.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlags f_244280_ = new FeatureFlags();

    public FeatureFlagSet m_247355_() { return new FeatureFlagSet(Set.of("minecraft:vanilla")); }
}
