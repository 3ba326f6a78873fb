/*
 * Defines the settings AutoConfig keeps under the name mcexp, grouped into hud and demo sections
 * that start expanded on the config screen.
 */
package `fun`.valtero.mcexp.client.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.annotation.ConfigEntry

@Config(name = "mcexp")
class ModConfig : ConfigData {
    @ConfigEntry.Gui.CollapsibleObject(startExpanded = true)
    val hud: HUD = HUD()

    @ConfigEntry.Gui.CollapsibleObject(startExpanded = true)
    val demo: Demo = Demo()

    class HUD {
        var disableBossbar: Boolean =
            false

        var disableScoreboard: Boolean =
            false
    }

    class Demo {
        /**
         * Set to false at client start and then mirrored from isDemo by the toggle command.
         */
        var enableDemo: Boolean =
            false
    }
}
