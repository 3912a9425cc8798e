/*
 * Server-side store of storage-bag contents, keyed by the UUID each bag stack carries. The
 * saved-data record itself holds only the set of known bag ids. Each bag's item, tool and food
 * lists live in memory maps. On save they are written to one compressed NBT file per bag under the
 * world's data folder, and loadInfo reads them back lazily when a bag is used. Storing, taking,
 * filling and sorting change the ItemStack objects inside those lists in place and mark the record
 * dirty, so the next save rewrites the files. Entry counts keep one unit in reserve: new kinds
 * enter at 1, and takes never drop an entry below 1.
 */
package com.gallevo.storage_bags.Server;

import com.gallevo.storage_bags.Util.BagTagUtil;
import com.gallevo.storage_bags.Util.StorageSort;
import com.gallevo.storage_bags.tag.ModItemTags;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

/**
 * 用于记录和保存存储袋种类信息
 * */
public class ServerStorageData extends SavedData {

    /**
     * Ids of every bag seen by loadInfo; this is the only part of the record stored in the
     * saved-data tag itself.
     */
    private final Set<UUID> bags = new HashSet<>();
    /**
     * Per-bag entry lists, where each ItemStack is one kind and its count is the stored amount
     * plus the reserved unit. On save, a file is written only for ids present in this map.
     */
    private final Map<UUID, List<ItemStack>> storageInfo = new HashMap<>();
    /**
     * Tool and food lists are filled by loadInfo only for bags with the matching kind flag, or on
     * demand by the get and add methods. They are written into the same per-bag file as the items.
     */
    private final Map<UUID, List<ItemStack>> toolInfo = new HashMap<>();
    private final Map<UUID, List<ItemStack>> foodInfo = new HashMap<>();

    /**
     * Slots 0 to 35 are the hotbar and main inventory; armour and offhand come after them and are
     * excluded by loops bounded by this value.
     */
    private static final int INVENTORY_SLOT_END = 36;

    public ServerStorageData(){
    }

    /**
     * Only the item lists are copied in; bag ids, tools and foods start empty.
     */
    public ServerStorageData(Map<UUID, List<ItemStack>> storageInfo){
        this.storageInfo.putAll(storageInfo);
    }

    /**
     * Rebuilds only the id set. The per-bag lists stay empty until loadInfo reads each file, so
     * getInfo(UUID) returns null for a bag before that call.
     */
    public static ServerStorageData load(CompoundTag tag){
        ServerStorageData data = new ServerStorageData();

        ListTag list = tag.getList("Bags", StringTag.TAG_STRING);
        for (int i = 0; i < list.size(); i++){
            data.bags.add(UUID.fromString(list.getString(i)));
        }

        return data;
    }

    /**
     * Writes the id list into the given tag and, as a side effect, rewrites the file of every bag
     * whose items are in memory. Bags not loaded since startup keep their existing file untouched.
     * With no running server, the files are skipped and only the ids are saved.
     */
    @Override
    public @NotNull CompoundTag save(@NotNull CompoundTag compoundTag) {
        ListTag list = new ListTag();
        for (UUID id : bags){
            list.add(StringTag.valueOf(id.toString()));
        }
        compoundTag.put("Bags", list);

        // 对于每个背包, 写入物品数据
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            for (var entry : storageInfo.entrySet()) {
                writeToFile(server, entry.getKey(), entry.getValue());
            }
        }

        return compoundTag;
    }

    /**
     * Stores the registry id, the count and a copy of the stack tag. The count is an int, so
     * amounts beyond a normal stack size survive the round trip.
     */
    private static CompoundTag writeStack(ItemStack stack) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
        tag.putInt("count", stack.getCount());

        if (stack.getTag() != null) {
            tag.put("nbt", stack.getTag().copy());
        }

        return tag;
    }

    /**
     * An id that resolves to air, or a count of zero or less, yields the empty stack so callers
     * can filter the entry out.
     */
    private static ItemStack readStack(CompoundTag tag) {
        String id = tag.getString("id");
        Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(id));
        if (item == Items.AIR) {
            return ItemStack.EMPTY;
        }

        int count = tag.getInt("count");
        if (count <= 0) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = new ItemStack(item, count);

        if (tag.contains("nbt")) {
            stack.setTag(tag.getCompound("nbt").copy());
        }

        return stack;
    }

    /**
     * The record is kept in the overworld's data storage under this name, so every dimension uses
     * the same instance.
     */
    public static ServerStorageData get(@NotNull MinecraftServer server){
        return server.overworld().getDataStorage().computeIfAbsent(ServerStorageData::load, ServerStorageData::new, "storage_bags");
    }

    public static ServerStorageData get(@NotNull ServerPlayer serverPlayer) {
        return get(Objects.requireNonNull(serverPlayer.getServer()));
    }

    public void loadInfo(ServerPlayer serverPlayer, ItemStack stack){
        loadInfo(serverPlayer.getServer(), stack);
    }

    /**
     * Order matters: the id is registered first, then each list is taken from memory, else from
     * the file, else created. A list already in memory is never reread, so unsaved changes are not
     * replaced by older file contents. A failed file read throws out of this method before that
     * list is put into its map.
     */
    public void loadInfo(MinecraftServer server, ItemStack stack){
        UUID id = BagTagUtil.getId(stack);

        if (!bags.contains(id)){
            bags.add(id);
            setDirty();
        }

        // 读物品数据
        // 如果缓存里没有，就去读文件
        if (!itemsLoaded(id)) {
            // Null means no file yet. An existing file without an Items key gives an empty list,
            // which is kept as is.
            var items = readFromFile(server, id, "Items");
            if (items == null) {
                items = createItemInfo(stack);
            }

            storageInfo.put(id, items);
        }

        // 读工具数据
        if (BagTagUtil.hasKind(stack, BagTagUtil.TOOL_PACKET)) {
            // Reached only for bags whose stack has the tool flag; the food block below follows
            // the same pattern with the food flag.
            if (!toolsLoaded(id)) {
                var tools = readFromFile(server, id, "Tools");
                if (tools == null) {
                    tools = createToolInfo(stack);
                }

                toolInfo.put(id, tools);
            }
        }

        // 读食物数据
        if (BagTagUtil.hasKind(stack, BagTagUtil.FEED)) {
            if (!foodsLoaded(id)) {
                var foods = readFromFile(server, id, "Foods");
                if (foods == null) {
                    foods = createFoodInfo(stack);
                }

                foodInfo.put(id, foods);
            }
        }
    }

    private boolean itemsLoaded(UUID id) {
        return storageInfo.get(id) != null;
    }

    public boolean toolsLoaded(UUID id) {
        return toolInfo.get(id) != null;
    }

    public boolean foodsLoaded(UUID id) {
        return foodInfo.get(id) != null;
    }

    /**
     * Builds one compound holding Items and, when non-empty, Tools and Foods, skipping empty
     * stacks, then overwrites the whole file. The computeIfAbsent calls leave an empty list in the
     * maps for ids that had none. An IOException is only printed, so the save goes on with the
     * other bags.
     */
    private void writeToFile(MinecraftServer server, UUID id, List<ItemStack> items) {
        Path file = getFile(server, id);
        try {
            Files.createDirectories(file.getParent());
            CompoundTag tag = new CompoundTag();
            ListTag itemList = new ListTag();
            for (ItemStack s : items) {
                if (!s.isEmpty()) {
                    itemList.add(writeStack(s));
                }
            }

            tag.put("Items", itemList);

            var tool = toolInfo.computeIfAbsent(id, k -> new ArrayList<>());
            if (!tool.isEmpty()) {
                ListTag toolList = new ListTag();
                for (ItemStack s : tool) {
                    if (!s.isEmpty()) {
                        toolList.add(writeStack(s));
                    }
                }

                tag.put("Tools", toolList);
            }

            var food = foodInfo.computeIfAbsent(id, k -> new ArrayList<>());
            if (!food.isEmpty()) {
                ListTag foodList = new ListTag();
                for (ItemStack s : food) {
                    if (!s.isEmpty()) {
                        foodList.add(writeStack(s));
                    }
                }

                tag.put("Foods", foodList);
            }

            NbtIo.writeCompressed(tag, file.toFile());
        } catch (IOException e){
            System.out.println("Error writing to file " + file.toAbsolutePath());
        }
    }

    /**
     * Returns null only when the file is absent; one that cannot be read throws, so it is never
     * saved over. A file that exists but lacks this kind's key gives an empty list, so the
     * caller's create step is then skipped.
     */
    private List<ItemStack> readFromFile(MinecraftServer server, UUID id, String kind) {
        Path file = getFile(server, id);
        if (!Files.exists(file)) {
            return null;
        }

        try {
            CompoundTag tag = NbtIo.readCompressed(file.toFile());
            ListTag itemList = tag.getList(kind, Tag.TAG_COMPOUND);
            return getItemStackFromListTag(itemList);
        } catch (IOException e){
            System.out.println("Error reading from file " + file.toAbsolutePath());
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Empty results from readStack are dropped, so the list can be shorter than the tag list and
     * later indexes shift down.
     */
    private List<ItemStack> getItemStackFromListTag(ListTag listTag) {
        List<ItemStack> itemStacks = new ArrayList<>(listTag.size());
        for (int i = 0; i < listTag.size(); i++) {
            var stack = readStack(listTag.getCompound(i));
            if (!stack.isEmpty()) {
                itemStacks.add(stack);
            }
        }

        return itemStacks;
    }

    /**
     * Example: a bag with id u is stored at <world>/data/storageInfo/u.dat.
     */
    public static Path getFile(MinecraftServer server, UUID id) {
        return getDir(server).resolve(id.toString() + ".dat");
    }

    public static Path getDir(MinecraftServer server) {
        return server.getWorldPath(LevelResource.ROOT).resolve("data").resolve("storageInfo");
    }

    /**
     * 创建或者获取存储袋种类信息
     * @param stack 种类的存储袋
     * @return 种类信息
     * */
    public List<ItemStack> createItemInfo(ItemStack stack){
        // The creator runs at most once per id. If the bag stack still carries the old NBT keys,
        // those entries become the list and the keys are stripped from the stack; otherwise
        // BagTagUtil builds the initial list. An existing list is returned unchanged.
        UUID uuid = BagTagUtil.getId(stack);

        return storageInfo.computeIfAbsent(uuid, k -> {
            List<ItemStack> migrated = migrateFromOldNbt(stack);
            if (migrated != null) {
                clearOldNbt(stack);
                setDirty();
                return migrated;
            }
            return BagTagUtil.createInfo(stack);
        });
    }

    /**
     * Returns the existing list if present, else a new empty one, and marks dirty either way.
     */
    public List<ItemStack> createToolInfo(ItemStack stack){
        UUID uuid = BagTagUtil.getId(stack);
        List<ItemStack> list = toolInfo.computeIfAbsent(uuid, k -> new ArrayList<>());
        this.setDirty();
        return list;
    }

    public List<ItemStack> getTool(ItemStack stack){
        UUID uuid = BagTagUtil.getId(stack);

        if (!toolInfo.containsKey(uuid)) {
            createToolInfo(stack);
        }

        return toolInfo.get(uuid);
    }

    /**
     * Only DiggerItem stacks are accepted. The size check runs before the add, so a list with 5
     * entries still takes one more and reaches 6; from 6 on, nothing is added. The tool stack is
     * stored by reference, not copied.
     */
    public void addTool(ItemStack stack, ItemStack tool){
        UUID uuid = BagTagUtil.getId(stack);

        if (!(tool.getItem() instanceof DiggerItem)) {
            return;
        }

        List<ItemStack> list = toolInfo.computeIfAbsent(uuid, k -> new ArrayList<>());

        if (list.size() > 5) {
            return;
        }

        list.add(tool);
        this.setDirty();
    }

    /**
     * index must be within the list, or List.remove throws IndexOutOfBoundsException. An unknown
     * bag first gets an empty list, so any index then throws.
     */
    public void removeTool(ItemStack stack, int index){
        UUID uuid = BagTagUtil.getId(stack);

        List<ItemStack> list = toolInfo.computeIfAbsent(uuid, k -> new ArrayList<>());

        list.remove(index);

        this.setDirty();
    }

    public List<ItemStack> createFoodInfo(ItemStack stack){
        UUID uuid = BagTagUtil.getId(stack);
        List<ItemStack> list = foodInfo.computeIfAbsent(uuid, k -> new ArrayList<>());
        this.setDirty();
        return list;
    }

    public List<ItemStack> getFood(ItemStack stack){
        UUID uuid = BagTagUtil.getId(stack);

        if (!foodInfo.containsKey(uuid)) {
            createFoodInfo(stack);
        }

        return foodInfo.get(uuid);
    }

    /**
     * Non-edible items are ignored. There is no size limit here, and the food stack is stored by
     * reference.
     */
    public void addFood(ItemStack stack, ItemStack food){
        UUID uuid = BagTagUtil.getId(stack);

        if (!food.getItem().isEdible()) {
            return;
        }

        List<ItemStack> list = foodInfo.computeIfAbsent(uuid, k -> new ArrayList<>());
        list.add(food);
        this.setDirty();
    }

    public void removeFood(ItemStack stack, int index){
        UUID uuid = BagTagUtil.getId(stack);

        List<ItemStack> list = foodInfo.computeIfAbsent(uuid, k -> new ArrayList<>());

        list.remove(index);

        this.setDirty();
    }

    /**
     * 从旧格式（存储在 ItemStack NBT 中）迁移数据
     */
    public static List<ItemStack> migrateFromOldNbt(ItemStack stack) {
        // Returns null when the stack has no tag or has neither old key, which tells
        // createItemInfo to build fresh info. Each key of StorageData is read as an item id mapped
        // to a count, and ids resolving to air are skipped.
        CompoundTag tag = stack.getTag();
        if (tag == null) return null;

        // 检查是否存在旧格式
        if (!tag.contains("StorageKind") && !tag.contains("StorageData")) {
            return null;
        }

        List<ItemStack> list = new ArrayList<>();

        CompoundTag data = tag.getCompound("StorageData");
        for (String key : data.getAllKeys()) {
            Item item = BuiltInRegistries.ITEM.get(new ResourceLocation(key));
            if (item == Items.AIR) continue;

            int count = data.getInt(key);
            // Counts of zero or less are skipped. A kept count of 10 is added as 11, matching the
            // reserved unit the other methods leave in each entry, so takeItem can still hand out
            // all 10.
            if (count <= 0) continue;

            // 为每个物品创建一个 stack
            list.add(new ItemStack(item, count + 1));
        }

        return list;
    }

    /**
     * 清除旧格式数据
     */
    public static void clearOldNbt(ItemStack stack) {
        CompoundTag tag = stack.getTag();
        if (tag == null) return;

        tag.remove("StorageKind");
        tag.remove("StorageData");
    }

    /**
     * 获取存储袋种类信息
     * @return 存储袋内所有种类
     * */
    public List<ItemStack> getInfo(ItemStack stack){
        // Creates the list on first access for this stack, so the result is non-null, unlike the
        // UUID overload, which only reads the map.
        UUID uuid = BagTagUtil.getId(stack);

        if (!storageInfo.containsKey(uuid)) {
            createItemInfo(stack);
        }

        return storageInfo.get(uuid);
    }

    public List<ItemStack> getInfo(UUID uuid){
        return storageInfo.get(uuid);
    }

    /**
     * Index of the last entry; an empty list gives -1.
     */
    public int getMaxIndex(ItemStack stack){
        List<ItemStack> list = getInfo(stack);

        return list.size() - 1;
    }

    /**
     * Walks the entries in order, moving into each entry equal in item and tags up to the bag
     * limit, and shrinks the input by what moved. The walk stops at the first matching entry that
     * is already full. Example: with limit 1000, an entry at 990 and input 20, space is 10, so 10
     * move and 10 stay in the input. After any move, the fill flag is recomputed from the lowest
     * countable entry.
     */
    public int storageItems(ItemStack stack, ItemStack inputStack) {
        if (inputStack == null || inputStack.isEmpty()){
            return 0;
        }

        List<ItemStack> list = getInfo(stack);
        int totalAdded = 0;

        int max = BagTagUtil.getMaxStorage(stack) ;
        int remaining = inputStack.getCount();
        if (remaining <= 0) return 0;

        for (ItemStack existing : list) {
            if (!ItemStack.isSameItemSameTags(existing, inputStack)) {
                continue;
            }

            int space = max - existing.getCount();
            if (space <= 0) {
                break;
            }

            int move = Math.min(space, remaining);
            existing.grow(move);
            inputStack.shrink(move);

            remaining -= move;
            totalAdded += move;
        }

        // Nothing moved, so the fill flag and dirty state are left as they were.
        if (totalAdded <= 0) return 0;

        int min = getMinCount(stack);
        if (min >= BagTagUtil.getMaxStorage(stack)) {
            BagTagUtil.setNoFill(stack);
        } else {
            BagTagUtil.setCanFill(stack);
        }

        this.setDirty();
        return totalAdded;
    }

    /**
     * Targets the entry at index first and falls back to the scanning overload if that entry holds
     * a different kind. index must be within the list, or list.get throws.
     */
    public int storageItems(ItemStack stack, ItemStack inputStack, int index) {
        if (inputStack == null || inputStack.isEmpty()){
            return 0;
        }

        List<ItemStack> list = getInfo(stack);

        int max = BagTagUtil.getMaxStorage(stack);

        int remaining = inputStack.getCount();
        if (remaining <= 0) return 0;

        ItemStack existing = list.get(index);
        int move = 0;
        if (!ItemStack.isSameItemSameTags(existing, inputStack)) {
            move = storageItems(stack, inputStack);
        } else {
            int space = max - existing.getCount();
            if (space <= 0) {
                return 0;
            }

            move += Math.min(space, remaining);
            existing.grow(move);
            inputStack.shrink(move);

            int min = getMinCount(stack);
            if (min >= BagTagUtil.getMaxStorage(stack)) {
                BagTagUtil.setNoFill(stack);
            } else {
                BagTagUtil.setCanFill(stack);
            }

            this.setDirty();
        }

        return move;
    }

    /**
     * Only bags of the custom kind accept new kinds. The cap depends on the multiplier: 2 gives
     * 54, 4 gives 100, 6 gives 150, 8 gives 200, -1 gives 500, and anything else 27. A kind
     * already present or in the custom blacklist tag is refused. The new entry is a copy at count
     * 1, which is the reserved unit only.
     */
    public boolean addItemKind(ItemStack stack, ItemStack kind) {
        if (!BagTagUtil.getKindName(stack).equals(BagTagUtil.CUSTOM_KIND)) {
            return false;
        }

        List<ItemStack> list = getInfo(stack);

        int multiplier = BagTagUtil.getMultiplier(stack);
        int maxKind;
        switch (multiplier) {
            case -1 -> maxKind = 500;
            case 2 -> maxKind = 54;
            case 4 -> maxKind = 100;
            case 6 -> maxKind = 150;
            case 8 -> maxKind = 200;
            default -> maxKind = 27;
        }

        if (list.size() >= maxKind) {
            return false;
        }

        if (contain(stack, kind) == -1 && !kind.is(ModItemTags.CUSTOM_BLACKLIST)){
            ItemStack newKind = kind.copy();
            newKind.setCount(1);

            list.add(newKind);

            this.setDirty();

            return true;
        }

        return false;
    }

    /**
     * Drops every entry holding only the reserved unit or less, so the indexes of later entries
     * shift down.
     */
    public void removeOldInfo(ItemStack stack) {
        List<ItemStack> list = getInfo(stack);

        list.removeIf(itemStack -> itemStack.getCount() <= 1);

        this.setDirty();
    }

    /**
     * Returns the index of the first entry equal in item and tags, or -1, creating the bag's list
     * if it was not loaded.
     */
    public int contain(ItemStack stack, ItemStack inputStack) {
        List<ItemStack> itemStacks = getInfo(stack);

        for (int i = 0; i < itemStacks.size(); i++){
            if (ItemStack.isSameItemSameTags(itemStacks.get(i), inputStack)){
                return i;
            }
        }

        return -1;
    }

    public enum TakeResult {
        SUCCESS,
        INVENTORY_FULL,
        NO_ITEM
    }

    /**
     * Takes from a given entry rather than searching and, like takeItem, leaves one unit in place.
     * The bag is marked fillable again after each successful take.
     */
    public ItemStack takeItemDirectly(ItemStack stack, ItemStack itemStack, int take) {
        if (itemStack.getMaxStackSize() == 1) {
            take = 1;
        }

        int remaining = itemStack.getCount() - 1; // 保留 1 个
        int get = Math.min(remaining, take);
        if (get <= 0) return ItemStack.EMPTY;

        ItemStack give = itemStack.copy();
        give.setCount(get);
        itemStack.shrink(get);
        BagTagUtil.setCanFill(stack);

        this.setDirty();

        return give;
    }

    /**
     * Takes from the first entry matching kind in item and tags, at most its count minus one, and
     * at most one for unstackable kinds. Example: an entry at 10 asked for 64 gives 9 and stays at
     * 1. An entry already at 1, or no match at all, gives the empty stack.
     */
    public ItemStack takeItem(ItemStack bagStack, ItemStack kind, int take) {
        if (kind.getMaxStackSize() == 1) {
            take = 1;
        }

        List<ItemStack> items = getInfo(bagStack);

        for (ItemStack item : items) {
            if (ItemStack.isSameItemSameTags(item, kind)) {
                int remaining = item.getCount() - 1; // 保留 1 个
                int get = Math.min(remaining, take);
                if (get <= 0) return ItemStack.EMPTY;

                ItemStack give = item.copy();
                give.setCount(get);
                item.shrink(get);
                BagTagUtil.setCanFill(bagStack);

                this.setDirty();

                return give;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * 从存储袋直接取出到玩家主手。
     * <p>
     * 取出数量不超过该物品的最大堆叠数。
     * 主手原有物品会被移到背包中的其他槽位；custom 存储袋会先尝试把它放回袋中。
     * 两处都放不下时返回 INVENTORY_FULL，存储袋与主手物品保持原样。
     */
    public TakeResult takeToMainHand(ServerPlayer player, ItemStack bagStack, ItemStack kind, int requestedAmount) {
        // Any missing input or a non-positive amount is reported as NO_ITEM without touching the
        // bag or the inventory.
        if (player == null || bagStack == null || bagStack.isEmpty() || kind == null || kind.isEmpty() || requestedAmount <= 0) {
            return TakeResult.NO_ITEM;
        }

        Inventory inventory = player.getInventory();
        int selectedSlot = inventory.f_35977_;
        ItemStack selectedStack = inventory.getItem(selectedSlot);

        // 主手已有物品时，先为它找一个可以放下的背包槽位
        int overflowSlot = -1;
        if (!selectedStack.isEmpty()) {
            // A non-custom bag needs a target slot for the held stack before anything is taken. A
            // custom bag may absorb the held stack instead, which is only known after trying.
            overflowSlot = findSlotFor(inventory, selectedStack, selectedSlot);
            if (overflowSlot < 0 && !BagTagUtil.getKindName(bagStack).equals(BagTagUtil.CUSTOM_KIND)) {
                return TakeResult.INVENTORY_FULL;
            }
        }

        // Kept to undo the take when the held stack fits neither into the custom bag nor into a free slot.
        int heldCount = selectedStack.getCount();
        // The snapshots are copies, so later grow and shrink calls on the live entry stacks do not
        // reach them.
        List<ItemStack> savedItems = getInfo(bagStack).stream().map(ItemStack::copy).toList();
        CompoundTag savedTag = bagStack.getTag() == null ? null : bagStack.getTag().copy();

        int maxStackSize = Math.max(1, kind.getMaxStackSize());
        // Example: 200 requested of a kind stacking to 64 asks for 64, and takeItem may give fewer
        // if the entry holds less.
        int amount = Math.min(requestedAmount, maxStackSize);
        ItemStack taken = takeItem(bagStack, kind, amount);
        if (taken.isEmpty()) {
            return TakeResult.NO_ITEM;
        }

        // A custom bag first tries to take in the held stack, possibly adding its kind; whatever
        // remains goes to the slot found earlier.
        if (BagTagUtil.getKindName(bagStack).equals(BagTagUtil.CUSTOM_KIND)) {
            moveToStorageBag(inventory, selectedSlot, bagStack);
        }

        if (overflowSlot >= 0 && !inventory.getItem(selectedSlot).isEmpty()) {
            moveToSlot(inventory, selectedSlot, overflowSlot);
        }

        // The main hand is still occupied, so the take is undone: entries, bag tag and held count
        // are restored, and the taken stack is discarded.
        if (!inventory.getItem(selectedSlot).isEmpty()) {
            getInfo(bagStack).clear();
            getInfo(bagStack).addAll(savedItems);
            bagStack.setTag(savedTag);
            selectedStack.setCount(heldCount);
            return TakeResult.INVENTORY_FULL;
        }

        // The main hand is empty at this point, so the taken stack is placed without merging.
        inventory.setItem(selectedSlot, taken);
        inventory.setChanged();
        return TakeResult.SUCCESS;
    }

    /**
     * First looks for a non-empty slot of the same item and tags that can take the whole stack
     * within the smaller of the two stack limits, then for any empty slot. It skips excludedSlot
     * and every slot from 36 up, and returns -1 when neither search finds a slot. Example: holding
     * 20 of an item that stacks to 64, a slot with 40 qualifies and a slot with 50 does not.
     */
    private static int findSlotFor(Inventory inventory, ItemStack stack, int excludedSlot) {
        for (int i = 0; i < INVENTORY_SLOT_END; i++) {
            if (i == excludedSlot) {
                continue;
            }

            ItemStack slotStack = inventory.getItem(i);
            if (slotStack.isEmpty() || !ItemStack.isSameItemSameTags(slotStack, stack)) {
                continue;
            }

            int max = Math.min(slotStack.getMaxStackSize(), stack.getMaxStackSize());
            if (slotStack.getCount() + stack.getCount() <= max) {
                return i;
            }
        }

        for (int i = 0; i < INVENTORY_SLOT_END; i++) {
            if (i != excludedSlot && inventory.getItem(i).isEmpty()) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Merges without checking the stack limit, relying on findSlotFor having chosen a slot that
     * fits.
     */
    private static void moveToSlot(Inventory inventory, int fromSlot, int toSlot) {
        ItemStack fromStack = inventory.getItem(fromSlot);
        if (fromStack.isEmpty()) {
            return;
        }

        ItemStack toStack = inventory.getItem(toSlot);
        if (toStack.isEmpty()) {
            inventory.setItem(toSlot, fromStack);
        } else {
            toStack.grow(fromStack.getCount());
        }

        inventory.setItem(fromSlot, ItemStack.EMPTY);
        inventory.setChanged();
    }

    /**
     * 把指定槽位的物品放入存储袋。
     */
    private void moveToStorageBag(Inventory inventory, int slot, ItemStack bagStack) {
        // Looks up the stack's entry, or adds a new kind where allowed, then stores through the
        // indexed overload, which shrinks the slot's stack in place.
        ItemStack stack = inventory.getItem(slot);
        if (stack.isEmpty()) {
            return;
        }

        int index = contain(bagStack, stack);
        if (index <= 0 && addItemKind(bagStack, stack)) {
            index = getInfo(bagStack).size() - 1;
        }

        if (index >= 0) {
            storageItems(bagStack, stack, index);
        }

        // stack 被消耗为空，清空槽位
        if (stack.isEmpty()) {
            inventory.setItem(slot, ItemStack.EMPTY);
        }

        inventory.setChanged();
    }

    /**
     * Scans every container slot, armour and offhand included, and offers each stack of the given
     * item to the bag. Returns true if any such stack was found, even when nothing moved.
     */
    public boolean storeOneFromInventory(ItemStack bagStack, Item item, ServerPlayer player) {
        boolean changed = false;
        Inventory inv = player.getInventory();

        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) continue;

            if (stack.getItem() == item) {
                storageItems(bagStack, stack);

                if (stack.isEmpty()) {
                    inv.setItem(i, ItemStack.EMPTY);
                } else {
                    // 如果没有被拿完, 告知容器物品数量已更新
                    inv.setChanged();
                }

                changed = true;
            }
        }

        return changed;
    }

    /**
     * Same scan with no item filter: any non-empty slot, bags included, is offered to the bag and
     * counts as a change.
     */
    public boolean storeAllFromInventory(ItemStack bagStack, ServerPlayer player) {
        boolean changed = false;
        Inventory inv = player.getInventory();

        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) continue;

            storageItems(bagStack, stack);

            if (stack.isEmpty()) {
                inv.setItem(i, ItemStack.EMPTY);
            } else {
                // 如果没有被拿完, 告知容器物品数量已更新
                inv.setChanged();
            }

            changed = true;
        }

        return changed;
    }

    /**
     * 快速存储: 自动将玩家背包所有匹配物品放入存储袋
     * 与 storeAllFromInventory 的区别: 只遍历 0-35 槽位, 并跳过存储袋
     *
     * @param bagStack 存储袋
     * @param player 玩家
     * @return 实际存入的物品总数
     */
    public int quickStoreAllFromInventory(ItemStack bagStack, ServerPlayer player) {
        if (player == null || bagStack == null || bagStack.isEmpty()) return 0;
        if (!BagTagUtil.isStorageBag(bagStack)) return 0;

        // For a custom bag, each new kind is added before storing, subject to the kind cap and
        // blacklist in addItemKind.
        boolean custom = BagTagUtil.CUSTOM_KIND.equals(BagTagUtil.getKindName(bagStack));

        Inventory inv = player.getInventory();
        int totalStored = 0;

        // 只遍历主背包和快捷栏 (0-35)
        // 不包括盔甲/副手
        for (int i = 0; i < INVENTORY_SLOT_END; i++) {
            ItemStack stack = inv.getItem(i);
            if (stack.isEmpty()) continue;

            // 跳过存储袋自身
            if (BagTagUtil.isStorageBag(stack)) continue;

            // custom 类型: 自动将新物品种类加入存储袋, 使快速存储能装下全部背包物品
            if (custom && contain(bagStack, stack) == -1) {
                addItemKind(bagStack, stack);
            }

            // Counts only what actually moved, so a full bag or an unknown kind adds zero and
            // leaves the slot as it was.
            int stored = storageItems(bagStack, stack);
            if (stored > 0) {
                totalStored += stored;
                if (stack.isEmpty()) {
                    inv.setItem(i, ItemStack.EMPTY);
                }
            }
        }

        if (totalStored > 0) {
            inv.setChanged();
            this.setDirty();
        }

        return totalStored;
    }

    /**
     * Highest count over all entries, reserved unit included; 0 for an empty list.
     */
    public int getMaxCount(ItemStack stack) {
        List<ItemStack> list = getInfo(stack);

        int max = 0;
        for (ItemStack itemStack : list) {
            int count = itemStack.getCount();
            if (count > max) {
                max = count;
            }
        }

        return max;
    }

    /**
     * Lowest count over the entries that can be filled. Entries in the fill blacklist tag and
     * unstackable items are skipped, so they never keep the bag in the fillable state.
     */
    public int getMinCount(ItemStack stack) {
        List<ItemStack> list = getInfo(stack);

        int min = Integer.MAX_VALUE;
        for (ItemStack itemStack : list) {
            if (itemStack.is(ModItemTags.FILL_BLACKLIST) || itemStack.getMaxStackSize() == 1){
                continue;
            }

            int count = itemStack.getCount();
            if (count < min) {
                min = count;
            }
        }

        // 没有可计入的物品时返回 0
        return min == Integer.MAX_VALUE ? 0 : min;
    }

    /**
     * Raises each fillable entry below the limit by fillNumber, capped at the limit. Example: with
     * limit 100, an entry at 95 and fillNumber 10, the entry gains 5. Returns true if any entry
     * was below the limit, and marks dirty regardless.
     */
    public boolean fill(ItemStack storageBag, int fillNumber) {
        if (!BagTagUtil.canFill(storageBag)) {
            return false;
        }

        boolean changed = false;

        List<ItemStack> itemStacks = getInfo(storageBag);
        int max = BagTagUtil.getMaxStorage(storageBag);
        for (ItemStack itemStack : itemStacks) {
            if (itemStack.is(ModItemTags.FILL_BLACKLIST) || itemStack.getMaxStackSize() == 1){
                continue;
            }

            int number = itemStack.getCount();

            if (number < max) {
                changed = true;

                int space = max - number;
                itemStack.grow(Math.min(space, fillNumber));
            }
        }

        // Filling is blocked once every countable entry has reached the limit.
        if (getMinCount(storageBag) >= max) {
            BagTagUtil.setNoFill(storageBag);
        }

        this.setDirty();
        return changed;
    }

    /**
     * 按倍率填充存储袋内的物品。
     * 填充数量 = min(存储上限, 1728) x (倍率 / 32)。
     * 倍率为 -1 时按存储上限一次性填满。
     */
    public boolean fillByMultiplier(ItemStack storageBag, int multiplier) {
        // Example: limit 1000 with multiplier 8 gives 8/32 of 1000, so 250 per entry. Limit 4096
        // with multiplier 64 gives 64/32 of 1728, which is capped back to 1728. A multiplier of -1
        // passes the full limit, which fill then caps per entry.
        if (!BagTagUtil.canFillByMultiplier(storageBag)) {
            return false;
        }

        int max = BagTagUtil.getMaxStorage(storageBag);
        int maxNumber = Math.min(max, 1728);

        int addNumber;
        if (multiplier == -1) {
            addNumber = max;
        } else {
            addNumber = (int) (multiplier / 32.0 * maxNumber);
            addNumber = Math.min(addNumber, maxNumber);
        }

        return fill(storageBag, addNumber);
    }

    /**
     * Sorts the bag's entry list in place, so indexes used by later calls refer to the new order;
     * no dirty mark is set here.
     */
    public void sort(ItemStack storageBag, StorageSort doSort) {
        List<ItemStack> list = getInfo(storageBag);
        doSort.sort(list);
    }
}
