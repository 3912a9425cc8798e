/*
 * Generates the mod's crafting data. The overridden method builds every shaped recipe for the nine
 * storage bags and for the expand and fill plugins, and hands each finished recipe to the consumer
 * it was given. The three static helpers at the bottom form a separate path for cooking recipes:
 * the two thin wrappers each pick a serializer and an id suffix, then delegate to the looping
 * builder. Each builder chain creates its own object, and the chains share no state. Ids written
 * to one consumer must not repeat, which is why results with several recipes carry numbered id
 * strings.
 */
package com.gallevo.storage_bags.datagen;

import com.gallevo.storage_bags.ModItem.ModItems;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

/**
 * 配方
 */
public class ModRecipesProvider extends RecipeProvider implements IConditionBuilder{

    /**
     * Hands the output to RecipeProvider. The class keeps no fields, so all the work happens in
     * the recipe-writing method and the static helpers.
     */
    public ModRecipesProvider(PackOutput pOutput) {
        super(pOutput);
    }

    /**
     * Every bag recipe below uses the rows " # ", "#f#", "###". The two top corners stay empty,
     * seven cells take the shared '#' item Items.f_42454_, and the centre takes an 'f' item that
     * differs per bag. So the nine bags cost the same, and only the centre item tells them apart.
     * Each bag chain also passes Items.f_42454_ to m_126132_ and ends with the single-argument
     * m_176498_. Every plugin chain instead ends with an explicit id string, because most plugins
     * have more than one recipe per result.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> pWriter) {
        //木头存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.CUTTING_TREE_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42386_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //矿石存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.MINING_ORE_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42385_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //种植存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.PLANT_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42387_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //工业存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.INDUSTRY_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42153_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //渔业存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.FISHING_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42523_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //战斗存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.BATTLE_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42383_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //建筑存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.BUILDING_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_271375_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //畜牧存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.HUSBANDRY_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42405_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);
        //自定义存储袋
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.CUSTOM_STORAGE_BAG.get())
                .m_126130_(" # ")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42454_)
                .m_126127_('f',Items.f_42415_)
                .m_126132_(m_176602_(Items.f_42454_),m_125977_(Items.f_42454_))
                .m_176498_(pWriter);

        //格子扩充插件升级配方
        //金
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.GORDEN_EXPAND_PLUGIN.get())
                .m_126130_("DDD")
                .m_126130_("#f#")
                .m_126130_("DDD")
                .m_126127_('#', Items.f_41912_)
                .m_126127_('f',ModItems.IRON_EXPAND_PLUGIN.get())
                .m_126127_('D',Items.f_42417_)
                .m_126132_(m_176602_(Items.f_41912_),m_125977_(Items.f_41912_))
                .m_126145_("storage_bags:gorden_expand_plugin")
                .m_176500_(pWriter,"storage_bags:gorden_expand_plugin01");
        //钻石
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.DIAMOND_EXPAND_PLUGIN.get())
                .m_126130_("DDD")
                .m_126130_("#f#")
                .m_126130_("DDD")
                .m_126127_('#', Items.f_41959_)
                .m_126127_('f',ModItems.GORDEN_EXPAND_PLUGIN.get())
                .m_126127_('D', Items.f_42415_)
                .m_126132_(m_176602_(Items.f_41912_),m_125977_(Items.f_41912_))
                .m_126145_("storage_bags:diamond_expand_plugin")
                .m_176500_(pWriter,"storage_bags:diamond_expand_plugin01");

        //下界合金格子扩充插件
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("D#f")
                .m_126130_("###")
                .m_126127_('#', Items.f_42009_)
                .m_126127_('f',Items.f_42418_)
                .m_126127_('D', ModItems.DIAMOND_EXPAND_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_expand_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_expand_plugin01");
        // Uses the same ingredients as the netherite recipe just above, with the middle row
        // reversed from "D#f" to "f#D", so the diamond plugin and the 'f' item swap sides. The
        // grid still holds seven '#' cells, one 'D' and one 'f'. It gets its own id ending in 02
        // but repeats the group string of the 01 recipe. The upgrade chain above runs iron,
        // gorden, diamond, netherite, infinite, and each tier takes the previous tier's plugin as
        // an ingredient. For example, the gorden tier uses six 'D', two '#' and IRON_EXPAND_PLUGIN
        // in the centre.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("f#D")
                .m_126130_("###")
                .m_126127_('#', Items.f_42009_)
                .m_126127_('f',Items.f_42418_)
                .m_126127_('D', ModItems.DIAMOND_EXPAND_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_expand_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_expand_plugin02");
        //无限格子扩充插件
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.INFINITE_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("DfD")
                .m_126130_("###")
                .m_126127_('#', Items.f_42791_)
                .m_126127_('f',ModItems.NETHERITE_EXPAND_PLUGIN.get())
                .m_126127_('D', Items.f_42418_)
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:infinite_expand_plugin")
                .m_176500_(pWriter,"storage_bags:infinite_expand_plugin01");


        //填充插件升级配方
        //金
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.GORDEN_FILL_PLUGIN.get())
                .m_126130_("DDD")
                .m_126130_("#f#")
                .m_126130_("DDD")
                .m_126127_('#', Items.f_41912_)
                .m_126127_('D', Items.f_42417_)
                .m_126127_('f', ModItems.IRON_FILL_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42417_),m_125977_(Items.f_42417_))
                .m_126145_("storage_bags:gorden_fill_plugin")
                .m_176500_(pWriter,"storage_bags:gorden_fill_plugin01");
        //钻石
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.DIAMOND_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42415_)
                .m_126127_('f', ModItems.GORDEN_FILL_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42415_),m_125977_(Items.f_42415_))
                .m_126145_("storage_bags:diamond_fill_plugin")
                .m_176500_(pWriter,"storage_bags:diamond_fill_plugin01");

        //下界合金
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("D#f")
                .m_126130_("###")
                .m_126127_('#', Items.f_42616_)
                .m_126127_('f',Items.f_42418_)
                .m_126127_('D', ModItems.DIAMOND_FILL_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_fill_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_fill_plugin01");
        // Mirrors the netherite fill recipe above: "D#f" becomes "f#D", keeping seven '#' cells,
        // with DIAMOND_FILL_PLUGIN and the 'f' item swapped. The id suffix is 02, and the group
        // string is shared with 01. Fill tiers follow the same chain as the expand plugins. Gorden
        // takes IRON_FILL_PLUGIN framed by six 'D' and two '#'. Diamond wraps GORDEN_FILL_PLUGIN
        // in eight '#' cells, and infinite wraps NETHERITE_FILL_PLUGIN in eight '#' cells.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("f#D")
                .m_126130_("###")
                .m_126127_('#', Items.f_42616_)
                .m_126127_('f',Items.f_42418_)
                .m_126127_('D', ModItems.DIAMOND_FILL_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_fill_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_fill_plugin02");
        //无限
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.INFINITE_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#', Items.f_42791_)
                .m_126127_('f', ModItems.NETHERITE_FILL_PLUGIN.get())
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:infinite_fill_plugin")
                .m_176500_(pWriter,"storage_bags:infinite_fill_plugin01");


        //由原材料直接合成的插件配方
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.IRON_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_41913_)
                .m_126127_('f',Items.f_42009_)
                .m_126132_(m_176602_(Items.f_41913_),m_125977_(Items.f_41913_))
                .m_126145_("storage_bags:iron_expand_plugin")
                .m_176500_(pWriter,"storage_bags:iron_expand_plugin02");
        // Direct gorden expand recipe: eight Items.f_41912_ cells around one Items.f_42009_, with
        // no plugin in the grid, so this tier can be made without the iron tier. Its id ends in 02
        // because gorden_expand_plugin01 is already used by the upgrade recipe, and it reuses that
        // recipe's group string. The iron, diamond and infinite direct expand recipes share this
        // centre item; only the ring item changes.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.GORDEN_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_41912_)
                .m_126127_('f',Items.f_42009_)
                .m_126132_(m_176602_(Items.f_41912_),m_125977_(Items.f_41912_))
                .m_126145_("storage_bags:gorden_expand_plugin")
                .m_176500_(pWriter,"storage_bags:gorden_expand_plugin02");
        // Direct diamond expand recipe with the same ring layout: eight Items.f_41959_ cells
        // around Items.f_42009_. Items.f_41959_ is the same item the diamond upgrade recipe puts
        // in its two '#' cells. The suffix 02 keeps this recipe apart from
        // diamond_expand_plugin01.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.DIAMOND_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_41959_)
                .m_126127_('f',Items.f_42009_)
                .m_126132_(m_176602_(Items.f_42415_),m_125977_(Items.f_42415_))
                .m_126145_("storage_bags:diamond_expand_plugin")
                .m_176500_(pWriter,"storage_bags:diamond_expand_plugin02");

        // Direct netherite expand recipe. The middle row "f#f" puts the 'f' item on both sides of
        // a '#' centre, giving seven '#' cells and two 'f' cells. The two upgrade recipes above
        // used one 'f' and one diamond plugin, so this one replaces the plugin with a second 'f'.
        // As the third recipe for this result, it takes suffix 03.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("f#f")
                .m_126130_("###")
                .m_126127_('#',Items.f_42009_)
                .m_126127_('f',Items.f_42418_)
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_expand_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_expand_plugin03");
        // Direct infinite expand recipe: eight Items.f_42791_ cells around Items.f_42009_. The
        // upgrade recipe instead used six Items.f_42791_, two Items.f_42418_ and the netherite
        // plugin. The suffix is 02, and the group string matches the upgrade's.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.INFINITE_EXPAND_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_42791_)
                .m_126127_('f',Items.f_42009_)
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:infinite_expand_plugin")
                .m_176500_(pWriter,"storage_bags:infinite_expand_plugin02");

        // Direct fill recipes start here. They use Items.f_42110_ where the direct expand recipes
        // used Items.f_42009_. This iron one rings it with eight Items.f_41913_, the same ring as
        // the direct iron expand recipe, so the centre alone decides which plugin is made.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.IRON_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_41913_)
                .m_126127_('f',Items.f_42110_)
                .m_126132_(m_176602_(Items.f_42416_),m_125977_(Items.f_42416_))
                .m_126145_("storage_bags:iron_fill_plugin")
                .m_176500_(pWriter,"storage_bags:iron_fill_plugin02");
        // Same shape as the iron fill recipe, with Items.f_41912_ as the ring, matching the direct
        // gorden expand recipe, around an Items.f_42110_ centre. The suffix is 02 because
        // gorden_fill_plugin01 belongs to the upgrade recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.GORDEN_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_41912_)
                .m_126127_('f',Items.f_42110_)
                .m_126132_(m_176602_(Items.f_42417_),m_125977_(Items.f_42417_))
                .m_126145_("storage_bags:gorden_fill_plugin")
                .m_176500_(pWriter,"storage_bags:gorden_fill_plugin02");
        // Direct diamond fill recipe. The middle row "DfD" puts two Items.f_41959_ cells beside
        // the centre, so the grid holds six Items.f_42415_, two Items.f_41959_ and one
        // Items.f_42110_. Here 'D' maps to a plain item, not to a plugin as in the upgrade
        // recipes.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.DIAMOND_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("DfD")
                .m_126130_("###")
                .m_126127_('#',Items.f_42415_)
                .m_126127_('D',Items.f_41959_)
                .m_126127_('f',Items.f_42110_)
                .m_126132_(m_176602_(Items.f_42415_),m_125977_(Items.f_42415_))
                .m_126145_("storage_bags:diamond_fill_plugin")
                .m_176500_(pWriter,"storage_bags:diamond_fill_plugin02");
        // Direct netherite fill recipe. Here '#' is Items.f_42110_, the centre item of the other
        // direct fill recipes, filling seven cells, with Items.f_42418_ in the two 'f' cells of
        // row "f#f". As the third recipe for this result, it takes suffix 03.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.NETHERITE_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("f#f")
                .m_126130_("###")
                .m_126127_('#',Items.f_42110_)
                .m_126127_('f',Items.f_42418_)
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:netherite_fill_plugin")
                .m_176500_(pWriter,"storage_bags:netherite_fill_plugin03");
        // Direct infinite fill recipe: eight Items.f_42791_ around Items.f_42104_. It is the only
        // direct fill recipe whose centre cell is not Items.f_42110_. The suffix is 02, after the
        // upgrade recipe.
        ShapedRecipeBuilder.m_245327_(RecipeCategory.MISC,ModItems.INFINITE_FILL_PLUGIN.get())
                .m_126130_("###")
                .m_126130_("#f#")
                .m_126130_("###")
                .m_126127_('#',Items.f_42791_)
                .m_126127_('f',Items.f_42104_)
                .m_126132_(m_176602_(Items.f_42418_),m_125977_(Items.f_42418_))
                .m_126145_("storage_bags:infinite_fill_plugin")
                .m_176500_(pWriter,"storage_bags:infinite_fill_plugin02");



    }

    /**
     * 烧炼配方
     */
    protected static void m_246272_(Consumer<FinishedRecipe> pFinishedRecipeConsumer,
                                    List<ItemLike> pIngredients,
                                    RecipeCategory pCategory,
                                    ItemLike pResult,
                                    float pExperience,
                                    int pCookingTime,
                                    String pGroup) {
        // Passes the serializer RecipeSerializer.f_44091_ and the suffix "_from_smelting" to
        // m_245809_; all other arguments go through unchanged. The suffix lands in every generated
        // id, so a smelting and a blasting recipe for the same result and ingredient get different
        // ids.
        m_245809_(pFinishedRecipeConsumer,
                RecipeSerializer.f_44091_,
                pIngredients,
                pCategory,
                pResult,
                pExperience,
                pCookingTime,
                pGroup,
                "_from_smelting");
    }

    /**
     * 高炉配方
     */
    protected static void m_245412_(Consumer<FinishedRecipe> pFinishedRecipeConsumer,
                                    List<ItemLike> pIngredients,
                                    RecipeCategory pCategory,
                                    ItemLike pResult,
                                    float pExperience,
                                    int pCookingTime,
                                    String pGroup) {
        // Delegates the same way as the smelting helper, differing only in
        // RecipeSerializer.f_44092_ and the "_from_blasting" suffix. For example, an ingredient
        // list of three items yields three recipes, each with "_from_blasting" in its id.
        m_245809_(pFinishedRecipeConsumer,
                RecipeSerializer.f_44092_,
                pIngredients,
                pCategory,
                pResult,
                pExperience,
                pCookingTime,
                pGroup,
                "_from_blasting");
    }

    /**
     * Builds one cooking recipe per entry of pIngredients; all of them share result, category,
     * experience, time, serializer and group. An empty list writes nothing. pRecipeName is not a
     * full name but the middle piece of each id. Ids are built from the result and the ingredient
     * only, so a list holding the same item twice produces two recipes with the same id string.
     */
    protected static void m_245809_(Consumer<FinishedRecipe> pFinishedRecipeConsumer,
                                    RecipeSerializer<? extends AbstractCookingRecipe> pCookingSerializer,
                                    List<ItemLike> pIngredients,
                                    RecipeCategory pCategory,
                                    ItemLike pResult,
                                    float pExperience,
                                    int pCookingTime,
                                    String pGroup,
                                    String pRecipeName) {
        for(ItemLike itemlike : pIngredients) {
            // Each recipe's Ingredient is built from that single item, and its m_126132_ call is
            // keyed on the same item. For the id, if m_176632_ returns "r" for pResult and "i" for
            // the ingredient, a smelting call gives "storage_bags:" + "r" + "_from_smelting" + "_"
            // + "i" = "storage_bags:r_from_smelting_i". The trailing ingredient part keeps the
            // recipes from one call apart.
            SimpleCookingRecipeBuilder.m_247607_(Ingredient.m_43929_(itemlike),
                            pCategory,
                            pResult,
                            pExperience,
                            pCookingTime,
                            pCookingSerializer)
                    .m_126145_(pGroup)
                    .m_126132_(m_176602_(itemlike),m_125977_(itemlike))
                    .m_176500_(pFinishedRecipeConsumer,
                            "storage_bags:" + m_176632_(pResult) + pRecipeName + "_" + m_176632_(itemlike));
        }
    }
}
