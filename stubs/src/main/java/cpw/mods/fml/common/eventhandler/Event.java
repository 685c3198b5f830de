// Stand-in for FML's Event: what an EventBus delivers.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
