// Stand-in for the game's start (the launcher): loads the mod, opens the world in --gameDir with one
// player, and reads one player action a line from standard input, printing what happens. With
// --data --output DIR it runs the mod's data generation into DIR and exits.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.lwjgl.glfw.GLFW;

public class Main {
    public static PrintStream out = System.out;
    private static MinecraftServer server;
    private static int mouseX;
    private static int mouseY;

    public static void main(String[] args) throws IOException {
        // The game's launcher defaults the game directory to the current directory, but this stub
        // uses run.
        String gameDir = "run";
        String output = null;
        boolean data = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> gameDir = args[++i];
                case "--output" -> output = args[++i];
                case "--data" -> data = true;
                // An unknown option throws here, while the game's launcher lets options it does
                // not recognise through.
                default -> throw new IllegalArgumentException("Unknown option " + args[i]);
            }
        }
        if (data) {
            runData(Path.of(output == null ? "generated" : output));
            return;
        }
        start(Path.of(gameDir));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!execute(line)) return;
        }
        execute("quit");
    }

    /** Data generation: posts GatherDataEvent on the mod bus and runs the providers it added. */
    public static void runData(Path output) throws IOException {
        ModLoader.load();
        DataGenerator generator = new DataGenerator(output);
        FMLJavaModLoadingContext.get().getModEventBus().post(new GatherDataEvent(generator));
        generator.run();
        for (DataProvider provider : generator.getProviders()) out.println("data: ran " + provider.getName());
        out.println("data: written to " + output);
    }

    /** Loads the mod (once a process) and opens the world with its player; prints what was registered. */
    public static void start(Path worldDir) {
        ModLoader.load();
        Minecraft mc = Minecraft.m_91087_();
        mc.m_91152_(null);
        // A start is a new launch: no key is held and the key mappings have their defaults.
        for (String key : List.of("LEFT_SHIFT", "RIGHT_SHIFT", "R")) InputConstants.setHeld(InputConstants.keyCode(key), false);
        for (KeyMapping k : mc.keyMappings) k.setKey(k.getDefaultKey());
        Inventory inventory = new Inventory();
        server = new MinecraftServer(worldDir, inventory);
        ServerLifecycleHooks.setCurrentServer(server);
        mc.f_91074_ = new LocalPlayer(inventory);
        mc.level = new Level(true);

        for (Object mod : ModLoader.getMods()) out.println("mod: " + mod.getClass().getName());
        List<String> items = new ArrayList<>();
        for (ResourceLocation key : BuiltInRegistries.ITEM.keySet()) {
            if (!key.getNamespace().equals("minecraft")) items.add(key.toString());
        }
        out.println("items: " + items.size() + " " + items);
        for (ResourceLocation key : ForgeRegistries.MENU_TYPES.keySet()) {
            out.println("menu type: " + key + (MenuScreens.has(ForgeRegistries.MENU_TYPES.get(key)) ? " with a screen" : " without a screen"));
        }
        for (KeyMapping k : mc.keyMappings) out.println("key mapping: " + k.getName() + " = " + k.getKey().getName());
        for (SimpleChannel channel : NetworkRegistry.CHANNELS) {
            Map<Integer, Class<?>> messages = channel.messages();
            out.println("channel: " + channel.getName() + " with " + messages.size() + " messages");
            messages.forEach((id, type) -> out.println("  " + id + " " + type.getSimpleName()));
        }
        out.println("world: " + worldDir.toAbsolutePath().normalize() + ", one player");
    }

    /** Runs one command; false after quit. */
    public static boolean execute(String line) {
        String[] a = line.trim().split("\\s+", 4);
        Minecraft mc = Minecraft.m_91087_();
        Screen before = mc.f_91080_;
        try {
            switch (a[0]) {
                case "" -> { }
                case "give" -> give(a);
                case "select" -> {
                    int slot = Integer.parseInt(a[1]);
                    if (slot < 0 || slot > 8) out.println("the hotbar slots are 0-8");
                    else mc.f_91074_.m_150109_().f_35977_ = slot;
                }
                case "swap" -> {
                    Inventory inv = mc.f_91074_.m_150109_();
                    ItemStack main = inv.getSelected();
                    inv.m_6836_(inv.f_35977_, inv.m_8020_(Inventory.SLOT_OFFHAND));
                    inv.m_6836_(Inventory.SLOT_OFFHAND, main);
                }
                case "use" -> use(mc);
                case "key", "release" -> key(mc, a[1], a[0].equals("key"));
                case "bind" -> bind(mc, a[1], a[2]);
                case "mouse" -> {
                    mouseX = Integer.parseInt(a[1]);
                    mouseY = Integer.parseInt(a[2]);
                    render(mc);
                }
                case "click" -> {
                    mouseX = Integer.parseInt(a[1]);
                    mouseY = Integer.parseInt(a[2]);
                    if (mc.f_91080_ != null) mc.f_91080_.m_6375_(mouseX, mouseY, a.length > 3 ? Integer.parseInt(a[3]) : 0);
                }
                case "scroll" -> {
                    if (mc.f_91080_ != null) mc.f_91080_.m_6050_(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Double.parseDouble(a[3]));
                }
                case "tick" -> {
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        Util.advance(50);
                        if (mc.f_91080_ != null) mc.f_91080_.m_86600_();
                    }
                }
                case "screen" -> {
                    List<String> drawn = render(mc);
                    if (drawn == null) out.println("no screen");
                    else drawn.forEach(d -> out.println("  " + d));
                }
                case "inv" -> inv(mc.f_91074_);
                case "tooltip" -> {
                    ItemStack stack = mc.f_91074_.m_21205_();
                    List<Component> lines = new ArrayList<>();
                    lines.add(stack.m_41786_());
                    stack.m_41720_().m_7373_(stack, mc.level, lines, TooltipFlag.NORMAL);
                    lines.forEach(l -> out.println("tooltip: " + l.getString()));
                }
                case "save" -> {
                    server.saveAll();
                    out.println("saved");
                }
                case "quit" -> {
                    server.saveAll();
                    out.println("saved, bye");
                    return false;
                }
                default -> out.println("unknown command: " + a[0]);
            }
        } catch (RuntimeException e) {
            out.println("error: " + e);
        }
        if (mc.f_91080_ != before) {
            out.println(mc.f_91080_ == null ? "screen closed" : "screen: " + mc.f_91080_.getClass().getSimpleName() + " \"" + mc.f_91080_.getTitle().getString() + "\"");
        }
        return true;
    }

    private static void give(String[] a) {
        ResourceLocation id = new ResourceLocation(a[1]);
        if (!BuiltInRegistries.ITEM.containsKey(id)) {
            out.println("no such item: " + id);
            return;
        }
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(id), a.length > 2 ? Integer.parseInt(a[2]) : 1);
        if (a.length > 3) stack.m_41751_(TagParser.parseTag(a[3]));
        int count = stack.m_41613_();
        Minecraft.m_91087_().f_91074_.m_150109_().add(stack);
        out.println("gave " + (count - stack.m_41613_()) + " " + id + (stack.m_41619_() ? "" : ", " + stack.m_41613_() + " did not fit"));
    }

    /** Right click: on the client, then on the server; the offhand is tried when the main hand passes. */
    private static void use(Minecraft mc) {
        Player[] sides = {mc.f_91074_, server.getPlayer()};
        Level[] levels = {mc.level, server.overworld()};
        for (int side = 0; side < 2; side++) {
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = sides[side].m_21120_(hand);
                if (stack.m_41619_()) continue;
                Item item = stack.m_41720_();
                InteractionResultHolder<ItemStack> result = item.m_7203_(levels[side], sides[side], hand);
                out.println("use " + (side == 0 ? "client" : "server") + ": " + item + " " + result.getResult());
                if (result.getObject() != stack) sides[side].setItemInHand(hand, result.getObject());
                if (result.getResult() != InteractionResult.PASS) break;
            }
        }
    }

    /** A screen gets the key first; what it doesn't take goes to the game bus as InputEvent.Key. */
    private static void key(Minecraft mc, String name, boolean press) {
        int code = InputConstants.keyCode(name);
        if (code == -1) {
            out.println("unknown key: " + name);
            return;
        }
        InputConstants.setHeld(code, press);
        boolean taken = press && mc.f_91080_ != null && mc.f_91080_.m_7920_(code, 0, 0);
        if (!taken) MinecraftForge.EVENT_BUS.post(new InputEvent.Key(code, 0, press ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE, 0));
    }

    private static void bind(Minecraft mc, String name, String keyName) {
        for (KeyMapping k : mc.keyMappings) {
            if (!k.getName().equals(name)) continue;
            int code = InputConstants.keyCode(keyName);
            k.setKey(code == -1 ? InputConstants.UNKNOWN : new InputConstants.Key(InputConstants.Type.KEYSYM, code));
            out.println("bound " + name + " to " + k.getKey().getName());
            return;
        }
        out.println("no such key mapping: " + name);
    }

    private static List<String> render(Minecraft mc) {
        if (mc.f_91080_ == null) return null;
        GuiGraphics graphics = new GuiGraphics();
        mc.f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.drawn();
    }

    private static void inv(Player player) {
        Inventory inv = player.m_150109_();
        out.println("selected: " + inv.f_35977_);
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack s = inv.m_8020_(i);
            if (!s.m_41619_()) out.println("slot " + i + ": " + s.m_41720_() + " " + s.m_41613_() + (s.m_41783_() == null ? "" : " " + s.m_41783_()));
        }
    }
}
