// Stand-in for Minecraft 1.7.10 with Forge: the base of bus events.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
