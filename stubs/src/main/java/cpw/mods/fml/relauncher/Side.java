// Stand-in for FML's Side: whether the game runs as a client or as a dedicated server.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
