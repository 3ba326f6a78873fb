// Stand-in for Cloth Config's AutoConfig annotations.
package me.shedaniel.autoconfig.annotation

annotation class Config(val name: String)

class ConfigEntry {
    class Gui {
        annotation class CollapsibleObject(val startExpanded: Boolean)
    }
}
