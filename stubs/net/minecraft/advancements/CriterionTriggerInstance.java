// Stand-in for the game's CriterionTriggerInstance: a recipe's unlock condition (having an item).
package net.minecraft.advancements;

public record CriterionTriggerInstance(String item) {
}
