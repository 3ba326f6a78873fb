/*
 * Sets up the client at startup. When the cloth-config mod is loaded, it registers ModConfig with
 * a TOML serializer, adds a key binding on the equals key, loads the config, and checks that
 * binding at the end of every client tick to open the AutoConfig screen. Demo mode starts off in
 * both isDemo and the loaded config. The demo command tree is registered whether or not
 * cloth-config is present, so config stays null without it and command handlers must allow for
 * that.
 */
package `fun`.valtero.mcexp.client

import com.mojang.brigadier.CommandDispatcher

import `fun`.valtero.mcexp.client.command.DemoCommand
import `fun`.valtero.mcexp.client.config.ModConfig

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.Toml4jConfigSerializer

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_304
import net.minecraft.class_310
import net.minecraft.class_3675
import net.minecraft.class_7157

import org.lwjgl.glfw.GLFW

object McexpClient : ClientModInitializer {
    /**
     * Runtime demo flag that DemoCommand reads and flips. It is reset to false at startup, so it
     * is never taken from the saved config.
     */
    var isDemo = false
    /**
     * Set only when cloth-config is present and null otherwise, which is why callers use safe
     * calls.
     */
    var config: ModConfig? = null
    private var configKeyBinding: class_304? = null
    override fun onInitializeClient() {
        if (FabricLoader.getInstance().getModContainer("cloth-config").isPresent) {
            // Registration must come before getConfigHolder and getConfigScreen below, since both
            // look the holder up by this class.
            AutoConfig.register(ModConfig::class.java,
                { definition: Config, configClass: Class<ModConfig?> ->
                    Toml4jConfigSerializer(
                        definition,
                        configClass
                    )
                })
            configKeyBinding = KeyBindingHelper.registerKeyBinding(
                class_304(
                    "key.mcexp.openconfig",
                    class_3675.class_307.field_1668,
                    GLFW.GLFW_KEY_EQUAL,
                    "category.mcexp.keycategory"
                )
            )
            config = AutoConfig.getConfigHolder(ModConfig::class.java).getConfig()
            // Forces the loaded demo flag off so it agrees with isDemo from the start. No save
            // call follows, so only the in-memory value changes.
            config?.demo?.enableDemo = false
            isDemo = false
            ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { minecraft: class_310 ->
                while (configKeyBinding?.method_1436() == true) {
                    minecraft.method_29970(
                        AutoConfig.getConfigScreen(
                            ModConfig::class.java,
                            minecraft.field_1755
                        ).get()
                    )
                }
            })
        }
        // Sits outside the cloth-config check so the commands exist in both setups. registryAccess
        // is not used.
        ClientCommandRegistrationCallback.EVENT.register(ClientCommandRegistrationCallback { dispatcher: CommandDispatcher<FabricClientCommandSource?>, registryAccess: class_7157? ->
            registerCommands(
                dispatcher
            )
        })
    }

    private fun registerCommands(dispatcher: CommandDispatcher<FabricClientCommandSource?>) {
        DemoCommand.register(this, dispatcher)
    }
}
