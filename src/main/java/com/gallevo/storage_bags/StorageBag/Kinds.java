/*
 * Sorts Minecraft items into fixed named categories, each holding its own list of Item references.
 * Every constant is created with a lowercase name string, and its constructor at once calls
 * setStorage, which switches on that string and appends a fixed run of entries from Items to the
 * constant's list. Callers read the list through getItemKind and the name through getKindName,
 * while getKindFromName turns a stored name back into a constant and sends any string it does not
 * recognize to CUSTOM. The lists are built once, when the enum class initializes, and the same
 * list objects are then shared by every caller.
 */
package com.gallevo.storage_bags.StorageBag;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * Nine constants, each paired with a name string. The string, not the constant's identifier, is
 * what setStorage and getKindFromName match on. For the eight named kinds, changing a string
 * therefore means editing three places together: the constructor argument, the matching setStorage
 * case and the matching getKindFromName case.
 */
public enum Kinds {

    /**
     * Its string must match the "cutting_tree" label in setStorage letter for letter, and the same
     * holds for every named kind below. A mismatch still compiles, but it leaves that kind's list
     * empty and raises no error.
     */
    CUTTING_TREE("cutting_tree"),

    MINING_ORE("mining_ore"),

    PLANT("plant"),

    INDUSTRY("industry"),

    FISHING("fishing"),

    BATTLE("battle"),

    /**
     * Declared before HUSBANDRY, while setStorage tests the husbandry case first. The two orders
     * are independent, because setStorage matches on the string and every case there ends in
     * break.
     */
    BUILDING("building"),

    HUSBANDRY("husbandry"),

    /**
     * Serves as the fallback kind: getKindFromName returns it for its own name and for every
     * unrecognized string. Because setStorage has no case for its name, its list starts out empty.
     */
    CUSTOM("custom");

    /**
     * The key that setStorage switches on and the value getKindFromName expects back. As a result,
     * getKindFromName(k.getKindName()) returns k for each constant, including CUSTOM, whose
     * "custom" reaches the default branch.
     */
    private final String kindName;

    /**
     * Created by its field initializer, which Java runs before the constructor body, so setStorage
     * always has a list to append to. The reference is final but the contents can change.
     * ArrayList keeps insertion order, so callers see entries in the order of the add calls in
     * setStorage.
     */
    private final List<Item> itemKind = new ArrayList<>();

    /**
     * Runs once for each constant while the enum class initializes, so each list is filled exactly
     * once per class load.
     */
    Kinds(String kindName) {
        // Must come before setStorage. A switch on a null String throws NullPointerException, so
        // reversing these two lines would make the enum fail to initialize.
        this.kindName = kindName;
        // For CUSTOM no case matches, so this call returns without adding anything.
        this.setStorage();
    }

    /**
     * Returns the live list itself, not a copy. Any add, remove or clear a caller performs is seen
     * by every other caller of the same constant for as long as the class stays loaded.
     */
    public List<Item> getItemKind(){
        return this.itemKind;
    }

    /**
     * Reverse of getKindName. Matching is exact and case-sensitive: "fishing" gives FISHING, while
     * "Fishing" or " fishing" falls to the default and gives CUSTOM. A null argument throws
     * NullPointerException, because a switch on a String dereferences it.
     */
    public static Kinds getKindFromName(String name){
        // The case labels repeat the constructor strings. A new constant therefore needs its own
        // case here, or its name will come back as CUSTOM.
        return switch (name) {/*获取当前类型，再对应我们的枚举*/
            case "cutting_tree" -> CUTTING_TREE;
            case "mining_ore" -> MINING_ORE;
            case "plant" -> PLANT;
            case "industry" -> INDUSTRY;
            case "fishing" -> FISHING;
            case "battle" -> BATTLE;
            case "building" -> BUILDING;
            case "husbandry" -> HUSBANDRY;
            // Handles both "custom" and every unknown string. For any non-null input this method
            // therefore always returns a constant and never returns null.
            default -> CUSTOM;
        };
    }

    /**
     * Passing the result back to getKindFromName yields the same constant for all nine kinds.
     */
    public String getKindName(){
        return this.kindName;
    }

    // Fills the item list for this kind; "custom" stays empty.
    private void setStorage(){
        // A plain switch with a break in each case and no default branch, so a name with no
        // matching label simply adds nothing.
        switch (this.kindName){
            // Entries go in exactly in the order written. The same Item may be named under several
            // kinds: f_41911_ appears here and again under fishing, battle and husbandry. Each
            // constant owns a separate ArrayList, so editing one kind's list leaves every other
            // list unchanged.
            case "cutting_tree": {
                this.itemKind.add(Items.f_41837_);
                this.itemKind.add(Items.f_41888_);
                this.itemKind.add(Items.f_41845_);
                this.itemKind.add(Items.f_41880_);
                this.itemKind.add(Items.f_42647_);
                this.itemKind.add(Items.f_42799_);
                this.itemKind.add(Items.f_41896_);
                this.itemKind.add(Items.f_41838_);
                this.itemKind.add(Items.f_41889_);
                this.itemKind.add(Items.f_41846_);
                this.itemKind.add(Items.f_41881_);
                this.itemKind.add(Items.f_42700_);
                this.itemKind.add(Items.f_42800_);
                this.itemKind.add(Items.f_41897_);
                this.itemKind.add(Items.f_41839_);
                this.itemKind.add(Items.f_41890_);
                this.itemKind.add(Items.f_41847_);
                this.itemKind.add(Items.f_41882_);
                this.itemKind.add(Items.f_42753_);
                this.itemKind.add(Items.f_42801_);
                this.itemKind.add(Items.f_41898_);
                this.itemKind.add(Items.f_41840_);
                this.itemKind.add(Items.f_41891_);
                this.itemKind.add(Items.f_41848_);
                this.itemKind.add(Items.f_41883_);
                this.itemKind.add(Items.f_42794_);
                this.itemKind.add(Items.f_41826_);
                this.itemKind.add(Items.f_41899_);
                this.itemKind.add(Items.f_41841_);
                this.itemKind.add(Items.f_41892_);
                this.itemKind.add(Items.f_41849_);
                this.itemKind.add(Items.f_41884_);
                this.itemKind.add(Items.f_42795_);
                this.itemKind.add(Items.f_41827_);
                this.itemKind.add(Items.f_41900_);
                this.itemKind.add(Items.f_41842_);
                this.itemKind.add(Items.f_41893_);
                this.itemKind.add(Items.f_41850_);
                this.itemKind.add(Items.f_41885_);
                this.itemKind.add(Items.f_42796_);
                this.itemKind.add(Items.f_41828_);
                this.itemKind.add(Items.f_41901_);
                this.itemKind.add(Items.f_220179_);
                this.itemKind.add(Items.f_220177_);
                this.itemKind.add(Items.f_220182_);
                this.itemKind.add(Items.f_220176_);
                this.itemKind.add(Items.f_220174_);
                this.itemKind.add(Items.f_220175_);
                this.itemKind.add(Items.f_220178_);
                this.itemKind.add(Items.f_271090_);
                this.itemKind.add(Items.f_271302_);
                this.itemKind.add(Items.f_271164_);
                this.itemKind.add(Items.f_271182_);
                this.itemKind.add(Items.f_271154_);
                this.itemKind.add(Items.f_271375_);
                this.itemKind.add(Items.f_271517_);
                this.itemKind.add(Items.f_256933_);
                this.itemKind.add(Items.f_256923_);
                this.itemKind.add(Items.f_243694_);
                this.itemKind.add(Items.f_243813_);
                this.itemKind.add(Items.f_41911_);
                this.itemKind.add(Items.f_41843_);
                this.itemKind.add(Items.f_41894_);
                this.itemKind.add(Items.f_41851_);
                this.itemKind.add(Items.f_41886_);
                this.itemKind.add(Items.f_42797_);
                this.itemKind.add(Items.f_41954_);
                this.itemKind.add(Items.f_41844_);
                this.itemKind.add(Items.f_41895_);
                this.itemKind.add(Items.f_41879_);
                this.itemKind.add(Items.f_41887_);
                this.itemKind.add(Items.f_42798_);
                this.itemKind.add(Items.f_41955_);
                // Each case ends with break. Removing one would let control fall into the next
                // case and append that kind's items to this list as well.
                break;
            }
            // Several entries here also belong to other kinds. f_42451_ and f_42153_ also appear
            // under industry. f_42413_, f_42416_, f_42417_, f_42587_, f_42616_ and f_42451_ also
            // appear under battle.
            case "mining_ore":{
                this.itemKind.add(Items.f_42413_);
                this.itemKind.add(Items.f_41835_);
                this.itemKind.add(Items.f_150963_);
                this.itemKind.add(Items.f_42200_);
                this.itemKind.add(Items.f_151050_);
                this.itemKind.add(Items.f_42416_);
                this.itemKind.add(Items.f_41834_);
                this.itemKind.add(Items.f_150964_);
                this.itemKind.add(Items.f_150995_);
                this.itemKind.add(Items.f_41913_);
                this.itemKind.add(Items.f_42749_);
                this.itemKind.add(Items.f_151051_);
                this.itemKind.add(Items.f_151052_);
                this.itemKind.add(Items.f_150965_);
                this.itemKind.add(Items.f_150966_);
                this.itemKind.add(Items.f_150996_);
                this.itemKind.add(Items.f_151000_);
                this.itemKind.add(Items.f_151053_);
                this.itemKind.add(Items.f_42417_);
                this.itemKind.add(Items.f_41833_);
                this.itemKind.add(Items.f_150967_);
                this.itemKind.add(Items.f_41836_);
                this.itemKind.add(Items.f_150997_);
                this.itemKind.add(Items.f_41912_);
                this.itemKind.add(Items.f_42587_);
                this.itemKind.add(Items.f_42451_);
                this.itemKind.add(Items.f_41977_);
                this.itemKind.add(Items.f_150968_);
                this.itemKind.add(Items.f_42153_);
                this.itemKind.add(Items.f_42534_);
                this.itemKind.add(Items.f_41853_);
                this.itemKind.add(Items.f_150993_);
                this.itemKind.add(Items.f_41854_);
                this.itemKind.add(Items.f_42415_);
                this.itemKind.add(Items.f_42010_);
                this.itemKind.add(Items.f_150994_);
                this.itemKind.add(Items.f_41959_);
                this.itemKind.add(Items.f_42616_);
                this.itemKind.add(Items.f_42107_);
                this.itemKind.add(Items.f_150969_);
                this.itemKind.add(Items.f_42110_);
                this.itemKind.add(Items.f_42692_);
                this.itemKind.add(Items.f_42154_);
                this.itemKind.add(Items.f_42419_);
                this.itemKind.add(Items.f_42418_);
                this.itemKind.add(Items.f_42792_);
                this.itemKind.add(Items.f_42791_);
                break;
            }
            // f_42619_ and f_42620_ are listed here and again under battle, so both lists contain
            // them.
            case "plant":{
                this.itemKind.add(Items.f_42404_);
                this.itemKind.add(Items.f_42405_);
                this.itemKind.add(Items.f_42619_);
                this.itemKind.add(Items.f_42620_);
                this.itemKind.add(Items.f_42675_);
                this.itemKind.add(Items.f_42733_);
                this.itemKind.add(Items.f_42732_);
                this.itemKind.add(Items.f_42578_);
                this.itemKind.add(Items.f_42575_);
                this.itemKind.add(Items.f_42028_);
                this.itemKind.add(Items.f_42577_);
                this.itemKind.add(Items.f_42046_);
                this.itemKind.add(Items.f_271133_);
                this.itemKind.add(Items.f_271471_);
                this.itemKind.add(Items.f_41909_);
                break;
            }
            // Begins with f_42451_ and f_42153_, which mining_ore also lists, and includes
            // f_42109_, which fishing lists too. Each list stores its own reference to the same
            // Item object, so this sharing costs only list slots.
            case "industry":{
                this.itemKind.add(Items.f_42451_);
                this.itemKind.add(Items.f_42153_);
                this.itemKind.add(Items.f_41978_);
                this.itemKind.add(Items.f_42350_);
                this.itemKind.add(Items.f_42351_);
                this.itemKind.add(Items.f_42105_);
                this.itemKind.add(Items.f_41966_);
                this.itemKind.add(Items.f_42152_);
                this.itemKind.add(Items.f_151042_);
                this.itemKind.add(Items.f_276539_);
                this.itemKind.add(Items.f_151041_);
                this.itemKind.add(Items.f_42793_);
                this.itemKind.add(Items.f_42109_);
                this.itemKind.add(Items.f_42149_);
                this.itemKind.add(Items.f_41861_);
                this.itemKind.add(Items.f_42084_);
                this.itemKind.add(Items.f_42085_);
                this.itemKind.add(Items.f_42086_);
                this.itemKind.add(Items.f_42087_);
                this.itemKind.add(Items.f_42088_);
                this.itemKind.add(Items.f_42089_);
                this.itemKind.add(Items.f_220199_);
                this.itemKind.add(Items.f_271474_);
                this.itemKind.add(Items.f_244424_);
                this.itemKind.add(Items.f_42090_);
                this.itemKind.add(Items.f_42144_);
                this.itemKind.add(Items.f_42083_);
                this.itemKind.add(Items.f_42145_);
                this.itemKind.add(Items.f_41968_);
                this.itemKind.add(Items.f_41969_);
                this.itemKind.add(Items.f_41970_);
                this.itemKind.add(Items.f_41971_);
                this.itemKind.add(Items.f_41972_);
                this.itemKind.add(Items.f_41973_);
                this.itemKind.add(Items.f_220196_);
                this.itemKind.add(Items.f_271282_);
                this.itemKind.add(Items.f_244469_);
                this.itemKind.add(Items.f_41974_);
                this.itemKind.add(Items.f_41975_);
                this.itemKind.add(Items.f_41967_);
                this.itemKind.add(Items.f_41976_);
                this.itemKind.add(Items.f_42150_);
                this.itemKind.add(Items.f_42151_);
                this.itemKind.add(Items.f_41869_);
                this.itemKind.add(Items.f_41862_);
                this.itemKind.add(Items.f_41855_);
                this.itemKind.add(Items.f_42162_);
                this.itemKind.add(Items.f_42155_);
                this.itemKind.add(Items.f_41859_);
                this.itemKind.add(Items.f_42777_);
                this.itemKind.add(Items.f_41996_);
                this.itemKind.add(Items.f_42264_);
                this.itemKind.add(Items.f_42774_);
                this.itemKind.add(Items.f_41984_);
                this.itemKind.add(Items.f_41964_);
                this.itemKind.add(Items.f_41860_);
                this.itemKind.add(Items.f_42161_);
                break;
            }
            // Shares f_42583_, f_42500_, f_42401_, f_42454_, f_42398_, f_41911_ and f_42715_ with
            // battle. f_41911_, f_42401_ and f_42454_ are also listed under husbandry.
            case "fishing":{
                this.itemKind.add(Items.f_42526_);
                this.itemKind.add(Items.f_42527_);
                this.itemKind.add(Items.f_42529_);
                this.itemKind.add(Items.f_42528_);
                this.itemKind.add(Items.f_42094_);
                this.itemKind.add(Items.f_42500_);
                this.itemKind.add(Items.f_42399_);
                this.itemKind.add(Items.f_42454_);
                this.itemKind.add(Items.f_42463_);
                this.itemKind.add(Items.f_42583_);
                this.itemKind.add(Items.f_42109_);
                this.itemKind.add(Items.f_42398_);
                this.itemKind.add(Items.f_42401_);
                this.itemKind.add(Items.f_42532_);
                this.itemKind.add(Items.f_41911_);
                this.itemKind.add(Items.f_42533_);
                this.itemKind.add(Items.f_42450_);
                this.itemKind.add(Items.f_42656_);
                this.itemKind.add(Items.f_42715_);
                break;
            }
            // Several entries also appear elsewhere: f_42619_ and f_42620_ under plant, f_42413_
            // under mining_ore, and f_42485_ under husbandry. No entry is repeated within this
            // case, so the battle list holds no duplicates of its own.
            case "battle":{
                this.itemKind.add(Items.f_42583_);
                this.itemKind.add(Items.f_42500_);
                this.itemKind.add(Items.f_42412_);
                this.itemKind.add(Items.f_42401_);
                this.itemKind.add(Items.f_42591_);
                this.itemKind.add(Items.f_42403_);
                this.itemKind.add(Items.f_42584_);
                this.itemKind.add(Items.f_42585_);
                this.itemKind.add(Items.f_42586_);
                this.itemKind.add(Items.f_42714_);
                this.itemKind.add(Items.f_42695_);
                this.itemKind.add(Items.f_42696_);
                this.itemKind.add(Items.f_41903_);
                this.itemKind.add(Items.f_42748_);
                this.itemKind.add(Items.f_42686_);
                this.itemKind.add(Items.f_42104_);
                this.itemKind.add(Items.f_220194_);
                this.itemKind.add(Items.f_42518_);
                this.itemKind.add(Items.f_42542_);
                this.itemKind.add(Items.f_42413_);
                this.itemKind.add(Items.f_42679_);
                this.itemKind.add(Items.f_42616_);
                this.itemKind.add(Items.f_42747_);
                this.itemKind.add(Items.f_42454_);
                this.itemKind.add(Items.f_42485_);
                this.itemKind.add(Items.f_42417_);
                this.itemKind.add(Items.f_42587_);
                this.itemKind.add(Items.f_42416_);
                this.itemKind.add(Items.f_42619_);
                this.itemKind.add(Items.f_42620_);
                this.itemKind.add(Items.f_41911_);
                this.itemKind.add(Items.f_42715_);
                this.itemKind.add(Items.f_42590_);
                this.itemKind.add(Items.f_42451_);
                this.itemKind.add(Items.f_42525_);
                this.itemKind.add(Items.f_42398_);
                this.itemKind.add(Items.f_42501_);
                break;
            }
            // Shares f_42454_, f_42485_, f_42401_ and f_41911_ with battle. Of these, f_42454_,
            // f_42401_ and f_41911_ are also in fishing, but f_42485_ is not.
            case "husbandry":{
                this.itemKind.add(Items.f_42454_);
                this.itemKind.add(Items.f_42579_);
                this.itemKind.add(Items.f_42485_);
                this.itemKind.add(Items.f_42402_);
                this.itemKind.add(Items.f_42581_);
                this.itemKind.add(Items.f_42649_);
                this.itemKind.add(Items.f_42697_);
                this.itemKind.add(Items.f_42648_);
                this.itemKind.add(Items.f_41911_);
                this.itemKind.add(Items.f_42401_);
                this.itemKind.add(Items.f_41867_);
                this.itemKind.add(Items.f_42355_);
                this.itemKind.add(Items.f_42658_);
                this.itemKind.add(Items.f_41870_);
                this.itemKind.add(Items.f_41871_);
                this.itemKind.add(Items.f_41872_);
                this.itemKind.add(Items.f_41873_);
                this.itemKind.add(Items.f_41874_);
                this.itemKind.add(Items.f_41875_);
                this.itemKind.add(Items.f_41876_);
                this.itemKind.add(Items.f_41877_);
                this.itemKind.add(Items.f_41878_);
                this.itemKind.add(Items.f_41932_);
                this.itemKind.add(Items.f_41933_);
                this.itemKind.add(Items.f_41934_);
                this.itemKind.add(Items.f_41935_);
                this.itemKind.add(Items.f_41936_);
                this.itemKind.add(Items.f_41937_);
                this.itemKind.add(Items.f_41938_);
                break;
            }
            // The longest list in the switch. Its entries are added once at class load, so its
            // length affects only that startup work and the memory of the list. getItemKind does
            // no extra work for it, since it returns the list without copying.
            case "building":{
                this.itemKind.add(Items.f_42246_);
                this.itemKind.add(Items.f_42247_);
                this.itemKind.add(Items.f_42248_);
                this.itemKind.add(Items.f_42249_);
                this.itemKind.add(Items.f_42303_);
                this.itemKind.add(Items.f_42304_);
                this.itemKind.add(Items.f_42305_);
                this.itemKind.add(Items.f_42306_);
                this.itemKind.add(Items.f_42307_);
                this.itemKind.add(Items.f_42308_);
                this.itemKind.add(Items.f_42309_);
                this.itemKind.add(Items.f_42310_);
                this.itemKind.add(Items.f_42311_);
                this.itemKind.add(Items.f_42312_);
                this.itemKind.add(Items.f_42313_);
                this.itemKind.add(Items.f_42314_);
                this.itemKind.add(Items.f_42157_);
                this.itemKind.add(Items.f_42159_);
                this.itemKind.add(Items.f_42156_);
                this.itemKind.add(Items.f_41991_);
                this.itemKind.add(Items.f_42158_);
                this.itemKind.add(Items.f_41914_);
                this.itemKind.add(Items.f_41915_);
                this.itemKind.add(Items.f_41916_);
                this.itemKind.add(Items.f_41917_);
                this.itemKind.add(Items.f_41918_);
                this.itemKind.add(Items.f_41919_);
                this.itemKind.add(Items.f_220183_);
                this.itemKind.add(Items.f_271349_);
                this.itemKind.add(Items.f_243860_);
                this.itemKind.add(Items.f_41920_);
                this.itemKind.add(Items.f_41921_);
                this.itemKind.add(Items.f_41922_);
                this.itemKind.add(Items.f_41923_);
                this.itemKind.add(Items.f_41927_);
                this.itemKind.add(Items.f_42331_);
                this.itemKind.add(Items.f_41929_);
                this.itemKind.add(Items.f_42381_);
                this.itemKind.add(Items.f_42335_);
                this.itemKind.add(Items.f_42379_);
                this.itemKind.add(Items.f_42339_);
                this.itemKind.add(Items.f_42330_);
                this.itemKind.add(Items.f_42336_);
                this.itemKind.add(Items.f_42338_);
                this.itemKind.add(Items.f_151043_);
                this.itemKind.add(Items.f_151044_);
                this.itemKind.add(Items.f_151045_);
                this.itemKind.add(Items.f_151046_);
                this.itemKind.add(Items.f_41924_);
                this.itemKind.add(Items.f_42333_);
                this.itemKind.add(Items.f_41925_);
                this.itemKind.add(Items.f_41985_);
                this.itemKind.add(Items.f_42380_);
                this.itemKind.add(Items.f_41986_);
                this.itemKind.add(Items.f_41928_);
                this.itemKind.add(Items.f_220184_);
                this.itemKind.add(Items.f_41930_);
                this.itemKind.add(Items.f_42337_);
                this.itemKind.add(Items.f_42756_);
                this.itemKind.add(Items.f_42760_);
                this.itemKind.add(Items.f_42764_);
                this.itemKind.add(Items.f_42332_);
                this.itemKind.add(Items.f_41987_);
                this.itemKind.add(Items.f_41988_);
                this.itemKind.add(Items.f_41989_);
                this.itemKind.add(Items.f_41990_);
                this.itemKind.add(Items.f_41931_);
                this.itemKind.add(Items.f_42334_);
                this.itemKind.add(Items.f_42008_);
                this.itemKind.add(Items.f_42111_);
                this.itemKind.add(Items.f_42112_);
                this.itemKind.add(Items.f_42113_);
                this.itemKind.add(Items.f_42202_);
                this.itemKind.add(Items.f_42203_);
                this.itemKind.add(Items.f_220189_);
                this.itemKind.add(Items.f_271397_);
                this.itemKind.add(Items.f_244189_);
                this.itemKind.add(Items.f_42114_);
                this.itemKind.add(Items.f_42115_);
                this.itemKind.add(Items.f_42371_);
                this.itemKind.add(Items.f_41965_);
                this.itemKind.add(Items.f_42369_);
                this.itemKind.add(Items.f_42092_);
                this.itemKind.add(Items.f_42367_);
                this.itemKind.add(Items.f_42374_);
                this.itemKind.add(Items.f_42365_);
                this.itemKind.add(Items.f_42378_);
                this.itemKind.add(Items.f_42368_);
                this.itemKind.add(Items.f_42375_);
                this.itemKind.add(Items.f_42377_);
                this.itemKind.add(Items.f_151036_);
                this.itemKind.add(Items.f_151037_);
                this.itemKind.add(Items.f_151038_);
                this.itemKind.add(Items.f_151039_);
                this.itemKind.add(Items.f_42106_);
                this.itemKind.add(Items.f_42372_);
                this.itemKind.add(Items.f_42255_);
                this.itemKind.add(Items.f_42366_);
                this.itemKind.add(Items.f_42091_);
                this.itemKind.add(Items.f_220191_);
                this.itemKind.add(Items.f_42099_);
                this.itemKind.add(Items.f_42376_);
                this.itemKind.add(Items.f_42757_);
                this.itemKind.add(Items.f_42761_);
                this.itemKind.add(Items.f_42765_);
                this.itemKind.add(Items.f_42370_);
                this.itemKind.add(Items.f_42006_);
                this.itemKind.add(Items.f_42195_);
                this.itemKind.add(Items.f_42196_);
                this.itemKind.add(Items.f_42250_);
                this.itemKind.add(Items.f_42160_);
                this.itemKind.add(Items.f_42373_);
                this.itemKind.add(Items.f_42038_);
                this.itemKind.add(Items.f_42039_);
                this.itemKind.add(Items.f_42040_);
                this.itemKind.add(Items.f_42041_);
                this.itemKind.add(Items.f_42042_);
                this.itemKind.add(Items.f_42043_);
                this.itemKind.add(Items.f_220188_);
                this.itemKind.add(Items.f_271316_);
                this.itemKind.add(Items.f_244106_);
                this.itemKind.add(Items.f_42044_);
                this.itemKind.add(Items.f_42045_);
                this.itemKind.add(Items.f_42098_);
                this.itemKind.add(Items.f_42066_);
                this.itemKind.add(Items.f_42067_);
                this.itemKind.add(Items.f_42073_);
                this.itemKind.add(Items.f_42071_);
                this.itemKind.add(Items.f_42072_);
                this.itemKind.add(Items.f_42079_);
                this.itemKind.add(Items.f_42075_);
                this.itemKind.add(Items.f_42077_);
                this.itemKind.add(Items.f_42070_);
                this.itemKind.add(Items.f_42068_);
                this.itemKind.add(Items.f_220190_);
                this.itemKind.add(Items.f_42074_);
                this.itemKind.add(Items.f_42076_);
                this.itemKind.add(Items.f_42078_);
                this.itemKind.add(Items.f_42069_);
                this.itemKind.add(Items.f_42080_);
                this.itemKind.add(Items.f_42081_);
                this.itemKind.add(Items.f_42082_);
                this.itemKind.add(Items.f_151028_);
                this.itemKind.add(Items.f_151029_);
                this.itemKind.add(Items.f_151030_);
                this.itemKind.add(Items.f_151031_);
                this.itemKind.add(Items.f_42342_);
                this.itemKind.add(Items.f_42343_);
                this.itemKind.add(Items.f_42344_);
                this.itemKind.add(Items.f_42345_);
                this.itemKind.add(Items.f_42346_);
                this.itemKind.add(Items.f_42347_);
                this.itemKind.add(Items.f_220197_);
                this.itemKind.add(Items.f_271459_);
                this.itemKind.add(Items.f_243820_);
                this.itemKind.add(Items.f_42348_);
                this.itemKind.add(Items.f_42349_);
                this.itemKind.add(Items.f_42341_);
                this.itemKind.add(Items.f_42056_);
                this.itemKind.add(Items.f_42057_);
                this.itemKind.add(Items.f_42058_);
                this.itemKind.add(Items.f_42059_);
                this.itemKind.add(Items.f_42060_);
                this.itemKind.add(Items.f_42061_);
                this.itemKind.add(Items.f_220198_);
                this.itemKind.add(Items.f_271114_);
                this.itemKind.add(Items.f_244311_);
                this.itemKind.add(Items.f_42062_);
                this.itemKind.add(Items.f_42063_);
                this.itemKind.add(Items.f_42128_);
                this.itemKind.add(Items.f_42030_);
                this.itemKind.add(Items.f_42031_);
                this.itemKind.add(Items.f_42032_);
                this.itemKind.add(Items.f_42033_);
                this.itemKind.add(Items.f_42034_);
                this.itemKind.add(Items.f_42035_);
                this.itemKind.add(Items.f_220206_);
                this.itemKind.add(Items.f_271205_);
                this.itemKind.add(Items.f_244345_);
                this.itemKind.add(Items.f_42036_);
                this.itemKind.add(Items.f_42037_);
                this.itemKind.add(Items.f_41905_);
                this.itemKind.add(Items.f_41994_);
                this.itemKind.add(Items.f_42594_);
                this.itemKind.add(Items.f_41998_);
                this.itemKind.add(Items.f_42018_);
                this.itemKind.add(Items.f_42019_);
                this.itemKind.add(Items.f_42020_);
                this.itemKind.add(Items.f_42021_);
                this.itemKind.add(Items.f_41958_);
                this.itemKind.add(Items.f_42011_);
                this.itemKind.add(Items.f_42064_);
                this.itemKind.add(Items.f_42117_);
                this.itemKind.add(Items.f_42170_);
                this.itemKind.add(Items.f_42223_);
                this.itemKind.add(Items.f_151034_);
                this.itemKind.add(Items.f_151035_);
                this.itemKind.add(Items.f_151040_);
                this.itemKind.add(Items.f_151020_);
                this.itemKind.add(Items.f_151022_);
                this.itemKind.add(Items.f_151024_);
                this.itemKind.add(Items.f_151021_);
                this.itemKind.add(Items.f_151023_);
                this.itemKind.add(Items.f_151048_);
                this.itemKind.add(Items.f_151047_);
                this.itemKind.add(Items.f_151054_);
                this.itemKind.add(Items.f_42755_);
                this.itemKind.add(Items.f_42759_);
                this.itemKind.add(Items.f_42763_);
                this.itemKind.add(Items.f_42762_);
                this.itemKind.add(Items.f_42766_);
                this.itemKind.add(Items.f_42051_);
                this.itemKind.add(Items.f_42052_);
                this.itemKind.add(Items.f_151026_);
                // As the last case, this break does not prevent any fall-through today. Keeping it
                // means a case later added below will not also receive building's items.
                break;
            }
        }

    }
}
