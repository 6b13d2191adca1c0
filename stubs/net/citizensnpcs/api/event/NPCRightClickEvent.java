// Citizens API stand-in.
package net.citizensnpcs.api.event;
import net.citizensnpcs.api.npc.NPC;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
public class NPCRightClickEvent extends Event {
    final NPC npc;
    final Player clicker;
    public NPCRightClickEvent(NPC npc, Player clicker) { this.npc = npc; this.clicker = clicker; }
    public NPC getNPC() { return npc; }
    public Player getClicker() { return clicker; }
}
