// Stand-in for the loader's IConditionBuilder: helpers for recipe conditions; the mod uses none.
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
