/*
 * Registers the client command demo with three subcommands. status echoes McexpClient.isDemo,
 * toggle flips it and copies the new value into the loaded config, and worldtime reports a value
 * read from the current world; when no world is loaded, the safe call yields null and the feedback
 * reads null. Each handler returns 1 to Brigadier as its success count. The bare demo literal has
 * no executes of its own, so it only runs with a subcommand.
 */
package `fun`.valtero.mcexp.client.command

import com.mojang.brigadier.CommandDispatcher

import `fun`.valtero.mcexp.client.McexpClient

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.class_2561
import net.minecraft.class_310

object DemoCommand {
    /**
     * client is the McexpClient object itself, passed in so the handlers share its isDemo and
     * config state.
     */
    fun register( client: McexpClient, dispatcher: CommandDispatcher<FabricClientCommandSource?> ) {
        dispatcher.register(
            ClientCommandManager.literal("demo")
                .then(
                    ClientCommandManager.literal("status")
                        .executes { context ->
                            context.source.sendFeedback(
                                class_2561.method_43470(
                                    client.isDemo.toString()
                                )
                            )
                            1
                        })
                .then(
                    ClientCommandManager.literal("toggle")
                        .executes { context ->
                            client.isDemo = !client.isDemo
                            // Skipped when config is null, that is without cloth-config, and then
                            // only isDemo changes. Example: isDemo false becomes true, and
                            // enableDemo is set to true to match.
                            client.config?.also {
                                client.config?.demo?.enableDemo = client.isDemo
                            }
                            context.source.sendFeedback(
                                class_2561.method_43470(
                                    "switched"
                                )
                            )
                            1
                        })
                .then(
                    ClientCommandManager.literal("worldtime")
                        .executes { context ->
                            context.source.sendFeedback(
                                class_2561.method_43470(
                                    class_310.method_1551().field_1687?.method_8510().toString()
                                )
                            )
                            1
                        })
        )
    }
}
