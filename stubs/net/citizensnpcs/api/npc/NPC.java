// Citizens API stand-in.
package net.citizensnpcs.api.npc;
public interface NPC { String getName(); }
