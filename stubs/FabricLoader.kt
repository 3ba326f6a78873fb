// Stand-in for Fabric Loader: the loaded mod ids and the config folder.
package net.fabricmc.loader.api

import java.nio.file.Path
import java.util.Optional

object FabricLoader {
    var mods = setOf<String>()
    var configDir: Path = Path.of("config")
    fun getInstance() = this
    /**
     * Holds the id itself, not a ModContainer.
     */
    fun getModContainer(id: String) = Optional.ofNullable(id.takeIf { it in mods })
}
