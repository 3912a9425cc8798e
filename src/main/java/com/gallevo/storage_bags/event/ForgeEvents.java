/*
 * Registers with the storage_bags mod's Forge event bus but declares no handlers.
 */
package com.gallevo.storage_bags.event;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "storage_bags")
public class ForgeEvents {
}
